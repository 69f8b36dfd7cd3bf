/*
 * Lists the units of a building, one row per UnitBean showing the unit number and a download
 * label. For each row, getView asks the local MeterReaderRoomRepository whether rooms for that
 * building and unit are already stored. If they are, the label reads re-download in green;
 * otherwise it reads download now in red. Clicking the number calls onUnitClick and clicking the
 * label calls onDownClick on the UnitClickListener given at construction. Because the repository
 * is queried on every bind, labels reflect stored data whenever the list is redrawn.
 */
package tw.pelrolio.android.adapter.meterlist;

import android.annotation.SuppressLint;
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
import tw.pelrolio.android.bean.MeterRead.UnitBean;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.common.MeterReaderRoomRepository;
import tw.pelrolio.android.common.data.AppDataManagerFactory;
import tw.pelrolio.android.databinding.ItemMeterBuildSelectBinding;

public class UnitAdapter extends BaseAdapter {
    private Context context;
    private List<UnitBean> units;
    /**
     * Receives both row actions. It is not null-checked, so a null listener fails only on click.
     */
    private UnitClickListener listener;
    /**
     * Fetched once in the constructor from AppDataManagerFactory and reused for every row lookup.
     */
    private MeterReaderRoomRepository roomStore;

    public UnitAdapter(Context context, UnitClickListener listener) {
        this.context = context;
        this.units = new ArrayList<>();
        this.listener = listener;

        this.roomStore = AppDataManagerFactory.getMeterReaderRoomRepository();
    }

    public void setUnits(List<UnitBean> units) {
        // Null becomes an empty list, so getCount and getUnit never see null.
        this.units = units == null ? new ArrayList<UnitBean>() : units;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.units.size();
    }

    @Override
    public Object getItem(int position) {
        return getUnit(position);
    }

    public UnitBean getUnit(int position) {
        // No bounds check; a position outside the list throws IndexOutOfBoundsException.
        return this.units.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemMeterBuildSelectBinding binding;
        LayoutInflater.from(this.context).inflate(R.layout.item_meter_build_select,
                null);
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(this.context),
                    R.layout.item_meter_build_select, parent, false);

            BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
            holder.setBinding(binding);
            convertView = binding.getRoot();
            // The tagged holder carries the binding so the else branch can reuse it when the row
            // is recycled.
            convertView.setTag(holder);

        } else {
            binding = (ItemMeterBuildSelectBinding) ((BaseViewHolder) convertView.getTag()).getBinding();
        }

        // Declared final so the click listeners created below capture this row's unit; a recycled
        // row gets fresh listeners on every bind.
        final UnitBean unit = this.units.get(position);
        if (unit != null) {
            // Shows the unit's number as text; for example, unit number 2 appears as "2".
            binding.tvName.setText(String.valueOf(unit.getUnitSNum()));
            binding.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onUnitClick(unit);
                }
            });

            // Rooms already stored locally for this unit switch the label to re-download
            List<MeterReaderRoomBean> rooms = roomStore.getRoomsByUnit(unit.getBuildSNum(), unit.getUnitSNum());
            // A null or empty result counts as not yet downloaded.
            if (rooms != null && rooms.size() > 0) {
                binding.tvDownload.setText("重新下载");
                binding.tvDownload.setTextColor(this.context.getResources().getColor(R.color.material_green));
                // Both states call the same onDownClick, and the listener gets only the unit, not
                // which label was shown.
                binding.tvDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onDownClick(unit);
                    }
                });
            } else {
                binding.tvDownload.setText("立即下载");
                binding.tvDownload.setTextColor(this.context.getResources().getColor(R.color.material_red));
                binding.tvDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onDownClick(unit);
                    }
                });
            }
        }

        // Applies the label, color and listeners before the row is returned.
        binding.executePendingBindings();
        return convertView;
    }

    /**
     * onUnitClick fires from the unit number text and onDownClick from the download label, both
     * with the row's UnitBean.
     */
    public interface UnitClickListener {
        void onUnitClick(UnitBean unit);
        void onDownClick(UnitBean unit);
    }
}
