/*
 * Binds 查验计划 tasks into RecyclerView rows and passes two kinds of tap to the listener the caller
 * supplies. setList swaps the whole backing list and redraws. onCreateViewHolder inflates
 * item_line_room_inspection for each new holder. onBindViewHolder fills the row's two text views
 * and rewires both click handlers for the bean at that position.
 */
package tw.pelrolio.android.adapter.lineroominspection;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.lineroominspection.LineRoomInspectionBean;

/** 查验计划 rows: task number, range and state; a tap opens the task, the button submits it. */
public class InspectionListAdapter extends RecyclerView.Adapter<InspectionListAdapter.Holder> {

    /**
     * Callbacks the host implements: onclick fires for a tap anywhere on the row, submit for the
     * row's button.
     */
    public interface OnInspectionActionListener {
        void onclick(LineRoomInspectionBean item);

        void submit(LineRoomInspectionBean item);
    }

    private final Context context;
    private final OnInspectionActionListener listener;
    /**
     * Starts empty, so getItemCount returns 0 before setList is first called.
     */
    private List<LineRoomInspectionBean> list = new ArrayList<>();

    public InspectionListAdapter(Context context, OnInspectionActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setList(List<LineRoomInspectionBean> list) {
        // A null list becomes a fresh empty one, so binding and counting never touch null. A
        // non-null list is held as the same object, not copied.
        this.list = list == null ? new ArrayList<LineRoomInspectionBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_line_room_inspection, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final LineRoomInspectionBean item = list.get(position);
        holder.tvTaskNo.setText(item.getTaskNo());
        // Range and status share one view, separated by two spaces; for example, range "1-3" and
        // status "2" show as "1-3  2".
        holder.tvRange.setText(item.getRange() + "  " + item.getTaskStatus());
        // Listeners are set on every bind rather than in the holder, so a recycled holder always
        // reports the bean of the row it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onclick(item);
            }
        });
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.submit(item);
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
            button = itemView.findViewById(R.id.btn_submit);
        }
    }
}
