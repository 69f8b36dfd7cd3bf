/*
 * Lists arrears search results, one row per customer, showing the customer's room signs and its
 * counts and amounts with unit suffixes. setDetails replaces the list and addDetails appends more
 * results to it. A tap on a row passes the customer record and a comma-joined string of its room
 * IDs to the OnFruitClickListener given at construction.
 */
package tw.pelrolio.android.adapter.arrears;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.ItemArrearsSearchFruitBinding;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSearchFruitBean;
import tw.pelrolio.android.util.EmptyUtils;

/**
 * 欠费查询结果Adapter
 */
public class ArrearsSearchFruitAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    /**
     * Receives row taps; supplied once in the constructor.
     */
    private OnFruitClickListener listener;

    private List<ArrearsSearchFruitBean.Details> details;

    public ArrearsSearchFruitAdapter(Context context, OnFruitClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        details = new ArrayList<>();
    }

    public void setDetails(List<ArrearsSearchFruitBean.Details> details) {
        this.details = EmptyUtils.isEmpty(details) ? new ArrayList<>() : details;
        notifyDataSetChanged();
    }

    public void addDetails(List<ArrearsSearchFruitBean.Details> details) {
        // Null or empty input adds nothing. The items go into whichever list is held, which after
        // setDetails is the caller's own list.
        details = EmptyUtils.isEmpty(details) ? new ArrayList<>() : details;
        this.details.addAll(details);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createItemViewHolder, so the cast to BaseViewHolder holds.
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @NonNull
    public BaseViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemArrearsSearchFruitBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_arrears_search_fruit, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(@NonNull BaseViewHolder holder, int position) {
        final ItemArrearsSearchFruitBinding binding = (ItemArrearsSearchFruitBinding) holder.getBinding();
        final ArrearsSearchFruitBean.Details detail = details.get(position);
        if (detail != null) {
            binding.tvCustName.setText(detail.getCustName());
            // Room signs are each followed by two spaces and room IDs by a comma; null rooms are
            // skipped. For example rooms with IDs 3 and 7 give "3,7," before trimming and "3,7"
            // after.
            List<ArrearsSearchFruitBean.Rooms> rooms = detail.getRooms();
            StringBuilder sb = new StringBuilder();
            String roomIds = "";
            for (ArrearsSearchFruitBean.Rooms room : rooms) {
                if (null == room) {
                    continue;
                }
                sb.append(room.getRoomSign()).append("  ");
                roomIds += (room.getRoomID()) + ",";
            }
            // The trailing comma is cut only when at least one room was added, so a customer with
            // no rooms gives an empty ID string.
            if (roomIds.contains(","))
                roomIds = roomIds.substring(0, roomIds.length() - 1);
            // Final copy so the click listener can capture the finished string.
            final String roomIdsArg = roomIds;
            binding.tvRoomSigns.setText(sb.toString());
            // Each figure is shown with its unit suffix appended.
            binding.tvRoomCount.setText(detail.getRoomCount() + "套");
            binding.tvArrearageNum.setText(detail.getArrearageNum() + "笔");
            binding.tvDebtsTotalAmount.setText(detail.getDebtsTotalAmount() + "元");
            binding.tvMaxFeesAging.setText(detail.getMaxFeesAging() + "月");
            binding.tvPrecBalance.setText(detail.getPrecBalance() + "元");
            binding.tvIncidentCount.setText(detail.getIncidentCount() + "件");
            binding.tvComplainCount.setText(detail.getComplainCount() + "件");

            binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                listener.onClick(detail,roomIdsArg);
                }
            });
        }
    }

    /**
     * Row-tap callback; roomIds is the comma-joined ID string built in bindItem.
     */
    public interface OnFruitClickListener {
        void onClick(ArrearsSearchFruitBean.Details detail, String roomIds);
    }
}
