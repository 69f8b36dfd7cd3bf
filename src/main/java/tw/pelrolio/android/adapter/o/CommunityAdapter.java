/*
 * Feeds organisation names to a list widget through BaseAdapter, one item_community row per
 * organisation. The list is given at construction or swapped by setData, which redraws.
 * getCommunity returns the same item as getItem, but typed, so no cast is needed.
 */
package tw.pelrolio.android.adapter.o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Other.Community;

/**
 * 机构列表 of the switch-organisation dialog: one organisation name per row.
 */
public class CommunityAdapter extends BaseAdapter {
    private final Context context;
    private List<Community> communities;

    public CommunityAdapter(Context context, List<Community> communities) {
        this.context = context;
        // Null becomes an empty list, so getCount returns 0 rather than failing.
        this.communities = communities == null ? new ArrayList<Community>() : communities;
    }

    public void setData(List<Community> communities) {
        this.communities = communities == null ? new ArrayList<Community>() : communities;
        notifyDataSetChanged();
    }

    public Community getCommunity(int position) {
        return communities.get(position);
    }

    @Override
    public int getCount() {
        return communities.size();
    }

    @Override
    public Object getItem(int position) {
        return communities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an item's id changes when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and only a missing row is inflated. The name is
        // rewritten in both cases, so no stale name remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_community, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_organ_name);
        tvName.setText(communities.get(position).getOrganName());
        return convertView;
    }
}
