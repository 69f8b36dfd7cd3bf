package tw.pelrolio.android.adapter.Base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 通用ViewHolder: a row view together with its data binding, for RecyclerView adapters and as
 * the convertView tag of list adapters.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private ViewDataBinding binding;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** The binding set with setBinding, else the one data binding keeps for the row view. */
    public ViewDataBinding getBinding() {
        return binding != null ? binding : DataBindingUtil.getBinding(itemView);
    }

    public void setBinding(ViewDataBinding binding) {
        this.binding = binding;
    }
}
