/*
 * Keeps its own copy of NewPointSearchBean results, replaced by setList and extended by addList,
 * and shows each one as a two-line item. The click listener is optional and can be set or changed
 * at any time after construction. Each tap reads the current listener field, so one set after
 * binding still receives taps on rows already shown.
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
import tw.pelrolio.android.bean.NewPointSearchBean;

/**
 * 点位查询结果列表: point name and code; a tap hands the point to the listener.
 */
public class PointSearchAdapter extends RecyclerView.Adapter<PointSearchAdapter.Holder> {
    /**
     * Built once from the context, so each onCreateViewHolder reuses it.
     */
    private final LayoutInflater inflater;
    private final List<NewPointSearchBean> list = new ArrayList<>();
    /**
     * Not final and may stay null; until it is set, taps do nothing.
     */
    private OnItemClickListener listener;

    public PointSearchAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clears and then reuses addList, so both paths ignore null and refresh once.
     */
    public void setList(List<NewPointSearchBean> data) {
        list.clear();
        addList(data);
    }

    public void addList(List<NewPointSearchBean> data) {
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
        final NewPointSearchBean bean = list.get(position);
        holder.tvTitle.setText(bean.getPointName());
        holder.tvSubtitle.setText(bean.getPointCode());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked when the tap happens rather than at bind time, so a listener set later
                // also works for rows already shown.
                if (listener != null) {
                    listener.onItemClick(bean);
                }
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

    public interface OnItemClickListener {
        void onItemClick(NewPointSearchBean model);
    }
}
