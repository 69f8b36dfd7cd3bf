/*
 * Shows the reading form for one meter and submits it as either an indoor or a public-area
 * reading. MeterSubmitPresenterImpl receives the launching intent, which carries the meter bean
 * under mMeterRoomBean and the public flag under mIsPublick, and it fills the title, hints and
 * defaults through this view. Clicks go to the presenter, and the fetch and submit methods here
 * report back to it or close the screen. getFeesObject hands a parsed list to onFeesObjectsLoaded,
 * and showFeesObject returns the user's pick to onFeesObjectSelected. Both submit methods finish
 * the activity only on code 200.
 */
package tw.pelrolio.android.ui.MeterReader;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.uestcit.baseview.dialog.ListSelectDialog;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.MeterReaderRoom.FeesObjectBean;
import tw.pelrolio.android.callback.RxResultObserver;
import tw.pelrolio.android.binding.TableRoomBinding;
import tw.pelrolio.android.service.BusinessApi;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.MeterReader.presenter.MeterSubmitPresenter;
import tw.pelrolio.android.ui.MeterReader.presenter.impl.MeterSubmitPresenterImpl;
import tw.pelrolio.android.ui.MeterReader.view.MeterSubmitView;

public class TableRoomActivity extends BaseActivity implements MeterSubmitView {
    /**
     * Extra keys shared with callers. MeterReaderRoomActivity puts the meter bean under
     * mMeterRoomBean and false under mIsPublick.
     */
    public static final String mMeterRoomBean = "mMeterRoomBean";
    public static final String mIsPublick = "mIsPublick";
    private MeterSubmitPresenter presenter;
    private TableRoomBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_table_room);
        presenter = new MeterSubmitPresenterImpl(this);
        presenter.init(getIntent());
    }

    @Override
    public void initActionBar(boolean isPublick) {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        // The flag only switches the title between public-area reading and indoor reading; the
        // toolbar is set up the same way in both cases.
        binding.includeToolbar.tvTitle.setText(isPublick ? "公区抄表" : "户内抄表");
    }

    @Override
    public void initListener() {
        binding.tvFeesObject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadFeesObject();
            }
        });
        binding.tvData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        binding.btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The five field texts are sent as raw strings, possibly empty, in this fixed
                // order; no parsing or checking happens here.
                presenter.submit(binding.tvData.getText().toString(),
                        binding.edThisEnd.getText().toString(),
                        binding.edRemark.getText().toString(),
                        binding.edRatio.getText().toString(),
                        binding.edLoss.getText().toString());
            }
        });
    }

    @Override
    public void setLlDeesObjectVisible(int lldesObjectvisible) {
        // Takes a View visibility constant, so the presenter can hide the whole fee-object row.
        binding.llFeesObject.setVisibility(lldesObjectvisible);
    }

    @Override
    public void setTvDataText(String dataText) {
        binding.tvData.setText(dataText);
    }

    @Override
    public void setEdThisEndHint(String endHint) {
        // Sets only the hint, so the field stays empty until the user types a reading.
        binding.edThisEnd.setHint(endHint);
    }

    @Override
    public void setEdLossText(String ed_lossText) {
        binding.edLoss.setText(ed_lossText);
    }

    @Override
    public void getFeesObject(String projectId) {
        // Fee objects are fetched for projectId; progress shows from onStart to onFinish.
        addRequest(BusinessApi.getMeterUserInfo(projectId), new RxResultObserver<String>() {
            @Override
            protected void onJsonResult(int code, String result, String message) {
                super.onJsonResult(code, result, message);
                if (code == 200) {
                    // Code 200 results are decoded as a JSON array of FeesObjectBean; the
                    // TypeToken keeps the element type that erasure would lose.
                    List<FeesObjectBean> feesObjectBean = new Gson().fromJson(result, new TypeToken<List<FeesObjectBean>>() {
                    }.getType());
                    presenter.onFeesObjectsLoaded(feesObjectBean);
                } else {
                    // Non-200 codes show the server message and skip the presenter.
                    showMsg(message);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                showMsg(message);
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
    public void showFeesObject(List<FeesObjectBean> mFeesObjectBeans) {
        // A single-select dialog lists each bean by its field named name. The selected items go
        // straight to the presenter.
        ListSelectDialog.with(this)
                .setData(mFeesObjectBeans)
                .setShowField("name")
                .setMultiSelect(false)
                .setOnSelectListener(new ListSelectDialog.OnSelectListener<FeesObjectBean>() {
                    @Override
                    public void onSelected(List<FeesObjectBean> selectedItems) {
                        presenter.onFeesObjectSelected(selectedItems);
                    }
                }).build().show();
    }

    @Override
    public void setTvFeesObjectText(String tvFeesObjectText) {
        binding.tvFeesObject.setText(tvFeesObjectText);
    }

    @Override
    public void getIndoorMeterSubmit(String meterId, String cbl02, String remark, String curval, String lastval, String pcounts, String type, String feesObject, String feesObjectId, String feesObjectName, String isFreePublic, int summeterfees) {
        // The indoor submit also sends the fee-object fields and isFreePublic, while the public
        // submit below sends lpcompanyId and userId instead.
        addRequest(BusinessApi.addMeterReading(meterId, cbl02, remark, curval, lastval, pcounts, type, feesObject, feesObjectId, feesObjectName, isFreePublic, summeterfees), new RxResultObserver<String>() {
            @Override
            protected void onJsonResult(int code, String result, String message) {
                super.onJsonResult(code, result, message);
                // The server message is shown for every code, but only 200 closes the form; a
                // failure leaves it open so the user can retry.
                showMsg(message);
                if (code == 200) {
                    finish();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                showMsg(message);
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
    public void getPublicMeterSubmit(String meterId, String cbl02, String remark, String curval, String lastval, String pcounts, String type, String lpcompanyId, String userId, int summeterfees) {
        addRequest(BusinessApi.addPublicMeterReading(meterId, cbl02, remark, curval, lastval, pcounts, type, lpcompanyId, userId, summeterfees), new RxResultObserver<String>() {
            @Override
            protected void onJsonResult(int code, String result, String message) {
                super.onJsonResult(code, result, message);
                // As with the indoor submit, the message always shows and only code 200 finishes
                // the activity.
                showMsg(message);
                if (code == 200) {
                    finish();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                showMsg(message);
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
    public void exit() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the form. True is returned for every item, so no item reaches the base
        // class.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
