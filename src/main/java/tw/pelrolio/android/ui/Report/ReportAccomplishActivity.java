/*
 * Runs the screen for completing a reported incident: the user picks a small type, writes handling
 * notes, chooses an overdue reason, equipment and a signature, attaches photos, and then saves or
 * submits. The activity is the passive view of a ReportDealPresenter. Listeners forward clicks to
 * the presenter, and the presenter calls back the set… and to… methods, which either write to the
 * data-bound layout or start other activities and network requests. Child screens come back
 * through onActivityResult under fixed request codes (3, 4, 9, 12, 16, 18), and each result is
 * handed to the presenter. Network callbacks likewise return the server data to the presenter
 * rather than acting on it here.
 */
package tw.pelrolio.android.ui.Report;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.RxResultObserver;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.adapter.Base.ImageAdapter;
import tw.pelrolio.android.adapter.report.OverDueReasonAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.binding.ActivityReportAccomplishBinding;
import tw.pelrolio.android.binding.SelectCameraBinding;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeBean;
import tw.pelrolio.android.service.BusinessApi;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Equipment.EquipmentNameActivity;
import tw.pelrolio.android.ui.Report.presenter.ReportAccomplishPresenter;
import tw.pelrolio.android.ui.Report.presenter.impl.ReportDealPresenter;
import tw.pelrolio.android.ui.Report.view.ReportDealWriteView;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.util.StringUtils;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

public class ReportAccomplishActivity extends BaseActivity implements ImageAdapter.ImageActionListener, ReportDealWriteView {
    /**
     * Keys for Intent extras; Amount and Close label the values this screen returns through
     * setResult in intentResut and exit.
     */
    public static final String Amount = "Amount";
    public static final String Close = "Close";
    public static final String IsOffLine = "IsOffLine";
    public static final String ReportDealDetailBean = "ReportDealDetailBean";
    private ActivityReportAccomplishBinding binding;

    /**
     * Grid adapter for the attached photos; its add, click and delete events come back through the
     * ImageActionListener methods further down.
     */
    private ImageAdapter pictureAdapter;//图片选择圈列表适配器
    private PopupWindow cameraPopup;
    private OverDueReasonAdapter overDueReasonAdapter;

    /**
     * Holds the presenter; it is created in onCreate before anything else can call into it.
     */
    private ReportAccomplishPresenter presenter;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        presenter = new ReportDealPresenter(this);
        // The binding has to exist before loadIntent runs, because every view method the presenter
        // may call from there writes through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_accomplish);
        presenter.loadIntent(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText("报事完成");


    }

    /**
     * Three-column photo grid; nested scrolling is off so that the grid scrolls together with the
     * surrounding page instead of on its own.
     */
    @Override
    public void initRecyclerView() {
        pictureAdapter = new ImageAdapter(this, this);
        pictureAdapter.setShowDelete(true);
        final GridLayoutManager manager = new GridLayoutManager(this, 3);
        binding.rvImages.setLayoutManager(manager);
        binding.rvImages.setHasFixedSize(true);
        binding.rvImages.setItemAnimator(new DefaultItemAnimator());
        binding.rvImages.setNestedScrollingEnabled(false);
        binding.rvImages.setAdapter(pictureAdapter);
    }

    @Override
    public void initReFresh() {
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                presenter.reloadDetail();
            }
        });
    }

    @Override
    public void initListener() {
        binding.llStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openEquipmentSelect();
            }
        });
        binding.ivDeviceClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.clearEquipment();
            }
        });
        binding.tvSignUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.openSignUser();
            }
        });
        binding.ivSignUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.previewSignature();
            }
        });
        binding.tvReportSmallType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.selectSmallType();
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit and save both read the current text of the small type, handling notes and
                // overdue reason fields and pass them to the presenter as strings.
                presenter.submitDeal(binding.tvReportSmallType.getText().toString(), binding.tvDealInfo.getText().toString(), binding.tvOverDueReason.getText().toString());
            }
        });
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.saveDeal(binding.tvReportSmallType.getText().toString(), binding.tvDealInfo.getText().toString(), binding.tvOverDueReason.getText().toString());
            }
        });
        binding.ivOverDueReasonClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through setTvOverDueReasonText, the same method the presenter
                // uses, so the field simply ends up empty.
                setTvOverDueReasonText("");
            }
        });
        binding.btnAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openServiceFee();
            }
        });
        binding.btCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.checkDeal();
            }
        });
        binding.rgNuodeFlag.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Looks up the newly checked radio button by its id and passes its label text, not
                // its id, to the presenter as the flag value.
                RadioButton radiobutton = (RadioButton) findViewById(checkedId);
                presenter.setNuodeFlag(radiobutton.getText().toString());
            }
        });
    }

    @Override
    public void getEquipmentNameActivity(String commId) {
        Intent intent = new Intent(this, EquipmentNameActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("commid", commId);
        startActivityForResult(intent, 18);
    }

    @Override
    public void setTvDeviceNameText(String msg) {
        binding.tvDeviceName.setText(msg);
    }

    @Override
    public void showSelectCamera(String type) {
        SelectCameraBinding selectCameraBinding = DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.select_camera_new,null,false);
        if (cameraPopup == null) {
            cameraPopup = new PopupWindow(selectCameraBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            cameraPopup.setFocusable(true);
            cameraPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1.0f);
                }
            });
            // Type "1" hides the album button and "2" hides the camera button; any other value, or
            // an empty type, leaves both visible. This runs only while the popup is first being
            // built.
            if(!StringUtils.isEmpty(type)){

                switch (type){

                    case "1":
                        selectCameraBinding.btnAlbum.setVisibility(View.GONE);
                        break;
                    case "2":
                        selectCameraBinding.btnCamera.setVisibility(View.GONE);
                        break;

                }
            }
            cameraPopup.setAnimationStyle(R.style.pop_anim_style);
        }
        // Dims the window behind the popup; the dismiss listener and each button set alpha back to
        // 1.0.
        setBackgroundAlpha(0.5f);

        selectCameraBinding.btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cameraPopup.dismiss();
                setBackgroundAlpha(1.0f);
                // The camera result is handled as request code 3 in onActivityResult, where the
                // temp image.jpg is decoded and copied.
                presenter.takePhoto(3);
            }
        });
        selectCameraBinding.btnAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cameraPopup.dismiss();
                setBackgroundAlpha(1.0f);
                // The album result is handled as request code 9 in onActivityResult, which reads
                // the first entry of "select_result".
                presenter.selectPhoto(9);
            }
        });
        selectCameraBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cameraPopup.dismiss();
                setBackgroundAlpha(1.0f);
            }
        });

        cameraPopup.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);

    }

    @Override
    public void toCameraView(int type) {
        if (Build.VERSION.SDK_INT >= 23) {
            int checkCallPhonePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
                return;
            }

            int checkCallPhonePermissions = checkSelfPermission(Manifest.permission.CAMERA);
            if (checkCallPhonePermissions != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {Manifest.permission.CAMERA};
                requestPermissions(permissions, 1);
                return;
            }
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri;
            // The file name is fixed, so each capture overwrites the previous one; case 3 of
            // onActivityResult reads this same path back.
            File file = new File(AppPaths.getTempPath(), "image.jpg");
            if (Build.VERSION.SDK_INT <= 23) {
                uri = Uri.fromFile(file);
            } else {
                uri = FileProvider.getUriForFile(ReportAccomplishActivity.this, getFileProviderName(this), file);
            }
            Log.e("zhangsan", getFileProviderName(this));
            i.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            ReportAccomplishActivity.this.startActivityForResult(i, type);
        } else {

            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri;
            File file = new File(AppPaths.getTempPath(), "image.jpg");
            uri = Uri.fromFile(file);
            Log.e("zhangsan", getFileProviderName(this));
            i.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            ReportAccomplishActivity.this.startActivityForResult(i, type);
        }

    }

    @Override
    public void toSelectView(int type) {
        // Opens the multi-image selector for one image only, with its own camera tile hidden; the
        // chosen path arrives in the "select_result" list under the given request code.
        me.nereo.multi_image_selector.MultiImageSelector.create()
                .showCamera(false)
                .count(1)
                .single()
                .start(ReportAccomplishActivity.this, type);
    }

    @Override
    public void toPictureEditerView(String mPath) {
        Intent mIntent = new Intent();
        mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mIntent.setClass(ReportAccomplishActivity.this, PictureEditerActivity.class);
        mIntent.putExtra("picture_editer_file_path", mPath);
        mIntent.putExtra("IsLocation", true);
        startActivityForResult(mIntent, 4);
    }

    @Override
    public void setFileList(List<String> list) {
        pictureAdapter.setImages(list);
    }

    /**
     * Builds a searchable dialog of overdue reasons. The adapter is created once and reused, and
     * only its items are replaced on each call, so one list instance backs every dialog opened.
     */
    public void showOverDueReasonSelectDialog(List<ReportOverDueReasonBean> data) {
        if (overDueReasonAdapter == null) {
            overDueReasonAdapter = new OverDueReasonAdapter(this);
        }
        overDueReasonAdapter.setItems(data);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View itemView = LayoutInflater.from(this).inflate(R.layout.dialog_select_over_due_reason, null);
        final EditText searchEdit = (EditText) itemView.findViewById(R.id.et_text);
        final ImageView clearView = (ImageView) itemView.findViewById(R.id.iv_clean);
        ListView listView = (ListView) itemView.findViewById(R.id.lv_list);
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdit.setText("");
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shows the clear icon only while the search box has text, and filters the adapter on
            // every change, including back to the empty string.
            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())) {

                    clearView.setVisibility(View.GONE);
                } else {
                    clearView.setVisibility(View.VISIBLE);
                }
                overDueReasonAdapter.filter(s.toString());
            }
        });

        listView.setAdapter(overDueReasonAdapter);
        builder.setView(itemView);

        final AlertDialog dialog = builder.create();
        dialog.show();
        // The click listener is set after show() because it has to capture the created dialog in
        // order to dismiss it; the chosen reason is read from the adapter at the clicked position.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                presenter.onOverdueReasonSelected(overDueReasonAdapter.getOverDueReasonAt(position));
            }
        });
    }

    @Override
    public void setTvOverDueReasonText(String msg) {
        binding.tvOverDueReason.setText(msg);
    }

    @Override
    public void toSignUser(String id, boolean isOffLine) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ReportAccomplishActivity.this, ReportSignUserActivity.class);
        intent.putExtra("mTitle", id);
        intent.putExtra("IsOffLine", isOffLine);
        startActivityForResult(intent, 12);
    }

    @Override
    public void setTvSignUserText(String msg) {
        binding.tvSignUser.setText(msg);
    }

    @Override
    public void setLlSignUserPreviewVisible(int visible) {
        binding.llSignUserPreview.setVisibility(visible);
    }

    @Override
    public void setIvSignUserPath(String msg) {
        Log.e("查看加载的图片", msg);
        // Picasso loads the signature asynchronously and scales it to 480 by 270 before it is
        // shown in the preview.
        com.squareup.picasso.Picasso.with(this).load(msg).resize(480, 270).into(binding.ivSignUser);
    }

    @Override
    public void setIvSignUserBitmap(Bitmap bt) {
        binding.ivSignUser.setImageBitmap(bt);
    }

    @Override
    public void toPictureView(String path) {
        Intent mInent = new Intent();
        mInent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mInent.setClass(ReportAccomplishActivity.this, PictureViewActivity.class);
        mInent.putExtra("Path", path);
        startActivity(mInent);
    }

    @Override
    public void toSelectReportSmallType(String key, int maxCount, String code, String taskId, int state, boolean isOffLine) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ReportAccomplishActivity.this, ReportTypeSelectActivity.class);
        intent.putExtra("place", key);
        intent.putExtra("type", maxCount);
        intent.putExtra("ReportBigTypeCode", code);
        intent.putExtra("duty", taskId);
        intent.putExtra("IsTousu", state);
        intent.putExtra("IsOffLine", isOffLine);
        startActivityForResult(intent, 16);
    }

    @Override
    public void setTvReportSmallTypeText(String msg) {
        binding.tvReportSmallType.setText(msg);
    }

    @Override
    public void toServiceFeeAddActivity(ReportDealDetailBean data) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ReportAccomplishActivity.this, ReportDealServiceFeeAddActivity.class);
        intent.putExtra("param_cust_id", data.getCustID());
        intent.putExtra("param_room_id", data.getRoomID());
        intent.putExtra("param_incident_id", data.getIncidentID());
        intent.putExtra("mIncidentNum", data.getIncidentNum());
        intent.putExtra("param_coordinate_num", data.getCoordinateNum());
        intent.putExtra("commId", data.getCommID());
        startActivity(intent);
    }

    @Override
    public void setStatusVisible(int visible) {
        binding.llStatus.setVisibility(visible);
    }

    @Override
    public void uploadImage(String[] result) {
        addRequest(BusinessApi.uploadFiles(result, "报事完成"), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(int code, String data, String message, long executeTime) {
                super.onSuccess(code, data, message, executeTime);
                if (code == 1) {
                    presenter.submitWithImages(data);
                } else {
                    showMsg(message);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isOnCallback, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void submitContent(String json, String mIncidentID, String logsArrary, String payAmountArray, String reserved, String mAmount, String toJson, final String mTaskID, String equipmentCode, String nuodeFlag, String unfinishCode, String delayTime, String coordinate, String delayPicture) {
        // the fifth argument is not sent
        addRequest(ReportApi.submitReport(json, mIncidentID, logsArrary, payAmountArray, mAmount, toJson, mTaskID, equipmentCode, nuodeFlag, unfinishCode, delayTime, coordinate, delayPicture), new RxSimpleObserver() {
            @Override
            protected void onSuccess(Object data) {
                // The observer is raw, so the data arrives as Object and is cast to
                // BaseResponse<String>. When result is false, the data string is shown as the
                // error text.
                handleSubmitResult((BaseResponse<String>) data);
            }

            protected void handleSubmitResult(BaseResponse<String> result) {
                if (result.isResult()) {
                    presenter.finishDeal();
                } else {
                    showMsg(result.getData());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isOnCallback, String msg) {
                showMsg(msg);

            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setTvDealInfoText(String msg) {
        binding.tvDealInfo.setText(msg);
    }

    @Override
    public void setTvDueAmountText(String msg) {
        binding.tvDueAmount.setText(msg);
    }

    @Override
    public void setTvFeeText(String msg) {
        binding.tvFee.setText(msg);
    }

    @Override
    public void setTvRatedWorkHourText(String msg) {
        binding.tvRatedWorkHour.setText(msg);
    }

    @Override
    public void setTvKpiRatioText(String msg) {
        binding.tvKpiRatio.setText(msg);
    }

    @Override
    public void setAmount(String s) {
        binding.tvDueAmount.setText(s);
    }

    @Override
    public void intentResut(double d) {
        Intent intent = new Intent();
        intent.putExtra(Amount, d);
        intent.putExtra(Close, false);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void setBtnAmountVisible(int i) {
        binding.btnAmount.setVisibility(i);
    }

    public void toSelectRoom() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ReportAccomplishActivity.this, ReportHouseSelectActivity.class);
        startActivityForResult(intent, 8);
    }

    @Override
    public void setEnable(boolean b) {
        // The overdue reason field looks like a spinner when it is enabled and like a plain input
        // when it is disabled.
        binding.tvOverDueReason.setEnabled(b);
        if (b) {
            binding.tvOverDueReason.setBackgroundResource(R.drawable.spinner_bg);
        } else {
            binding.tvOverDueReason.setBackgroundResource(R.drawable.input_bg);
        }
    }

    @Override
    public void setRlCoseVisible(int i) {
        binding.rlCose.setVisibility(i);
    }

    @Override
    public void setLlSignUserVisible(int i) {
        binding.llSignUser.setVisibility(i);
    }


    @Override
    public void getCheck(String id) {
        addRequest(ReportApi.getCheckState(id), new RxSimpleObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleCheckResponse((String) data);
            }

            protected void handleCheckResponse(String result) {
                BaseResponseBean responseBean = new Gson().fromJson(result, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(responseBean.getData().toString());
                if (responseBean.isResult()) {
                    binding.btCheck.setEnabled(false);
                    setBtCheckBackground(R.drawable.fragment_ban);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isOnCallback, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setBtCheckText(String msg) {
        binding.btCheck.setText(msg);
    }

    @Override
    public void setBtCheckEnable(boolean b) {
        binding.btCheck.setEnabled(b);
    }

    /**
     * 设置按钮样式
     */
    @Override
    @SuppressLint("NewApi")
    public void setBtCheckBackground(int id) {
        // SuppressLint is needed because View.setBackground exists only from API 16.
        binding.btCheck.setBackground(ContextCompat.getDrawable(this, id));
    }

    @Override
    public void getReportDetail(String id, String mTaskID) {
        addRequest(ReportApi.getReportDetail(id, mTaskID), new RxSimpleObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleDetailResponse((BaseResponse<ReportDealDetailBean>) data);
            }

            protected void handleDetailResponse(BaseResponse<ReportDealDetailBean> result) {
                presenter.onDetailUpdated(result.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isOnCallback, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void setBtnSaveVisible(int i) {
        binding.btnSave.setVisibility(i);
    }

    @Override
    public void setBtnAmountEnable(boolean can) {
        binding.btnAmount.setEnabled(can);
        binding.btnAmount.setClickable(can);
        binding.btnAmount.setBackgroundResource(can?R.drawable.fragment_btn:R.drawable.fragment_ban);
        binding.btCheck.setEnabled(can);
        binding.btCheck.setClickable(can);
        binding.btCheck.setBackgroundResource(!can?R.drawable.fragment_ban:R.drawable.fragment_btn);
    }

    @Override
    public void postSignUserBitmap(List<Bitmap> signatureBitmaps, final String type) {
        addRequest(BusinessApi.uploadImages(signatureBitmaps, ""), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(int code, String data, String message, long executeTime) {
                super.onSuccess(code, data, message, executeTime);
                if (code == 1) {
                    switch (type) {
                        case "detail":
                            presenter.uploadBlImages(data);
                            break;
                        case "accomplish":
                            presenter.uploadSignatureThenImages(data);
                            break;
                    }
                } else {
                    showMsg(message);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isOnCallback, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }


    @Override
    public void postBlImage(String tmid, String s) {
        addRequest(ReportApi.uploadBlImage(tmid, s), new RxSimpleObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleBlImage((String) data);
            }

            protected void handleBlImage(String result) {

            }

            @Override
            protected void onFailure(Throwable e, boolean isOnCallback, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void exit() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent in = new Intent();
                setResult(RESULT_OK, in);
                in.putExtra(Amount, 0d);
                in.putExtra(Close, true);
                finish();
            }
        }, 1000);
    }

    @Override
    public void setLlNotVisible(int i) {
        binding.llNot.setVisibility(i);
    }


    @Override
    public void getFeesList(String id, String mTaskID) {
        // RxResultObserver reports success as code 200, unlike the code 1 used by the upload
        // observers. The data is a JSON array parsed into ReportServiceFeeBean items before being
        // given to the presenter.
        addRequest(BusinessApi.getBillingReportList(id, mTaskID), new RxResultObserver<String>() {
            @Override
            protected void onJsonResult(int code, String data, String message) {
                super.onJsonResult(code, data, message);
                if (code == 200) {
                    List<ReportServiceFeeBean> list = new Gson().fromJson(data, new TypeToken<List<ReportServiceFeeBean>>() {
                    }.getType());
                    presenter.onServiceFeeChanged(list);
                } else {
                    showMsg(message);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isOnCallback, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void onAddImageClick() {
        presenter.openCamera();
    }

    @Override
    public void onImageClick(int position, String path, List<String> images) {
        // Copies the image list so the pager gets its own ArrayList, and opens it at the tapped
        // position with numbering and download turned on.
        PictureConfig config = new PictureConfig.Builder().
                setListData(new ArrayList<>(images))
                .setPosition(position)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.sync_no_imgae)
                .build();

        ImagePagerActivity.startActivity(ReportAccomplishActivity.this, config);

    }

    @Override
    public void onImageDelClick(String path) {
        presenter.removePicture(path);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so fees added in the
        // service fee screen appear when the user comes back.
        presenter.openFeesList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //返回键
        if (id == android.R.id.home) {
            finish();
        }

        // Returns true for every menu item; only the home item has any effect.
        return true;
    }


    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 18://设备编号Activity回调
                if (resultCode == RESULT_OK && data != null) {
                    EquipmentFixingBean fixingBean = data.getParcelableExtra("FixingBean");
                    presenter.onEquipmentSelected(fixingBean);
                }
                break;
            // Decoding and saving run off the main thread through run(). The copy gets a 14-digit
            // timestamp plus a 5-character random suffix, e.g. 14 + 5 characters followed by
            // ".jpg", so repeated captures within the same second still get distinct names.
            case 3://拍照返回
                if (resultCode == RESULT_OK) {
                    setProgressVisible(true);
                    run(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap head = BitmapFactory.decodeFile(AppPaths.getTempPath() + File.separator + "image.jpg");// 解析文件
                            final String savePath = AppPaths.getImagePath() + DateUtils.getTimestamp("yyyyMMddHHmmss") + DateUtils.getRandomSuffix(5) + ".jpg";
                            if (!ImageUtils.saveBitmap(savePath, head)) {
                                // x.task().post moves back to the main thread before touching the
                                // progress view or showing a message.
                                x.task().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        setProgressVisible(false);
                                        showMsg("图片保存失败,请重试");
                                    }
                                });
                            } else {
                                // The decoded bitmap is recycled once it is saved, because only
                                // the saved path is passed on from here.
                                if (!head.isRecycled()) {
                                    head.recycle();
                                }
                                x.task().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        setProgressVisible(false);
                                        presenter.previewPicture(savePath);
                                    }
                                });

                            }
                        }
                    });

                }
                break;
            case 4:

                if (resultCode == RESULT_OK && data != null) {
                    String path = data.getStringExtra("key_image_path");
                    presenter.addPicture(path);
                }
                break;

            case 9:
                if (resultCode == RESULT_OK && data != null) {
                    List<String> mSelectPath = data.getStringArrayListExtra("select_result");
                    // Rejects an empty result list or an empty first path; a break inside the if
                    // leaves the whole switch, so nothing further runs.
                    if (StringUtils.isEmpty(mSelectPath) || StringUtils.isEmpty(mSelectPath.get(0))) {
                        showMsg("图片读取失败,请重试(路径不存在)");
                        break;
                    }
                    final File file = new File(mSelectPath.get(0));
                    // Checks that the chosen file exists before the decoding work is started on
                    // the background thread.
                    if (!file.exists()) {
                        showMsg("图片读取失败,请重试(文件不存在)");
                        break;
                    }
                    setProgressVisible(true);
                    run(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap head = BitmapFactory.decodeFile(file.getAbsolutePath());// 解析文件
                            // Uses the same naming scheme as the camera branch, so photos picked
                            // from the album and photos from the camera are saved side by side in
                            // the image directory.
                            final String savePath = AppPaths.getImagePath() + DateUtils.getTimestamp("yyyyMMddHHmmss") + DateUtils.getRandomSuffix(5) + ".jpg";
                            if (!ImageUtils.saveBitmap(savePath, head)) {
                                x.task().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        setProgressVisible(false);
                                        showMsg("图片保存失败,请重试");
                                    }
                                });
                            } else {
                                if (!head.isRecycled()) {
                                    head.recycle();
                                }
                                setProgressVisible(false);
                                x.task().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        presenter.previewPicture(savePath);
                                    }
                                });
                            }

                        }
                    });

                }
                break;

            case 12:
                if (resultCode == RESULT_OK && data != null) {
                    String resultPath = data.getStringExtra("result_path");
                    // The signature screen returns a file path, and the presenter decides how to
                    // show it in the preview.
                    presenter.showSignature(resultPath);
                }
                break;

            case 16:
                if (resultCode == RESULT_OK && data != null) {
                    // The selected small type comes back as a Serializable extra and is cast
                    // before it is handed to the presenter.
                    JhReportTypeBean bean = (JhReportTypeBean) data.getSerializableExtra("ReportTypeBean");
                    presenter.onSmallTypeSelected(bean);
                }
                break;

        }

    }
}
