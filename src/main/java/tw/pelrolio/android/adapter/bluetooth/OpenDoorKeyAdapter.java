/*
 * Lists lock entries by name and passes the tapped entry to an optional listener. The list stays
 * null until setOpenDoorKeys is called, and that call replaces null with an empty list before
 * redrawing. Only the name text view handles taps, so a tap elsewhere in the row does nothing.
 */
package tw.pelrolio.android.adapter.bluetooth;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.BlueToothOpenDoor.ZdylOpenDoorKeyBean;
import tw.pelrolio.android.binding.BlueToothOpenDoorItemBinding;
import tw.pelrolio.android.util.StringUtils;

public class OpenDoorKeyAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;
    private List<ZdylOpenDoorKeyBean> openDoorKeys;
    /**
     * The listener may be null, so the click handler checks it before each call.
     */
    private OnItemClickListener listener;

    public OpenDoorKeyAdapter(@NonNull Context context, @Nullable OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout
                .item_blue_tooth_open_door, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final ZdylOpenDoorKeyBean bean = openDoorKeys.get(position);
        BlueToothOpenDoorItemBinding binding = (BlueToothOpenDoorItemBinding) holder.getBinding();
        if (bean != null) {
            binding.tvLockName.setText(bean.getLockName());
            // Only the name text view is clickable.
            binding.tvLockName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                }
            });
        }
        // Runs pending binding updates right away so the row is fully bound before it is drawn,
        // even when the bean is null.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Before the list is set, the field is null, and the count depends on StringUtils.isEmpty
        // returning true for it.
        return StringUtils.isEmpty(openDoorKeys) ? 0 : openDoorKeys.size();
    }

    /**
     * The given list is kept by reference, so later changes to it appear after the next notify.
     */
    public void setOpenDoorKeys(@Nullable List<ZdylOpenDoorKeyBean> openDoorKeys) {
        this.openDoorKeys = openDoorKeys == null ? new ArrayList<ZdylOpenDoorKeyBean>() :
                openDoorKeys;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(@Nullable ZdylOpenDoorKeyBean bean);
    }
}
