/*
 * Shows PointStandardBean items as two-line rows of standard name and check method, with no click
 * handling. The constructor and setList both keep the caller's list itself rather than a copy.
 * Both turn null into an empty list, so getItemCount returns 0 instead of throwing.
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
import tw.pelrolio.android.bean.Search.PointStandardBean;

/**
 * 对象标准列表: each standard with its check method.
 */
public class PointStandardAdapter extends RecyclerView.Adapter<PointStandardAdapter.Holder> {
    private final LayoutInflater inflater;
    private List<PointStandardBean> list;

    public PointStandardAdapter(Context context, List<PointStandardBean> list) {
        this.inflater = LayoutInflater.from(context);
        // No refresh is sent here, because a freshly built adapter cannot be attached to a view
        // yet.
        this.list = list == null ? new ArrayList<PointStandardBean>() : list;
    }

    public void setList(List<PointStandardBean> list) {
        this.list = list == null ? new ArrayList<PointStandardBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_search_two_lines, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // A null name or method leaves its text view blank, because TextView shows null text as
        // empty.
        PointStandardBean bean = list.get(position);
        holder.tvTitle.setText(bean.getStandardName());
        holder.tvSubtitle.setText(bean.getCheckMethod());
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
}
