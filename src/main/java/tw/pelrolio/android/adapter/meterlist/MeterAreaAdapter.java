/*
 * Lists MeterAreaBean entries by meter name and lets the caller narrow them by a substring. Two
 * references are kept: allAreas holds the last list given to setAreas or replaceAreas, and areas
 * holds what the view currently shows. areas is either that same list or a filtered copy.
 * filterAreas always rebuilds areas from allAreas, so successive filters do not stack. Rows use
 * item_room_item, with the binding itself stored as the view tag.
 */
package tw.pelrolio.android.adapter.meterlist;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterAreaBean;
import tw.pelrolio.android.databinding.ItemRoomItemBinding;
import tw.pelrolio.android.util.StringUtils;

public class MeterAreaAdapter extends BaseAdapter {
    private final Context context;
    private List<MeterAreaBean> areas;
    /**
     * Stays null until setAreas or replaceAreas runs, so one of them must precede filterAreas.
     */
    private List<MeterAreaBean> allAreas;

    public MeterAreaAdapter(Context context) {
        this.context = context;
        this.areas = new ArrayList<>();
    }

    public void setAreas(List<MeterAreaBean> areas) {
        if (areas == null) {
            areas = new ArrayList<>();
        }
        this.allAreas = areas;
        // Both fields point to the same list until a filter gives areas a new one; any active
        // filter is dropped here.
        this.areas = this.allAreas;
        notifyDataSetChanged();
    }

    /**
     * Behaves exactly like setAreas: null becomes an empty list and any filter is cleared.
     */
    public void replaceAreas(List<MeterAreaBean> rooms) {
        if (rooms == null) {
            rooms = new ArrayList<>();
        }
        this.allAreas = rooms;
        this.areas = this.allAreas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return StringUtils.isEmpty(this.areas) ? 0 : this.areas.size();
    }

    @Override
    public Object getItem(int position) {
        return this.getArea(position);
    }

    public MeterAreaBean getArea(int position) {
        // Returns null when the visible list is empty. Otherwise position indexes the filtered
        // list, not allAreas.
        return StringUtils.isEmpty(this.areas) ? null : this.areas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemRoomItemBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(this.context),
                    R.layout.item_room_item, parent, false);
            convertView = binding.getRoot();

            // Unlike the other adapters in this package, the tag is the binding itself, not a
            // BaseViewHolder.
            convertView.setTag(binding);
        } else {
            binding = (ItemRoomItemBinding) convertView.getTag();
        }

        // Position indexes the filtered list, so after filterAreas row 0 is the first match rather
        // than the first area.
        MeterAreaBean area = this.areas.get(position);
        if (area != null)
            binding.tvText.setText(area.getMeterName());

        return convertView;
    }

    /**
     * Keeps areas whose meter name contains sign, case-sensitively. It filters allAreas, so each
     * call starts from the full list; an empty sign restores the full list.
     */
    public void filterAreas(String sign) {
        if (StringUtils.isEmpty(sign)) {
            this.areas = this.allAreas;
            this.notifyDataSetChanged();
            return;
        }

        List<MeterAreaBean> list = new ArrayList<>();
        for (MeterAreaBean area : this.allAreas) {
            // Example: with names "A-101" and "B-102", sign "101" keeps only "A-101", and sign "a"
            // keeps neither.
            if (area.getMeterName().contains(sign)) {
                list.add(area);
            }
        }

        // A new list is assigned, so filtering never modifies allAreas.
        this.areas = list;
        this.notifyDataSetChanged();
    }
}
