/*
 * Binds 品质督查 tasks into item_quality_inspector rows, each showing the task number and a line with
 * the state and start time. setList swaps the list and redraws. onBindViewHolder wires a row tap
 * to onItemClick and the btn_complete button to onCompleteClick, passing the row's bean to both.
 */
package tw.pelrolio.android.adapter.quality;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.QualityInspector.QualityInspectorBean;

/** 品质督查 rows: task number, state and start time; a tap opens the task, the button completes it. */
public class QualityInspectorAdapter extends RecyclerView.Adapter<QualityInspectorAdapter.Holder> {

    /**
     * Host callbacks for opening a task and for completing it.
     */
    public interface ItemClickListener {
        void onItemClick(QualityInspectorBean item);

        void onCompleteClick(QualityInspectorBean item);
    }

    private final Context context;
    private final ItemClickListener listener;
    private List<QualityInspectorBean> list = new ArrayList<>();

    public QualityInspectorAdapter(Context context, ItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setList(List<QualityInspectorBean> list) {
        // Null becomes an empty list; a given list is held as it is, not copied.
        this.list = list == null ? new ArrayList<QualityInspectorBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_quality_inspector, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final QualityInspectorBean item = list.get(position);
        holder.tvTaskNo.setText(item.getTaskNO());
        // State 1 shows "已完成" and any other value shows "未完成", followed by two spaces and the
        // start time, which is blank when null. For example, state 0 with no start time gives "未完成
        // ".
        holder.tvRange.setText((item.getTaskState() == 1 ? "已完成" : "未完成") + "  " + (item.getDidBeginTime() == null ? "" : item.getDidBeginTime()));
        // Handlers are replaced on each bind, so a reused holder reports the bean it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item);
            }
        });
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCompleteClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvTaskNo;
        final TextView tvRange;
        final View button;

        Holder(View itemView) {
            super(itemView);
            tvTaskNo = (TextView) itemView.findViewById(R.id.tv_task_no);
            tvRange = (TextView) itemView.findViewById(R.id.tv_range);
            // Only the button's click is used, so it is held as a plain View.
            button = itemView.findViewById(R.id.btn_complete);
        }
    }
}
