/*
 * Lists materials in item_report_line rows and reports the tapped material to the listener. The
 * adapter owns a single final list. setItems clears that list and refills it through addItems,
 * which appends and redraws, so one notify call covers both paths.
 */
package tw.pelrolio.android.adapter.materiel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.MaterialTypeBean;

/** Rows of the material list: name and number, warehouse and specification; a tap picks the material. */
public class MaterielAdapter extends RecyclerView.Adapter<MaterielAdapter.Holder> {
    private final Context context;
    private final OnItemClickListener listener;
    /**
     * Owned by the adapter. Items from the caller's lists are copied in with addAll, and the
     * caller's lists are never held.
     */
    private final List<MaterialTypeBean> list = new ArrayList<>();

    public MaterielAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List<MaterialTypeBean> items) {
        list.clear();
        // Clearing first and then reusing addItems means a null argument leaves the list empty and
        // still triggers a redraw.
        addItems(items);
    }

    public void addItems(List<MaterialTypeBean> items) {
        if (items != null) {
            list.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_report_line, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final MaterialTypeBean bean = list.get(position);
        // The title is the name followed by the number, and the text is the warehouse followed by
        // the specification, each pair separated by two spaces.
        holder.title.setText(bean.getName() + "  " + bean.getNum());
        holder.text.setText(bean.getWareHouseName() + "  " + bean.getSpecification());
        // The handler is replaced on each bind, so a recycled row reports the material it now
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_line_title);
            text = (TextView) itemView.findViewById(R.id.tv_line_text);
        }
    }

    /**
     * Receives the material of the tapped row.
     */
    public interface OnItemClickListener {
        void onClick(MaterialTypeBean item);
    }
}
