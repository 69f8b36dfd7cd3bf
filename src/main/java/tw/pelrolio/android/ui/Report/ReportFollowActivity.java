package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportFollowTypeBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter.ReportFollowPresenter;
import tw.pelrolio.android.ui.Report.view.ReportFollowView;

/**
 * Follow-up of a work order ("CommID", "IncidentID", "dispose", "IsOverDue", "IsOffLine"): the
 * follow-up text, and the overdue reason when the order is overdue, are sent with the button;
 * offline they are saved on the device (保存).
 * The picture list shows the attached image paths.
 */
public class ReportFollowActivity extends BaseActivity implements ReportFollowView {
    private ReportFollowPresenter presenter;
    private TextView tvTitle;
    private TextView tvInfo;
    private EditText etFollow;
    private ListView lvFiles;
    private String followType = "";
    private String overDueReason = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_simple);
        tvTitle = (TextView) findViewById(R.id.tv_simple_title);
        tvInfo = (TextView) findViewById(R.id.tv_simple_info);
        etFollow = (EditText) findViewById(R.id.et_simple_input);
        lvFiles = (ListView) findViewById(R.id.lv_simple);
        presenter = new ReportFollowPresenter(this);
        presenter.initData(getIntent());
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        tvTitle.setText("工单跟进");
    }

    @Override
    public void initListener() {
        etFollow.setHint("请输入跟进情况");
        findViewById(R.id.btn_simple_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submitFollow(etFollow.getText().toString().trim(), overDueReason);
            }
        });
        tvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.requestFollowTypes();
            }
        });
        findViewById(R.id.btn_simple_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.saveFollow(etFollow.getText().toString().trim(), overDueReason);
            }
        });
    }

    @Override
    public void initRecyclerView() {
        setFileList(new ArrayList<String>());
    }

    @Override
    public void setTvFollowTypeText(String text) {
        followType = text;
        showInfo();
    }

    @Override
    public void setBtnSaveVisible(int visible) {
        findViewById(R.id.btn_simple_save).setVisibility(visible);
    }

    @Override
    public void setTvFollowInfoText(String text) {
        etFollow.setText(text);
    }

    @Override
    public void setTvOverDueReasonText(String text) {
        overDueReason = text == null ? "" : text;
        showInfo();
    }

    private void showInfo() {
        tvInfo.setText("跟进类型:" + followType + (overDueReason.isEmpty() ? "" : "\n逾期原因:" + overDueReason));
    }

    @Override
    public void getIncidentFollowType(String commId) {
        addRequest(ReportApi.getIncidentFollowTypes(commId), new RxSimpleObserver<BaseResponse<List<ReportFollowTypeBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<ReportFollowTypeBean>> response) {
                presenter.onFollowTypesLoaded(response.getData());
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
    public void showIncidentFollowTypeSelectDialog(final List<ReportFollowTypeBean> list) {
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getDictionaryName();
        }
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> presenter.setFollowType(list.get(which))).show();
    }

    @Override
    public void showOverDueReasonSelectDialog(final List<ReportOverDueReasonBean> list) {
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getDictionaryName();
        }
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> presenter.setOverDueReason(list.get(which))).show();
    }

    @Override
    public void uploadImage(String[] paths, String commId, String incidentId, String type) {
        addRequest(ReportApi.uploadImages(paths), new RxSimpleObserver<BaseResponse<String>>() {
            @Override
            protected void onSuccess(BaseResponse<String> response) {
                presenter.handleUploadResult(response.getData());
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
    public void onFollowUp(String commId, String incidentId, String followInfo, String disposeType, String overDueReason, String files) {
        addRequest(ReportApi.incidentFollow(commId, incidentId, followInfo, disposeType, overDueReason, files), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(boolean result, String data) {
                showMsg(data);
                if (result) {
                    presenter.finishWithResult();
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                }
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
    public void seResult(List<String> fileUrls) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("fileUrls", new ArrayList<>(fileUrls));
        setResult(RESULT_OK, intent);
    }

    @Override
    public void showSelectCamera() {
        presenter.openAlbum(1);
    }

    @Override
    public void toCameraView(int requestCode) {
        showMsg("无法打开相机");
    }

    @Override
    public void toSelectView(int requestCode) {
        showMsg("无法打开相册");
    }

    @Override
    public void toPictureEditerView(String path) {
        presenter.addPicture(path);
    }

    @Override
    public void setFileList(List<String> list) {
        lvFiles.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, list));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
