/*
 * Closes one work order. The order arrives either as a ReportDealDetailBean extra or is loaded by
 * its "commid" and "incidentId" extras; both paths end in presenter.initFromIntent, which fills
 * the form through this activity's view methods. A picture is taken with the camera (request 3) or
 * picked from the album (request 9), copied, passed through the editor (request 4) and handed to
 * the presenter, which sends the picture list back through setFileList. The close button passes
 * the typed texts to the presenter. Uploads go through uploadImage, and the close ends in
 * getReportClose or getUnnormalClose; both of these finish the screen once the server confirms.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.ImageAdapter;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.binding.ReportCloseBinding;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.service.BusinessApi;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter.ReportClosePresenter;
import tw.pelrolio.android.ui.Report.view.ReportCloseView;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * Closes a work order ("commid", "incidentId", and the order as "ReportDealDetailBean" or loaded by
 * its id): the close situation, and
 * for an abnormal or overdue close its reason, are sent with the close button; an overdue order is
 * applied for ("申请") instead of closed.
 * 添加图片 attaches pictures from the camera or the album, each through the picture editor; the list
 * shows them, each with its delete mark, and they are uploaded as 关闭图片 before the close.
 */
public class ReportCloseDetailActivity extends BaseActivity implements ReportCloseView, ImageAdapter.ImageActionListener {
    /**
     * Created from activity_report_close in onCreate; every view reference in this class goes
     * through it.
     */
    private ReportCloseBinding binding;
    private ReportClosePresenter presenter;
    private ImageAdapter pictureAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_close);
        presenter = new ReportClosePresenter(this);
        // The extra's presence picks the path. If it is missing, the order must be fetched before
        // the presenter can build the form.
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
                        // The loaded order is put into the intent under the same key a caller
                        // would use, so initFromIntent reads it the same way on both paths.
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
                // Any id other than rb_closetype1 counts as 非正常关闭, including -1, which a
                // RadioGroup reports when it is cleared.
                presenter.onCloseTypeChanged(checkedId == R.id.rb_closetype1 ? "正常关闭" : "非正常关闭");
            }
        });
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's current text goes along with the two texts. That text is whatever
                // setBtnCloseText last set, so the presenter can tell a close from an application.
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
                // Only causeText is emptied; the reason typed in improperCloseEdit is left as it
                // is.
                binding.causeText.setText("");
            }
        });
    }

    @Override
    public void initRecycleview() {
        pictureAdapter = new ImageAdapter(this, this);
        // The grid shows no add tile, so new pictures come only from cameraButton. Delete marks on
        // each picture lead to onImageDelClick.
        pictureAdapter.setShowAddButton(false);
        pictureAdapter.setShowDelete(true);
        // Three pictures per row.
        binding.mainList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.mainList.setAdapter(pictureAdapter);
    }

    @Override
    public void setFileList(List<FileTypeBean> list) {
        List<String> paths = new ArrayList<>();
        // Every type's files are joined into one flat list, and types whose files are null add
        // nothing. For example, types holding 2 and 1 paths give 3 paths, and the button label
        // ends in "(3)".
        for (FileTypeBean type : list) {
            if (type.files != null) {
                paths.addAll(type.files);
            }
        }
        pictureAdapter.setImages(paths);
        binding.cameraButton.setText(getString(R.string.report_add_picture) + "(" + paths.size() + ")");
    }

    @Override
    public void setEdCauseText(String text) {
        binding.improperCloseEdit.setText(text);
    }

    @Override
    public void setOverdueView() {
        binding.closeType1Radio.setEnabled(false);
        // The first close type is disabled and the second is checked, so the form cannot stay on
        // the first type.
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
        // All picture paths go in one request with the remark. Its progress covers only the
        // upload; the close request that follows is a separate request with its own progress.
        addRequest(BusinessApi.uploadFiles(imageList, remark), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(int code, String data, String message, long executeTime) {
                // Code 1 is success; data names each stored file, which submitCloseReport joins.
                if (code == 1) {
                    presenter.submitCloseReport(data);
                } else {
                    showMsg(message);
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
    public void toSelectView(int requestCode) {
        startImagePicker(requestCode);
    }

    @Override
    public void toCameraView(int requestCode) {
        startCamera(requestCode);
    }

    @Override
    public void toShowCloseCause(int visible) {
        binding.improperCloseEdit.setVisibility(visible);
    }

    @Override
    public void showCloseCauseSelectDialog(final List<ReportOverDueReasonBean> reasonList) {
        // names is filled by index from reasonList, so the tapped index which picks the matching
        // reason bean.
        String[] names = new String[reasonList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = reasonList.get(i).getDictionaryName();
        }
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> presenter.onCauseSelected(reasonList.get(which))).show();
    }

    @Override
    public void getReportClose(String commId, String incidentId, String situation, int abnormal, int closeKind, String reason, String files) {
        // Both close requests share closeObserver, so they show their message and finish the same
        // way.
        addRequest(ReportApi.closeIncident(commId, incidentId, situation, abnormal, closeKind, reason, files), closeObserver());
    }

    @Override
    public void getUnnormalClose(String incidentId, String situation, String reason, String files) {
        addRequest(ReportApi.applyUnnormalClose(incidentId, situation, reason, files), closeObserver());
    }

    /**
     * The server's message is always shown. Only when result is true does the screen wait 1000 ms,
     * leaving time to read it, and then finish; on a false result the form stays open for another
     * try.
     */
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
        // 3 and 9 are the request codes of the camera and album branches of onActivityResult.
        showPictureChoice(() -> presenter.openCamera(3), () -> presenter.openAlbum(9));
    }

    @Override
    public void toPictureEditerView(String path) {
        // The edited image returns under request code 4.
        startPictureEditor(path, 4);
    }

    @Override
    public void onAddImageClick() {
        // Opens the same source dialog as cameraButton.
        presenter.openCameraDialog();
    }

    @Override
    public void onImageClick(int position, String path, List<String> images) {
        // The images are copied into a new ArrayList for the viewer config, and the viewer opens
        // at the tapped position.
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                .setListData(new ArrayList<>(images))
                .setPosition(position)
                .setIsShowNumber(true)
                .setPlacrHolder(R.mipmap.sync_no_imgae)
                .build());
    }

    @Override
    public void onImageDelClick(String path) {
        // Removal goes through the presenter, which owns the picture list shown here.
        presenter.removeImage(path);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, picker or editor returns here with no result, so nothing is added.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The camera's or the picker's picture is saved as a copy, which the editor opens.
        if (requestCode == 3) {
            // The camera branch passes null and does not read data. The album and editor branches
            // need the returned intent and skip a null one.
            presenter.editPicture(pictureCopy(null));
        } else if (requestCode == 9 && data != null) {
            presenter.editPicture(pictureCopy(data));
        } else if (requestCode == 4 && data != null) {
            // The editor returns the edited file's path under "key_image_path".
            presenter.addImagePath(data.getStringExtra("key_image_path"));
        }
    }
}
