/*
 * Drives a two-level expandable list for decoration inspection. Flat check-item beans are grouped
 * into objects by object name; each object is a group row and its beans are the child rows. Check
 * marks are kept at both levels: toggling a group sets all of its children, toggling a child
 * recomputes its group, and every change reports the full bean list through onSelectionChanged. A
 * child row can also open a bottom dialog of risk levels. The clicked row's positions are stored
 * in fields, so that onRiskLevelSelected, which RiskLevelAdapter calls back, knows which bean to
 * update with the chosen level and its deductions.
 */
package tw.pelrolio.android.adapter.decorate;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.AnimatedExpandableListView.BaseAnimatedExpandableListAdapter;
import tw.pelrolio.android.adapter.inspection.RiskLevelAdapter;
import tw.pelrolio.android.binding.DialogRankBinding;
import tw.pelrolio.android.binding.ItemObjectStandardBinding;
import tw.pelrolio.android.binding.ItemPlanObjectBinding;
import tw.pelrolio.android.bean.Decorate.DecorateObject;
import tw.pelrolio.android.bean.Decorate.DecorateObjectBean;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.Main.model.RiskLevel;
import tw.pelrolio.android.util.StringUtils;

/**
 * 装修检查对象及检查项适配器
 */
public class DecorateObjectAdapter extends BaseAnimatedExpandableListAdapter implements RiskLevelAdapter.RiskLevelListener{
    /**
     * Replaced wholesale by setData. Group and child positions index straight into it, so it must
     * not change between a risk click and the level callback.
     */
    public List<DecorateObject> objects = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Set only when a child's risk area is clicked. onRiskLevelSelected and isGroupAllChecked both
     * read these fields, and both fields start at 0.
     */
    private int groupPosition;
    private int childPosition;
    private Dialog riskDialog;
    private final ObjectActionListener listener;
    /**
     * Until this is set true, tapping a child's check area only shows a prompt to scan the QR code
     * and changes nothing.
     */
    private boolean scanned;
    private BaseInfoBeanModel model;
    /**
     * Controls whether child rows show the edit area and, for failed items, the risk area.
     */
    private boolean editable = false; //编辑状态

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildBean(groupPosition, childPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getObject(groupPosition);
    }

    //构造方法
    public DecorateObjectAdapter(Context context, ObjectActionListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.model = new BaseInfoBeanModel();
        this.scanned = false;
    }

    //设置是否已扫码
    public void setScanned(boolean scanned) {
        this.scanned = scanned;
    }

    //设置检查项是否可编辑
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    //设置数据
    public void setData(List<DecorateObjectBean> beans) {
        // A null list becomes empty, which gives zero groups. Grouping also clears every bean's
        // checked flag, so the selection always starts empty after new data.
        if (beans == null) {
            beans = new ArrayList<>();
        }
        this.objects = groupByObject(beans);

        notifyDataSetChanged();
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {

        // Assumes each group's list is non-null; groupByObject always sets one.
        return objects.get(groupPosition).getList().size();
    }

    @Override
    public int getGroupCount() {

        return objects.size();

    }

    public DecorateObject getObject(int objectPosition) {
        return objects.get(objectPosition);
    }

    public DecorateObjectBean getChildBean(int objectPosition, int standardBeanPosition) {
        return objects.get(objectPosition).getList().get(standardBeanPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int objectPosition, int standardBeanPosition) {
        // The id is only the position within its group, so children of different groups share ids.
        return standardBeanPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ItemPlanObjectBinding binding;

        // The binding is stored as the view's tag, so a recycled view reuses it instead of
        // inflating again.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_plan_object, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemPlanObjectBinding) convertView.getTag();
        }

        if (isExpanded) {
            binding.ivExpand.setImageResource(R.mipmap.group_select);
        } else {
            binding.ivExpand.setImageResource(R.mipmap.group_unselect);
        }

        final DecorateObject object = objects.get(groupPosition);

        if (object != null) {
            binding.tvObjName.setText(object.getObjName());
            // The icon reflects the object's own flag. toggleObject and updateObjectChecked keep
            // that flag in step with the children.
            if (object.isChecked()) {
                binding.ivCheck.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_selected));
            } else {
                binding.ivCheck.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_unselected));
            }

            binding.ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The group checkbox flips the object and all of its children. Like the
                    // child rows, it only shows the scan prompt until the scanned flag is set.
                    if (!scanned) {
                        Toast.makeText(context, "请先扫描二维码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    toggleObject(object);
                    //全选、取消后回调全部检查项
                    List<DecorateObjectBean> beans = getAllBeans();
                    listener.onSelectionChanged(beans);
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public View getRealChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemObjectStandardBinding binding;

        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_object_standrad, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemObjectStandardBinding) convertView.getTag();
        }

        final DecorateObject object = objects.get(groupPosition);
        // Child lookup uses the same positions the list view passes in, so it relies on objects
        // matching what is currently drawn.
        final DecorateObjectBean bean = object.getList().get(childPosition);
        if (bean != null) {
            //是否选中
            if (bean.isChecked()) {
                binding.ivCheck.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_selected));
            } else {
                binding.ivCheck.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_unselected));
            }

            // An empty risk level name gets a different background, and the text below shows a
            // placeholder label in its place.
            if (StringUtils.isEmpty(bean.getRiskLevelName())) {//无风险等级
                binding.tvRiskLevel.setBackgroundResource(R.drawable.black);
            } else {//有风险等级
                binding.tvRiskLevel.setBackgroundResource(R.drawable.blue_ea);
            }

            binding.tvScore.setText(bean.getOccupiedScore() + "分");

            binding.tvCheckStandard.setText(bean.getCheckStandard());//检查标准

            String state = StringUtils.isEmpty(bean.getTaskResult()) ? "" : bean.getTaskResult();//检查项检查结果

            // The results 正常, 合格 or 1 count as passed, and 不正常, 不合格 or 0 count as failed. Anything
            // else, including a null result, hides the result icon. The risk area is shown only
            // for a failed item while editing.
            switch (state) {
                case "正常":
                case "合格":
                case "1":
                    binding.ivResult.setVisibility(View.VISIBLE);
                    binding.ivResult.setImageResource(R.mipmap.qualified);
                    binding.riskLayout.setVisibility(View.INVISIBLE);
                    break;
                case "不正常":
                case "不合格":
                case "0":
                    binding.ivResult.setVisibility(View.VISIBLE);
                    binding.ivResult.setImageResource(R.mipmap.unqualified);
                    binding.riskLayout.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);
                    break;
                default:
                    binding.ivResult.setVisibility(View.INVISIBLE);
                    binding.riskLayout.setVisibility(View.INVISIBLE);
                    break;
            }
            //该对象下最后一条
            if (childPosition < object.getList().size() - 1) {
                binding.bottomLine.setVisibility(View.GONE);
            } else {
                binding.bottomLine.setVisibility(View.VISIBLE);
            }

            binding.editLayout.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);

            //风险等级
            binding.tvRiskLevel.setText(StringUtils.isEmpty(bean.getRiskLevelName()) ? "风险等级" : bean.getRiskLevelName());

            binding.riskLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Remembers which row opened the dialog, because the RiskLevelListener
                    // callback receives only the chosen level.
                    DecorateObjectAdapter.this.groupPosition = groupPosition;
                    DecorateObjectAdapter.this.childPosition = childPosition;

                    showRiskDialog(context, bean);
                }
            });

            binding.checkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection of a single item is allowed only after the scanned flag is set.
                    if (!scanned) {
                        Toast.makeText(context, "请先扫描二维码", Toast.LENGTH_SHORT).show();
                    } else {
                        // 切换点位选中状态
                        bean.setChecked(!bean.isChecked());
                        // 更新对象状态
                        updateObjectChecked(object);
                        // 获取全部点位
                        List<DecorateObjectBean> beans = getAllBeans();
                        // 通知回调
                        listener.onSelectionChanged(beans);
                        // 刷新界面
                        notifyDataSetChanged();
                    }
                }
            });

            binding.standardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the item's standard id to the listener so the check standard can be
                    // shown.
                    if (listener != null) {
                        //检查标准
                        listener.onStandardClick(bean.getStandardId());
                    }
                }
            });
        }

        return convertView;
    }

    /**
     * 切换对象的选中状态
     */
    private void toggleObject(DecorateObject object) {
        // 切换父对象状态
        object.setChecked(!object.isChecked());

        // 同步所有子点位的状态
        for (DecorateObjectBean bean : object.getList()) {
            // Every child takes the object's new state, so unchecking a group unchecks all of its
            // children. Null children are skipped.
            if (bean != null) {
                bean.setChecked(object.isChecked());
            }
        }
    }

    /**
     * 更新对象的选中状态
     */
    private void updateObjectChecked(DecorateObject object) {
        // 判断是否所有点位都被选中
        boolean allChecked = true;
        // Null children are ignored, and a group with no children counts as all checked. The loop
        // stops at the first unchecked child.
        for (DecorateObjectBean bean : object.getList()) {
            if (bean != null && bean.isChecked() != true) {
                allChecked = false;
                break;
            }
        }

        // 更新对象状态
        object.setChecked(allChecked);
    }

    /**
     * 获取全部的子点位数据
     */
    public List<DecorateObjectBean> getAllBeans() {
        // Builds a new list of every bean in group order. The beans themselves are the adapter's
        // own instances, so later flag changes also show through this list.
        List<DecorateObjectBean> allBeans = new ArrayList<>();
        for (DecorateObject object : objects) {
            if (object != null) {
                allBeans.addAll(object.getList());
            }
        }
        return allBeans;
    }

    /**
     * 设置全部子点位选中状态
     */
    public void setAllChecked(boolean checked) {
        // Sets every group and child to the given state, sends the flattened list to the listener
        // and redraws. Beans are gathered first and updated in a second pass.
        if (objects != null) {
            List<DecorateObjectBean> list = new ArrayList<>();

            for (DecorateObject object : objects) {
                if (object != null) {
                    // 同步对象状态
                    object.setChecked(checked);
                    // 添加到列表
                    list.addAll(object.getList());
                }
            }

            // 更新所有点位状态
            for (DecorateObjectBean bean : list) {
                if (bean != null) {
                    bean.setChecked(checked);
                }
            }

            // 通知回调
            if (listener != null) {
                listener.onSelectionChanged(list);
            }

            // 刷新界面
            notifyDataSetChanged();
        }
    }

    /**
     * 判断当前分组下的子Item是否全被选中
     */
    public boolean isGroupAllChecked() {
        // Checks the group at the stored groupPosition rather than a passed one. That is the group
        // whose risk area was last clicked, or group 0 before any click. It returns false if that
        // group's list is null and true if the list is empty.
        boolean groupAllChecked = false;
        if(objects.get(groupPosition).getList()!=null){
            //若分组下的子Item，都被选中，则返回true，否则返回false。
            for (DecorateObjectBean orderListBean : objects.get(groupPosition).getList()) {
                if (orderListBean != null && !orderListBean.isChecked()) {
                    return false;
                }
            }
            groupAllChecked = true;
        }
        return groupAllChecked;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 风险等级
     */
    @Override
    public void onRiskLevelSelected(RiskLevel riskLevelBean) {
        // The dialog is closed first, and then the bean at the stored positions is updated.
        riskDialog.dismiss();
        DecorateObjectBean bean = objects.get(groupPosition).getList().get(childPosition);
        bean.setRiskLevel(riskLevelBean.getID());
        bean.setRiskLevelName(riskLevelBean.getLevel());
        bean.setCoefficient(riskLevelBean.getCoefficient());//风险系数
        // The unqualified deduction is the item's full score. The risk deduction scales that score
        // by the level's coefficient, so a score of 4 with a coefficient of 1.5 gives 6.
        bean.setUnqualifiedDeduction(bean.getOccupiedScore());//不合格扣分
        bean.setRiskDeduction(bean.getOccupiedScore()*riskLevelBean.getCoefficient());//计算风险扣分

        // 通知风险等级变更
        listener.onRiskLevelChanged(bean);

        objects.get(groupPosition).getList().set(childPosition, bean);
        notifyDataSetChanged();
        // After the redraw, the listener receives the whole child list of the affected group.
        listener.onGroupUpdated(objects.get(groupPosition).getList());
    }

    /**
     * 风险等级选择dialog
     */
    public void showRiskDialog(Context context, DecorateObjectBean bean) {

        // A new dialog is built on every call and replaces the field that onRiskLevelSelected and
        // the cancel button dismiss.
        riskDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        DialogRankBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_rank, null, false);
        View root = binding.getRoot();
        riskDialog.setContentView(root);

        Window dialogWindow = riskDialog.getWindow();
        // The dialog is set up and shown only if it has a window; otherwise nothing appears.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Makes the dialog a full-width bottom sheet with no padding or margin.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            dialogWindow.setAttributes(lp);

            RiskLevelAdapter adapter;
            // The choices come from the model, based on the item's maximum risk level name. This
            // adapter is passed as the listener, so a tap on a level lands in onRiskLevelSelected.
            List<RiskLevel> riskLevels = model.getRiskLevelList(bean.getMaximumRiskLevelName());
            adapter = new RiskLevelAdapter(context, this);
            adapter.setRiskLevels(riskLevels);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.setAdapter(adapter);

            binding.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    riskDialog.dismiss();
                }
            });

            riskDialog.show();
        }
    }

    /**
     * 将对象进行分组
     */
    private List<DecorateObject> groupByObject(List<DecorateObjectBean> beans) {
        // Groups beans by object name in order of first appearance. Each group takes its task,
        // point and object ids from the first bean with that name.
        List<DecorateObject> result = new ArrayList<>();

        Set<String> processedNames = new HashSet<>();
        for (DecorateObjectBean bean : beans) {
            // Set.add returns false for a name already seen, so each name creates a group only
            // once. For beans named A, B, A, the result is group A with two beans followed by
            // group B with one.
            if (processedNames.add(bean.getObjName())) { // 如果是新的对象名称
                DecorateObject group = new DecorateObject();
                group.setTaskId(bean.getTaskId());
                group.setPointId(bean.getPointId());
                group.setObjId(bean.getObjId());
                group.setObjName(bean.getObjName());
                result.add(group);

                List<DecorateObjectBean> child = new ArrayList<>();
                for (DecorateObjectBean b : beans) {
                    if (bean.getObjName().equals(b.getObjName())) {
                        // Every bean is unchecked as it is grouped, which is why new data always
                        // starts with nothing selected.
                        b.setChecked(false);
                        child.add(b);
                    }
                }
                group.setList(child);
            }
        }

        return result;
    }

    public interface ObjectActionListener {

        //风险等级-选项切换
        void onRiskLevelChanged(DecorateObjectBean object);

        //勾选状态变化
        void onSelectionChanged(List<DecorateObjectBean> beans);

        //更新父级列数据
        void onGroupUpdated(List<DecorateObjectBean> beans);

        //点击检查标准
        void onStandardClick(String standardId);
    }
}
