/*
 * Renders an equipment check form where each EquipmentLineBean becomes one of three row kinds
 * chosen by its input type: an on/off switch, a number edited through a dialog, or free text.
 * setLines sorts the lines by their sort value, sets read-only mode and redraws. getItemViewType
 * then picks the row kind, createItemHolder inflates the matching layout and bindItemHolder fills
 * it. Every edit writes the new value into the bean at that position in the shared lines list,
 * then passes the whole list to OnEditListener, so the listener always sees the full form.
 * showNumberDialog is the edit path for number rows.
 */
package tw.pelrolio.android.adapter.equipment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.NumberDialogBinding;
import tw.pelrolio.android.binding.LineInputNumBinding;
import tw.pelrolio.android.binding.LineInputTextBinding;
import tw.pelrolio.android.binding.LineSwitchBinding;
import tw.pelrolio.android.bean.NewEquipment.EquipmentLineBean;
import tw.pelrolio.android.util.StringUtils;

public class EquipmentLineAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private Context context;

    /**
     * Receives the full lines list after each edit; the switch and text handlers skip the call
     * when it is null.
     */
    private OnEditListener editListener;

    /**
     * Sorted in place by setLines and changed by every edit handler; it stays null until setLines
     * runs, and getItemCount treats that as zero rows.
     */
    private List<EquipmentLineBean> lines;
    /**
     * Applied to each row when it is bound, so a new value passed to setLines takes effect when
     * notifyDataSetChanged rebinds.
     */
    private boolean readOnly;

    private final Map<View, TextWatcher> textWatchers = new WeakHashMap<>();

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        bindItemHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public EquipmentLineAdapter(Context context, OnEditListener editListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.editListener = editListener;
        this.readOnly = false;
    }

    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        // viewType comes from getItemViewType: 1 is a switch row, 2 a number row, and anything
        // else a text row.
        if (viewType == 1) {
            LineSwitchBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_equipment_line_switch, parent, false);
            // The layout also holds the device lines' check box, label and result (the other adapter's).
            binding.switchResult.setVisibility(View.GONE);
            binding.tvContent.setVisibility(View.GONE);
            binding.tvResult.setVisibility(View.GONE);
            viewHolder = new BaseViewHolder(binding.getRoot());
            viewHolder.setBinding(binding);
        } else if (viewType == 2) {
            LineInputNumBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_equipment_line_input_num, parent, false);
            binding.tvContent.setVisibility(View.GONE);
            binding.etValue.setVisibility(View.GONE);
            viewHolder = new BaseViewHolder(binding.getRoot());
            viewHolder.setBinding(binding);
        } else {
            LineInputTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_equipment_line_input_text, parent, false);
            binding.tvContent.setVisibility(View.GONE);
            viewHolder = new BaseViewHolder(binding.getRoot());
            viewHolder.setBinding(binding);
        }
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    public void bindItemHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final EquipmentLineBean bean = lines.get(position);
        if (bean != null) {
            // The type is worked out again from the bean, so the binding cast below matches the
            // layout createItemHolder inflated for this position.
            switch (getItemViewType(position)) {
                case 1:
                    final LineSwitchBinding binding = (LineSwitchBinding) holder.getBinding();
                    // Read-only turns off both enabling and clicking, so the user cannot toggle
                    // the switch.
                    if (readOnly) {
                        binding.switchValue.setEnabled(false);
                        binding.switchValue.setClickable(false);
                    } else {
                        binding.switchValue.setEnabled(true);
                        binding.switchValue.setClickable(true);
                    }
                    binding.tvCheckContent.setText(bean.getCheckContent());
                    // setShowText only exists from API 21 onward, so older devices skip it; the
                    // on/off label is shown in tvValue instead.
                    if (Build.VERSION.SDK_INT >= 21) {
                        binding.switchValue.setShowText(false);
                    }
                    String on;
                    String off;
                    // The check type picks the label pair: the on label is the part before the
                    // slash and the off label the part after, and any other type falls back to a
                    // yes/no pair.
                    switch (bean.getCheckType()) {
                        case "正常/不正常":
                            on = "正常";
                            off = "不正常";
                            break;
                        case "完成/未完成":
                            on = "完成";
                            off = "未完成";
                            break;
                        case "合格/不合格":
                            on = "合格";
                            off = "不合格";
                            break;
                        default:
                            on = "是";
                            off = "否";
                            break;
                    }
                    // An empty value counts as on, so a fresh line starts checked. Any value other
                    // than the on label binds as off, so type 完成/未完成 with value 未完成 gives checked
                    // false.
                    boolean checked = StringUtils.isEmpty(bean.getValue()) || on.equals(bean.getValue());
                    String text = off;
                    String text1 = on;
                    // The listener is attached before setChecked below, so if the recycled switch
                    // was in the other state, setChecked fires it, writes the label into the bean
                    // and calls editListener.
                    binding.switchValue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                lines.get(position).setValue(text1);
                                binding.tvValue.setText(text1);
                            } else {
                                lines.get(position).setValue(text);
                                binding.tvValue.setText(text);
                            }
                            if (editListener != null) {
                                editListener.onEditer(lines);
                            }
                        }
                    });
                    binding.tvValue.setText(checked ? text1 : text);
                    binding.switchValue.setChecked(checked);
                    break;
                case 2:
                    final LineInputNumBinding numBinding = (LineInputNumBinding) holder.getBinding();
                    if (readOnly) {
                        numBinding.tvValue.setClickable(false);
                    } else {
                        numBinding.tvValue.setClickable(true);
                    }
                    numBinding.tvCheckContent.setText(bean.getCheckContent());
                    double value = 0D;
                    String numType = bean.getNumType();
                    // numType: comparison code, then the reference bound(s), comma separated
                    if (!StringUtils.isEmpty(numType)) {
                        // For example "3,10" adds "(参考值：≥10)" to the check content and defaults
                        // the value to 10.0, while "1,10" adds ">10" and defaults to 10.1.
                        String[] types = numType.split(",");
                        // With fewer than two parts or an unknown code, no reference label is
                        // added and the default stays 0.0.
                        if (types.length >= 2)
                            switch (types[0]) {
                                case "1":
                                    try {
                                        numBinding.tvCheckContent.setText(bean.getCheckContent() + "(参考值：>" + types[1] + ")");
                                        value = Double.parseDouble(types[1]) + 0.1;
                                    } catch (NumberFormatException e) {
                                    }
                                    break;
                                case "2":
                                    // Preset so that a bound that cannot be parsed leaves 9999.99
                                    // as the default. A parsable bound B gives B - 0.1, so "2,5"
                                    // defaults to 4.9.
                                    value = 9999.99D;
                                    try {
                                        numBinding.tvCheckContent.setText(bean.getCheckContent() + "(参考值：<" + types[1] + ")");
                                        value = Double.parseDouble(types[1]) - 0.1;
                                    } catch (NumberFormatException e) {
                                    }
                                    break;
                                case "3":
                                    try {
                                        numBinding.tvCheckContent.setText(bean.getCheckContent() + "(参考值：≥" + types[1] + ")");
                                        value = Double.parseDouble(types[1]);
                                    } catch (NumberFormatException e) {
                                    }
                                    break;
                                case "4":
                                    value = 9999.99D;
                                    try {
                                        numBinding.tvCheckContent.setText(bean.getCheckContent() + "(参考值：≤" + types[1] + ")");
                                        value = Double.parseDouble(types[1]);
                                    } catch (NumberFormatException e) {
                                    }
                                    break;
                                case "5":
                                    // Codes 5 and 6 describe a range and read types[2] as the
                                    // upper bound; the default is the lower bound, so "5,1,9"
                                    // defaults to 1.0.
                                    numBinding.tvCheckContent.setText(bean.getCheckContent() + "(参考值：" + types[1] + "≤?≤" + types[2] + ")");
                                    try {
                                        value = Double.parseDouble(types[1]);
                                    } catch (NumberFormatException e) {
                                    }
                                    break;
                                case "6":
                                    numBinding.tvCheckContent.setText(bean.getCheckContent() + "(参考值：" + types[1] + "<?<" + types[2] + ")");
                                    try {
                                        value = Double.parseDouble(types[1]);
                                    } catch (NumberFormatException e) {
                                    }
                                    // Applied even when the parse fails, so "6,1,9" defaults to
                                    // 1.1 and a lower bound that cannot be parsed gives 0.1.
                                    value += 0.1;
                                    break;
                            }
                    }
                    // A stored value overrides the default taken from the reference bound, and a
                    // stored value that cannot be parsed keeps that default.
                    if (!StringUtils.isEmpty(bean.getValue())) {
                        try {
                            value = Double.parseDouble(bean.getValue());
                        } catch (NumberFormatException e) {
                        }
                    }
                    numBinding.tvValue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Confirming the dialog writes into lines at this position and into
                            // this row's tvValue.
                            showNumberDialog(numBinding.tvValue.getText().toString(), numBinding, position);
                        }
                    });
                    numBinding.tvValue.setClickable(!readOnly);
                    // String.valueOf formats the double, so a stored "10" is displayed as "10.0".
                    numBinding.tvValue.setText(String.valueOf(value));
                    break;
                default:
                    final LineInputTextBinding textBinding = (LineInputTextBinding) holder.getBinding();
                    if (readOnly) {
                        textBinding.etValue.setEnabled(false);
                    } else {
                        textBinding.etValue.setEnabled(true);
                    }
                    textBinding.tvCheckContent.setText(bean.getCheckContent());
                    // setText below runs after this watcher is attached, so it fires once per
                    // bind, stores valueText in the bean and calls editListener.
                    TextWatcher oldWatcher = textWatchers.remove(textBinding.etValue);
                    if (oldWatcher != null) {
                        textBinding.etValue.removeTextChangedListener(oldWatcher);
                    }
                    TextWatcher watcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            lines.get(position).setValue(editable.toString());
                            if (editListener != null) {
                                editListener.onEditer(lines);
                            }
                        }
                    };
                    textBinding.etValue.addTextChangedListener(watcher);
                    textWatchers.put(textBinding.etValue, watcher);
                    String valueText = StringUtils.isEmpty(bean.getValue()) ? "" : bean.getValue();
                    textBinding.etValue.setText(valueText);
                    break;
            }
        }
    }

    // 1 = switch item, 2 = number input item, anything else = text input item
    @Override
    public int getItemViewType(int position) {
        int type;
        // Positions past the end fall back to the text type instead of throwing, and both the
        // whole and decimal forms of 1 and 2 are accepted.
        if (lines.size() > position && lines.get(position) != null
                && lines.get(position).getInputType() != null) {
            switch (lines.get(position).getInputType()) {
                case "1":
                case "1.0":
                    type = 1;
                    break;
                case "2":
                case "2.0":
                    type = 2;
                    break;
                default:
                    type = 3;
                    break;
            }
        } else {
            type = 3;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        return lines == null ? 0 : lines.size();
    }

    public void setLines(List<EquipmentLineBean> lines, boolean readOnly) {
        // sortLines sorts the caller's list in place and returns it, so the adapter and the caller
        // share one list; lines must be non-null because sortLines reads its size.
        this.lines = sortLines(lines);
        this.readOnly = readOnly;
        notifyDataSetChanged();
    }

    private List<EquipmentLineBean> sortLines(List<EquipmentLineBean> lines) {
        // Lists with zero or one entry are returned untouched.
        if (lines.size() > 1) {
            Collections.sort(lines, new java.util.Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    return compareLines((EquipmentLineBean) lhs, (EquipmentLineBean) rhs);
                }

                public int compareLines(EquipmentLineBean bean1, EquipmentLineBean bean2) {
                    int sort1 = bean1.getSort();
                    int sort2 = bean2.getSort();
                    // Orders by getSort ascending; comparing explicitly avoids the overflow sort1
                    // - sort2 could hit for far-apart values, and Collections.sort keeps equal
                    // sorts in their incoming order.
                    return sort1 < sort2 ? -1 : sort1 > sort2 ? 1 : 0;
                }
            });
        }
        return lines;
    }

    /**
     * Called with the whole live lines list after any value change, not only the bean that
     * changed.
     */
    public interface OnEditListener {
        void onEditer(List<EquipmentLineBean> values);
    }

    /**
     * Each call builds a new dialog from dialog_number; cancel only dismisses it, leaving the bean
     * and the row unchanged.
     */
    public void showNumberDialog(String num, final LineInputNumBinding lineBinding, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        final NumberDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_number, null, false);
        builder.setView(binding.getRoot());
        final AlertDialog dialog = builder.create();
        binding.tvTitle.setText("请输入内容");
        binding.etInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The raw input text is stored without parsing and shown as typed, so "7" stays
                // "7" until the next bind formats it as "7.0".
                lines.get(position).setValue(binding.etInput.getText().toString());
                editListener.onEditer(lines);
                lineBinding.tvValue.setText(binding.etInput.getText().toString());
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
