/*
 * Shows fee standards as rows with a name and a picture, using Picasso to load each picture into
 * item_fees_standard. setFeeStandards swaps the list and redraws. bindViewHolder fills each row
 * through the binding stored in its BaseViewHolder. A tap on a picture hands the listener index 0,
 * that picture's URL, and a one-element list holding the same URL.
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
import tw.pelrolio.android.bean.Report.FeeStandardBean;
import tw.pelrolio.android.binding.ItemFeesStandardBinding;
import tw.pelrolio.android.util.StringUtils;

public class FeeStandardAdapter2 extends RecyclerView.Adapter{

    /**
     * Kept for Picasso.with, which needs a context to return its shared instance.
     */
    private Context context;
    private LayoutInflater inflater;
    private List<FeeStandardBean> feeStandards;
    private OnFeeImageClickListener listener;

    public FeeStandardAdapter2(Context context, OnFeeImageClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
        feeStandards = new ArrayList<>();
    }

    public void setFeeStandards(List<FeeStandardBean> feeStandards) {
        // When StringUtils.isEmpty reports the input empty, a fresh list is used; otherwise the
        // caller's list is kept by reference.
        this.feeStandards = StringUtils.isEmpty(feeStandards) ? new ArrayList<>() : feeStandards;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFeesStandardBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.item_fees_standard, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    public void bindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ItemFeesStandardBinding binding = (ItemFeesStandardBinding) holder.getBinding();
        final FeeStandardBean feeStandard = feeStandards.get(position);
        if (feeStandard != null) {
            binding.tvName.setText(feeStandard.getName());
            // load the standard's image, using the no-image icon as fallback
            com.squareup.picasso.Picasso.with(context).load(feeStandard.getImageUrl()).error(R.mipmap.sync_no_imgae).into(binding.ivImage);
            // Only the image has a click handler; the rest of the row does not respond to taps.
            binding.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new list is built on every tap, so the listener always gets exactly one
                    // URL; for URL u the call is onImageClick(0, u, [u]).
                    List<String> urls = new ArrayList<>();
                    urls.add(feeStandard.getImageUrl());
                    listener.onImageClick(0, feeStandard.getImageUrl(), urls);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // size() is called directly because the constructor and setFeeStandards both make sure
        // feeStandards is a list.
        return feeStandards.size();
    }

    public interface OnFeeImageClickListener {

        void onImageClick(final int position, final String url, final List<String> urls);
    }
}
