/*
 * Lists the incidents of a task point, one row each, and passes the tapped incident to Listener.
 * setIncidents swaps in the list (null becomes empty) and redraws. Holders are plain anonymous
 * ViewHolders that cache no views, so onBindViewHolder looks up each TextView by id on every bind.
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
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;

/**
 * Incidents reported at a task point: number, type, place and content per row.
 */
public class IncidentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface Listener {
        void onIncidentSelected(PointIncident incident);
    }

    private final LayoutInflater inflater;
    private final Listener listener;
    private List<PointIncident> incidents = new ArrayList<>();

    public IncidentAdapter(Context context, Listener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setIncidents(List<PointIncident> incidents) {
        this.incidents = incidents == null ? new ArrayList<PointIncident>() : incidents;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_point_incident, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PointIncident incident = incidents.get(position);
        // Each null field shows as empty text through text(). For example, number "I-3" with no
        // type name gives "I-3  ".
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tv_incident_num)).setText(text(incident.getIncidentNum()) + "  " + text(incident.getTypeName()));
        ((TextView) view.findViewById(R.id.tv_incident_place)).setText(text(incident.getIncidentPlace()));
        ((TextView) view.findViewById(R.id.tv_incident_content)).setText(text(incident.getIncidentContent()));
        // The handler is set again on every bind, so a recycled row reports the incident it now
        // shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onIncidentSelected(incident);
            }
        });
    }

    /**
     * Maps null to "", so concatenation never prints the word null.
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }

    @Override
    public int getItemCount() {
        return incidents.size();
    }
}
