/*
 * Lets the user walk down a tree of report types, where each level adds four characters to a type
 * code. initFromIntent reads its options from the launching intent. It asks the view for all
 * types, stops with a message when place or duty is missing, or fetches types by duty. When a big
 * type code is given, it fetches by that code, from the local model offline or through the view
 * online. setTypeList stores the full list and opens level 1. loadTypeLevel then moves the level
 * down or up and filters the stored list for it, showing the children or, if none exist, handing
 * the chosen type to the view. level and currentType are shared state kept in step by goBack and
 * loadTypeLevel.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.model.ReportDealModel;
import tw.pelrolio.android.ui.Report.presenter.ReportTypeActions;
import tw.pelrolio.android.ui.Report.view.ReportTypeView;
import tw.pelrolio.android.util.StringUtils;

public class ReportTypePresenter implements ReportTypeActions {

    private final ReportTypeView view;
    private final ReportDealModel model;

    /**
     * Starts at 0 and becomes 1 when setTypeList opens the first page; each downward step adds 1
     * and each goBack subtracts 1.
     */
    private int level; //当前页面的层级
    private JhReportTypeBean currentType;
    private List<JhReportTypeBean> typeList;

    /**
     * Selects the filter: filterChildren, which expects codes lengthened by the big type code,
     * when true, and filterByPrefix otherwise.
     */
    private boolean hasBigType;     //是否有大事类型
    private String bigTypeCode; //大事类型

    public ReportTypePresenter(ReportTypeView view) {
        level = 0;
        this.view = view;

        model = new ReportDealModel();
    }

    @Override
    public void initFromIntent(Intent intent) {

        int type = intent.getIntExtra("type", 0);

        boolean IsOffLine = intent.getBooleanExtra("IsOffLine", false); //是否离线模式
        bigTypeCode = intent.getStringExtra("ReportBigTypeCode"); //大事类型

        String commid = intent.getStringExtra("commid");
        int IsTousu = intent.getIntExtra("IsTousu", 0);

        view.initActionBar();
        view.initListView();
        view.initRecyclerView();

        // Type 0, which is also the default when the extra is missing, requests the whole list and
        // skips the place and duty checks, so hasBigType stays false.
        if (type == 0) {
            view.getAllReportType();
            return;
        }

        String place = intent.getStringExtra("place");
        if (StringUtils.isEmpty(place)) {
            view.showMsg("报事区域不能为空");

            // The message stays visible for 1000 ms before the screen exits.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }

        String dutyType = intent.getStringExtra("duty");
        if (StringUtils.isEmpty(dutyType)) {
            view.showMsg("报事责任不能为空");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }

        hasBigType = !StringUtils.isEmpty(bigTypeCode);

        if (StringUtils.isEmpty(bigTypeCode)) {
            view.getReportType(dutyType, type, place, commid, IsTousu);
        } else {
            // Offline, the model's list for the big type goes straight into setTypeList; online,
            // the view makes the request.
            if (IsOffLine) {
                //离线状态
                List<JhReportTypeBean> typeList = model.loadReportTypeList(bigTypeCode);
                Log.e("查看获取到的细类：：：", typeList.size() + "");
                setTypeList(typeList);
            } else {
                view.getSmallReportType(commid, type, place, bigTypeCode, dutyType, IsTousu);
            }
        }
    }

    @Override
    public void goBack() {

        // At level 1 or below there is no parent page, so the screen exits.
        if (level <= 1) {

            //如果当前层级等于根节点的层级
            view.exit();
        } else {
            //回到上一个层级

            if (currentType != null) {
                // Reloads with down false, which lowers level and cuts currentType's code to the
                // parent prefix. For example, "00010002" at level 3 goes to level 2, is cut to
                // "0001", and lists the 8-character siblings.
                loadTypeLevel(currentType, false);
            }
        }
    }

    @Override
    public void setTypeList(List<JhReportTypeBean> list) {
        // For a null or empty list the screen exits after a message, and typeList keeps its
        // previous value.
        if (list == null || list.size() == 0) {
            view.showMsg("没有报事类别可以选择!");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {

                    view.exit();
                }
            }, 1000);
            return;
        }

        this.typeList = list;

        // With no current type and down true, level goes from 0 to 1 and every top-level code is
        // listed.
        loadTypeLevel(null, true);
    }

    @Override
    public void loadTypeLevel(@Nullable JhReportTypeBean curType, boolean down) {

        currentType = curType;

        String typeCode = "";
        if (curType != null) {
            typeCode = curType.getTypeCode();
        }

        // Level changes before filtering, so a leaf type handed to setReportTypeBean leaves level
        // already one deeper.
        level = down ? level + 1 : level - 1;

        // Truncation happens only when the code is at least level*4 long, which is the case when
        // moving up. Moving down from "0003" to level 2, the code stays "0003", and 8-character
        // codes starting with it are listed.
        if (typeCode.length() >= level * 4) {
            typeCode = typeCode.substring(0, (level - 1) * 4);
        }

        List<JhReportTypeBean> tmpList;
        if (hasBigType) {
            tmpList = filterChildren(typeList, level, bigTypeCode);
        } else {
            tmpList = filterByPrefix(typeCode, typeList, level);
        }

        // An empty child list marks curType as a leaf, which is handed to the view as the
        // selection.
        if (StringUtils.isListEmpty(tmpList)) {
            view.setReportTypeBean(curType);
        } else {
            showTypeList(tmpList);
        }
    }

    @Override
    public void showTypeList(List<JhReportTypeBean> tmpList) {
        String title = "报事类别选择(第" + level + "级)";
        view.setTitle(title);
        view.setNoContentVisible(tmpList.size() == 0 ? View.VISIBLE : View.GONE);

        // The view receives both the full list and the filtered page.
        view.setReportList(typeList, tmpList);
    }

    /**
     * Keeps codes exactly level*4 long that start with the prefix, or all codes of that length
     * when the prefix is empty; an empty data list gives an immutable empty list.
     */
    private List<JhReportTypeBean> filterByPrefix(String prefix, List<JhReportTypeBean> data, int level) {

        //根据报事级别，前缀，返回树对应层级上的子类别

        List<JhReportTypeBean> tmp;
        if (StringUtils.isListEmpty(data)) {
            tmp = Collections.emptyList();
        } else {
            tmp = new ArrayList<>();
            for (JhReportTypeBean type : data) {
                String code = type.getTypeCode();

                if (code.length() == level * 4) {
                    if (!StringUtils.isEmpty(prefix)) {
                        if (code.startsWith(prefix)) {
                            tmp.add(type);
                        }
                    } else {
                        tmp.add(type);
                    }
                }
            }
        }

        return tmp;
    }

    private List<JhReportTypeBean> filterChildren(List<JhReportTypeBean> data, int level, String prefix) {

        //根据报事级别，返回树对应层级上的子类别

        List<JhReportTypeBean> tmp;
        if (StringUtils.isListEmpty(data)) {
            tmp = Collections.emptyList();
        } else {
            tmp = new ArrayList<>();
            for (JhReportTypeBean type : data) {
                String code = type.getTypeCode();

                // With a big type code of length p, level n codes are n*4+p long; for example, p 2
                // at level 2 keeps 10-character codes. The big type code only sets this expected
                // length.
                int preLevel = prefix.length();

                if (code.length() == level * 4 + preLevel) {

                    // From level 2 on, only codes under the current type's prefix for the parent
                    // level are kept. At level 1, every code of the right length is kept.
                    if (level > 1 && currentType != null) {
                        String parentCode = currentType.getTypeCode();
                        // For example, with p 2 at level 2 the parent length is 6, so a current
                        // code "AB00010002" is cut to "AB0001".
                        int parentLength = (level - 1) * 4 + preLevel;
                        if (parentCode.length() > parentLength) {
                            parentCode = parentCode.substring(0, parentLength);
                        }
                        if (code.startsWith(parentCode)) {
                            tmp.add(type);
                        }
                    } else {
                        tmp.add(type);
                    }
                }
            }
        }

        return tmp;
    }
}
