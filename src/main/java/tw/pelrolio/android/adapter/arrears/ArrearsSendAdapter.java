/*
 * Shows a read-only list of arrears notice send records, one row per ArrearsSendBean with its send
 * date, letter content and result, using a binding stored on each BaseViewHolder when the row is
 * created.
 */
package tw.pelrolio.android.adapter.arrears;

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
import tw.pelrolio.android.databinding.ItemArrearsSendBinding;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSendBean;
import tw.pelrolio.android.util.EmptyUtils;

/**
 * 催缴发送记录Adapter
 */
public class ArrearsSendAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private List<ArrearsSendBean> sends;

    public ArrearsSendAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        sends = new ArrayList<>();
    }

    public void setSends(List<ArrearsSendBean> sends) {
        // Null or empty input becomes a fresh empty list; any other list is held by reference and
        // the whole list is redrawn.
        this.sends = EmptyUtils.isEmpty(sends) ? new ArrayList<>() : sends;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createItemViewHolder, so the cast to BaseViewHolder holds.
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return sends.size();
    }

    @NonNull
    public BaseViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemArrearsSendBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_arrears_send, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindItem(@NonNull BaseViewHolder holder, int position) {
        // A null entry leaves the recycled row's views as they were.
        ItemArrearsSendBinding binding = (ItemArrearsSendBinding) holder.getBinding();
        ArrearsSendBean send = sends.get(position);
        if (send != null) {
            binding.tvSendDate.setText(send.getSendDate());
            binding.tvLetterContent.setText(send.getLetterContent());
            binding.tvResult.setText(send.getResult());
        }
    }
}
