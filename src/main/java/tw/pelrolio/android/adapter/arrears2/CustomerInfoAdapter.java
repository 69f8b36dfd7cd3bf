/*
 * Shows a read-only list of customer records, with four text fields per row and no click handling.
 * The constructor starts with an empty list, and setCustomers swaps in new data and redraws the
 * list.
 */
package tw.pelrolio.android.adapter.arrears2;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.ArrearsSearch.New.CustomerinfoBean;
import tw.pelrolio.android.binding.CustomerInfoItemBinding;

public class CustomerInfoAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final LayoutInflater inflater;
    private List<CustomerinfoBean> customers;

    public CustomerInfoAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        customers = new ArrayList<>();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CustomerInfoItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_customer_info, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        CustomerInfoItemBinding binding = (CustomerInfoItemBinding) holder.getBinding();
        // If an entry is null, none of the row's text is set, so a recycled view keeps whatever it
        // showed before.
        CustomerinfoBean customer = customers.get(position);
        if (customer != null) {
            binding.tvCustomerInfo.setText(customer.getCustomerInfo());
            binding.tvResourceCode.setText(customer.getResourceCode());
            binding.tvResourceInfo.setText(customer.getResourceInfo());
            binding.tvPaymentInfo.setText(customer.getPaymentInfo());
        }
    }

    @Override
    public int getItemCount() {
        return customers.size();
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list show
     * after the next notify.
     */
    public void setCustomers(List<CustomerinfoBean> customers) {
        this.customers = customers;
        notifyDataSetChanged();
    }
}
