/*
 * Shows the check standards of an inspection task in an expandable list, one group per object name
 * with its standards as children. setStandards regroups a flat TaskStandard list through
 * buildGroups into PointObject groups and redraws. Every count, item and view lookup then reads
 * those groups. Group rows show the object name and an expand icon. Child rows show risk level,
 * score, standard text and a pass or fail mark, with edit markers that depend on editMode, and a
 * tap on one sends its standard id to the Listener.
 */
package tw.pelrolio.android.adapter.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.AnimatedExpandableListView;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointObject;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.binding.ItemObjectStandardBinding;
import tw.pelrolio.android.binding.ItemPlanObjectBinding;
import tw.pelrolio.android.util.StringUtils;

public class InspectionPlanAdapter extends AnimatedExpandableListView.BaseAnimatedExpandableListAdapter {


    private final LayoutInflater inflater;

    /**
     * Public and replaced whole by setStandards. Each PointObject's list holds TaskStandard items,
     * which getChildItem and getRealChildView cast back.
     */
    public List<PointObject> groups = new ArrayList<>();
    private final Listener listener;
    private boolean editMode;

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupItem(groupPosition);
    }

    public InspectionPlanAdapter(Context context, Listener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        groups = new ArrayList<>();
    }

    /**
     * Does not redraw. The new mode shows only when rows are next bound, for example after
     * setStandards or notifyDataSetChanged.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setStandards(List<TaskStandard> standards) {
        this.groups=buildGroups(standards);
        notifyDataSetChanged();
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getList().size();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    public PointObject getGroupItem(int groupPosition) {
        return groups.get(groupPosition);
    }

    public TaskStandard getChildItem(int groupPosition, int childPosition) {
        return (TaskStandard) groups.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ItemPlanObjectBinding holder;
        // The binding is stored as the view's tag, so a recycled convertView reuses it instead of
        // inflating again.
        if (convertView == null) {
            holder = DataBindingUtil.inflate(inflater, R.layout.item_plan_object, parent, false);
            convertView = holder.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (ItemPlanObjectBinding) convertView.getTag();
        }
        // The expand icon is set from isExpanded on every bind, since a recycled view may carry
        // the other state.
        if (isExpanded) {
            holder.ivExpand.setImageResource(R.mipmap.group_select);
        } else {
            holder.ivExpand.setImageResource(R.mipmap.group_unselect);
        }
        PointObject object = groups.get(groupPosition);
        if (object != null) {
            holder.hiddenView.setVisibility(View.GONE);
            // The selection image is the decoration list's; it has no use here.
            holder.ivCheck.setVisibility(View.GONE);
            holder.tvObjName.setText(object.getObjName());
        }
        return convertView;
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ItemObjectStandardBinding holder;
        if (convertView == null) {
            holder = DataBindingUtil.inflate(inflater, R.layout.item_object_standrad, parent, false);
            convertView = holder.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (ItemObjectStandardBinding) convertView.getTag();
        }
        PointObject object = groups.get(groupPosition);
        // buildGroups fills each group's list with TaskStandard items, which is what this cast
        // expects.
        final TaskStandard standard = (TaskStandard) object.getList().get(childPosition);
        if (standard != null) {
            holder.hiddenView.setVisibility(View.GONE);
            // The selection and edit controls are the decoration list's; they have no use here.
            holder.ivCheck.setVisibility(View.GONE);
            holder.editLayout.setVisibility(View.GONE);
            holder.checkLayout.setVisibility(View.GONE);
            // An empty risk level name gives a black tag reading 风险等级; any other name is shown on
            // a blue tag.
            if (StringUtils.isEmpty(standard.getRiskLevelName())) {
                holder.tvRiskLevel.setBackgroundResource(R.drawable.black);
            } else {
                holder.tvRiskLevel.setBackgroundResource(R.drawable.blue_ea);
            }
            // The score text is the occupied score followed by 分, so 5 becomes 5分.
            holder.tvScore.setText(standard.getOccupiedScore() + "分");
            holder.tvCheckStandard.setText(standard.getCheckStandard());
            // A null or empty result is mapped to an empty string so that switching on it cannot
            // throw. It then reaches default: no result mark and no edit marker.
            switch (StringUtils.isEmpty(standard.getTaskResult()) ? "" : standard.getTaskResult()) {
                case "正常":
                case "合格":
                case "1":
                    holder.ivResult.setVisibility(View.VISIBLE);
                    holder.ivResult.setImageResource(R.mipmap.qualified);
                    holder.viewUnqualifiedEdit.setVisibility(View.INVISIBLE);
                    break;
                // Failing results (不正常, 不合格 or 0) show the unqualified mark and show the
                // unqualified-edit marker only in edit mode. Passing results always hide that
                // marker.
                case "不正常":
                case "不合格":
                case "0":
                    holder.ivResult.setVisibility(View.VISIBLE);
                    holder.ivResult.setImageResource(R.mipmap.unqualified);
                    holder.viewUnqualifiedEdit.setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);
                    break;
                default:
                    holder.ivResult.setVisibility(View.INVISIBLE);
                    holder.viewUnqualifiedEdit.setVisibility(View.INVISIBLE);
                    break;
            }
            // Only the last child of a group shows the end line. With three children, positions 0
            // and 1 hide it and position 2 shows it.
            if (childPosition < object.getList().size() - 1) {
                holder.groupEndLine.setVisibility(View.GONE);
            } else {
                holder.groupEndLine.setVisibility(View.VISIBLE);// 分组的结束线 显示
            }
            // INVISIBLE rather than GONE keeps the marker's space, so the row layout is the same
            // in both modes.
            holder.viewEdit.setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);

            holder.tvRiskLevel.setText(StringUtils.isEmpty(standard.getRiskLevelName()) ? "风险等级" : standard.getRiskLevelName());
            // Set again on each bind so a recycled row reports the standard it now shows.
            holder.layoutStandard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onStandardClick(standard.getStandardId());
                }
            });
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * 构造PointObject
     *
     * @param list 本次巡检的所有标准
     * @return 本次巡检所有的PointObject  按ObjectName分组
     */
    private List<PointObject> buildGroups(List<TaskStandard> list) {
        // Groups come out in the order each object name first appears, and each takes its task,
        // point and object ids from that first standard. For names A, B, A the result is A with
        // the first and third standards, then B with the second. Each new name rescans the whole
        // list, so the work grows with the square of the list size.
        List<PointObject> groups = new ArrayList<>();
        // Raw HashSet of object names already grouped. add returns false for a name seen before,
        // which skips it.
        HashSet set = new HashSet();
        for (TaskStandard standard : list
                ) {
            if (set.add(standard.getObjName())) {
                PointObject group = new PointObject();
                group.setTaskId(standard.getTaskId());
                group.setPointId(standard.getPointId());
                group.setObjId(standard.getObjId());
                group.setObjName(standard.getObjName());
                groups.add(group);
                List<TaskStandard> childs = new ArrayList<>();
                for (TaskStandard s : list
                        ) {
                    if (standard.getObjName().equals(s.getObjName())) {
                        childs.add(s);
                    }
                }
                group.setList(childs);
            }
        }
        return groups;
    }


    public interface Listener {
        void onStandardClick(String standardId);
    }
}
