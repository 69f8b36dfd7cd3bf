/*
 * Lists inspection tasks as data-bound cards showing plan, task number, a three-step progress
 * track, space and equipment counts, period and executor. Progress is read from the task status.
 * The press button stays greyed for every device in the pressed set, and setDevices and addDevices
 * leave that set alone. Row taps report the device along with the key from setDeviceKey; press
 * taps report the device and mark it pressed.
 */
package tw.pelrolio.android.adapter.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.QualityItemBinding;
import tw.pelrolio.android.bean.Quality.DeviceBean;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DimenUtils;
import tw.pelrolio.android.util.StringUtils;

/**
 * Description: 质检点列表适配器
 */

public class QualityDeviceAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final LayoutInflater inflater;
    private final QualityDeviceListener listener;
    /**
     * The same two icon instances are set on every row's step labels.
     */
    private final Drawable checkedIcon;
    private final Drawable uncheckedIcon;
    /**
     * Never null: starts empty, and setDevices replaces empty input with a new list.
     */
    private List<DeviceBean> devices;
    /**
     * Passed unchanged to onItemDeviceClick; null until setDeviceKey is called.
     */
    private String deviceKey;
    // Devices whose press button was tapped; their rows stay greyed on every rebind.
    private final Set<DeviceBean> pressed = new HashSet<>();

    public QualityDeviceAdapter(Context context, QualityDeviceListener listener) {
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        devices = new ArrayList<>();
        // setCompoundDrawables draws with the drawable's own bounds, so each icon is given an 18
        // dp square here once.
        checkedIcon = ContextCompat.getDrawable(context, R.mipmap.checked);
        checkedIcon.setBounds(0, 0, DimenUtils.dip2px(context, 18.0F), DimenUtils.dip2px(context, 18.0F));
        uncheckedIcon = ContextCompat.getDrawable(context, R.mipmap.unchecked);
        uncheckedIcon.setBounds(0, 0, DimenUtils.dip2px(context, 18.0F), DimenUtils.dip2px(context, 18.0F));
    }

    public void setDevices(List<DeviceBean> devices) {
        // Input that StringUtils.isEmpty reports empty becomes a fresh list; otherwise the
        // caller's list itself is kept, so a later addDevices appends into it.
        this.devices = StringUtils.isEmpty(devices) ? new ArrayList<>() : devices;
        notifyDataSetChanged();
    }

    public void addDevices(List<DeviceBean> devices) {
        // Appends to the list held now and redraws every row.
        this.devices.addAll(StringUtils.isEmpty(devices) ? new ArrayList<>() : devices);
        notifyDataSetChanged();
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public BaseViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        QualityItemBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.item_quality_list, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        // Keep the press button's layout background so bind can restore it on a reused row.
        binding.btnPress.setTag(binding.btnPress.getBackground());
        return holder;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @SuppressLint("SetTextI18n")
    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        // Each part below sets the row in both branches, since holders are reused for other
        // devices.
        final QualityItemBinding binding = (QualityItemBinding) holder.getBinding();
        // A null entry leaves the row showing its previous device and handlers.
        final DeviceBean device = devices.get(position);
        if (device == null) {
            return;
        }

        // 巡检计划
        binding.tvPlanName.setText(StringUtils.isEmpty(device.getPlanName()) ? "无" : device.getPlanName());
        // 巡检编号
        binding.tvTaskNo.setText(StringUtils.isEmpty(device.getTaskNO()) ? "无" : device.getTaskNO());
        // Each step lights up once the status reaches its index. Example: status 1 checks steps
        // one and two and leaves step three unchecked with the press button shown; a negative
        // status leaves all three unchecked.
        if (device.getTaskStatue() >= 0) {
            binding.tvStepOne.setCompoundDrawables(null, null, checkedIcon, null);
            binding.tvStepOne.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
        } else {
            binding.tvStepOne.setCompoundDrawables(null, null, uncheckedIcon, null);
            binding.tvStepOne.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
        }

        if (device.getTaskStatue() >= 1) {
            binding.tvStepTwo.setCompoundDrawables(null, null, checkedIcon, null);
            binding.tvStepTwo.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
            binding.ivProgressTwo.setImageResource(R.mipmap.rate_check);
        } else {
            binding.tvStepTwo.setCompoundDrawables(null, null, uncheckedIcon, null);
            binding.tvStepTwo.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
            binding.ivProgressTwo.setImageResource(R.mipmap.rate_uncheck);
        }

        if (device.getTaskStatue() >= 2) {
            binding.btnPress.setVisibility(View.GONE);
            binding.tvStepThree.setCompoundDrawables(null, null, checkedIcon, null);
            binding.tvStepThree.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
            binding.ivProgressThree.setImageResource(R.mipmap.rate_check);

        } else {
            binding.btnPress.setVisibility(View.VISIBLE);
            binding.tvStepThree.setCompoundDrawables(null, null, uncheckedIcon, null);
            binding.tvStepThree.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
            binding.ivProgressThree.setImageResource(R.mipmap.rate_uncheck);
        }

        // 空间
        binding.tvSpaceLabel.setText("空间：");
        // No spaces gives 无 (none); otherwise zero checked gives 未查 (unchecked) and any checked
        // gives 已查 (checked).
        binding.tvSpace.setText(device.getSpaceCount() == 0 ? "无" :
                device.getDidSpaceCount() == 0 ? "未查" : "已查");

        // 设备
        binding.tvEquipmentLabel.setText("设备：");
        // Reads as checked over total, for example 已查3/总数5 for 3 of 5 devices.
        binding.tvEquipment.setText("已查" + device.getDidEquipmentCount() + "/总数" + device.getEquipmentCount());

        // 巡检期限
        String startTime = "";
        if (!StringUtils.isEmpty(device.getTaskBeginTime())) {
            String time = device.getTaskBeginTime();
            if (device.getTaskBeginTime().contains("-")) {

            }
            // Input and output patterns are both yyyy-MM-dd HH:mm; a missing time leaves an empty
            // string.
            startTime = DateUtils.formatDate(time, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");
        }

        String endTime = "";
        if (!StringUtils.isEmpty(device.getTaskEndTime())) {
            String time = device.getTaskEndTime();
            if (device.getTaskEndTime().contains("-")) {

            }
            endTime = DateUtils.formatDate(time, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");
        }

        // With neither time, the period shows only the 至 (to) separator.
        binding.tvPeriod.setText(startTime + " 至 " + endTime);

        // 执行人
        String userName = "";
        // The executor falls back from user name to role name to an empty string.
        if (StringUtils.isEmpty(device.getTaskUserName())) {
            userName = StringUtils.isEmpty(device.getTaskRoleName()) ? "" : device.getTaskRoleName();
        } else {
            userName = device.getTaskUserName();
        }
        binding.tvExecutor.setText(userName);

        // Both action buttons are disabled and greyed on every row, whatever the status.
        binding.btnActionOne.setEnabled(false);
        binding.btnActionOne.setBackgroundResource(R.color.report_deal_cannot_deal);
        binding.btnActionTwo.setEnabled(false);
        binding.btnActionTwo.setBackgroundResource(R.color.report_deal_cannot_deal);

        // The else branch puts back the background saved in createHolder, undoing grey left by a
        // pressed device this holder showed before.
        if (pressed.contains(device)) {
            binding.btnPress.setEnabled(false);
            binding.btnPress.setBackgroundResource(R.color.report_deal_cannot_deal);
        } else {
            binding.btnPress.setEnabled(true);
            ViewCompat.setBackground(binding.btnPress, (Drawable) binding.btnPress.getTag());
        }

        binding.btnPress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Greys the button at once, then notifies so every visible row rebinds from the
                // pressed set.
                pressed.add(device);
                binding.btnPress.setEnabled(false);
                binding.btnPress.setBackgroundResource(R.color.report_deal_cannot_deal);
                listener.pressClick(device);
                notifyDataSetChanged();
            }
        });

        binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes deviceKey as it stands when the row is tapped, not when it was bound.
                listener.onItemDeviceClick(deviceKey, device);
            }
        });
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    /**
     * pressClick is called before the list is redrawn.
     */
    public interface QualityDeviceListener {
        void onItemDeviceClick(String key, DeviceBean bean);

        void pressClick(DeviceBean bean);
    }
}
