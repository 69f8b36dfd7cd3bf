/*
 * Serves a ListView-style BaseAdapter from a list of RoomSignBean, showing each room sign in the
 * item_meter_build_select layout. setRoomSigns keeps the caller's list itself, so later changes to
 * that list appear on the next refresh. getView recycles rows through a BaseViewHolder stored as
 * the row view's tag, which carries the row's binding.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.databinding.ItemMeterBuildSelectBinding;

/** The rooms of a floor to choose from, each shown by its room sign. */
public class RoomSignAdapter extends BaseAdapter {
    private Context context;
    private List<RoomSignBean> roomSigns;

    public RoomSignAdapter(Context context) {
        this.context = context;
        this.roomSigns = new ArrayList<>();
    }

    public void setRoomSigns(List<RoomSignBean> roomSigns) {
        // Keeps the caller's reference as is; null becomes an empty list, so getCount returns 0
        // instead of throwing.
        this.roomSigns = roomSigns == null ? new ArrayList<RoomSignBean>() : roomSigns;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return roomSigns.size();
    }

    @Override
    public Object getItem(int position) {
        return getRoomSign(position);
    }

    public RoomSignBean getRoomSign(int position) {
        return roomSigns.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemMeterBuildSelectBinding binding;
        // On a row's first use: inflate it, then tag its root with a holder carrying the binding,
        // so a recycled convertView can skip inflation.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_meter_build_select, parent, false);
            BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
            holder.setBinding(binding);
            convertView = binding.getRoot();
            convertView.setTag(holder);
        } else {
            binding = (ItemMeterBuildSelectBinding) ((BaseViewHolder) convertView.getTag()).getBinding();
        }
        RoomSignBean bean = roomSigns.get(position);
        binding.tvName.setText(bean.getRoomSign());
        // The shared layout's download view is hidden on every room row.
        binding.tvDownload.setVisibility(View.GONE);
        // Applies the new text at once, so a recycled row never shows the previous room sign.
        binding.executePendingBindings();
        return convertView;
    }
}
