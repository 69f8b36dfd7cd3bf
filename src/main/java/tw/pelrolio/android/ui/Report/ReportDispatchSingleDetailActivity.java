/*
 * Shows one work order for dispatch and carries out dispatch, grab and abandon.
 * ReportDetailPresenter starts with initData, asks for the order through getReportDetail, and
 * hands the parsed bean to showDetail. It then fills the screen through the setters here: most
 * text goes through setField into one combined info block. Pickers feed their choices back to the
 * presenter: the category screen through onActivityResult, people through a multi-choice dialog
 * after getDispatchUser, and areas through a list dialog. Dispatch, relay and grab requests share
 * DoneObserver, which closes the screen when the server accepts. commId and incidentId are kept
 * from getReportDetail for the later requests.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.list.FileAdapter;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportRobSingleDetailBean;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter.ReportDetailPresenter;
import tw.pelrolio.android.ui.Report.view.ReportDispatchView;

/**
 * Dispatch detail of a work order ("IncidentID", "Commid"; "mIsRob" 1 for the pool detail): the
 * order's data; category, duty, responsible person and assistant are picked and the order is
 * dispatched (or, from the pool, grabbed) or abandoned.
 */
public class ReportDispatchSingleDetailActivity extends BaseActivity implements ReportDispatchView {
    /**
     * Request code linking the category screen started in toSelectReportCategory to its result in
     * onActivityResult.
     */
    private static final int SELECT_CATEGORY = 1;
    private ReportDetailPresenter presenter;
    /**
     * Info lines keyed by a label. LinkedHashMap keeps the order in which each key was first put,
     * so lines appear in the order the setters first ran, and setting a key again keeps its place.
     */
    private final Map<String, String> fields = new LinkedHashMap<>();
    /**
     * Keys whose lines are left out of the info block even when they have a value; only "roomSign"
     * is added or removed, in setTvRoomSignVisible.
     */
    private final Set<String> hiddenFields = new HashSet<>();
    private FileAdapter fileAdapter;
    private TextView tvInfo, tvCategory, tvUser, tvAssistant, tvArea;
    private EditText etContent, etRemark;
    private RadioButton rbDuty1, rbDuty2;
    /**
     * Set only in getReportDetail. The grab, abandon-permission and dispatch-permission requests
     * read these fields, so they need that call to have run first.
     */
    private String commId;
    private String incidentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_dispatch_detail);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        tvInfo = (TextView) findViewById(R.id.tv_dispatch_info);
        tvCategory = (TextView) findViewById(R.id.tv_dispatch_category);
        tvUser = (TextView) findViewById(R.id.tv_dispatch_user);
        tvAssistant = (TextView) findViewById(R.id.tv_dispatch_assistant);
        tvArea = (TextView) findViewById(R.id.tv_dispatch_area);
        etContent = (EditText) findViewById(R.id.et_dispatch_content);
        etRemark = (EditText) findViewById(R.id.et_dispatch_remark);
        rbDuty1 = (RadioButton) findViewById(R.id.rb_dispatch_duty1);
        rbDuty2 = (RadioButton) findViewById(R.id.rb_dispatch_duty2);
        presenter = new ReportDetailPresenter(this);
        presenter.initData(getIntent());
    }

    /**
     * Stores the value, then rebuilds the whole info text from all entries, skipping null, empty
     * and hidden ones and joining the rest with line breaks. For example, num "001", user null and
     * date "d" give "001\nd".
     */
    private void setField(String label, String text) {
        fields.put(label, text);
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            String value = e.getValue();
            if (value != null && !value.isEmpty() && !hiddenFields.contains(e.getKey())) {
                builder.append(builder.length() == 0 ? "" : "\n").append(value);
            }
        }
        tvInfo.setText(builder.toString());
    }

    @Override
    public void initActionBar(String title) {
        ((TextView) findViewById(R.id.tv_dispatch_title)).setText(title);
        // "mIsRob" equal to 1 shows the grab button; a missing extra reads as 0 and hides it.
        boolean rob = getIntent().getIntExtra("mIsRob", 0) == 1;
        findViewById(R.id.btn_dispatch_rob).setVisibility(rob ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initActionBar() {
        // The default title when the presenter gives none.
        initActionBar("报事转发");
    }

    @Override
    public void initListener() {
        tvCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.toSelectCategory();
            }
        });
        tvUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 and 2 tell the presenter whether the responsible person or the assistant is
                // being picked.
                presenter.setUserType(1);
            }
        });
        tvAssistant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setUserType(2);
            }
        });
        tvArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.queryAreaName();
            }
        });
        rbDuty1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The duty is passed to the presenter as this literal text.
                presenter.setDuty("物业类");
            }
        });
        rbDuty2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setDuty("地产类");
            }
        });
        findViewById(R.id.btn_dispatch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category goes as the text tvCategory shows, together with the trimmed
                // content and remark.
                presenter.dispatch(tvCategory.getText().toString(), etContent.getText().toString().trim(),
                        etRemark.getText().toString().trim());
            }
        });
        findViewById(R.id.btn_dispatch_rob).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.checkRobSingle("", "", "");
            }
        });
        findViewById(R.id.btn_dispatch_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.deleteReport();
            }
        });
        // Tapping the info block asks the presenter to call the reporter.
        tvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.callReporter();
            }
        });
    }

    /** The order's pictures, three a row, to look at only. */
    @Override
    public void initRecyclerView() {
        // Both callbacks are empty, so tapping a file does nothing here and, with delete marks
        // off, the files can only be looked at.
        fileAdapter = new FileAdapter(this, new FileAdapter.FileListener() {
            @Override
            public void onDelClick(String id) {
            }

            @Override
            public void onListClick(int position, String filePath, List<String> files) {
            }
        });
        fileAdapter.setShowDelete(false);
        RecyclerView files = (RecyclerView) findViewById(R.id.rv_dispatch_files);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        // Each item's span within the three columns comes from GridSpanSizeLookup over this
        // adapter.
        manager.setSpanSizeLookup(new GridSpanSizeLookup(fileAdapter, manager));
        files.setLayoutManager(manager);
        // Nested scrolling is turned off so the grid does not scroll on its own inside the page.
        files.setNestedScrollingEnabled(false);
        files.setAdapter(fileAdapter);
    }

    @Override
    public void getReportDetail(String commId, String incidentId) {
        this.commId = commId;
        this.incidentId = incidentId;
        addRequest(ReportApi.getIncidentDetail(commId, incidentId), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(boolean result, String data) {
                // When result is false, showDetail gets null and data's message is not shown here.
                presenter.showDetail(result ? new Gson().fromJson(data, ReportRobSingleDetailBean.class) : null);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void gteCanAbandon(String commId, int type) {
        // The order id comes from the incidentId field set by getReportDetail.
        addRequest(ReportApi.getCanAbandon(commId, incidentId), new TextObserver() {
            @Override
            protected void onText(String data) {
                presenter.showDeletePermission(data);
            }
        });
    }

    @Override
    public void getCanDispatchSinglePermission(int dispatchType) {
        addRequest(ReportApi.getCanDispatch(commId, dispatchType), new TextObserver() {
            @Override
            protected void onText(String data) {
                // Only the exact text "1" grants the permission; any other text, including null,
                // gives 0.
                presenter.setPowerVisible("1".equals(data) ? 1 : 0);
            }
        });
    }

    @Override
    public void getDispatchUser(String corpTypeId) {
        // No progress indicator is shown for this request, because onStart and onFinish do
        // nothing.
        addRequest(ReportApi.getDispatchUser(corpTypeId), new RxSimpleObserver<BaseResponse<List<ReportDealUserBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<ReportDealUserBean>> response) {
                presenter.showDealUsers(response.getData());
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    @Override
    public void getDispatchUser(String incidentId, String corpTypeId) {
        // Both forms fetch users by the type id alone.
        getDispatchUser(corpTypeId);
    }

    @Override
    public void setDealUserList(final List<ReportDealUserBean> users, final boolean assistant) {
        // A null or empty list shows 没有可选的人员 and opens no dialog.
        if (users == null || users.isEmpty()) {
            showMsg("没有可选的人员");
            return;
        }
        String[] names = new String[users.size()];
        // Starts all false, so each dialog opens with no one checked and earlier choices are not
        // shown.
        final boolean[] checked = new boolean[users.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = users.get(i).getUserName();
        }
        new AlertDialog.Builder(this).setTitle(assistant ? "选择协助人" : "选择责任人")
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Collects the checked users in list order. With none checked, an empty list
                    // is still passed to the presenter.
                    List<ReportDealUserBean> selected = new ArrayList<>();
                    for (int i = 0; i < checked.length; i++) {
                        if (checked[i]) {
                            selected.add(users.get(i));
                        }
                    }
                    presenter.setDispatchUsers(selected);
                }).show();
    }

    @Override
    public void setDealUserList(List<ReportDealUserBean> users) {
        setDealUserList(users, false);
    }

    @Override
    public void dispatchSingle(String commId, String incidentId, String content, String duty, String corpTypeId, String userName,
                               String userCode, int withoutAssistant, String assistantCode, String regionalId, String remark) {
        // The dispatch result goes to DoneObserver, so on success the message is shown and the
        // screen closes.
        addRequest(ReportApi.dispatchIncident(commId, incidentId, content, duty, corpTypeId, userName, userCode, assistantCode,
                regionalId, remark), new DoneObserver());
    }

    @Override
    public void getRobSingle() {
        addRequest(ReportApi.robIncident(commId, incidentId), new DoneObserver());
    }

    @Override
    public void getRelayWritten(String commId, String incidentId, String corpTypeId, String duty, String userName, String userCode,
                                String remarks, int type) {
        // A relay reuses the dispatch request with empty content, assistant code and area.
        addRequest(ReportApi.dispatchIncident(commId, incidentId, "", duty, corpTypeId, userName, userCode, "", "", remarks),
                new DoneObserver());
    }

    @Override
    public void getAreaName() {
        addRequest(ReportApi.getAreaName(), new TextObserver() {
            @Override
            protected void onText(String data) {
                // data is a JSON array of areas; the TypeToken keeps the element type for Gson.
                presenter.showAreaList(new Gson().<List<ReportPublicAreaBean>>fromJson(data,
                        new TypeToken<List<ReportPublicAreaBean>>() {
                        }.getType()));
            }
        });
    }

    @Override
    public void showSelectArea(final List<ReportPublicAreaBean> areas) {
        String[] names = new String[areas.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = areas.get(i).getRegionalPlace();
        }
        // names follows areas by index, so the tapped index picks the matching area.
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> presenter.setPublicArea(areas.get(which))).show();
    }

    @Override
    public void toSelectReportCategory(String place, int drClass, String duty, String commId, int isTousu) {
        Intent intent = new Intent(this, ReportTypeSelectActivity.class);
        intent.putExtra("place", place);
        intent.putExtra("type", drClass);
        intent.putExtra("duty", duty);
        intent.putExtra("commid", commId);
        intent.putExtra("IsTousu", isTousu);
        // The chosen category returns through onActivityResult under this request code.
        startActivityForResult(intent, SELECT_CATEGORY);
    }

    @Override
    public void toSelectReportCategory(String place, int drClass, String duty, String commId) {
        // isTousu defaults to 0 in this form.
        toSelectReportCategory(place, drClass, duty, commId, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The category screen returns its choice as a Serializable "ReportTypeBean" extra; a
        // cancel or a missing intent leaves the current category as it is.
        if (requestCode == SELECT_CATEGORY && resultCode == RESULT_OK && data != null) {
            presenter.setReportType((JhReportTypeBean) data.getSerializableExtra("ReportTypeBean"));
        }
    }

    @Override
    public void toSelectDispatchUser() {
        presenter.setUserType(1);
    }

    @Override
    public void toReportDelActivity(String commId, String incidentId) {
        Intent intent = new Intent(this, ReportDelActivity.class);
        intent.putExtra("CommID", commId);
        intent.putExtra("IncidentID", incidentId);
        startActivity(intent);
    }

    @Override
    public void showPhoneDialog(final String[] phones) {
        // Picking a number leads to the same confirm dialog as a single number, so a call always
        // needs two taps.
        new AlertDialog.Builder(this).setItems(phones, (dialog, which) -> showCallDialog(phones[which])).show();
    }

    @Override
    public void showCallDialog(final String phone) {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("拨打:" + phone + "?")
                .setPositiveButton("拨打", (dialog, which) -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))))
                .setNegativeButton("取消", null).show();
    }

    @Override
    public void showRob(String incidentNum) {
        // The order number is shown in the message.
        showMsg("您已抢到工单" + incidentNum + ",请先处理");
    }

    @Override
    public void hintDialog(String msg) {
        new AlertDialog.Builder(this).setTitle("提示").setMessage(msg).setPositiveButton("确定", null).show();
    }

    @Override
    public void showHintDialog() {
        hintDialog("修改了报事信息的工单不能抢单");
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setLLScheduleVisible(int visibility) {
    }

    @Override
    public void setLlPublicAreaVisible(int visibility) {
        tvArea.setVisibility(visibility);
    }

    @Override
    public void setPowerVisibe(int visible) {
        findViewById(R.id.btn_dispatch).setVisibility(visible);
    }

    @Override
    public void setBtnOrderVisible(int visible) {
        findViewById(R.id.btn_dispatch_rob).setVisibility(visible);
    }

    @Override
    public void setBtDelVisible(int visible) {
        findViewById(R.id.btn_dispatch_del).setVisibility(visible);
    }

    @Override
    public void setBtDelEnable(boolean enable) {
        findViewById(R.id.btn_dispatch_del).setEnabled(enable);
    }

    @Override
    public void setRbReportResponsible1Checked(boolean checked) {
        rbDuty1.setChecked(checked);
    }

    @Override
    public void setRbReportResponsible2Checked(boolean checked) {
        rbDuty2.setChecked(checked);
    }

    @Override
    public void setRbReportResponsible1CanChecked(boolean checkable) {
        rbDuty1.setEnabled(checkable);
    }

    @Override
    public void setRbReportResponsible2CanChecked(boolean checkable) {
        rbDuty2.setEnabled(checkable);
    }

    @Override
    public void setTvReportCategoryEnable(boolean enable) {
        tvCategory.setEnabled(enable);
    }

    @Override
    public void setTvReportCategoryBackground(int resId) {
        tvCategory.setBackgroundResource(resId);
    }

    @Override
    public void setTvRoomSignVisible(int visible) {
        // Any value other than VISIBLE, INVISIBLE as well as GONE, hides the line. The stored
        // value is then set again only to rebuild the info text.
        if (visible == View.VISIBLE) {
            hiddenFields.remove("roomSign");
        } else {
            hiddenFields.add("roomSign");
        }
        setField("roomSign", fields.get("roomSign"));
    }

    @Override
    public void setTvReportNumText(String text) {
        setField("num", text);
    }

    @Override
    public void setTvReportUserNameText(String text) {
        setField("user", text);
    }

    @Override
    public void setTvReportContactText(String text) {
        setField("contact", text);
    }

    @Override
    public void setTvPositionText(String text) {
        // Because of the prefix this value is never empty, so the line always shows unless its key
        // is hidden; the same holds for equipment and function.
        setField("position", "位置:" + text);
    }

    @Override
    public void setTvReportRoomNameText(String text) {
        setField("roomName", text);
    }

    @Override
    public void setTvReportRoomSignText(String text) {
        setField("roomSign", text);
    }

    @Override
    public void setTvIncidentDateText(String text) {
        setField("date", text);
    }

    @Override
    public void setEtReportContentText(String text) {
        etContent.setText(text);
    }

    @Override
    public void setTvDispatchUserText(String text) {
        tvUser.setText(text);
    }

    @Override
    public void setFileList(List<FileTypeBean> files) {
        fileAdapter.setFileTypes(files);
    }

    @Override
    public void setTvAreaText(String text) {
        tvArea.setText(text);
    }

    @Override
    public void setTvComplaintText(String text) {
        setField("complaint", text);
    }

    @Override
    public void setTvReportCategoryText(String text) {
        tvCategory.setText(text);
    }

    @Override
    public void setEquipmentText(String text) {
        setField("equipment", "设备:" + text);
    }

    @Override
    public void setTvFunctionText(String text) {
        setField("function", "功能:" + text);
    }

    @Override
    public void setTvFeesText(String text) {
        setField("fees", text);
    }

    @Override
    public void setTvReserveTimeText(String text) {
        setField("reserve", text);
    }

    @Override
    public void setTvSourceText(String text) {
        setField("source", text);
    }

    @Override
    public void setTvAssistantManText(String text) {
        tvAssistant.setText(text);
    }

    @Override
    public void setRgReportCompliantVisible(int visibility) {
    }

    /** Answers {"Result":true,"data":text}: a failure shows its message. */
    private abstract class TextObserver extends RxSimpleObserver<String> {
        protected abstract void onText(String data);

        @Override
        protected void onSuccess(boolean result, String data) {
            if (result) {
                onText(data);
            } else {
                showMsg(data);
            }
        }

        @Override
        protected void onStart() {
        }

        @Override
        protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
            showMsg(msg);
        }

        @Override
        protected void onFinish() {
        }
    }

    /** A dispatch or grab: its message is shown and, when it worked, the screen closes. */
    private class DoneObserver extends TextObserver {
        /**
         * Because onText runs only on a true result, a refused dispatch, relay or grab shows its
         * message but keeps the screen open.
         */
        @Override
        protected void onText(String data) {
            showMsg(data);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so every menu selection counts as handled here.
        return true;
    }
}
