/*
 * Shows an int array as rows, each number rendered as text in the item_meter_build_select layout
 * with the download label hidden. setNumbers swaps the array and redraws. getView reuses rows by
 * keeping a BaseViewHolder with the binding in the view tag.
 */
package tw.pelrolio.android.adapter.meterlist;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.ItemMeterBuildSelectBinding;

public class NumberAdapter extends BaseAdapter {
    private Context context;
    /**
     * Never null: the constructor and setNumbers both substitute an empty array.
     */
    private int[] numbers;

    public NumberAdapter(Context context) {
        this.context = context;
        this.numbers = new int[0];
    }

    public void setNumbers(int[] numbers) {
        if (numbers == null) {
            numbers = new int[0];
        }
        // The array is kept by reference, so later writes to it appear after the next redraw.
        this.numbers = numbers;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.numbers.length;
    }

    @Override
    public Object getItem(int position) {
        return getNumber(position);
    }

    /**
     * Autoboxes the int; a position outside the array throws ArrayIndexOutOfBoundsException.
     */
    public Integer getNumber(int position) {
        return this.numbers[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater.from(this.context).inflate(R.layout.item_meter_build_select,
                null);
        ItemMeterBuildSelectBinding binding;

        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(this.context),
                    R.layout.item_meter_build_select, parent, false);

            BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
            holder.setBinding(binding);
            convertView = binding.getRoot();
            // Tagging the holder lets the else branch get the binding back from a recycled view.
            convertView.setTag(holder);
        } else {
            binding = (ItemMeterBuildSelectBinding) ((BaseViewHolder) convertView.getTag()).getBinding();
        }

        int number = this.numbers[position];
        // Example: numbers {3, 12} give rows labelled "3" and "12".
        binding.tvName.setText(String.valueOf(number));
        binding.tvDownload.setVisibility(View.GONE);

        // Pushes the new text to the views now, before the row is returned for drawing.
        binding.executePendingBindings();
        return convertView;
    }
}
