/*
 * Drives an expandable list of rooms in arrears. Each room is a group and its fee items (costs)
 * are the children, and each cost row nests its own RecyclerView of individual fees run by
 * ArrearsFeeAdapter. Selection is kept in the beans as three levels of flags: room select, cost
 * click and fee click. Change paths push flags down (room to costs to fees) or roll them up (all
 * fees clicked marks the cost, all costs clicked marks the room). Row taps and the nested
 * adapters' OnFeeChangeListener callbacks rewrite these flags, keep only one room holding a
 * selection, then redraw with notifyDataSetChanged. setArrearsDetail must run before any cost tap
 * or fee callback, since its payment cycle type and bound cost list decide whether one cost or
 * every bound cost of the room changes.
 */
package tw.pelrolio.android.adapter.arrears;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.AnimatedExpandableListView;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.databinding.ItemArrearsDetailBinding;
import tw.pelrolio.android.databinding.ItemArrearsDetailTitleBinding;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsDetailBean;
import tw.pelrolio.android.util.EmptyUtils;

/**
 * 欠费详情Adapter
 * 详情金额选中
 */
public class ArrearsDetailAdapter extends AnimatedExpandableListView.BaseAnimatedExpandableListAdapter implements ArrearsFeeAdapter.OnFeeChangeListener {

    private final LayoutInflater inflater;
    private final Context context;
    /**
     * One entry per room group; the costs of entry i are the children of group i. Never null,
     * because the constructor and setDetails both fall back to an empty list.
     */
    private List<ArrearsDetailBean.DetailsBean> details;
    /**
     * Holds the payment cycle setting and the bound cost ID list; null until setArrearsDetail, yet
     * toggleCost, applyFeeDates and isBoundCost read it directly, so it must be set before the
     * first cost tap or fee callback.
     */
    private ArrearsDetailBean arrearsDetail;

    public ArrearsDetailAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        details = new ArrayList<>();
    }

    public void setDetails(List<ArrearsDetailBean.DetailsBean> details) {
        // A null list becomes an empty one so getGroupCount and the loops always have a list to
        // read; a non-null list is kept by reference, so later changes by the caller show through.
        this.details = details == null ? new ArrayList<>() : details;
        notifyDataSetChanged();
    }

    // 缓存欠费详情（收费周期、绑定费项）
    public void setArrearsDetail(ArrearsDetailBean arrearsDetail) {
        this.arrearsDetail = arrearsDetail;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // Each cost of the room at this position is one child row.
        return details.get(groupPosition).getCosts().size();
    }

    @Override
    public int getGroupCount() {
        return details.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getDetail(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getCost(groupPosition, childPosition);
    }

    public ArrearsDetailBean.DetailsBean getDetail(int groupPosition) {
        return details.get(groupPosition);
    }

    public ArrearsDetailBean.CostsBean getCost(int groupPosition, int childPosition) {
        return details.get(groupPosition).getCosts().get(childPosition);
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

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ItemArrearsDetailTitleBinding binding;
        // View recycling: a fresh row stores its binding in the view tag so a recycled row can
        // fetch it back instead of inflating again.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_arrears_detail_title, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemArrearsDetailTitleBinding) convertView.getTag();
        }

        final ArrearsDetailBean.DetailsBean detail = details.get(groupPosition);
        if (detail != null) {
            binding.tvRoomSign.setText(EmptyUtils.isEmpty(detail.getRoomSign()) ? "" : detail.getRoomSign());
            if (detail.isSelect()) {
                binding.ivSelect.setImageResource(R.mipmap.inspection_plan_selected);
            } else {
                binding.ivSelect.setImageResource(R.mipmap.inspection_plan_unselected);
            }
            // The group's expand arrow follows the room's imState flag.
            binding.ivExpand.setImageResource(detail.isImState() ? R.mipmap.group_select : R.mipmap.group_unselect);
            // Tapping the select icon flips the room's imState flag and toggles its selection
            // through toggleRoom, which also clears every other room, then redraws all rows.
            binding.ivSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    detail.setImState(!detail.isImState());
                    ArrearsDetailAdapter.this.toggleRoom(detail);
                    ArrearsDetailAdapter.this.notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    // 费用项
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public View getRealChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemArrearsDetailBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_arrears_detail, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemArrearsDetailBinding) convertView.getTag();
        }
        // Final copy of the group position for the click listener below.
        final int gp = groupPosition;
        final ArrearsDetailBean.CostsBean cost = details.get(groupPosition).getCosts().get(childPosition);
        if (cost != null) {
            binding.tvCostName.setText(cost.getCostName());

            if (cost.isClick()) {
                binding.ivSelect.setImageResource(R.mipmap.inspection_plan_selected);
            } else {
                binding.ivSelect.setImageResource(R.mipmap.inspection_plan_unselected);
            }
            // A new fee adapter is built on every bind, given this cost and its group and child
            // positions so its callbacks can locate the cost again, with this adapter as the
            // listener for onCostChanged and onSelectRoom.
            ArrearsFeeAdapter adapter = new ArrearsFeeAdapter(cost, context, this);
            adapter.setPosition(groupPosition, childPosition);
            adapter.setEditable(true);
            // Without the cached detail the fee adapter receives no payment cycle setting.
            if (null != arrearsDetail) {
                adapter.setPaymentCycleSetting(arrearsDetail.getPaymentCycleSetting());
            }
            // Vertical scrolling is turned off so the nested fee list does not scroll on its own
            // inside the row.
            binding.rvFees.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            binding.rvFees.setHasFixedSize(true);
            binding.rvFees.setAdapter(adapter);

            // Tapping the cost row flips this cost's click flag through toggleCost, which may also
            // change bound costs, other rooms and the room flag.
            binding.layoutSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleCost(cost, !cost.isClick(), gp);
                    notifyDataSetChanged();
                }
            });
            // The cost's imState flag shows or hides its fee list and picks the arrow icon;
            // tapping the arrow flips the flag and redraws.
            binding.rvFees.setVisibility(cost.isImState() ? View.VISIBLE : View.GONE);
            binding.ivExpand.setImageResource(cost.isImState() ? R.mipmap.group_select : R.mipmap.group_unselect);
            binding.ivExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cost.setImState(!cost.isImState());
                    ArrearsDetailAdapter.this.notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    /**
     * 获取含有选中费用的房屋
     */
    public List<ArrearsDetailBean.DetailsBean> getSelectedDetails() {
        List<ArrearsDetailBean.DetailsBean> selectedDetails = new ArrayList<>();

        // A room is collected if its own flag is set, if any cost is clicked, or if any non-null
        // fee is clicked; the break and the labelled continue both leave the room after its first
        // match, so each room appears at most once, in list order.
        detailLoop:
        for (ArrearsDetailBean.DetailsBean detail : details) {
            if (null == detail) {
                continue;
            }
            if (detail.isSelect()) {
                selectedDetails.add(detail);
                continue;
            }

            for (ArrearsDetailBean.CostsBean cost : detail.getCosts()) {
                if (cost.isClick()) {
                    selectedDetails.add(detail);
                    break;
                }

                for (ArrearsDetailBean.FeesBean fee : cost.getFees()) {
                    if (null != fee && fee.isClick()) {
                        selectedDetails.add(detail);
                        continue detailLoop;
                    }
                }
            }
        }
        return selectedDetails;
    }

    /**
     * Flips the flag of the room whose ID matches the argument and sets all its costs and fees to
     * the new value, while every other room is cleared with its costs and fees. For example with
     * rooms A and B where A is selected, toggleRoom(B) leaves B selected and A cleared, while
     * toggleRoom(A) clears both.
     */
    public void toggleRoom(ArrearsDetailBean.DetailsBean detailsBean) {
        for (ArrearsDetailBean.DetailsBean detail : details) {
            if (null == detail) {
                continue;
            }
            if (detail.getRoomID() == detailsBean.getRoomID()) {
                detail.setSelect(!detail.isSelect());
                setCostsClick(detail, detail.isSelect());
            } else {
                detail.setSelect(false);
                setCostsClick(detail, detail.isSelect());
            }
        }
    }

    /**
     * Pushes one flag down from a room to each non-null cost and, through setFeesClick, to each
     * non-null fee of that cost.
     */
    private void setCostsClick(ArrearsDetailBean.DetailsBean detail, boolean click) {
        for (ArrearsDetailBean.CostsBean cost : detail.getCosts()) {
            if (null == cost) {
                continue;
            }
            cost.setClick(click);
            setFeesClick(cost, click);
        }
    }

    private void setFeesClick(ArrearsDetailBean.CostsBean cost, boolean check) {
        for (ArrearsDetailBean.FeesBean fee : cost.getFees()) {
            if (null == fee) {
                continue;
            }
            fee.setClick(check);
        }
    }

    /**
     * Toggles the first room through toggleRoom, so it flips its own state and every other room is
     * cleared; an empty list is left alone.
     */
    public void selectFirst() {
        if (details.size() > 0) {
            toggleRoom(details.get(0));
            notifyDataSetChanged();
        }
    }

    /**
     * Called from a fee adapter: the room at groupPosition takes isCheck for itself and all its
     * costs and fees, and every other room is cleared. Rooms are matched by getRoomID with equals.
     */
    @Override
    public void onSelectRoom(boolean isCheck, int groupPosition) {
        for (ArrearsDetailBean.DetailsBean details : details) {
            if (null == details) {
                continue;
            }
            if (!details.getRoomID().equals(this.details.get(groupPosition).getRoomID())) {
                details.setSelect(false);
                setCostsClick(details, false);
            } else {
                details.setSelect(isCheck);
                setCostsClick(details, isCheck);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 根据子处观察者回调的结果选中费项
     */
    @Override
    public void onCostChanged(ArrearsDetailBean.CostsBean cost, int groupPosition, int childPostion, int fromYearValue, int toYearValue) {

        // The cost from the fee adapter replaces the entry at its position before the range is
        // applied.
        this.details.get(groupPosition).getCosts().set(childPostion, cost);

        // Sets fee, cost and room flags of this room from the chosen range.
        applyFeeDates(cost, fromYearValue, toYearValue, groupPosition);

        // 只保留选中的房号
        for (ArrearsDetailBean.DetailsBean details : this.details) {
            if (null == details) {
                continue;
            }
            // Only other rooms are touched here; the changed room keeps the flags applyFeeDates
            // gave it.
            if (!details.getRoomID().equals(this.details.get(groupPosition).getRoomID())) {
                details.setSelect(false);
                setCostsClick(details, false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Compares the first and second dash-separated parts of each fee's due date against
     * fromYearValue and toYearValue. A fee is clicked if its first part is below fromYearValue, or
     * equal to it with a second part at most toYearValue; fromYearValue 0 clears every fee in
     * scope. For example with fromYearValue 5 and toYearValue 3, due dates 4-9 and 5-2 are clicked
     * while 5-4 and 6-1 are not. A due date without two numeric parts makes the split or parse
     * throw.
     */
    private void applyFeeDates(ArrearsDetailBean.CostsBean cost, int fromYearValue, int toYearValue, int groupPosition) {
        List<String> costList = arrearsDetail.getBindCostList();
        final ArrearsDetailBean.DetailsBean detail = details.get(groupPosition);
        // 只处理当前费项；否则联动处理所有绑定费项
        if (App.getApplication().getString(
                R.string.VERSION_TYPE).startsWith("acmeproperty") || arrearsDetail.getPaymentCycleSetting().getType() ==
                1 || !isBoundCost(cost)) {
            for (ArrearsDetailBean.FeesBean feesBean : cost.getFees()) {
                String month = feesBean.getFeesDueDate().split("-")[0];
                String year = feesBean.getFeesDueDate().split("-")[1];
                int month2 = Integer.parseInt(month);
                int year2 = Integer.parseInt(year);

                if (fromYearValue == 0) {
                    feesBean.setClick(false);
                } else {
                    if (month2 < fromYearValue) {
                        feesBean.setClick(true);
                    } else if (month2 == fromYearValue) {
                        if (year2 <= toYearValue) {
                            feesBean.setClick(true);
                        } else {
                            feesBean.setClick(false);
                        }
                    } else {
                        feesBean.setClick(false);
                    }
                }
            }

            // 更新费项的选中状态
            boolean allSelect = true;
            for (ArrearsDetailBean.FeesBean fees : cost.getFees()) {
                if (!fees.isClick()) {
                    allSelect = false;
                    break;
                }
            }

            cost.setClick(allSelect);
        }
        else {
            // Every cost of the room is visited: bound costs get their fees set by the range, then
            // each cost's flag, bound or not, is recomputed from its fees. With fromYearValue 0 a
            // bound cost that has any fee is forced unclicked.
            for (ArrearsDetailBean.CostsBean costsBean : detail.getCosts()) {
                boolean allSelet = true;
                for (String canteen : costList) {
                    if (String.valueOf(costsBean.getCostID()).equals(canteen)) {
                        for (ArrearsDetailBean.FeesBean feesBean : costsBean.getFees()) {
                            String month = feesBean.getFeesDueDate().split("-")[0];
                            String year = feesBean.getFeesDueDate().split("-")[1];
                            int month2 = Integer.parseInt(month);
                            int year2 = Integer.parseInt(year);

                            if (fromYearValue == 0) {
                                allSelet = false;
                                feesBean.setClick(false);
                            } else {
                                if (month2 < fromYearValue) {
                                    feesBean.setClick(true);
                                } else if (month2 == fromYearValue) {
                                    if (year2 <= toYearValue) {
                                        feesBean.setClick(true);
                                    } else {
                                        feesBean.setClick(false);
                                    }
                                } else {
                                    feesBean.setClick(false);
                                }
                            }
                        }
                    }
                }

                for (ArrearsDetailBean.FeesBean feesBean : costsBean.getFees()) {
                    if (!feesBean.isClick()) {
                        allSelet = false;
                        break;
                    }
                }

                costsBean.setClick(allSelet);
            }

        }

        // 所有费项选中时选中房号
        boolean isSelectedRoom = true;
        // A room with no costs is marked selected, since the loop finds nothing unclicked.
        for (ArrearsDetailBean.CostsBean costsBean : detail.getCosts()) {
            if (!costsBean.isClick()) {
                isSelectedRoom = false;
                break;
            }
        }
        detail.setSelect(isSelectedRoom);
    }

    @Override
    public void onCostChanged(ArrearsDetailBean.CostsBean cost, int groupPosition, int childPostion, List<String> strings) {
        // As in the other overload, the changed cost replaces its entry first.
        this.details.get(groupPosition).getCosts().set(childPostion, cost);

        // Here fees are picked by ID membership in strings rather than by a date range.
        applyFeeBinding(cost, groupPosition, strings);

        for (ArrearsDetailBean.DetailsBean detailsBean : details) {
            if (null == detailsBean) {
                continue;
            }
            // Every other room is cleared along with its costs and fees; the changed room keeps
            // whatever select flag it had.
            if (detailsBean.getRoomID() != this.details.get(groupPosition).getRoomID()) {
                detailsBean.setSelect(false);
                setCostsClick(detailsBean, false);
            }

        }
        notifyDataSetChanged();
    }

    /**
     * Marks the fees of one cost by ID membership; for example fee IDs a, b and c with strings
     * holding only b leave just b clicked and the cost unclicked. An empty strings list clears
     * every fee of the cost.
     */
    private void applyFeeBinding(ArrearsDetailBean.CostsBean cost, int gp, List<String> strings) {
        final ArrearsDetailBean.DetailsBean detail = details.get(gp);

        // 只勾选指定费用
        for (ArrearsDetailBean.FeesBean fee : cost.getFees()) {
            if (containsString(fee.getFeesID(), strings)) {
                fee.setClick(true);
            } else {
                fee.setClick(false);
            }
        }

        // 房屋的费项是否全为选中
        boolean allSelect = true;
        // This cost's flag is taken from its own fee flags as set above. The room's own flag is
        // not updated here.
        for (ArrearsDetailBean.FeesBean fee : cost.getFees()) {
            if (!fee.isClick()) {
                allSelect = false;
                break;
            }
        }

        cost.setClick(allSelect);
    }

    /**
     * 切换费用选中状态
     */
    private void toggleCost(final ArrearsDetailBean.CostsBean cost, boolean click, int gp) {
        // Payment cycle type 0 treats a cost tap as a tap on the whole room: the room and all its
        // costs and fees take the new flag and other rooms are cleared.
        if (arrearsDetail.getPaymentCycleSetting().getType() == 0) {
            onSelectRoom(click, gp);
            return;
        }

        // For other types, rooms other than this one are cleared first so only one room holds a
        // selection.
        for (ArrearsDetailBean.DetailsBean detailsBean : details) {
            if (null == detailsBean) {
                continue;
            }
            if (detailsBean.getRoomID() != this.details.get(gp).getRoomID()) {
                detailsBean.setSelect(false);
                setCostsClick(detailsBean, false);
            }
        }

        List<String> costList = arrearsDetail.getBindCostList();
        final ArrearsDetailBean.DetailsBean detail = details.get(gp);
        // Type 1 or an unbound cost changes just this cost and its fees; otherwise every bound
        // cost of the room, with all its fees, takes the same flag.
        if ((arrearsDetail.getPaymentCycleSetting().getType() == 1) || !isBoundCost(cost)) {
            cost.setClick(click);
            for (ArrearsDetailBean.FeesBean fee : cost.getFees()) {
                fee.setClick(click);
            }
        }
        // 绑定费项联动选中
        else {
            for (ArrearsDetailBean.CostsBean costsBean : detail.getCosts()) {
                for (final String canteen : costList) {
                    if (String.valueOf(costsBean.getCostID()).equals(canteen)) {
                        for (ArrearsDetailBean.FeesBean feesBean : costsBean.getFees()) {
                            feesBean.setClick(click);
                        }

                        costsBean.setClick(click);
                    }
                }
            }
        }

        // 费项是否全为选中
        boolean allSelect = true;
        // The room counts as selected only when all its costs are clicked.
        for (ArrearsDetailBean.CostsBean costsBean : detail.getCosts()) {
            if (!costsBean.isClick()) {
                allSelect = false;
                break;
            }
        }

        detail.setSelect(allSelect);
    }

    /**
     * Exact, case-sensitive match of str against each entry; false for an empty list.
     */
    private boolean containsString(String str, List<String> strings) {
        for (String s : strings) {
            if (str.equals(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A cost is bound when the string form of its cost ID equals an entry in the cached bind cost
     * list.
     */
    private boolean isBoundCost(ArrearsDetailBean.CostsBean cost) {
        List<String> costList = arrearsDetail.getBindCostList();

        for (final String canteen : costList) {
            if (String.valueOf(cost.getCostID()).equals(canteen)) {
                return true;
            }
        }

        return false;
    }
}
