/*
 * Supplies a fixed list of two outbound type labels to an AdapterView, each shown in a data-bound
 * item_select row whose position also serves as its id.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.ItemSelectBinding;

/**
 * 功能:出库类型适配器
 */
public class OutboundTypeAdapter extends BaseAdapter{
    private Context context;
    private List<String> types;

    public OutboundTypeAdapter(Context context) {
        this.context = context;
        // The labels are set once here and never change, so getCount is always 2 and only
        // positions 0 and 1 are valid for getType.
        types = new ArrayList<>();
        types.add("领料出库");
        types.add("报损出库");
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int i) {
        return getType(i);
    }

    public String getType(int i) {
        return types.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ItemSelectBinding binding;
        BaseViewHolder holder;
        // A new row keeps its BaseViewHolder in the view's tag; a recycled row gets its binding
        // back from that holder instead of being inflated again.
        if(convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.item_select, viewGroup, false);
            holder = new BaseViewHolder(binding.getRoot());
            holder.setBinding(binding);
            convertView = binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
            binding = (ItemSelectBinding) holder.getBinding();
        }

        // Reads the label straight from types; this gives the same string getType(i) returns.
        binding.text.setText(types.get(i));

        return convertView;
    }
}
