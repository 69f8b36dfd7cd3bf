/*
 * Screen for writing a work order follow-up and attaching pictures to it. The presenter is built
 * in onCreate with this screen as its view and given the launching intent. It receives the user's
 * taps, while the view methods here set up the toolbar, listeners and picture grid, fill the
 * fields, and run the network requests. A picture goes from the camera or album, to a saved copy,
 * to the editor, then to the presenter, and the list comes back to the grid through setFileList.
 * Requests go through addRequest with RxSimpleObserver callbacks, and upload and follow-up results
 * are handed back to the presenter.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.ImageAdapter;
import tw.pelrolio.android.bean.Report.ReportFollowTypeBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.service.BusinessApi;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter.ReportFollowPresenter;
import tw.pelrolio.android.ui.Report.view.ReportFollowView;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * Follow-up of a work order ("CommID", "IncidentID", "dispose", "IsOverDue", "IsOffLine"): the
 * follow-up text, and the overdue reason (its field shown only when the order is overdue), are
 * sent with the button; offline they are saved on the device (保存).
 * 照片 attaches pictures from the camera or the album, each through the picture editor; the grid
 * shows them, each with its delete mark, and they are uploaded as 跟进图片 before the follow-up.
 */
public class ReportFollowActivity extends BaseActivity implements ReportFollowView, ImageAdapter.ImageActionListener {
    private ReportFollowPresenter presenter;
    private TextView tvTitle;
    private TextView tvInfo;
    private EditText etFollow;
    private EditText etOverDue;
    private RecyclerView rvImages;
    private ImageAdapter pictureAdapter;
    /**
     * Shown after the label in tvInfo by showInfo. It stays empty until setTvFollowTypeText stores
     * a value.
     */
    private String followType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_simple);
        tvTitle = (TextView) findViewById(R.id.tv_simple_title);
        tvInfo = (TextView) findViewById(R.id.tv_simple_info);
        etFollow = (EditText) findViewById(R.id.et_simple_input);
        etOverDue = (EditText) findViewById(R.id.et_simple_over_due);
        rvImages = (RecyclerView) findViewById(R.id.rv_simple_images);
        // Every widget is bound before initData, so any view method reached from it, such as
        // initListener or initRecyclerView, finds its fields set rather than null.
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
        // The overdue field shows only when the launching intent carries IsOverDue as true. A
        // missing extra counts as false and hides the field.
        etOverDue.setVisibility(getIntent().getBooleanExtra("IsOverDue", false) ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_simple_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both texts are trimmed before they are passed. The overdue text is passed even
                // when its field is hidden, and the save button below does the same.
                presenter.submitFollow(etFollow.getText().toString().trim(), etOverDue.getText().toString().trim());
            }
        });
        // The photo button of the shared simple-report layout is shown here. Like onAddImageClick,
        // it leads to presenter.openCamera.
        findViewById(R.id.btn_simple_photo).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_simple_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openCamera();
            }
        });
        tvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the follow-type line asks the presenter for the types instead of opening
                // a picker directly.
                presenter.requestFollowTypes();
            }
        });
        findViewById(R.id.btn_simple_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.saveFollow(etFollow.getText().toString().trim(), etOverDue.getText().toString().trim());
            }
        });
    }

    @Override
    public void initRecyclerView() {
        // The grid has no add cell and shows a delete mark on every picture. Deletes come back
        // through onImageDelClick to presenter.removePicture.
        pictureAdapter = new ImageAdapter(this, this);
        pictureAdapter.setShowAddButton(false);
        pictureAdapter.setShowDelete(true);
        rvImages.setLayoutManager(new GridLayoutManager(this, 3));
        rvImages.setAdapter(pictureAdapter);
        rvImages.setVisibility(View.VISIBLE);
        // The shared layout's list view is hidden so that only the three-column picture grid is
        // shown.
        findViewById(R.id.lv_simple).setVisibility(View.GONE);
        // The grid starts with an empty list, so the adapter has images set before any picture is
        // added.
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
        etOverDue.setText(text);
    }

    private void showInfo() {
        tvInfo.setText("跟进类型:" + followType);
    }

    @Override
    public void getIncidentFollowType(String commId) {
        // No progress indicator is shown while the types load, because onStart and onFinish are
        // empty. Only a failure is reported, as a message.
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
        // Names are filled in list order, so the dialog's which index picks the same bean. For
        // example, tapping the second name passes list.get(1) to setFollowType.
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getDictionaryName();
        }
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> presenter.setFollowType(list.get(which))).show();
    }

    @Override
    public void showOverDueReasonSelectDialog(final List<ReportOverDueReasonBean> list) {
        // Same index matching as the follow-type dialog, here ending in setOverDueReason.
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getDictionaryName();
        }
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> presenter.setOverDueReason(list.get(which))).show();
    }

    @Override
    public void uploadImage(String[] paths, String commId, String incidentId, String type) {
        // The pictures are uploaded under the given type, with progress shown from onStart until
        // onFinish.
        addRequest(BusinessApi.uploadFiles(paths, type), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(int code, String data, String message, long executeTime) {
                // Code 1 is success; data names each stored file, as the completion screen's upload.
                if (code == 1) {
                    presenter.handleUploadResult(data);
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
    public void onFollowUp(String commId, String incidentId, String followInfo, String disposeType, String overDueReason, String files) {
        // The data text is shown whether or not the follow-up succeeded.
        addRequest(ReportApi.incidentFollow(commId, incidentId, followInfo, disposeType, overDueReason, files), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(boolean result, String data) {
                showMsg(data);
                if (result) {
                    // On success the presenter is told first, and finish is then posted 1000 ms
                    // later instead of being called at once.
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
        // 3 and 9 are the request codes of the camera and album branches of onActivityResult.
        showPictureChoice(() -> presenter.openCameraView(3), () -> presenter.openAlbum(9));
    }

    @Override
    public void toCameraView(int requestCode) {
        // Camera start is delegated to the base activity; its result arrives in onActivityResult
        // under the same request code.
        startCamera(requestCode);
    }

    @Override
    public void toSelectView(int requestCode) {
        startImagePicker(requestCode);
    }

    /**
     * Holds the source image path; the editor returns its output path under key_image_path.
     */
    @Override
    public void toPictureEditerView(String path) {
        // The edited image returns under request code 4.
        startPictureEditor(path, 4);
    }

    @Override
    public void setFileList(List<String> list) {
        // Replaces the grid's whole image list each time, so the presenter's list decides what is
        // shown.
        pictureAdapter.setImages(list);
    }

    @Override
    public void onAddImageClick() {
        presenter.openCamera();
    }

    @Override
    public void onImageClick(int position, String path, List<String> images) {
        // Opens the viewer over a copy of all images at the tapped position, with the picture
        // number shown and a placeholder for images that cannot be loaded.
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                .setListData(new ArrayList<>(images))
                .setPosition(position)
                .setIsShowNumber(true)
                .setPlacrHolder(R.mipmap.sync_no_imgae)
                .build());
    }

    @Override
    public void onImageDelClick(String path) {
        // Only the path goes to the presenter; the grid changes when the presenter sends a new
        // list through setFileList.
        presenter.removePicture(path);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The camera's or the picker's picture is saved as a copy, which the editor opens.
        if (requestCode == 3) {
            // The camera branch gives pictureCopy no intent. The album and editor branches read
            // from data, so they also require it to be non-null.
            presenter.editPicture(pictureCopy(null));
        } else if (requestCode == 9 && data != null) {
            presenter.editPicture(pictureCopy(data));
        } else if (requestCode == 4 && data != null) {
            // The editor's output path is taken from key_image_path and added to the presenter's
            // picture list.
            presenter.addPicture(data.getStringExtra("key_image_path"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen. True is returned for every item, so no menu item falls
        // through to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
