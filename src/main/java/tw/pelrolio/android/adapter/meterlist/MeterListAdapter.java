/*
 * Backs a RecyclerView of meter readings, one card per MeterReaderRoomBean. Each card shows
 * customer name, meter name and reading time, plus a commit button. onCreateViewHolder and
 * onBindViewHolder delegate to the public createHolder and bindHolder, which work through a
 * BaseViewHolder carrying the item_meter_list binding. Pressing commit hands the row's room to the
 * CommitListener given at construction, and the adapter does nothing else with it.
 */
package tw.pelrolio.android.adapter.meterlist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.databinding.ItemMeterListBinding;
import tw.pelrolio.android.util.StringUtils;

public class MeterListAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Called from every row's commit button. The constructor does not check it, so a null listener
     * fails only when a button is pressed.
     */
    private final CommitListener listener;
    private List<MeterReaderRoomBean> rooms;

    public MeterListAdapter(Context context, CommitListener listener) {
        this.context = context;
        this.rooms = new ArrayList<>();
        this.listener = listener;
    }

    public void setRooms(List<MeterReaderRoomBean> rooms) {
        // Replacing the list redraws every row; there is no per-item change notification.
        this.rooms = rooms == null ? new ArrayList<MeterReaderRoomBean>() : rooms;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only source of holders for this adapter.
        this.bindHolder((BaseViewHolder) holder, position);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context),
                R.layout.item_meter_list,
                parent, false);

        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindHolder(BaseViewHolder holder, int position) {
        // Declared final so the anonymous click listener can capture it. Each bind installs a new
        // listener, so a recycled holder commits the room it now shows.
        final MeterReaderRoomBean room = this.rooms.get(position);
        ItemMeterListBinding binding = (ItemMeterListBinding) holder.getBinding();
        // A null entry returns before any field is set, so a recycled holder keeps the previous
        // room's texts and commit target.
        if (room == null) {
            return;
        }

        // Each field falls back to "无" (none) when empty, so every label prefix is always shown
        // with some value.
        binding.tvCustomerName.setText("客户名称：" + (StringUtils.isEmpty(room.getCustomerName()) ?
                "无" : room.getCustomerName()));
        binding.tvMeterName.setText("表计：" + (StringUtils.isEmpty(room.getMeterName()) ?
                "无" : room.getMeterName()));
        binding.tvListDate.setText("抄表时间：" + (StringUtils.isEmpty(room.getListDate()) ?
                "无" : room.getListDate()));

        binding.btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.commitMeter(room);
            }
        });
    }

    @Override
    public int getItemCount() {
        return StringUtils.isEmpty(this.rooms) ? 0 : this.rooms.size();
    }

    public interface CommitListener {
        void commitMeter(MeterReaderRoomBean room);
    }
}
