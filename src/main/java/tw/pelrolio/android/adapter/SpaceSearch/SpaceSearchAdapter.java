/*
 * Lists space search results as two-line rows and hands the tapped bean to OnItemClickListener.
 * setList replaces the data (null becomes empty) and redraws. onBindViewHolder fills the title
 * with the space name, builds a subtitle from the number and area, and sets the row's click
 * handler.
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
import tw.pelrolio.android.bean.SpaceSearch.SpaceSearchBean;

/**
 * 空间查询结果列表: name, number and area of each space; a tap hands it to the listener.
 */
public class SpaceSearchAdapter extends RecyclerView.Adapter<SpaceSearchAdapter.Holder> {
    private final LayoutInflater inflater;
    private final OnItemClickListener listener;
    private List<SpaceSearchBean> list = new ArrayList<>();

    public SpaceSearchAdapter(Context context, OnItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setList(List<SpaceSearchBean> list) {
        this.list = list == null ? new ArrayList<SpaceSearchBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_search_two_lines, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final SpaceSearchBean bean = list.get(position);
        holder.tvTitle.setText(bean.getSpaceName());
        // A null number or area shows as empty, with two spaces between them. For example, number
        // "A-101" with a null area gives "A-101  ".
        holder.tvSubtitle.setText((bean.getSpaceNo() == null ? "" : bean.getSpaceNo()) + "  " + (bean.getAreaName() == null ? "" : bean.getAreaName()));
        // The handler is set again on every bind because holders are recycled, so it captures the
        // bean now bound to this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener given to the constructor is called directly on every tap.
                listener.onclick(bean);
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
        /**
         * Receives the bean of the tapped row.
         */
        void onclick(SpaceSearchBean item);
    }
}
