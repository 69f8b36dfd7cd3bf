/*
 * Shows quality follow-up tasks in item_quality_list rows through data binding. Each row has a
 * three-step progress bar driven by the task status, two check counters, the task period and its
 * executor. setTaskType stores a type that every row tap passes back with the bean; setList
 * replaces the rows and addList appends a page to them. Binding derives all colours, images,
 * visibilities and enabled states from getTaskStatue and getCanClose, then wires four click
 * handlers that forward the row's bean to the listener.
 */
package tw.pelrolio.android.adapter.list;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Quality.QualityBean;
import tw.pelrolio.android.binding.QualityItemBinding;
import tw.pelrolio.android.util.StringUtils;

/**
 * Quality follow-up tasks: plan, number, three-step progress, check counts, period and executor,
 * with urge, close and change buttons. A tap on the row opens the task's points.
 */
public class QualityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row callbacks: pressClick for the urge button, closeClick and changeClick for the two action
     * buttons, and onQualityDetail for a tap on the row body.
     */
    public interface QualityItemListener {
        void pressClick(QualityBean item);

        void closeClick(QualityBean item);

        void changeClick(QualityBean item);

        void onQualityDetail(String taskType, QualityBean item);
    }

    private final Context context;
    private final LayoutInflater inflater;
    private final QualityItemListener listener;
    private List<QualityBean> list = new ArrayList<>();
    /**
     * Null until setTaskType is called. It is read at tap time, not at bind time, so a later
     * setTaskType also applies to rows already on screen.
     */
    private String taskType;

    public QualityListAdapter(Context context, QualityItemListener listener) {
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setList(List<QualityBean> list) {
        this.list = list == null ? new ArrayList<QualityBean>() : list;
        notifyDataSetChanged();
    }

    public void addList(List<QualityBean> list) {
        // Appends into the list held now. Because setList keeps the caller's object, the appended
        // items land in that same list. A null page adds nothing but still triggers a redraw.
        if (list != null) this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        QualityItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_quality_list, parent, false);
        // BaseViewHolder carries the binding, so onBindViewHolder can fetch it back with a cast
        // instead of looking the views up again.
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QualityItemBinding binding = (QualityItemBinding) ((BaseViewHolder) holder).getBinding();
        final QualityBean item = list.get(position);
        binding.tvPlanName.setText(StringUtils.isEmpty(item.getPlanName()) ? "无" : item.getPlanName());
        binding.tvTaskNo.setText(StringUtils.isEmpty(item.getTaskNO()) ? "无" : item.getTaskNO());
        // Status thresholds: 0 lights step one, 1 adds step two and its progress image, and 2 or
        // more lights all three. For example, status 1 gives steps one and two blue, progress two
        // checked and progress three unchecked. A negative status leaves every step grey.
        step(binding.tvStepOne, item.getTaskStatue() >= 0);
        step(binding.tvStepTwo, item.getTaskStatue() >= 1);
        step(binding.tvStepThree, item.getTaskStatue() >= 2);
        binding.ivProgressTwo.setImageResource(item.getTaskStatue() >= 1 ? R.mipmap.rate_check : R.mipmap.rate_uncheck);
        binding.ivProgressThree.setImageResource(item.getTaskStatue() >= 2 ? R.mipmap.rate_check : R.mipmap.rate_uncheck);
        binding.tvSpaceLabel.setText("必查点：");
        binding.tvSpace.setText("已查" + item.getDidMustCheckPointNum() + "/总数" + item.getMustCheckPointNum());
        binding.tvEquipmentLabel.setText("已查点：");
        binding.tvEquipment.setText("已查" + item.getDidAllPointNum() + "/总数" + item.getPointNum());
        // A missing begin or end time leaves that side blank; for example, a task with no end time
        // shows "<begin> 至 ".
        binding.tvPeriod.setText((StringUtils.isEmpty(item.getTaskBeginTime()) ? "" : item.getTaskBeginTime())
                + " 至 " + (StringUtils.isEmpty(item.getTaskEndTime()) ? "" : item.getTaskEndTime()));
        // The user name wins. The role name is shown only when the user name is empty, and an
        // empty string is shown when both are empty.
        binding.tvExecutor.setText(StringUtils.isEmpty(item.getTaskUserName())
                ? (StringUtils.isEmpty(item.getTaskRoleName()) ? "" : item.getTaskRoleName()) : item.getTaskUserName());

        // A task counts as open below status 2. Open tasks show the urge button and enable the
        // change button, and they enable the close button only when getCanClose is 1. At status 2
        // or above the urge button is hidden and both action buttons are disabled and greyed.
        boolean open = item.getTaskStatue() < 2;
        binding.btnPress.setVisibility(open ? View.VISIBLE : View.GONE);
        action(binding.btnActionOne, open && item.getCanClose() == 1);
        action(binding.btnActionTwo, open);

        // Handlers are attached even to disabled buttons. Android does not deliver clicks to a
        // disabled view, so closeClick and changeClick fire only while action has enabled them.
        binding.btnPress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.pressClick(item);
            }
        });
        binding.btnActionOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.closeClick(item);
            }
        });
        binding.btnActionTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.changeClick(item);
            }
        });
        binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onQualityDetail(taskType, item);
            }
        });
    }

    /**
     * Colours a step label blue when the step is reached and grey otherwise.
     */
    private void step(TextView view, boolean done) {
        view.setTextColor(ContextCompat.getColor(context, done ? R.color.text_blue_4e : R.color.text_color_4));
    }

    /**
     * Sets the enabled state and the background colour together, so a disabled button both ignores
     * taps and looks inactive.
     */
    private void action(Button button, boolean enabled) {
        button.setEnabled(enabled);
        button.setBackgroundResource(enabled ? R.color.text_blue_4e : R.color.report_deal_cannot_deal);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
