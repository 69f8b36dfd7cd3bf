/*
 * Keeps a private copy of ReportServiceFeeBean rows and an editable flag, and both setters trigger
 * a full refresh. Each row shows the cost name with the amount, and below it the fee period. A
 * long press reports the row to the ItemListener only while editable is true. The flag is read
 * when the press happens, so a setEditable change applies even to rows that are already bound.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportServiceFeeBean;

/** Rows of the service fees of a work order: fee item and amount; a long tap deletes one while editable. */
public class ServiceFeeAdapter extends RecyclerView.Adapter<ServiceFeeAdapter.Holder> {
    private final Context context;
    private final ItemListener listener;
    private final List<ReportServiceFeeBean> list = new ArrayList<>();
    /**
     * Starts false, so deletion is blocked until setEditable(true) is called.
     */
    private boolean editable;

    public ServiceFeeAdapter(Context context, ItemListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Copies the items in; null clears the list.
     */
    public void setList(List<ReportServiceFeeBean> items) {
        list.clear();
        if (items != null) {
            list.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_report_line, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final ReportServiceFeeBean bean = list.get(position);
        holder.title.setText(bean.getCostName() + "  " + bean.getDueAmount());
        // Shows the period as start ~ end; a null date prints as null.
        holder.text.setText(bean.getFeeStartDate() + " ~ " + bean.getFeeEndDate());
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (editable) {
                    listener.onDeleteClick(bean);
                }
                // Returns false when not editable, so the long press is left unconsumed and the
                // system treats it as unhandled.
                return editable;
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

    public interface ItemListener {
        void onDeleteClick(ReportServiceFeeBean bean);
    }
}
