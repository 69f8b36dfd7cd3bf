/*
 * Lists the inspection points of a task in a RecyclerView, sorted by their done-time text, and
 * shows each as name, address, check-type icon and time. showResult swaps the styled name line for
 * the plain name and reveals state, total score and earned score. showUnqualified decides whether
 * the failed-item count always comes from the stored point or may be reloaded through
 * InspectionPlanModel. The flag setters do not notify, so changes reach only rows bound
 * afterwards, such as after the next setPoints. A tap on a row passes only the tapped view to the
 * PointClickListener.
 */
package tw.pelrolio.android.adapter.inspection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.InspectionPointItemBinding;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.util.StringUtils;

public class InspectionPointAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;
    /**
     * Stays null until setPoints is called, and getItemCount reports 0 while it is null.
     */
    private List<TaskPoint> points;
    private LayoutInflater inflater;
    private PointClickListener listener;
    private boolean showUnqualified = false;
    private boolean showResult=false;
    /**
     * Used only to reload failed items for updated points when showUnqualified is off.
     */
    private InspectionPlanModel model=new InspectionPlanModel();

    public InspectionPointAdapter(Context context, PointClickListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setShowUnqualified(boolean showUnqualified) {
        this.showUnqualified = showUnqualified;
    }

    public void setShowResult(boolean showResult) {
        this.showResult = showResult;
    }

    public void setPoints(List<TaskPoint> points){
        // A null argument becomes an empty list. Otherwise the caller's list is sorted in place
        // and kept, so the caller sees its own list reordered.
        this.points=sortPoints(points==null ? new ArrayList<>():points);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_inspection_plan_complete_point, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        InspectionPointItemBinding binding = (InspectionPointItemBinding) holder.getBinding();
        TaskPoint point = points.get(position);

        if (point != null) {
            int unqualifiedCount = 0;
            // With showUnqualified on, or for a point whose isUpdate is 0, the stored count is
            // used. Otherwise the count is the size of the list loadUnStandardList returns for
            // this task, this point and the filter 不正常, queried on every bind.
            if (showUnqualified) {
                unqualifiedCount = point.getUnqualifiedCount();
            } else {
                if (point.getIsUpdate() == 0) {
                    unqualifiedCount = point.getUnqualifiedCount();
                } else {
                    unqualifiedCount=model.loadUnStandardList(point.getTaskId(),point.getPointId(),"不正常").size();

                }
            }

            String subPointName=point.getPointName();
            // Example: a point named Gate with 3 failed items gives "Gate  — 不合项:  3项", and
            // everything after the name is styled below.
            String text=point.getPointName().concat("  — 不合项:  ").concat(unqualifiedCount + "项");
            SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder(text);
            // These spans run from the end of the name to the end of the text: hint colour, normal
            // style and an absolute size of 39 pixels.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.text_hint)),subPointName.length(),text.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.NORMAL),subPointName.length(),text.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(39),subPointName.length(),text.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The yellow span covers the three characters before the final 项. For a count of 3
            // that is two spaces and 3, for 12 a space and 12, and for 123 all three digits.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.text_yellow)),text.length()-4,text.length()-1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if(showResult){
                binding.tvPointName.setText(subPointName);
            }else{
                binding.tvPointName.setLineSpacing(1.5f,1.0f);
                binding.tvPointName.setText(spannableStringBuilder);

            }
            binding.tvAddr.setText(point.getAddr());
            // Only an isMustCheck of 1 shows the must-check icon. Any other value shows
            // spot_check.
            if (point.getIsMustCheck() == 1) {
                binding.ivCheckType.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.must_check));
            } else {
                binding.ivCheckType.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.spot_check));
            }
            binding.tvDidTime.setText(point.getDidTime());

            if(showResult){
                binding.layoutResult.setVisibility(View.VISIBLE);
                // A point state of 1 reads as 已完成, and any other value reads as 未完成.
                binding.tvPointState.setText("点位状态："+((point.getPointState()==1)?"已完成":"未完成"));
                binding.tvOccupiedScore.setText("点位总分："+point.getOccupiedScore()+"分");
                binding.tvScore.setText("点位得分："+point.getScore()+"分");
            }else{
                binding.layoutResult.setVisibility(View.GONE);

            }
        }
        binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onPointClick(view);
                }
            }
        });
        // Applies pending binding changes now, so the recycled row shows its new values before it
        // is drawn.
        binding.executePendingBindings();
    }


    @Override
    public int getItemCount() {
        return points != null && points.size() != 0 ? points.size() : 0;
    }

    private List<TaskPoint> sortPoints(List<TaskPoint> points) {
        if(points.size()>1){
            Collections.sort(points, new Comparator<Object>() {
                @Override
                public int compare(Object o1, Object o2) {
                    return comparePoints((TaskPoint) o1, (TaskPoint) o2);
                }

                public int comparePoints(TaskPoint TaskPoint1, TaskPoint TaskPoint2) {
                    int ret;
                    // Null points sort ahead of non-null ones. A null or empty didTime counts as
                    // an empty string, and times are compared as text by a Chinese-locale
                    // Collator, not as parsed dates.
                    if (TaskPoint1 == null && TaskPoint2 == null) {
                        ret = 0;
                    } else if (TaskPoint2 == null) {
                        ret = 1;
                    } else if (TaskPoint1 == null) {
                        ret = -1;
                    } else {
                        String DidTime1=StringUtils.isEmpty(TaskPoint1.getDidTime())?"":TaskPoint1.getDidTime();
                        String DidTime2=StringUtils.isEmpty(TaskPoint2.getDidTime())?"":TaskPoint2.getDidTime();
                        ret = Collator.getInstance(Locale.CHINA).compare(DidTime1, DidTime2);
                    }
                    return ret;
                }
            });
        }
        return points;
    }

    public  interface PointClickListener {
        void onPointClick(View v);
    }

}
