/*
 * Shows a selectable list of either houses or customers in a RecyclerView and reports the tapped
 * item back to a listener. The caller must call setSelectType before binding, because bindItem
 * switches on that type both to pick which layout section to show and to decide which bean class
 * each item is cast to. Items are held as plain Objects, so the list contents have to match the
 * chosen type, or the cast in bindItem fails.
 */
package tw.pelrolio.android.adapter.resource;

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
import tw.pelrolio.android.binding.ItemSelectResourceBinding;
import tw.pelrolio.android.bean.CoustInput.SelectHouseBean;
import tw.pelrolio.android.bean.CoustInput.SelectUserBean;
import tw.pelrolio.android.util.StringUtils;

/**
 * 客户、房屋选择适配器
 */

public class ResourceAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    /**
     * Typed as Object so one adapter can carry either bean class; it is never null, because the
     * constructor and setItems both fall back to an empty list.
     */
    private List<Object> items;
    private final ResourceAdapterListener listener;
    private String selectType;

    @NonNull
    public BaseViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same layout, which holds both the house section and the customer
        // section; viewType is not used.
        ItemSelectResourceBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_select_resource, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    /**
     * 更改item样式
     */
    @SuppressLint("SetTextI18n")
    public void bindItem(@NonNull BaseViewHolder holder, int position) {
        ItemSelectResourceBinding binding = (ItemSelectResourceBinding) holder.getBinding();
        final Object item = items.get(position);
        if (item != null) {
            // Only the section that matches the select type is made visible. Any other type string
            // sets no text and only attaches the click listener below.
            switch (selectType) {
                case "选择房屋":
                    binding.houseLayout.setVisibility(View.VISIBLE);
                    SelectHouseBean house = (SelectHouseBean) item;
                    binding.tvResourceCode.setText(house.getResourceCode());
                    break;
                case "选择客户":
                    binding.userLayout.setVisibility(View.VISIBLE);
                    SelectUserBean user = (SelectUserBean) item;
                    binding.tvUserName.setText("客户名称：" + user.getName());//客户名称
                    // Relation code 1 maps to owner and 2 maps to tenant; anything else, including
                    // null, stays unknown.
                    String type = "未知";
                    if ("1".equals(user.getRelation())) {//居住关系
                        type = "业主";
                    }
                    if ("2".equals(user.getRelation())) {
                        type = "租户";
                    }
                    binding.tvRelation.setText("居住关系：" + type);
                    break;
            }
            //item 点击事件
            binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The select type is passed along with the item, so the listener knows which
                    // bean class to cast it to.
                    listener.onSelect(item, selectType);
                }
            });
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ResourceAdapter(Context context, ResourceAdapterListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    public void setItems(List<Object> items) {
        // A non-empty list is kept as the same instance rather than copied, so later addItems
        // calls append into the caller's list.
        this.items = StringUtils.isEmpty(items) ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    public void addItems(List<Object> items) {
        // An empty or null batch appends nothing but still triggers a full redraw.
        List<Object> originItems = StringUtils.isEmpty(items) ? new ArrayList<>() : items;
        this.items.addAll(originItems);
        notifyDataSetChanged();
    }

    public void setSelectType(String selectType) {
        this.selectType = selectType;
    }

    /**
     * 列表item选择监听事件
     */
    public interface ResourceAdapterListener {
        void onSelect(Object item, String type);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
