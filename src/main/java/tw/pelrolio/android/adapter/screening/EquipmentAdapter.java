/*
 * Lists EquipmentTaskBean rows in simple_list_item_2 views and can add one trailing row holding
 * deleteMessage. getItemCount counts that row only when the message is non-empty, and
 * onBindViewHolder recognises it as the position equal to list.size(). The state text comes from
 * EquipmentPatrolActivity.state, and a tap passes only the task id to the listener.
 */
package tw.pelrolio.android.adapter.screening;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.ui.Equipment.EquipmentPatrolActivity;

/**
 * Equipment tasks to pick from, one row each (task number, state, time); a tap hands the task id to
 * the listener. A non-empty delete message is shown as the last row.
 */
public class EquipmentAdapter extends RecyclerView.Adapter<EquipmentAdapter.Holder> {

    public interface OnItemClickListener {
        void OnItemClick(String id);
    }

    private final Context context;
    private final OnItemClickListener listener;
    private List<EquipmentTaskBean> list = new ArrayList<>();
    /**
     * Never null, because setDeleteMessage maps null to empty; this keeps isEmpty in getItemCount
     * from throwing.
     */
    private String deleteMessage = "";

    public EquipmentAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setList(List<EquipmentTaskBean> list) {
        // Keeps the caller's list reference; null becomes empty.
        this.list = list == null ? new ArrayList<EquipmentTaskBean>() : list;
        notifyDataSetChanged();
    }

    public void setDeleteMessage(String deleteMessage) {
        this.deleteMessage = deleteMessage == null ? "" : deleteMessage;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // That position exists only when deleteMessage is non-empty. For example, 3 tasks plus a
        // message give positions 0 to 3, and position 3 is the message row.
        if (position == list.size()) {
            holder.title.setText(deleteMessage);
            holder.detail.setText("");
            // Clears any click listener left from a task row this holder showed before, so the
            // message row does nothing when tapped.
            holder.itemView.setOnClickListener(null);
            return;
        }
        final EquipmentTaskBean task = list.get(position);
        holder.title.setText(task.getTaskNO() + "  " + EquipmentPatrolActivity.state(task.getTaskStatue()));
        // Null times become empty strings, so a task with no times shows just " ~ ".
        holder.detail.setText((task.getExecuteBeginTime() == null ? "" : task.getExecuteBeginTime()) + " ~ "
                + (task.getExecuteEndTime() == null ? "" : task.getExecuteEndTime()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnItemClick(task.getTaskId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size() + (deleteMessage.isEmpty() ? 0 : 1);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView detail;

        Holder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(android.R.id.text1);
            detail = (TextView) itemView.findViewById(android.R.id.text2);
        }
    }
}
