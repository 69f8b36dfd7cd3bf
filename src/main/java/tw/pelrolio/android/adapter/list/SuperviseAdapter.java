/*
 * Shows quality-supervision tasks in the same item_quality_list layout and binding that
 * QualityListAdapter uses. Each row keeps only the plan name, task number, three-step progress,
 * period, executor and urge button. setList replaces the rows and addList appends a page. Each
 * bind colours the steps from getTaskStatue, hides the counter rows and both action buttons, and
 * shows the urge button while the status is below 2. The urge tap is the only event passed to the
 * listener.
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

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Quality.SuperviseBean;
import tw.pelrolio.android.binding.QualityItemBinding;
import tw.pelrolio.android.util.StringUtils;

/**
 * Quality-supervision tasks: plan, number, progress, period and executor, with an urge button.
 */
public class SuperviseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface SuperviseItemListener {
        void pressClick(SuperviseBean item);
    }

    private final Context context;
    private final LayoutInflater inflater;
    private final SuperviseItemListener listener;
    /**
     * Starts empty. setList keeps the given list object, so later addList calls append into that
     * same object.
     */
    private List<SuperviseBean> list = new ArrayList<>();

    public SuperviseAdapter(Context context, SuperviseItemListener listener) {
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    public void setList(List<SuperviseBean> list) {
        this.list = list == null ? new ArrayList<SuperviseBean>() : list;
        notifyDataSetChanged();
    }

    public void addList(List<SuperviseBean> list) {
        // A null page adds nothing, but the redraw still runs.
        if (list != null) this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        QualityItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_quality_list, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder here comes from onCreateViewHolder, so the cast to QualityItemBinding
        // holds.
        QualityItemBinding binding = (QualityItemBinding) ((BaseViewHolder) holder).getBinding();
        final SuperviseBean item = list.get(position);
        binding.tvPlanName.setText(StringUtils.isEmpty(item.getPlanName()) ? "无" : item.getPlanName());
        binding.tvTaskNo.setText(StringUtils.isEmpty(item.getTaskNO()) ? "无" : item.getTaskNO());
        // Both colours are resolved once per bind and reused for the three step labels. Status 0
        // lights step one, 1 also lights step two, and 2 or more lights all three.
        int blue = ContextCompat.getColor(context, R.color.text_blue_4e);
        int grey = ContextCompat.getColor(context, R.color.text_color_4);
        binding.tvStepOne.setTextColor(item.getTaskStatue() >= 0 ? blue : grey);
        binding.tvStepTwo.setTextColor(item.getTaskStatue() >= 1 ? blue : grey);
        binding.tvStepThree.setTextColor(item.getTaskStatue() >= 2 ? blue : grey);
        binding.ivProgressTwo.setImageResource(item.getTaskStatue() >= 1 ? R.mipmap.rate_check : R.mipmap.rate_uncheck);
        binding.ivProgressThree.setImageResource(item.getTaskStatue() >= 2 ? R.mipmap.rate_check : R.mipmap.rate_uncheck);
        // The shared layout's counter rows are not used for supervision tasks, so they are hidden
        // on every bind.
        binding.tvSpaceLabel.setVisibility(View.GONE);
        binding.tvSpace.setVisibility(View.GONE);
        binding.tvEquipmentLabel.setVisibility(View.GONE);
        binding.tvEquipment.setVisibility(View.GONE);
        binding.tvPeriod.setText((StringUtils.isEmpty(item.getTaskBeginTime()) ? "" : item.getTaskBeginTime())
                + " 至 " + (StringUtils.isEmpty(item.getTaskEndTime()) ? "" : item.getTaskEndTime()));
        // The user name comes first, then the role name, then an empty string when both are empty.
        binding.tvExecutor.setText(StringUtils.isEmpty(item.getTaskUserName())
                ? (StringUtils.isEmpty(item.getTaskRoleName()) ? "" : item.getTaskRoleName()) : item.getTaskUserName());
        // The action buttons are hidden outright rather than disabled, because this list offers no
        // close or change action.
        binding.btnActionOne.setVisibility(View.GONE);
        binding.btnActionTwo.setVisibility(View.GONE);
        // Status 2 or above hides the urge button; for example, status 1 keeps it visible.
        binding.btnPress.setVisibility(item.getTaskStatue() < 2 ? View.VISIBLE : View.GONE);
        binding.btnPress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.pressClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
