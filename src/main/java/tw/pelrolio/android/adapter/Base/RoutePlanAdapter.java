/*
 * Fills one item_route_plan row per RoutePlanTask, showing its number, state, start and finish
 * times and a complete button. Subclasses pass a Listener to the constructor and supply data
 * through replaceList, which redraws the whole list. Taps on a row and on its complete button both
 * go to the listener with that row's item.
 */
package tw.pelrolio.android.adapter.Base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Base.RoutePlanTask;

/**
 * Rows of a route's patrol tasks: number, state and times, with a complete button while the task is
 * open. Each route's adapter names its own listener and list setter.
 */
public abstract class RoutePlanAdapter<T extends RoutePlanTask> extends RecyclerView.Adapter<RoutePlanAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private final Listener<T> listener;
    private List<T> list = new ArrayList<>();

    protected RoutePlanAdapter(Context context, Listener<T> listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * A null list becomes an empty one, so getItemCount never sees null. A non-null list is kept
     * by reference, so later changes the caller makes appear only after another notify.
     */
    protected void replaceList(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_route_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // bean is final so that both click handlers below can capture it. Each bind replaces both
        // listeners, so a reused holder reports its current item.
        final T bean = list.get(position);
        holder.taskNoText.setText("任务编号：" + bean.getTaskNO());
        holder.stateText.setText(bean.getPlanState());
        // Null times print as empty: a task with a start but no finish reads "开始：<start>  完成：".
        holder.timeText.setText("开始：" + (bean.getDidBeginTime() == null ? "" : bean.getDidBeginTime())
                + "  完成：" + (bean.getFinishTime() == null ? "" : bean.getFinishTime()));
        // Calling equals on the literal copes with a null state and leaves the button visible.
        // Only the exact state "已完成" hides it.
        holder.completeButton.setVisibility("已完成".equals(bean.getPlanState()) ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(bean);
            }
        });
        holder.completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCompleteClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface Listener<T> {
        void onItemClick(T bean);

        void onCompleteClick(T bean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView taskNoText;
        final TextView stateText;
        final TextView timeText;
        final TextView completeButton;

        ViewHolder(View itemView) {
            super(itemView);
            taskNoText = (TextView) itemView.findViewById(R.id.tv_task_no);
            stateText = (TextView) itemView.findViewById(R.id.tv_plan_state);
            timeText = (TextView) itemView.findViewById(R.id.tv_plan_time);
            completeButton = (TextView) itemView.findViewById(R.id.tv_complete);
        }
    }
}
