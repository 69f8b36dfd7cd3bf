/*
 * Shows work-order cards in a RecyclerView. Each card is inflated through data binding into a
 * BaseViewHolder and filled from the AcreWorkOrderBean at its position. Its two buttons hand that
 * bean to the IncidentCallback. setBeans replaces the list and addBeans extends it, each followed
 * by a full refresh. The mode from setMode is only read at bind time, so a change shows on cards
 * bound after it unless the owner refreshes.
 */
package tw.pelrolio.android.adapter.AcreWorkOrder;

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
import tw.pelrolio.android.binding.TaskSummaryCardBinding;
import tw.pelrolio.android.bean.AcreWorkOrder.AcreWorkOrderBean;

/**
 * 功能:事件处理列表适配器
 */
public class AcreWorkOrderAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    /**
     * Receives the taps from every bound card; it is set once in the constructor and shared by all
     * click listeners.
     */
    private final IncidentCallback listener;
    private List<AcreWorkOrderBean> beans;
    /**
     * Display mode read in bindHolder: 1 hides the tvIncident button, and any other value,
     * including the default 0, shows it.
     */
    private int mode;
    /**
     * Implemented by the owning screen: onIncidentReturn fires from the tvBack button and
     * toIncidentActivity from the tvIncident button, each with the card's own bean.
     */
    public interface IncidentCallback {
        void onIncidentReturn(AcreWorkOrderBean bean);

        void toIncidentActivity(AcreWorkOrderBean bean);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns BaseViewHolder instances built by
        // inflateHolder.
        bindHolder((BaseViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public AcreWorkOrderAdapter(Context context, IncidentCallback callback) {
        inflater = LayoutInflater.from(context);
        listener = callback;
        beans = new ArrayList<>();
    }

    public void setMode(int i) {
        mode = i;
    }

    /**
     * Stores the caller's list object itself, so later addBeans calls append to that same list;
     * notifyDataSetChanged then redraws every visible card.
     */
    public void setBeans(List<AcreWorkOrderBean> maps) {
        beans = maps;
        notifyDataSetChanged();
    }

    /**
     * Appends to whatever list beans currently holds; the constructor's empty ArrayList lets this
     * work before any setBeans call.
     */
    public void addBeans(List<AcreWorkOrderBean> maps) {
        beans.addAll(maps);
        notifyDataSetChanged();
    }

    @NonNull
    public BaseViewHolder inflateHolder(@NonNull ViewGroup parent, int viewType) {
        TaskSummaryCardBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.item_acre_work_order, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        // Keeping the binding on the holder lets bindHolder reach the card's views again when the
        // holder is recycled.
        holder.setBinding(binding);
        return holder;
    }

    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        TaskSummaryCardBinding binding = (TaskSummaryCardBinding) holder.getBinding();
        final AcreWorkOrderBean bean = beans.get(position);

        // A null entry still takes a row, but the reused card's texts and listeners stay as the
        // last bind set them.
        if (bean != null) {
            binding.tvMyTaskNum.setText(bean.getMYIncidentNum());
            binding.tvIncidentNum.setText(bean.getIncidentDate());
            binding.tvMyRoomName.setText(bean.getMYRoomName());
            binding.tvIncidentContent.setText(bean.getIncidentContent());
            binding.tvIncidentMan.setText(bean.getIncidentMan());
            binding.tvIncidentPhone.setText(bean.getPhone());
            binding.tvIncidentDate.setText(bean.getIncidentDate());
            binding.tvAcceptDate.setText(bean.getIncidentDate());
            binding.tvIncident.setVisibility(1 == mode ? View.GONE : View.VISIBLE);
            // New listeners are attached on every bind, so a recycled card reports the bean now at
            // its position and not the one it showed before.
            binding.tvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onIncidentReturn(bean);
                }
            });
            binding.tvIncident.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    listener.toIncidentActivity(bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }
}
