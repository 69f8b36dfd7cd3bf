/*
 * Lists equipment by name in a RecyclerView and hands a tapped row's bean to an
 * OnFixingClickListener. Rows are created and filled through createItemHolder and bindItemHolder.
 * setItems replaces the list while addItems appends to it, and both redraw every row. The click
 * handler calls the listener directly, so setListener has to be called before any row is tapped.
 */
package tw.pelrolio.android.adapter.equipment;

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
import tw.pelrolio.android.binding.EquipmentFixingItemBinding;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.util.StringUtils;

public class EquipmentFixingAdapter extends RecyclerView.Adapter {

    private List<EquipmentFixingBean> items;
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

    public EquipmentFixingAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    public void setItems(List<EquipmentFixingBean> items) {
        this.items = items == null ? new ArrayList<EquipmentFixingBean>() : items;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list object, which after setItems is the caller's own list; a null
     * argument appends nothing but still redraws.
     */
    public void addItems(List<EquipmentFixingBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        EquipmentFixingItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_equipmentfixing, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    public void bindItemHolder(BaseViewHolder holder, int position) {
        EquipmentFixingItemBinding binding = (EquipmentFixingItemBinding) holder.getBinding();
        final EquipmentFixingBean item = items.get(position);
        if (item != null) {
            binding.tvEquipmentName.setText(item.getEquipmentName());
            // Setting the listener on every bind makes a recycled row report the bean it shows
            // now; item is final so the anonymous class can capture it.
            binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(item);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return StringUtils.isEmpty(items) ? 0 : items.size();
    }

    public interface OnFixingClickListener {
        void onItemClick(EquipmentFixingBean bean);
    }

    /**
     * Read when a row is clicked rather than when it is bound, so setListener can also be called
     * after rows are shown.
     */
    private OnFixingClickListener listener;

    public void setListener(OnFixingClickListener listener) {
        this.listener = listener;
    }
}
