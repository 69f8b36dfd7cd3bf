package tw.pelrolio.android.ui.Report;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.binding.ReportCloseBinding;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter.ReportClosePresenter;
import tw.pelrolio.android.ui.Report.view.ReportCloseView;

/**
 * Closes a work order ("commid", "incidentId", and the order as "ReportDealDetailBean" or loaded by
 * its id): the close situation, and
 * for an abnormal or overdue close its reason, are sent with the close button; an overdue order is
 * applied for ("申请") instead of closed.
 */
public class ReportCloseDetailActivity extends BaseActivity implements ReportCloseView {
    private ReportCloseBinding binding;
    private ReportClosePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_close);
        presenter = new ReportClosePresenter(this);
        if (getIntent().hasExtra("ReportDealDetailBean")) {
            presenter.initFromIntent(getIntent());
        } else {
            loadDetail();
        }
    }

    /** Opened from the close list with the ids only: the order is loaded first. */
    private void loadDetail() {
        addRequest(ReportApi.getReportDetail(getIntent().getStringExtra("commid"), getIntent().getStringExtra("incidentId")),
                new RxSimpleObserver<BaseResponse<ReportDealDetailBean>>() {
                    @Override
                    protected void onSuccess(BaseResponse<ReportDealDetailBean> response) {
                        getIntent().putExtra("ReportDealDetailBean", response.getData());
                        presenter.initFromIntent(getIntent());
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
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("工单关闭");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void initOnclick() {
        binding.closeTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                presenter.onCloseTypeChanged(checkedId == R.id.rb_closetype1 ? "正常关闭" : "非正常关闭");
            }
        });
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submitClose(binding.situationEdit.getText().toString().trim(),
                        binding.improperCloseEdit.getText().toString().trim(), binding.closeButton.getText().toString());
            }
        });
        binding.cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openCameraDialog();
            }
        });
        binding.cleanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.causeText.setText("");
            }
        });
    }

    @Override
    public void initRecycleview() {
    }

    @Override
    public void setFileList(List<FileTypeBean> list) {
        int count = 0;
        for (FileTypeBean type : list) {
            count += type.files == null ? 0 : type.files.size();
        }
        binding.cameraButton.setText(getString(R.string.report_add_picture) + "(" + count + ")");
    }

    @Override
    public void setEdCauseText(String text) {
        binding.improperCloseEdit.setText(text);
    }

    @Override
    public void setOverdueView() {
        binding.closeType1Radio.setEnabled(false);
        binding.closeType2Radio.setChecked(true);
    }

    @Override
    public void setTvOverdueText(String text) {
        binding.overdueText.setText("是否逾期:" + text);
    }

    @Override
    public void setBtnCloseText(String text) {
        binding.closeButton.setText(text);
    }

    @Override
    public void uploadImage(String[] imageList, String commId, String incidentId, String remark) {
        addRequest(ReportApi.uploadImages(imageList), new RxSimpleObserver<BaseResponse<String>>() {
            @Override
            protected void onSuccess(BaseResponse<String> response) {
                presenter.submitCloseReport(response.getData());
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
    public void toSelectView(int requestCode) {
        showMsg("无法打开相册");
    }

    @Override
    public void toCameraView(int requestCode) {
        showMsg("无法打开相机");
    }

    @Override
    public void toShowCloseCause(int visible) {
        binding.improperCloseEdit.setVisibility(visible);
    }

    @Override
    public void showCloseCauseSelectDialog(final List<ReportOverDueReasonBean> reasonList) {
        String[] names = new String[reasonList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = reasonList.get(i).getDictionaryName();
        }
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> presenter.onCauseSelected(reasonList.get(which))).show();
    }

    @Override
    public void getReportClose(String commId, String incidentId, String situation, int abnormal, int closeKind, String reason, String files) {
        addRequest(ReportApi.closeIncident(commId, incidentId, situation, abnormal, closeKind, reason, files), closeObserver());
    }

    @Override
    public void getUnnormalClose(String incidentId, String situation, String reason, String files) {
        addRequest(ReportApi.applyUnnormalClose(incidentId, situation, reason, files), closeObserver());
    }

    private RxSimpleObserver<String> closeObserver() {
        return new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(boolean result, String data) {
                showMsg(data);
                if (result) {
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
        };
    }

    @Override
    public void showSelectCamera() {
        presenter.openAlbum(1);
    }

    @Override
    public void toPictureEditerView(String path) {
        presenter.addImagePath(path);
    }
}
