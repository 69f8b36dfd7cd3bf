/*
 * Lists phone numbers from a string array as dialog_phone rows and passes the tapped number to the
 * listener. setPhones replaces the array and redraws. Each row's data binding is kept in its
 * BaseViewHolder and cast back in bindViewHolder.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.DialogPhoneBinding;
import tw.pelrolio.android.util.StringUtils;

public class PhoneAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Never null: it starts as an empty array and setPhones turns null into one, so getItemCount
     * can read length directly.
     */
    private String[] phones;
    private OnPhoneClickListener listener;

    public PhoneAdapter(Context context, OnPhoneClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.phones = new String[]{};
    }

    public void setPhones(String[] phones) {
        // The array is kept by reference, so writing into it later changes rows only after another
        // notify.
        this.phones = phones == null ? new String[]{} : phones;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DialogPhoneBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.dialog_phone, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    public void bindViewHolder(BaseViewHolder holder, int position) {
        DialogPhoneBinding binding = (DialogPhoneBinding) holder.getBinding();
        final String phone = phones[position];
        // Empty entries still take a row but get no text or click handler, so a recycled row is
        // cleared of the previous number and handler.
        if (!StringUtils.isEmpty(phone)) {
            binding.tvPhone.setText(phone);
            binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the number captured at bind time, not one read again from phones at
                    // tap time.
                    listener.onclick(phone);
                }
            });
        } else {
            binding.tvPhone.setText("");
            binding.layoutItem.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // Counts every entry, empty ones included; for example {"123", ""} gives two rows, the
        // second one blank and not clickable.
        return phones.length;
    }

    public interface OnPhoneClickListener {
        void onclick(String phone);
    }
}
