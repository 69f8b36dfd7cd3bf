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
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsDetailBean;
import tw.pelrolio.android.binding.ArrearsFeeItemBinding;

/**
 * 费用明细Adapter: the fees of one cost in the arrears detail. A tapped fee is reported to the
 * listener, which applies it to the room: without a payment cycle setting the tapped fee alone
 * toggles; with cycle type 0 the whole room toggles; otherwise every fee due up to the tapped one
 * (year-month) is chosen, and tapping the last chosen fee steps back to the one before it.
 */
public class ArrearsFeeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final ArrearsDetailBean.CostsBean cost;
    private final LayoutInflater inflater;
    private final OnFeeChangeListener listener;
    private int groupPosition;
    private int childPosition;
    private boolean editable;
    private ArrearsDetailBean.PaymentCycleBean paymentCycleSetting;

    public ArrearsFeeAdapter(ArrearsDetailBean.CostsBean cost, Context context, OnFeeChangeListener listener) {
        this.cost = cost;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    public void setPosition(int groupPosition, int childPosition) {
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setPaymentCycleSetting(ArrearsDetailBean.PaymentCycleBean paymentCycleSetting) {
        this.paymentCycleSetting = paymentCycleSetting;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ArrearsFeeItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_arrears_fee, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ArrearsFeeItemBinding binding = (ArrearsFeeItemBinding) holder.getBinding();
        final ArrearsDetailBean.FeesBean fee = cost.getFees().get(position);
        binding.tvFeeDate.setText(fee.getFeesDueDate());
        binding.tvDebtsAmount.setText(String.format("%.2f", fee.getDebtsAmount() + fee.getDebtsLateAmount()) + " 元");
        binding.ivSelect.setImageResource(fee.isClick() ? R.mipmap.inspection_plan_selected : R.mipmap.inspection_plan_unselected);
        binding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editable) {
                    onFeeClick(fee);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return cost.getFees() == null ? 0 : cost.getFees().size();
    }

    private void onFeeClick(ArrearsDetailBean.FeesBean fee) {
        if (paymentCycleSetting == null) {
            fee.setClick(!fee.isClick());
            List<String> ids = new ArrayList<>();
            for (ArrearsDetailBean.FeesBean f : cost.getFees()) {
                if (f.isClick()) {
                    ids.add(f.getFeesID());
                }
            }
            listener.onCostChanged(cost, groupPosition, childPosition, ids);
        } else if (paymentCycleSetting.getType() == 0) {
            listener.onSelectRoom(!fee.isClick(), groupPosition);
        } else {
            // The last chosen fee steps back to the latest fee due before it; any other fee becomes
            // the last one chosen.
            ArrearsDetailBean.FeesBean to = fee;
            if (fee.isClick() && isLastClicked(fee)) {
                to = null;
                for (ArrearsDetailBean.FeesBean f : cost.getFees()) {
                    if (dueValue(f) < dueValue(fee) && (to == null || dueValue(f) > dueValue(to))) {
                        to = f;
                    }
                }
            }
            int year = to == null ? 0 : dueValue(to) / 100;
            int month = to == null ? 0 : dueValue(to) % 100;
            listener.onCostChanged(cost, groupPosition, childPosition, year, month);
        }
    }

    private boolean isLastClicked(ArrearsDetailBean.FeesBean fee) {
        for (ArrearsDetailBean.FeesBean f : cost.getFees()) {
            if (f.isClick() && dueValue(f) > dueValue(fee)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A due date "2026-03" as 202603.
     */
    private static int dueValue(ArrearsDetailBean.FeesBean fee) {
        String[] parts = fee.getFeesDueDate().split("-");
        return Integer.parseInt(parts[0]) * 100 + Integer.parseInt(parts[1]);
    }

    public interface OnFeeChangeListener {
        /**
         * The whole room at groupPosition is chosen or cleared.
         */
        void onSelectRoom(boolean isCheck, int groupPosition);

        /**
         * Every fee due up to fromYearValue-toYearValue (year, month) is chosen; 0 clears them.
         */
        void onCostChanged(ArrearsDetailBean.CostsBean cost, int groupPosition, int childPosition, int fromYearValue, int toYearValue);

        /**
         * Only the fees with the given ids are chosen.
         */
        void onCostChanged(ArrearsDetailBean.CostsBean cost, int groupPosition, int childPosition, List<String> feeIds);
    }
}
