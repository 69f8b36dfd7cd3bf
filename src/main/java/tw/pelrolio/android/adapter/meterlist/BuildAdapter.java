/*
 * Feeds a list of BuildBean items into an AdapterView, one row per building using the
 * item_meter_build_select layout and showing only the building name. setBuilds replaces the whole
 * backing list and triggers a redraw. getView inflates a data-bound row the first time it is
 * needed. On later calls it gets the binding back through a BaseViewHolder stored as the row
 * view's tag.
 */
package tw.pelrolio.android.adapter.meterlist;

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
import tw.pelrolio.android.bean.MeterRead.BuildBean;
import tw.pelrolio.android.databinding.ItemMeterBuildSelectBinding;

public class BuildAdapter extends BaseAdapter {
    private Context context;
    /**
     * Never null: the constructor and setBuilds both substitute an empty list, so getCount needs
     * no null check.
     */
    private List<BuildBean> builds;

    public BuildAdapter(Context context) {
        this.context = context;
        this.builds = new ArrayList<>();
    }

    public void setBuilds(List<BuildBean> builds) {
        // The caller's list is kept by reference, not copied, so later edits to it show up after
        // the next notifyDataSetChanged.
        this.builds = builds == null ? new ArrayList<BuildBean>() : builds;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.builds.size();
    }

    @Override
    public Object getItem(int position) {
        return getBuild(position);
    }

    public BuildBean getBuild(int position) {
        // No bounds check; a position outside 0..getCount()-1 throws IndexOutOfBoundsException.
        return this.builds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemMeterBuildSelectBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(this.context),
                    R.layout.item_meter_build_select, parent, false);

            BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
            holder.setBinding(binding);
            convertView = binding.getRoot();
            // Storing the holder as the tag lets the else branch reach the same binding when this
            // row view is recycled.
            convertView.setTag(holder);
        }else {
            binding = (ItemMeterBuildSelectBinding) ((BaseViewHolder) convertView.getTag()).getBinding();
        }

        BuildBean build = builds.get(position);
        // A null entry sets nothing, so a recycled row keeps whatever the previous item put there.
        if (build != null) {
            // The shared row layout carries a download label, which building rows hide.
            binding.tvDownload.setVisibility(View.GONE);
            binding.tvName.setText(build.getBuildName());
        }

        // Applies the text change immediately rather than on the next frame, so the returned view
        // is already current.
        binding.executePendingBindings();
        return convertView;
    }
}
