/*
 * Keeps its own list of ReportCloseBean rows: setList replaces it, addList appends to it, and both
 * end in one full notifyDataSetChanged refresh. Each bind fills the two text views of
 * item_report_line from one bean. It also wires a tap and a long tap to the OnCloseItemListener
 * given at construction. That listener is called on every gesture without a null check, so the
 * constructor argument must not be null.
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
import tw.pelrolio.android.bean.Report.ReportCloseBean;

/** Rows of the work orders to close: number, content, room and dates; a tap opens one, a long tap calls its reporter. */
public class ReportCloseAdapter extends RecyclerView.Adapter<ReportCloseAdapter.Holder> {
    private final Context context;
    private final OnCloseItemListener listener;
    /**
     * The adapter owns this list; caller lists are copied in, so a caller's later edits show only
     * after another setList or addList.
     */
    private final List<ReportCloseBean> list = new ArrayList<>();

    public ReportCloseAdapter(Context context, OnCloseItemListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Clears first and then reuses addList, so a null argument leaves an empty list and still
     * causes one refresh.
     */
    public void setList(List<ReportCloseBean> items) {
        list.clear();
        addList(items);
    }

    public void addList(List<ReportCloseBean> items) {
        if (items != null) {
            list.addAll(items);
        }
        // Runs even when items is null, so addList(null) still redraws every row.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_report_line, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final ReportCloseBean bean = list.get(position);
        // A canClose equal to 1 shows "可关闭"; any other value, 0 included, shows "处理中". For
        // example, number 5 with canClose 1 reads "5  可关闭".
        holder.title.setText(bean.getIncidentNum() + (bean.getCanClose() == 1 ? "  可关闭" : "  处理中"));
        // Three lines: content, then room and date separated by two spaces, then the handler after
        // "处理人:". Through string concatenation, a null getter value prints as the word null.
        holder.text.setText(bean.getIncidentContent() + "\n" + bean.getRoomName() + "  " + bean.getIncidentDate()
                + "\n处理人:" + bean.getDealMan());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCloseItemClick(bean);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onCallContact(bean);
                // Returning true consumes the long press, so the tap listener does not also fire.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the title and text views once per inflated row, so each later bind skips the lookups.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_line_title);
            text = (TextView) itemView.findViewById(R.id.tv_line_text);
        }
    }

    public interface OnCloseItemListener {
        void onCloseItemClick(ReportCloseBean bean);

        void onCallContact(ReportCloseBean bean);
    }
}
