/*
 * Lists decoration inspection plans as cards, each with a three-step progress track, check-point
 * tallies and a single action button whose text and click behaviour depend on the plan state.
 * bindItem derives everything from the plan bean: the step markers, the must-check and spot-check
 * counts, and, for an in-progress plan, a chain of checks that can disable the complete button.
 * Tapping a card goes to onItemClick, and when completion is allowed the button sends the task id
 * to onCompleteClick.
 */
package tw.pelrolio.android.adapter.decorate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.ItemDecoratePlanBinding;
import tw.pelrolio.android.bean.Decorate.DecoratePlanBean;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DimenUtils;
import tw.pelrolio.android.util.StringUtils;

public class DecoratePlanAdapter extends RecyclerView.Adapter {

    private List<DecoratePlanBean> plans;
    private Context context;
    private PlanActionListener listener;
    private LayoutInflater inflater;
    /**
     * These two drawables are created once in the constructor and shared by every row.
     */
    private Drawable unCheckedIcon;
    private Drawable checkedIcon;

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public DecoratePlanAdapter(Context context, PlanActionListener listener) {
        this.context = context;
        this.listener = listener;
        plans = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        checkedIcon = ContextCompat.getDrawable(context, R.mipmap.checked);
        // setCompoundDrawables draws with the drawable's bounds, so both icons are given an 18dp
        // square here, once.
        checkedIcon.setBounds(0, 0, DimenUtils.dpToPx(context, 18), DimenUtils.dpToPx(context, 18));
        unCheckedIcon = ContextCompat.getDrawable(context, R.mipmap.unchecked);
        unCheckedIcon.setBounds(0, 0, DimenUtils.dpToPx(context, 18), DimenUtils.dpToPx(context, 18));
    }

    public void setPlans(List<DecoratePlanBean> plans) {
        // Null becomes an empty list, and a non-null list is kept as the same instance that
        // addPlans later appends to.
        this.plans = plans == null ? new ArrayList<>() : plans;
        notifyDataSetChanged();
    }

    public void addPlans(List<DecoratePlanBean> plans) {
        List<DecoratePlanBean> morePlans = plans == null ? new ArrayList<>() : plans;
        this.plans.addAll(morePlans);
        notifyDataSetChanged();
    }

    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        ItemDecoratePlanBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_decorate_plan, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(BaseViewHolder holder, int position) {
        ItemDecoratePlanBinding binding = (ItemDecoratePlanBinding) holder.getBinding();
        final DecoratePlanBean plan = plans.get(position);
        if (plan != null) {
            binding.tvPlanName.setText(StringUtils.isEmpty(plan.getPlanName()) ? "无" : plan.getPlanName()); //计划名称
            binding.tvTaskNo.setText(StringUtils.isEmpty(plan.getTaskNO()) ? "无" : plan.getTaskNO()); //编号

            String stime = plan.getBeginTime();//开始时间
            // A time containing a dash is read with the dash pattern and any other time with the
            // slash pattern; both are shown in the dash form.
            stime = DateUtils.convertDateFormat(stime, stime.contains("-") ? "yyyy-MM-dd HH:mm" : "yyyy/MM/dd HH:mm", "yyyy-MM-dd HH:mm");

            String etime = plan.getEndTime();//结束时间
            etime = DateUtils.convertDateFormat(etime, etime.contains("-") ? "yyyy-MM-dd HH:mm" : "yyyy/MM/dd HH:mm", "yyyy-MM-dd HH:mm");
            binding.tvTime.setText(stime + " 至 " + etime);

            // Shows the task user name, falls back to the role name, and shows empty text if both
            // are empty.
            binding.tvUser.setText(StringUtils.isEmpty(plan.getTaskUserName()) ?
                    StringUtils.isEmpty(plan.getTaskRoleName()) ? "" :
                            plan.getTaskRoleName() :
                    plan.getTaskUserName());

            int state = plan.getPlanState();
            // The step markers are cumulative: state 0 lights the first step, state 1 the first
            // two, state 2 all three, and a negative state none.
            if (state >= 0) {
                binding.tvStepNotStarted.setCompoundDrawables(null, null, checkedIcon, null);
                binding.tvStepNotStarted.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
            } else {
                binding.tvStepNotStarted.setCompoundDrawables(null, null, unCheckedIcon, null);
                binding.tvStepNotStarted.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
            }
            if (state >= 1) {
                binding.tvStepInProgress.setCompoundDrawables(null, null, checkedIcon, null);
                binding.tvStepInProgress.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
                binding.ivRateInProgress.setImageResource(R.mipmap.rate_check);
            } else {
                binding.tvStepInProgress.setCompoundDrawables(null, null, unCheckedIcon, null);
                binding.tvStepInProgress.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
                binding.ivRateInProgress.setImageResource(R.mipmap.rate_uncheck);
            }
            if (state >= 2) {
                binding.tvStepCompleted.setCompoundDrawables(null, null, checkedIcon, null);
                binding.tvStepCompleted.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
                binding.ivRateCompleted.setImageResource(R.mipmap.rate_check);
            } else {
                binding.tvStepCompleted.setCompoundDrawables(null, null, unCheckedIcon, null);
                binding.tvStepCompleted.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
                binding.ivRateCompleted.setImageResource(R.mipmap.rate_uncheck);
            }
            //点位数（非必查）
            int pointNum = plan.getPointNum() - plan.getMustCheckPointNum();
            // The spot-check pool is all points minus the must-check ones, and the percentage
            // becomes a fraction, so 30 becomes 0.3. Spot checks done equals all done points minus
            // must-check done points. The required count rounds rate times pool up using the %1
            // test: 50 percent of 5 points is 2.5 and shows as 3, while 50 percent of 4 points is
            // exactly 2.
            float rate = (float) plan.getOtherPointPercentage() / 100;
            //必查点位数量
            int mustCheckPointNum = plan.getMustCheckPointNum();

            //点位必查
            binding.tvMustCheck.setText("已查" + plan.getDidMustCheckPointNum() + "/总数" + mustCheckPointNum);
            //点位抽查
            binding.tvSpotCheck.setText("已查" + (plan.getDidAllPointNum() - plan.getDidMustCheckPointNum())
                    + "/应查" + (rate * pointNum % 1 == 0 ? (int) (rate * pointNum) : (int) (rate * pointNum) + 1) + "/" + "总数" + pointNum + "");


            // The card click works in every state, whatever the action button shows.
            binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(plan);
                }
            });
            // States 0 and 2 show a disabled button with no listener. State 1 allows completion
            // unless one of the checks below fails. Any other state hides the button.
            switch (state) {
                case 0:
                    binding.btnAction.setVisibility(View.VISIBLE);
                    binding.btnAction.setText("任务未开始");
                    binding.btnAction.setBackgroundResource(R.drawable.fragment_ban);
                    // The listener is cleared because rows are recycled and may still hold a
                    // completion listener from another plan.
                    binding.btnAction.setOnClickListener(null);
                    break;
                case 1:
                    binding.btnAction.setVisibility(View.VISIBLE);
                    binding.btnAction.setText("完成任务");
                    binding.btnAction.setBackgroundResource(R.drawable.fragment_btn);
                    binding.btnAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onCompleteClick(plan.getTaskId());
                        }
                    });
                    //抽查点位数
                    if (plan.getDidAllPointNum() - plan.getDidMustCheckPointNum()
                            < (rate * pointNum % 1 == 0 ? (int) (rate * pointNum) : (int) (rate * pointNum) + 1)) {
                        // These checks run in order and each one overwrites the last. When several
                        // fail, the date message wins over the must-check message, which wins over
                        // the spot-check message.
                        binding.btnAction.setVisibility(View.VISIBLE);
                        binding.btnAction.setText("抽查点位覆盖率未达标，无法完成");
                        binding.btnAction.setBackgroundResource(R.drawable.fragment_ban);
                        binding.btnAction.setOnClickListener(null);
                    }
                    if (plan.getDidMustCheckPointNum() < mustCheckPointNum) {
                        binding.btnAction.setVisibility(View.VISIBLE);
                        binding.btnAction.setText("必查点位未查完，无法完成");
                        binding.btnAction.setBackgroundResource(R.drawable.fragment_ban);
                        binding.btnAction.setOnClickListener(null);
                    }
                    // Compares the current time with the end time, both parsed with date-only
                    // patterns, so completion stays blocked until the end day. The end time's
                    // separator picks its pattern, as it does for display above.
                    if (DateUtils.parseDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH"), "yyyy-MM-dd ") < DateUtils.parseDate(plan.getEndTime(),
                            plan.getEndTime().contains("-") ? "yyyy-MM-dd " : "yyyy/MM/dd ")) {
                        binding.btnAction.setVisibility(View.VISIBLE);
                        binding.btnAction.setText("未到任务执行最后一天，无法完成");
                        binding.btnAction.setBackgroundResource(R.drawable.fragment_ban);
                        binding.btnAction.setOnClickListener(null);
                    }
                    break;
                case 2:
                    binding.btnAction.setVisibility(View.VISIBLE);
                    binding.btnAction.setText("任务已完成");
                    binding.btnAction.setBackgroundResource(R.drawable.fragment_ban);
                    binding.btnAction.setOnClickListener(null);
                    break;
                default:
                    // A state outside 0 to 2 leaves no action at all, and the step markers are
                    // already drawn to match.
                    binding.btnAction.setVisibility(View.GONE);
                    break;
            }

        }
    }

    @Override
    public int getItemCount() {
        return plans == null ? 0 : plans.size();
    }

    /**
     * plan监听
     */
    public interface PlanActionListener {

        void onCompleteClick(String id);//完成任务

        void onItemClick(DecoratePlanBean plan);

    }
}
