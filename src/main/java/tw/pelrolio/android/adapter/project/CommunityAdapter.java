/*
 * Lists project organisations for a dialog through BaseAdapter. It reuses the item_report_line
 * layout and fills only its title view with the organisation name. The list is given at
 * construction or swapped with setList, which redraws; getCommunity returns the typed item at a
 * position.
 */
package tw.pelrolio.android.adapter.project;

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

/** The projects (communities) of the project dialog, one name a row. */
public class CommunityAdapter extends BaseAdapter {
    private final Context context;
    private List<Community> list;

    public CommunityAdapter(Context context, List<Community> list) {
        this.context = context;
        // Null input is replaced with an empty list, here and in setList, so getCount returns 0.
        this.list = list == null ? new ArrayList<Community>() : list;
    }

    public void setList(List<Community> list) {
        this.list = list == null ? new ArrayList<Community>() : list;
        notifyDataSetChanged();
    }

    public Community getCommunity(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so they change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when there is no view to recycle. The title is reset on every
        // call, so a reused row never keeps an earlier name.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_report_line, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_line_title)).setText(list.get(position).getOrganName());
        return convertView;
    }
}
