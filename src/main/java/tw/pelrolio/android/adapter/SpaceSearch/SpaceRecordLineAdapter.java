/*
 * Shows one two-line row per check line of a space record detail, with the line's name as title
 * and its result below. setList swaps in a new list and redraws every row. A null list becomes
 * empty, so getItemCount and binding never see null. Rows have no click handling.
 */
package tw.pelrolio.android.adapter.SpaceSearch;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.SpaceSearch.SpaceRecordDetailBean;

/**
 * 巡检/维保详情的检查项: each line with its result.
 */
public class SpaceRecordLineAdapter extends RecyclerView.Adapter<SpaceRecordLineAdapter.Holder> {
    private final LayoutInflater inflater;
    private List<SpaceRecordDetailBean.LineBean> list = new ArrayList<>();

    public SpaceRecordLineAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setList(List<SpaceRecordDetailBean.LineBean> list) {
        this.list = list == null ? new ArrayList<SpaceRecordDetailBean.LineBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent only
        // supplies layout params.
        return new Holder(inflater.inflate(R.layout.item_search_two_lines, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SpaceRecordDetailBean.LineBean bean = list.get(position);
        holder.tvTitle.setText(bean.getLineName());
        holder.tvSubtitle.setText(bean.getLineResult());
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
            // The views are looked up once per holder, not on every bind.
            tvTitle = (TextView) itemView.findViewById(R.id.tv_item_title);
            tvSubtitle = (TextView) itemView.findViewById(R.id.tv_item_subtitle);
        }
    }
}
