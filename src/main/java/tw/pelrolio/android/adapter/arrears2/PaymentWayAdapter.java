/*
 * Shows payment methods as a single-choice list: each row has an icon, a name and a radio image.
 * Tapping a row goes through selectWay, which marks only the entries with the same value as
 * selected and redraws the list. The caller then reads the choice back with getSelectedWay.
 */
package tw.pelrolio.android.adapter.arrears2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.ArrearsSearch.New.PaymentWayBean;
import tw.pelrolio.android.binding.PaymentWayItemBinding;
import tw.pelrolio.android.util.StringUtils;

public class PaymentWayAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    private List<PaymentWayBean> paymentWays;

    public PaymentWayAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        paymentWays = new ArrayList<>();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PaymentWayItemBinding layoutBinding = DataBindingUtil.inflate(inflater, R.layout.item_payment_way, parent, false);
        BaseViewHolder holder = new BaseViewHolder(layoutBinding.getRoot());
        holder.setBinding(layoutBinding);
        return holder;
    }

    @Override
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        PaymentWayItemBinding binding = (PaymentWayItemBinding) holder.getBinding();
        PaymentWayBean way = paymentWays.get(position);
        if (way != null) {
            // The icon is loaded only when its trimmed URL is non-empty. Picasso shows one image
            // while loading and a different one if the load fails.
            if (!StringUtils.isEmpty(way.getIcon().trim())) {
                Picasso.with(context).load(way.getIcon()).placeholder(R.mipmap.sync_no_imgae).error(R.mipmap.file_no_image).into(binding.ivIcon);
            }
            binding.tvName.setText(way.getName());

            // The radio image reflects the bean's own select flag, which selectWay updates.
            binding.ivRadio.setImageResource(way.isSelect() ? R.mipmap.radio_button_checked : R.mipmap.radio_button_unchecked);
            binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectWay(way);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return paymentWays.size();
    }

    public void setPaymentWays(List<PaymentWayBean> beans) {
        // A null or empty input is replaced with a new empty list, so the count and the loops
        // always have a list to read.
        paymentWays = StringUtils.isEmpty(beans) ? new ArrayList<PaymentWayBean>() : beans;
        notifyDataSetChanged();
    }

    /**
     * Returns the first selected entry, or null when no entry is selected.
     */
    public PaymentWayBean getSelectedWay() {
        for (PaymentWayBean bean : paymentWays) {
            if (bean.isSelect()) return bean;
        }
        return null;
    }

    /**
     * Each bean's flag is set to whether its value equals the tapped value, so all other entries
     * are cleared; if several beans share a value, they are all selected.
     */
    private void selectWay(PaymentWayBean way) {
        for (PaymentWayBean b : paymentWays) {
            b.setSelect(way.getValue().equals(b.getValue()));
        }
        notifyDataSetChanged();
    }
}
