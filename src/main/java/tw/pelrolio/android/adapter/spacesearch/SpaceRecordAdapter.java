/*
 * Keeps a copy of SpaceRecordBean rows, replaced by setList and extended by addList, and each
 * change refreshes the whole list. Each row shows the plan name, and below it the executor and the
 * end time. A tap passes the whole bean to the OnRecordClickListener, which is called without a
 * null check.
 */
package tw.pelrolio.android.adapter.spacesearch;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.SpaceSearch.SpaceRecordBean;

/**
 * 空间巡检/维保记录列表: plan, executor and end time of each task; a tap hands it to the listener.
 */
public class SpaceRecordAdapter extends RecyclerView.Adapter<SpaceRecordAdapter.Holder> {
    private final LayoutInflater inflater;
    private final OnRecordClickListener listener;
    private final List<SpaceRecordBean> list = new ArrayList<>();

    public SpaceRecordAdapter(Context context, OnRecordClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Clears and reuses addList, so a null argument leaves an empty list with one refresh.
     */
    public void setList(List<SpaceRecordBean> data) {
        list.clear();
        addList(data);
    }

    public void addList(List<SpaceRecordBean> data) {
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_search_two_lines, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final SpaceRecordBean bean = list.get(position);
        holder.tvTitle.setText(bean.getPlanName());
        // Null executor or end time becomes blank. An executor U with no end time shows "U  " (two
        // trailing spaces); both null show just the two spaces.
        holder.tvSubtitle.setText((bean.getTaskUserName() == null ? "" : bean.getTaskUserName()) + "  " + (bean.getExecuteEndTime() == null ? "" : bean.getExecuteEndTime()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bean captured at bind time, so a recycled holder always reports the
                // row it currently shows.
                listener.onRecordClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvSubtitle;

        Holder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_item_title);
            tvSubtitle = (TextView) itemView.findViewById(R.id.tv_item_subtitle);
        }
    }

    public interface OnRecordClickListener {
        void onRecordClick(SpaceRecordBean data);
    }
}
