/*
 * Backs a RecyclerView of meter-reading cards, one per MeterReaderRoomBean, built from the
 * item_table_box_meter layout. Each card shows meter sign, meter name, end degree, dosage and
 * reading date. The number label changes wording depending on whether the room has a public meter
 * id. RecyclerView's create and bind callbacks delegate to createHolder and bindHolder. The action
 * button passes the row's room to the RoomClickListener given at construction.
 */
package tw.pelrolio.android.adapter.meterroom;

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
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.databinding.ItemTableBoxMeterBinding;
import tw.pelrolio.android.util.StringUtils;

public class MeterRoomAdapter extends RecyclerView.Adapter {

    private final RoomClickListener clickListener;
    /**
     * Built once from the constructor's context and reused for every holder.
     */
    private final LayoutInflater inflater;
    private List<MeterReaderRoomBean> rooms;

    public MeterRoomAdapter(Context context, RoomClickListener clickListener) {
        this.clickListener = clickListener;
        inflater = LayoutInflater.from(context);
        rooms = new ArrayList<>();
    }

    public void setRooms(List<MeterReaderRoomBean> rooms) {
        // Null becomes an empty list, which getItemCount relies on since it calls size() without a
        // check.
        this.rooms = rooms == null ? new ArrayList<MeterReaderRoomBean>() : rooms;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only holder source here.
        bindHolder((BaseViewHolder) holder, position);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        ItemTableBoxMeterBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.item_table_box_meter,
                parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        ItemTableBoxMeterBinding binding = (ItemTableBoxMeterBinding) holder.getBinding();
        final MeterReaderRoomBean room = this.rooms.get(position);
        // A null room still flushes pending bindings but sets no text, so a reused holder keeps
        // the previous room's values and click target.
        if (room == null) {
            binding.executePendingBindings();
            return;
        }

        // An empty public meter id labels the number as a house number (房屋编号); otherwise it is
        // labelled a meter number (表计编号).
        binding.tvNumberLabel.setText(StringUtils.isEmpty(room.getPublicMeterId()) ? "房屋编号" : "表计编号");
        binding.tvMeterSign.setText(StringUtils.isEmpty(room.getMeterSign()) ? "无" : room.getMeterSign());
        binding.tvMeterName.setText(StringUtils.isEmpty(room.getMeterName()) ? "无" : room.getMeterName());
        // End degree and dosage are printed through String.valueOf with no empty fallback, unlike
        // the text fields.
        binding.tvEndDegree.setText(String.valueOf(room.getEndDegree()));
        binding.tvDosage.setText(String.valueOf(room.getDosage()));
        binding.tvListDate.setText(StringUtils.isEmpty(room.getListDate())?"无" : room.getListDate());

        // A new listener on each bind makes the button act on whichever room the holder currently
        // shows.
        binding.btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(room);
            }
        });

        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return this.rooms.size();
    }

    /**
     * Called with the row's room when its action button is pressed.
     */
    public interface RoomClickListener {
        void onClick(MeterReaderRoomBean room);
    }
}
