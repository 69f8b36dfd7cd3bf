/*
 * Shows the selectable risk levels, one row each with the level text, and calls RiskLevelListener
 * with the tapped level. setRiskLevels swaps in the list, with null becoming empty, then redraws
 * every row. Holder caches the single TextView so binding only sets text and the click handler.
 */
package tw.pelrolio.android.adapter.inspection;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Main.model.RiskLevel;

/** The risk levels to choose from; a tap hands the level to the listener. */
public class RiskLevelAdapter extends RecyclerView.Adapter<RiskLevelAdapter.Holder> {

    public interface RiskLevelListener {
        void onRiskLevelSelected(RiskLevel riskLevel);
    }

    private final Context context;
    private final RiskLevelListener listener;
    private List<RiskLevel> riskLevels = new ArrayList<>();

    public RiskLevelAdapter(Context context, RiskLevelListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setRiskLevels(List<RiskLevel> riskLevels) {
        // The caller's list is kept by reference, not copied.
        this.riskLevels = riskLevels == null ? new ArrayList<RiskLevel>() : riskLevels;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params; attachToRoot is false because
        // RecyclerView attaches the view itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_risk_level, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final RiskLevel level = riskLevels.get(position);
        holder.tvLevel.setText(level.getLevel());
        // The handler is set again on every bind, so a recycled row reports the level it now
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRiskLevelSelected(level);
            }
        });
    }

    @Override
    public int getItemCount() {
        return riskLevels.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvLevel;

        Holder(View itemView) {
            super(itemView);
            tvLevel = (TextView) itemView.findViewById(R.id.tv_level);
        }
    }
}
