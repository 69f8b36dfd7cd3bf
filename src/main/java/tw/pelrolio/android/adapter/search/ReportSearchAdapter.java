/*
 * Holds a copy of JhReportSearchBean results, replaced by setList and appended to by addList, and
 * shows each one in an item_report_line row. A tap passes only the incident id to the
 * OnItemClickListener. That listener is called without a check, so it must not be null.
 */
package tw.pelrolio.android.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.JhReportSearchBean;

/** Rows of the work-order search result: number and state, content and date; a tap opens the order. */
public class ReportSearchAdapter extends RecyclerView.Adapter<ReportSearchAdapter.Holder> {
    private final Context context;
    private final OnItemClickListener listener;
    /**
     * Filled only through addList, which copies the caller's items.
     */
    private final List<JhReportSearchBean> list = new ArrayList<>();

    public ReportSearchAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setList(List<JhReportSearchBean> items) {
        list.clear();
        addList(items);
    }

    public void addList(List<JhReportSearchBean> items) {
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
        final JhReportSearchBean bean = list.get(position);
        // A null deal state shows as blank. The incident number is concatenated as is, so a null
        // number prints as null.
        holder.title.setText(bean.getIncidentNum() + "  " + (bean.getDealState() == null ? "" : bean.getDealState()));
        // Content and date go on two lines, and only the date is checked for null.
        holder.text.setText(bean.getIncidentContent() + "\n" + (bean.getIncidentDate() == null ? "" : bean.getIncidentDate()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the id from the bean captured at bind time, so it matches the row this
                // holder was showing when tapped.
                listener.onClick(bean.getIncidentID());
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

    public interface OnItemClickListener {
        void onClick(String incidentID);
    }
}
