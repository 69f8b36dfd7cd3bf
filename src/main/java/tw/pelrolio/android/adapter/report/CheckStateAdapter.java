/*
 * Shows audit-state records in a RecyclerView, one item_check_state row per record, and hands a
 * tapped record to the listener given at construction. setCheckStates swaps in a new list and
 * redraws every row. onCreateViewHolder inflates a data-binding row and stores the binding in a
 * BaseViewHolder. bindViewHolder casts that binding back to fill the title, user name, audit state
 * and start date.
 */
package tw.pelrolio.android.adapter.report;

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
import tw.pelrolio.android.bean.Report.CheckStateBean;
import tw.pelrolio.android.binding.ItemCheckStateBinding;
import tw.pelrolio.android.util.StringUtils;

public class CheckStateAdapter extends RecyclerView.Adapter {

    /**
     * Never null: it starts as an empty list, and setCheckStates replaces an empty input with a
     * new list, so getItemCount can call size() directly.
     */
    private List<CheckStateBean> checkStates;
    private OnCheckStateClickListener listener;
    private final LayoutInflater inflater;

    public CheckStateAdapter(Context context, OnCheckStateClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        checkStates = new ArrayList<>();
    }

    public void setCheckStates(List<CheckStateBean> checkStates) {
        // A non-empty list is kept by reference rather than copied, so later changes made to it by
        // the caller show only after another notifyDataSetChanged.
        this.checkStates = StringUtils.isEmpty(checkStates) ? new ArrayList<>() : checkStates;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCheckStateBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.item_check_state, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    public void bindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ItemCheckStateBinding binding = (ItemCheckStateBinding) holder.getBinding();
        // A null entry still counts as a row, but nothing is set on it, so the view keeps whatever
        // it was last bound with.
        final CheckStateBean checkState = checkStates.get(position);
        if (checkState != null) {
            binding.tvAuditState.setText(checkState.getAuditState());
            binding.tvTitle.setText(checkState.getTitle());
            binding.tvUserName.setText(checkState.getUserName());
            binding.tvWorkStartDate.setText(checkState.getWorkStartDate());
            // The handler captures this row's bean, so a tap reports the record bound at that
            // moment; a later rebind replaces the handler.
            binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onclick(checkState);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return checkStates.size();
    }

    public interface OnCheckStateClickListener {
        void onclick(CheckStateBean checkState);
    }
}
