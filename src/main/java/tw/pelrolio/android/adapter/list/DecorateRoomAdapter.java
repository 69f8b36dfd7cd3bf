/*
 * Shows a list of decoration room records in a RecyclerView, one data-bound row per room, and
 * reports row taps to the Listener given to the constructor. setRooms swaps in the whole list and
 * redraws. onCreateViewHolder and onBindViewHolder forward to createItemHolder and bindViewHolder.
 * The binding is kept on a BaseViewHolder so that bindViewHolder can fetch it again.
 */
package tw.pelrolio.android.adapter.list;

import android.annotation.SuppressLint;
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
import tw.pelrolio.android.bean.Decorate.DecorateRoomBean;
import tw.pelrolio.android.binding.ItemDecorateRoomListBinding;
import tw.pelrolio.android.util.StringUtils;

public class DecorateRoomAdapter extends RecyclerView.Adapter {

    private final Listener listener;
    /**
     * Never null, because the constructor and setRooms both put an empty list in place of null, so
     * getItemCount can call size() directly.
     */
    private List<DecorateRoomBean> rooms;

    private final LayoutInflater inflater;

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public interface Listener {
        void onItemClick(DecorateRoomBean room);
    }

    public DecorateRoomAdapter(Context context, Listener listener) {
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        rooms = new ArrayList<>();
    }

    public void setRooms(List<DecorateRoomBean> list) {
        // The given list is kept as is, not copied. Later changes to it show only after another
        // setRooms or notify call.
        this.rooms = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    /**
     * 创建条目
     *
     * @param parent
     * @param viewType
     * @return
     */
    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Row views are inflated without attaching them to parent, because RecyclerView attaches
        // them itself.
        ItemDecorateRoomListBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_decorate_room_list, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    /**
     * 绑定条目
     *
     * @param holder
     * @param position
     */
    @SuppressLint("SetTextI18n")
    public void bindViewHolder(BaseViewHolder holder, int position) {
        ItemDecorateRoomListBinding binding = (ItemDecorateRoomListBinding) holder.getBinding();
        // A null entry skips all binding, so a recycled row keeps the text and click listener of
        // whatever room it showed before.
        DecorateRoomBean room = rooms.get(position);
        final DecorateRoomBean room1 = room;
        if (room != null) {
            binding.viewHeader.setVisibility(View.GONE);
            binding.viewTag.setVisibility(View.GONE);
            binding.viewStatus.setVisibility(View.GONE);
            binding.viewExtra.setVisibility(View.GONE);
            // Each field that StringUtils.isEmpty reports empty shows 无 instead. For example, a
            // room with no customer name displays 无 in tvCustName.
            binding.tvCustName.setText(StringUtils.isEmpty(room.getCustName())?"无":room.getCustName());
            binding.tvPointName.setText(StringUtils.isEmpty(room.getPointName())?"无":room.getPointName());
            binding.tvCustMobilePhone.setText(StringUtils.isEmpty(room.getCustMobilePhone())?"无":room.getCustMobilePhone());
            binding.tvRenovationApplyTime.setText(StringUtils.isEmpty(room.getRenovationApplyTime())?"无":room.getRenovationApplyTime());
            // String.valueOf makes sure the count is shown as text, since setText with an int
            // argument would look the number up as a resource id.
            binding.tvPassCount.setText(String.valueOf(room.getPassCount()));
            // The listener is set again on every bind, so a recycled row reports the room it now
            // shows.
            binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(room1);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }
}
