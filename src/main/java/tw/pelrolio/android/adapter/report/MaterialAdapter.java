/*
 * Shows stock-out records in a RecyclerView, one item_material row each, and passes the tapped
 * MaterialBean to the listener. setMaterials swaps in a new list and redraws. onCreateViewHolder
 * stores each row's data binding in a BaseViewHolder. bindViewHolder casts that binding back and
 * writes six labelled fields, each as a fixed Chinese label followed by the bean's value.
 */
package tw.pelrolio.android.adapter.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Report.MaterialBean;
import tw.pelrolio.android.binding.ItemMaterialBinding;

public class MaterialAdapter extends RecyclerView.Adapter {

    /**
     * Never null: the constructor starts with an empty list and setMaterials maps null to a new
     * one, so getItemCount calls size() directly.
     */
    private List<MaterialBean> materials;
    private Context context;
    private OnMaterialClickListener listener;
    private LayoutInflater inflater;

    public MaterialAdapter(Context context, OnMaterialClickListener listener) {
        this.context = context;
        this.materials = new ArrayList<>();
        this.listener = listener;
        // Created once from the construction context and reused for every row that
        // onCreateViewHolder inflates.
        this.inflater = LayoutInflater.from(context);
    }

    public void setMaterials(List<MaterialBean> materials) {
        // A non-null list is kept by reference, so the caller's later edits show only after
        // another notifyDataSetChanged.
        this.materials = materials == null ? new ArrayList<>() : materials;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMaterialBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.item_material, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @SuppressLint("SetTextI18n")
    public void bindViewHolder(BaseViewHolder holder, int position) {
        ItemMaterialBinding binding = (ItemMaterialBinding) holder.getBinding();
        // A null entry still takes a row but is left as last bound.
        final MaterialBean material = materials.get(position);
        if (material != null) {
            // Each field is label plus raw value; a null value is concatenated as the text null.
            binding.tvCheckOutType.setText("出库类型：" + material.getCheckOutType());
            binding.tvReceiptSign.setText("出库单号：" + material.getReceiptSign());
            binding.tvReceiptDate.setText("出库时间：" + material.getReceiptDate());
            // The leading spaces pad this shorter label to line up with the four-character labels
            // above and below it.
            binding.tvOriginatorName.setText("    制单人：" + material.getOriginatorName());
            binding.tvWareHouseName.setText("仓库名称：" + material.getWareHouseName());
            binding.tvState.setText("出库状态：" + material.getState());
            binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the other adapters in this package, a missing listener just makes the
                    // tap do nothing.
                    if (listener != null) {
                        listener.onItemClick(material);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return materials.size();
    }

    public interface OnMaterialClickListener {
        void onItemClick(final MaterialBean material);
    }
}
