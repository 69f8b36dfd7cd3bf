/*
 * Lists a device's check lines read-only, in one of three row styles picked from each line's input
 * type: a switch for yes/no style checks, a numeric field and a text field. getItemViewType maps
 * the type string to 1, 2 or 3. createHolder inflates and trims the matching layout, and
 * bindHolder casts the stored binding by the same code, so the two must stay in step. Every input
 * control is disabled on bind, so values are only shown, never edited.
 */
package tw.pelrolio.android.adapter.list;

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
import tw.pelrolio.android.binding.LineInputNumBinding;
import tw.pelrolio.android.binding.LineInputTextBinding;
import tw.pelrolio.android.binding.LineSwitchBinding;
import tw.pelrolio.android.bean.Quality.DeviceLineBean;
import tw.pelrolio.android.util.StringUtils;

/**
 * Description: 设备检查内容适配器
 */

public class EquipmentLineAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    private List<DeviceLineBean> lines;

    public EquipmentLineAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        lines = new ArrayList<>();
    }

    public void setLines(List<DeviceLineBean> lines) {
        this.lines = lines;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;

        // Hiding unused views once at creation is enough, since bind never makes them visible
        // again.
        if (viewType == 1) {
            LineSwitchBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.item_equipment_line_switch, parent, false);
            // The layout also holds the task lines' switch, label and value (the other adapter's).
            binding.switchValue.setVisibility(View.GONE);
            binding.tvCheckContent.setVisibility(View.GONE);
            binding.tvValue.setVisibility(View.GONE);

            holder = new BaseViewHolder(binding.getRoot());
            holder.setBinding(binding);
        } else if (viewType == 2) {
            LineInputNumBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.item_equipment_line_input_num, parent, false);
            binding.tvCheckContent.setVisibility(View.GONE);
            binding.tvValue.setVisibility(View.GONE);

            holder = new BaseViewHolder(binding.getRoot());
            holder.setBinding(binding);
        } else {
            // Type 3 covers every input type other than 1 and 2, including a missing one.
            LineInputTextBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.item_equipment_line_input_text, parent, false);
            binding.tvCheckContent.setVisibility(View.GONE);

            holder = new BaseViewHolder(binding.getRoot());
            holder.setBinding(binding);
        }

        return holder;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @SuppressLint("SetTextI18n")
    public void bindHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // A null line leaves the row showing whatever it held before.
        DeviceLineBean line = lines.get(position);
        if (line == null) {
            return;
        }

        // Asks getItemViewType again, which gives the same code as at creation as long as the line
        // at this position has not changed.
        switch (getItemViewType(position)) {
            case 1:
                LineSwitchBinding binding1 = (LineSwitchBinding) holder.getBinding();
                // Both disabled and unclickable so the switch only reflects the stored value.
                binding1.switchResult.setEnabled(false);
                binding1.switchResult.setClickable(false);
                binding1.tvContent.setText(line.getCheckContent());
                // Labels default to 是/否 (yes/no); the three check types listed swap in their own
                // pair, and any other type keeps the default.
                String text1 = "是", text2 = "否";

                switch (line.getCheckType()) {
                    case "正常/不正常":
                        text1 = "正常";
                        text2 = "不正常";
                        break;
                    case "完成/未完成":
                        text1 = "完成";
                        text2 = "未完成";
                        break;
                    case "合格/不合格":
                        text1 = "合格";
                        text2 = "不合格";
                        break;
                }

                // An empty value counts as the first label. Example: type 正常/不正常 with value 不正常
                // gives unchecked and shows 不正常, while an empty value gives checked and shows 正常;
                // a value matching neither label also shows unchecked.
                boolean checked = StringUtils.isEmpty(line.getValue()) || text1.equals(line.getValue());
                binding1.tvResult.setText(checked ? text1 : text2);
                binding1.switchResult.setChecked(checked);
                break;
            case 2:
                LineInputNumBinding binding2 = (LineInputNumBinding) holder.getBinding();
                binding2.etValue.setEnabled(false);
                binding2.tvContent.setText(line.getCheckContent());
                binding2.etValue.setText(line.getValue());
                break;
            default:
                LineInputTextBinding binding3 = (LineInputTextBinding) holder.getBinding();
                binding3.etValue.setEnabled(false);
                binding3.tvContent.setText(line.getCheckContent());
                binding3.etValue.setText(line.getValue());
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The size and null checks send a position past the list, or a line without an input type,
        // to 3. Whole and decimal spellings are both accepted, so an input type of "2.0" gives 2
        // just as "2" does.
        if (lines.size() > position && lines.get(position) != null
                && lines.get(position).getInputType() != null) {
            switch (lines.get(position).getInputType()) {
                case "1":
                case "1.0":
                    return 1;

                case "2":
                case "2.0":
                    return 2;

                default:
                    return 3;
            }
        } else {
            return 3;
        }
    }

    @Override
    public int getItemCount() {
        // Guards against a null list, which setLines accepts as given.
        return lines == null ? 0 : lines.size();
    }
}
