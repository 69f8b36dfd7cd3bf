/*
 * Binds 查验整改 tasks into RecyclerView rows, each showing a task number and a range, and passes taps
 * to the listener the caller supplies. setList replaces the backing list and redraws.
 * onBindViewHolder reads the bean at the position and attaches two handlers: one for the whole row
 * and one for the btn_complete button.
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
import tw.pelrolio.android.bean.lineroominspection.Rectify.LineRoomRectifyBean;

/** 查验整改 rows: task number and range; a tap opens the task, the button completes it. */
public class RectifyListAdapter extends RecyclerView.Adapter<RectifyListAdapter.Holder> {

    /**
     * Host callbacks: onclick for a row tap, onComplete for the button.
     */
    public interface OnRectifyActionListener {
        void onclick(LineRoomRectifyBean item);

        void onComplete(LineRoomRectifyBean item);
    }

    private final Context context;
    private final OnRectifyActionListener listener;
    private List<LineRoomRectifyBean> list = new ArrayList<>();

    public RectifyListAdapter(Context context, OnRectifyActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setList(List<LineRoomRectifyBean> list) {
        // Null becomes an empty list, so getItemCount and binding stay valid. A given list is held
        // by reference, so later changes to it appear only after another setList or a notify call.
        this.list = list == null ? new ArrayList<LineRoomRectifyBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_line_room_rectify, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Final so that the two anonymous listeners capture the bean bound at this moment.
        final LineRoomRectifyBean item = list.get(position);
        holder.tvTaskNo.setText(item.getTaskNo());
        holder.tvRange.setText(item.getRange());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onclick(item);
            }
        });
        // Rebinding replaces the previous handler, so a reused holder cannot report a bean from
        // its earlier position.
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onComplete(item);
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
            button = itemView.findViewById(R.id.btn_complete);
        }
    }
}
