/*
 * Shows a work order's details as "label:value" lines in one text view, its pictures in a
 * three-column grid, and its signature, and offers follow-up, complete and close buttons. A
 * ReportDealDetailPresenter drives it: the fragment forwards button clicks and the phone tap, and
 * the presenter answers through ReportDealCallback methods that either write one labelled line
 * through setField, style the buttons or open another screen. The order may arrive before or after
 * the view is built, so setDetailBean and onCreateView each load it once the other has run.
 * canDeal reaches loadDetail twice, as 1 or 0 and negated as the last argument.
 */
package tw.pelrolio.android.ui.Report.serviceFee;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.File;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.list.FileAdapter;
import tw.pelrolio.android.app.AppSession;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Report.ReportAccomplishActivity;
import tw.pelrolio.android.ui.Report.ReportCloseDetailActivity;
import tw.pelrolio.android.ui.Report.ReportFollowActivity;
import tw.pelrolio.android.ui.Report.presenter.ReportDealDetailPresenter;
import tw.pelrolio.android.ui.Report.view.ReportDealCallback;

/**
 * "报事信息" tab of the work-order detail, driven by ReportDealDetailPresenter: the order's data,
 * and the follow-up, complete and close actions, refused without the permission to deal with it.
 */
public class InfoFragment extends BaseFragment implements ReportDealCallback {
    /**
     * Insertion-ordered label-to-value map: the first setField call for a label fixes its line's
     * position, and a repeated label replaces its value in place.
     */
    private final Map<String, String> fields = new LinkedHashMap<>();
    /**
     * Created in onCreateView; until then setDetailBean only stores its values.
     */
    private ReportDealDetailPresenter presenter;
    private TextView tvDetail;
    private TextView tvWarning;
    private RecyclerView rvFiles;
    private FileAdapter fileAdapter;
    private ImageView ivSign;
    private View tvNoSign;
    private View btnFollow, btnComplete, btnClose;
    private String commId;
    /**
     * Set by setDetailBean; read by the phone tap, the close screen and onCreateView's initial
     * load.
     */
    private ReportDealDetailBean detailBean;
    /**
     * Forwarded to the complete and follow-up screens.
     */
    private boolean isOffLine;
    private boolean canDeal;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_report_info, container, false);
        tvDetail = (TextView) root.findViewById(R.id.tv_info_detail);
        tvWarning = (TextView) root.findViewById(R.id.tv_info_warning);
        rvFiles = (RecyclerView) root.findViewById(R.id.rv_info_files);
        ivSign = (ImageView) root.findViewById(R.id.iv_info_sign);
        tvNoSign = root.findViewById(R.id.tv_info_no_sign);
        btnFollow = root.findViewById(R.id.btn_info_follow);
        btnComplete = root.findViewById(R.id.btn_info_complete);
        btnClose = root.findViewById(R.id.btn_info_close);
        // Each action button only forwards the click to the presenter; presenter is assigned
        // further down in this method, before the view is returned, so no click can reach a null
        // presenter.
        btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onFollowClick();
            }
        });
        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onProcessClick();
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onCloseClick();
            }
        });
        // Tapping the details text asks the presenter to call the order's phone, and does nothing
        // while no order has been handed on.
        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailBean != null) {
                    presenter.callPhone(detailBean.getPhone());
                }
            }
        });
        presenter = new ReportDealDetailPresenter(this);
        presenter.initView();
        // Covers the case where setDetailBean ran before the view existed, when its own load was
        // skipped. Example: canDeal false passes 0 as the deal type and true as the last argument.
        if (detailBean != null) {
            presenter.loadDetail(commId, detailBean.getIncidentID(), canDeal ? 1 : 0, detailBean, !canDeal);
        }
        return root;
    }

    /** The detail screen hands the loaded order on; without the deal permission the actions are refused. */
    public void setDetailBean(String commId, ReportDealDetailBean bean, boolean canDeal, boolean isOffLine, boolean canCheck) {
        this.commId = commId;
        this.detailBean = bean;
        this.canDeal = canDeal;
        this.isOffLine = isOffLine;
        // Before onCreateView the presenter is null, so only the fields are stored and
        // onCreateView does the loading; afterwards the new order is loaded at once.
        if (presenter != null && bean != null) {
            presenter.loadDetail(commId, bean.getIncidentID(), canDeal ? 1 : 0, bean, !canDeal);
        }
    }

    public void setWarningBean(String commId, ReportWarningBean warningBean) {
        // Nothing happens before the view exists or for a null warning; otherwise a fixed notice
        // is shown.
        if (tvWarning != null && warningBean != null) {
            tvWarning.setVisibility(View.VISIBLE);
            tvWarning.setText("该工单已预警");
        }
    }

    /**
     * Stores the value and rebuilds the whole text from the map, so tvDetail must already exist.
     * Example: setField("报事编号","A1") then setField("报事来源","App") shows "报事编号:A1\n报事来源:App"; a
     * later setField("报事编号","A2") changes the first line and keeps its place.
     */
    private void setField(String label, String text) {
        fields.put(label, text);
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            // The builder is empty only before the first entry, so every later entry gets a
            // leading newline and the text has no trailing one.
            builder.append(builder.length() == 0 ? "" : "\n").append(e.getKey()).append(":").append(e.getValue());
        }
        tvDetail.setText(builder.toString());
    }

    @Override
    public void toReportWrittenActivity(String commId, String incidentId, ReportDealDetailBean bean) {
        // The complete screen receives the whole bean and the offline flag under the activity's
        // own key constants.
        Intent intent = new Intent(getActivity(), ReportAccomplishActivity.class);
        intent.putExtra(ReportAccomplishActivity.ReportDealDetailBean, bean);
        intent.putExtra(ReportAccomplishActivity.IsOffLine, isOffLine);
        startActivity(intent);
    }

    @Override
    public void toDetailActivity(String commId, String incidentId) {
        // The follow-up screen receives the two ids, a fixed "处理中跟进" dispose label and the offline
        // flag instead of the bean.
        Intent intent = new Intent(getActivity(), ReportFollowActivity.class);
        intent.putExtra("CommID", commId);
        intent.putExtra("IncidentID", incidentId);
        intent.putExtra("dispose", "处理中跟进");
        intent.putExtra("IsOffLine", isOffLine);
        startActivity(intent);
    }

    @Override
    public void toActivityWithIds(String commId, String incidentId) {
        // The close screen receives the ids under lower-case keys plus the bean held by this
        // fragment.
        Intent intent = new Intent(getActivity(), ReportCloseDetailActivity.class);
        intent.putExtra("commid", commId);
        intent.putExtra("incidentId", incidentId);
        intent.putExtra("ReportDealDetailBean", detailBean);
        startActivity(intent);
    }

    @Override
    public void setDueAmountText(final String phone) {
        // Asks first, then ACTION_DIAL opens the dialer with the "tel:" number filled in without
        // placing the call itself.
        new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("拨打:" + phone + "?")
                .setPositiveButton("拨打", (dialog, which) -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))))
                .setNegativeButton("取消", null).show();
    }

    @Override
    public void showLoading() {
        setProgressVisible(true);
    }

    @Override
    public void hideLoading() {
        setProgressVisible(false);
    }

    @Override
    public void setEnabled(boolean enable) {
        // All three actions are enabled or disabled together.
        btnFollow.setEnabled(enable);
        btnComplete.setEnabled(enable);
        btnClose.setEnabled(enable);
    }

    @Override
    public void setColorVisible(int resId) {
        // The presenter's three background callbacks each style one button: complete here, close
        // and follow-up in the next two.
        btnComplete.setBackgroundResource(resId);
    }

    @Override
    public void setStatusBackground(int resId) {
        btnClose.setBackgroundResource(resId);
    }

    @Override
    public void setIconVisible(int resId) {
        btnFollow.setBackgroundResource(resId);
    }

    /** The signature picture. */
    @Override
    public void setBgVisible(int visible) {
        ivSign.setVisibility(visible);
    }

    @Override
    public void setTabVisible(int visible) {
        tvWarning.setVisibility(visible);
    }

    @Override
    public void setFileList(List<FileTypeBean> list) {
        // The grid is built lazily on the first list, so this works even if initRecyclerView was
        // never called; rvFiles must exist, so the view must already be built.
        if (fileAdapter == null) {
            initRecyclerView();
        }
        fileAdapter.setFileTypes(list);
    }

    @Override
    public void uploadImage(String[] paths) {
    }

    @Override
    public void getReportDetail(String commId, String incidentId) {
    }

    @Override
    public void showError(String text) {
        // From here on, the label passed to setField, not the callback's name, decides which line
        // shows the text. Example: showError("R123") shows "报事编号:R123".
        setField("报事编号", text);
    }

    @Override
    public void showTip(String text) {
        setField("是否投诉", text);
    }

    @Override
    public void setStatusText(String text) {
        setField("报事来源", text);
    }

    @Override
    public void setIconPath(String text) {
        setField("报事内容", text);
    }

    @Override
    public void setTabTitle(String text) {
        setField("报事责任", text);
    }

    @Override
    public void setItemText(String text) {
        setField("报事类别", text);
    }

    @Override
    public void setHintText(String text) {
        setField("房屋编号", text);
    }

    @Override
    public void setOverDueReasonText(String text) {
        setField("房屋名称", text);
    }

    @Override
    public void setRatedWorkHourText(String text) {
        setField("公区区域", text);
    }

    @Override
    public void setReceivingTimeText(String text) {
        setField("报事位置", text);
    }

    @Override
    public void setReserveTimeText(String text) {
        // Together with "公区区域", "报事位置" and "归属设备", this line is one of the four public-area rows
        // that setItemVisible can drop.
        setField("功能", text);
    }

    @Override
    public void setSourceText(String text) {
        setField("归属设备", text);
    }

    @Override
    public void setSubtitleText(String text) {
        setField("报事人", text);
    }

    @Override
    public void setNoteText(String text) {
        setField("联系电话", text);
    }

    @Override
    public void setLabelText(String text) {
        setField("报事时间", text);
    }

    @Override
    public void setValueText(String text) {
        setField("预约时间", text);
    }

    @Override
    public void setTitleText(String text) {
        setField("处理时限", text);
    }

    @Override
    public void setContentText(String text) {
        setField("派单时间", text);
    }

    @Override
    public void setSummaryText(String text) {
        setField("派单说明", text);
    }

    @Override
    public void setAddressText(String text) {
        setField("接单时间", text);
    }

    @Override
    public void setPhoneText(String text) {
        setField("到场时间", text);
    }

    @Override
    public void setNameText(String text) {
        setField("完成时间", text);
    }

    @Override
    public void setCodeText(String text) {
        setField("处理人", text);
    }

    @Override
    public void setTimeText(String text) {
        setField("协助人", text);
    }

    @Override
    public void setAmountText(String text) {
        setField("原因细类", text);
    }

    @Override
    public void setRemarkText(String text) {
        setField("处理情况", text);
    }

    @Override
    public void setUnitText(String text) {
        setField("逾期原因", text);
    }

    @Override
    public void setCategoryText(String text) {
        setField("关闭人", text);
    }

    @Override
    public void setAreaText(String text) {
        setField("关闭类型", text);
    }

    @Override
    public void setPositionText(String text) {
        setField("关闭情况", text);
    }

    @Override
    public void setDealInfoText(String text) {
        setField("关闭时间", text);
    }

    /** The signature picture: a local file, a full address, or a path joined to the image base as the follow-up pictures are. */
    @Override
    public void setDealManText(String text) {
        // A path that exists on the device is loaded from disk and anything else from the network;
        // text must not be null, since new File(null) throws NullPointerException.
        if (new File(text).exists()) {
            Picasso.with(getActivity()).load(new File(text)).into(ivSign);
        } else {
            // Text containing "http" anywhere is taken as a full address; otherwise it is appended
            // to the session's image base address.
            Picasso.with(getActivity()).load(text.contains("http") ? text : AppSession.getInstance().getImageBaseUrl() + text).into(ivSign);
        }
    }

    @Override
    public void setFeeText(String text) {
        // The last two labelled lines, "跟进" and "处理", come from these two callbacks.
        setField("跟进", text);
    }

    @Override
    public void setKpiRatioText(String text) {
        setField("处理", text);
    }

    /**
     * Callbacks with empty bodies from here on have no view on this tab, so calls to them change
     * nothing.
     */
    @Override
    public void setBtCheckText(String text) {
    }

    @Override
    public void setTvOverDueReasonText(String text) {
    }

    @Override
    public void setTvReportSmallTypeText(String text) {
    }

    @Override
    public void setTvDeviceNameText(String text) {
    }

    @Override
    public void setTvFeeText(String text) {
    }

    @Override
    public void setAmount(String text) {
    }

    @Override
    public void setTvKpiRatioText(String text) {
    }

    @Override
    public void setTvRatedWorkHourText(String text) {
    }

    @Override
    public void setTvDealInfoText(String text) {
    }

    @Override
    public void setTvSignUserText(String text) {
    }

    @Override
    public void setIvSignUserPath(String text) {
    }

    @Override
    public void updateInfo(String text) {
    }

    @Override
    public void setPathInfo(String text) {
    }

    @Override
    public void setErrorNum(String text) {
    }

    @Override
    public void setSignData(String text) {
    }

    @Override
    public void setTitleInfo(String text) {
    }

    @Override
    public void setRuleText(String text) {
    }

    @Override
    public void setIsRepeatText(String text) {
    }

    @Override
    public void setTxtEquipName(String text) {
    }

    @Override
    public void setRuleNoText(String text) {
    }

    @Override
    public void setTxtEquipNo(String text) {
    }

    @Override
    public void setNumberText(String text) {
    }

    @Override
    public void setLocationText(String text) {
    }

    @Override
    public void setTvDueAmountText(String text) {
    }

    @Override
    public void getCheck(String text) {
    }

    @Override
    public void getEquipmentNameActivity(String text) {
    }

    @Override
    public void toPictureEditerView(String text) {
    }

    @Override
    public void toPictureView(String text) {
    }

    @Override
    public void setStatusVisible(int value) {
    }

    @Override
    public void setBtnAmountVisible(int value) {
    }

    @Override
    public void setBtCheckBackground(int value) {
    }

    @Override
    public void setLlNotVisible(int value) {
    }

    @Override
    public void setLlSignUserPreviewVisible(int value) {
    }

    @Override
    public void toCameraView(int value) {
    }

    @Override
    public void toSelectView(int value) {
    }

    /** The public-area rows: region, position, function and equipment. */
    @Override
    public void setItemVisible(int value) {
        // Only the map changes here; the shown text drops these four lines when the next setField
        // rebuilds it. A VISIBLE value keeps them.
        if (value != View.VISIBLE) {
            for (String label : new String[]{"公区区域", "报事位置", "功能", "归属设备"}) {
                fields.remove(label);
            }
        }
    }

    /** The "no signature" line, hidden once the order is signed. */
    @Override
    public void setButtonVisible(int value) {
        // The value is passed straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or
        // GONE.
        tvNoSign.setVisibility(value);
    }

    @Override
    public void setBtCheckEnable(boolean value) {
    }

    @Override
    public void setBtnAmountEnable(boolean value) {
    }

    @Override
    public void setEnable(boolean value) {
    }

    @Override
    public void setCheckEnable(boolean value) {
    }

    @Override
    public void setChecked(boolean value) {
    }

    /** The order's pictures, three a row, to look at only. */
    @Override
    public void initRecyclerView() {
        // Both list callbacks are empty, so tapping or deleting a picture does nothing here.
        fileAdapter = new FileAdapter(getActivity(), new FileAdapter.FileListener() {
            @Override
            public void onDelClick(String id) {
            }

            @Override
            public void onListClick(int position, String filePath, List<String> files) {
            }
        });
        fileAdapter.setShowDelete(false);
        // The grid has three columns; the span lookup gets the adapter and the manager so it can
        // size items within those columns.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        manager.setSpanSizeLookup(new GridSpanSizeLookup(fileAdapter, manager));
        rvFiles.setLayoutManager(manager);
        // Stops the grid taking part in nested scrolling, so an enclosing scrolling parent moves
        // it with the rest of the page.
        rvFiles.setNestedScrollingEnabled(false);
        rvFiles.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void showSelectCamera() {
    }

    @Override
    public void dismissDialog() {
    }
}
