/*
 * Shows equipment devices in a RecyclerView, one data-bound row per device with its name and
 * number, and hands the tapped device to the listener given at construction. setDevices swaps in a
 * whole new list and redraws. createHolder inflates the row and stores its binding on a
 * BaseViewHolder, and bindHolder reads that binding back and casts it.
 */
package tw.pelrolio.android.adapter.list;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.EquipmentDeviceBinding;
import tw.pelrolio.android.bean.Quality.EquipmentDeviceBean;

public class EquipmentDeviceAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    private final EquipmentDeviceListener listener;
    /**
     * Starts empty so getItemCount works before setDevices runs; setDevices must not pass null,
     * because getItemCount calls size() on this list.
     */
    private List<EquipmentDeviceBean> devices;

    public EquipmentDeviceAdapter(Context context, EquipmentDeviceListener listener) {
        inflater = LayoutInflater.from(context);
        devices = new ArrayList<>();
        this.listener = listener;
    }

    public void setDevices(List<EquipmentDeviceBean> devices) {
        // Keeps the caller's list itself, so later changes to that list only show after another
        // notify.
        this.devices = devices;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        EquipmentDeviceBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.item_equipment_device, parent, false);

        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always builds holders carrying an
        // EquipmentDeviceBinding.
        final EquipmentDeviceBinding binding = (EquipmentDeviceBinding) holder.getBinding();
        final EquipmentDeviceBean device = devices.get(position);
        // A null entry leaves the recycled row with whatever text and click handler it had before.
        if (device == null) {
            return;
        }

        binding.tvEquipmentName.setText(device.getEquipmentName());
        binding.tvEquipmentNo.setText(device.getEquipmentNO());

        binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEquipmentSelected(device);
            }
        });
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public interface EquipmentDeviceListener {
        void onEquipmentSelected(EquipmentDeviceBean device);
    }
}
