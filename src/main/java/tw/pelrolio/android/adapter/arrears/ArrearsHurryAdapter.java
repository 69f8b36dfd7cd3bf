/*
 * Shows a read-only list of arrears follow-up records, one row per ArrearsHurryBean. Each row's
 * binding is created once in createItemViewHolder, and bindItem fills it with the record's user,
 * date, type, plan, content, measures and remark.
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
import tw.pelrolio.android.databinding.ItemArrearsHurryBinding;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsHurryBean;
import tw.pelrolio.android.util.EmptyUtils;

/**
 * 催缴记录Adapter
 */
public class ArrearsHurryAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private List<ArrearsHurryBean> hurries;


    public ArrearsHurryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        hurries = new ArrayList<>();
    }

    public void setHurries(List<ArrearsHurryBean> hurries) {
        // Null or empty input is replaced by a fresh empty list so getItemCount never reads null;
        // any other list is held by reference and the whole list is redrawn.
        this.hurries = EmptyUtils.isEmpty(hurries) ? new ArrayList<>() : hurries;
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
        return hurries.size();
    }

    @NonNull
    public BaseViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemArrearsHurryBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_arrears_hurry, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindItem(@NonNull BaseViewHolder holder, int position) {
        // The binding was stored on the holder when it was created; a null record leaves the
        // recycled row's views as they were.
        ItemArrearsHurryBinding binding = (ItemArrearsHurryBinding) holder.getBinding();
        ArrearsHurryBean hurry = hurries.get(position);
        if (hurry != null) {
            binding.tvFollowUser.setText(hurry.getFollowUser());
            binding.tvFollowDate.setText(hurry.getFollowDate());
            binding.tvArrearsTypeName.setText(hurry.getArrearsTypeName());
            binding.tvPlanYear.setText(hurry.getPlanYear());
            binding.tvFollowContent.setText(hurry.getFollowContent());
            binding.tvMeasures.setText(hurry.getMeasures());
            binding.tvRemark.setText(hurry.getRemark());
        }
    }
}
