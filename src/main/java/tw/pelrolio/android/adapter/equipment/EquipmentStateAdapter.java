/*
 * Shows equipment state records in a RecyclerView, one data-bound row per EqimentStateBean.
 * RecyclerView's onCreateViewHolder and onBindViewHolder hand off to createItemHolder and
 * bindItemHolder. setItems replaces the backing list and redraws every row, and getItemCount reads
 * that same list.
 */
package tw.pelrolio.android.adapter.equipment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.EquipmentStateItemBinding;
import tw.pelrolio.android.bean.Equipment.EqimentStateBean;
import tw.pelrolio.android.util.StringUtils;

public class EquipmentStateAdapter extends RecyclerView.Adapter {


    /**
     * Shared by getItemCount and bindItemHolder; setItems keeps it non-null by swapping a null
     * argument for an empty list.
     */
    private List<EqimentStateBean> items;
    private Context context;
    private LayoutInflater inflater;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public EquipmentStateAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    public void setItems(List<EqimentStateBean> items) {
        // The caller's list is kept by reference, so rows only redraw from it after a notify call
        // such as the one below.
        this.items = items == null ? new ArrayList<EqimentStateBean>() : items;
        notifyDataSetChanged();
    }

    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to RecyclerView; the binding is stored on the
        // holder so bindItemHolder can fetch it back by cast.
        EquipmentStateItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_equipmentstate, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    public void bindItemHolder(BaseViewHolder holder, final int position) {
        EquipmentStateItemBinding binding = (EquipmentStateItemBinding) holder.getBinding();
        final EqimentStateBean item = items.get(position);
        if (item != null) {
            // Each field is a fixed label followed by the bean value, and values
            // StringUtils.isEmpty reports empty show as the label alone.
            binding.tvBeginTime.setText("开始时间 : " + (StringUtils.isEmpty(item.getBeginTime()) ? "" : item.getBeginTime()));
            binding.tvEndTime.setText("结束时间 : " + (StringUtils.isEmpty(item.getEndTime()) ? "" : item.getEndTime()));
            binding.tvEquipmentStatus.setText("设备状态 : " + (StringUtils.isEmpty(item.getEquipmentStatus()) ? "" : item.getEquipmentStatus()));
            binding.tvRemark.setText("备注 : " + (StringUtils.isEmpty(item.getRemark()) ? "" : item.getRemark()));
        }
    }

    @Override
    public int getItemCount() {
        return StringUtils.isEmpty(items) ? 0 : items.size();
    }
}
