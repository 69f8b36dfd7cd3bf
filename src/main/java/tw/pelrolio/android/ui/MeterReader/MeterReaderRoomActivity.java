/*
 * Shows the indoor meter-reading screen for one house and lets the user switch house, pick a meter
 * from a searchable dialog and open the reading form. The activity is a passive view: onCreate
 * builds the data binding and a RoomMeterPresenterImpl, and button clicks go straight to that
 * presenter. This class never calls initActionBar or initListener itself, so they run only when
 * the presenter or the base class calls them. Network results and child-screen results flow back
 * into the presenter through onMeterListLoaded, onMeterSelected and onRoomSelected. Every onResume
 * asks the presenter to reload.
 */
package tw.pelrolio.android.ui.MeterReader;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.meterlist.MeterSignAdapter;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.callback.RxResultObserver;
import tw.pelrolio.android.binding.MeterReaderRoomBinding;
import tw.pelrolio.android.service.BusinessApi;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.MeterReader.presenter.MeterReaderRoomPresenter;
import tw.pelrolio.android.ui.MeterReader.presenter.impl.RoomMeterPresenterImpl;
import tw.pelrolio.android.ui.MeterReader.view.MeterReaderRoomView;
import tw.pelrolio.android.ui.Report.ReportHouseSelectActivity;
import tw.pelrolio.android.util.StringUtils;

/**
 * The presenter is created in onCreate, so every view callback below assumes onCreate has already
 * run.
 */
public class MeterReaderRoomActivity extends BaseActivity implements MeterReaderRoomView {
    private MeterReaderRoomPresenter presenter;
    private MeterReaderRoomBinding binding;
    /**
     * Built lazily on the first changDialog call and kept for later dialogs rather than rebuilt
     * each time.
     */
    private MeterSignAdapter roomSignAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding must exist before presenter.init(), because the view methods the presenter
        // drives all read fields of binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_meter_reader_room);
        presenter = new  RoomMeterPresenterImpl(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        // The action bar title is blanked and the text goes into the layout's own tvTitle instead.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText("户内抄表");
        // tvRight doubles as the switch-house button that initListener wires up.
        binding.includeToolbar.tvRight.setText("切换房屋");
    }

    @Override
    public void initListener() {
        // Each of the three click handlers only forwards to the presenter and changes no UI state
        // itself.
        binding.includeToolbar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openHouseSelect();
            }
        });
        binding.btSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showMeterDialog();
            }
        });
        binding.btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submitTable();
            }
        });
    }

    @Override
    public void toHouseSelectActivity() {
        Intent intent = new Intent();
        // SINGLE_TOP stops a second copy of the picker from starting if it is already on top;
        // request code 8 is matched in onActivityResult.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportHouseSelectActivity.class);
        startActivityForResult(intent, 8);
    }

    @Override
    public void getMeterList(String lpcompanyId) {
        // addRequest from BaseActivity runs the call; onStart and onFinish bracket it with the
        // progress indicator.
        addRequest(BusinessApi.getMeterList(lpcompanyId), new RxResultObserver<String>() {
            @Override
            protected void onJsonResult(int code, String result, String message) {
                super.onJsonResult(code, result, message);
                // Only code 200 is parsed. The TypeToken is needed because the List element type
                // is erased at runtime, and without it Gson would not know to build
                // MeterReaderRoomBean objects.
                if (code == 200) {
                    List<MeterReaderRoomBean> meterRoomBean = new Gson().fromJson(result, new TypeToken<List<MeterReaderRoomBean>>() {
                    }.getType());
                    presenter.onMeterListLoaded(meterRoomBean);
                } else {
                    // On any other code the server message is shown and the presenter is not
                    // called.
                    showMsg(message);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                // Failures only surface as a message; the presenter gets no callback.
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
    public void btSwitchVisible(int visible) {
        // visible takes the View constants VISIBLE, INVISIBLE or GONE, as setVisibility requires.
        binding.btSwitch.setVisibility(visible);
    }

    @Override
    public void changDialog(List<MeterReaderRoomBean> mMeterList) {
        if (roomSignAdapter == null) {
            roomSignAdapter = new MeterSignAdapter(this);
        }
        roomSignAdapter.setRooms(mMeterList);
        roomSignAdapter.replaceRooms(mMeterList);
        AlertDialog.Builder builder = new AlertDialog.Builder(MeterReaderRoomActivity.this);
        // A null root is fine because AlertDialog supplies the parent. A fresh view and dialog are
        // built on every call, while the adapter is shared.
        View view = LayoutInflater.from(MeterReaderRoomActivity.this).inflate(R.layout.dialog_select_roomsign, null);
        final EditText etText = (EditText) view.findViewById(R.id.et_text);
        final ImageView ivClean = (ImageView) view.findViewById(R.id.iv_clean);
        final ListView lvList = (ListView) view.findViewById(R.id.lv_list);
        // Back or an outside tap closes the dialog without any presenter callback, so no meter is
        // chosen.
        builder.setCancelable(true);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // Clearing the text fires the watcher below with an empty string, which hides this icon
        // and calls filterRooms("").
        ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etText.setText("");
            }
        });
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while there is text. For example, typing "1" shows it
                // and filters by "1", and deleting the "1" hides it and filters by "".
                if (StringUtils.isEmpty(s.toString())) {
                    ivClean.setVisibility(View.GONE);
                } else {
                    ivClean.setVisibility(View.VISIBLE);
                }
                roomSignAdapter.filterRooms(s.toString());
            }
        });
        lvList.setAdapter(roomSignAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is looked up through roomSignAdapter, not mMeterList. The
                // presenter is told before the dialog closes.
                presenter.onMeterSelected(roomSignAdapter.getRoom(position));
                dialog.dismiss();
            }
        });
    }

    @Override
    public void setTvRoomNumberText(String tvRoomNumberText) {
        binding.tvRoomNumber.setText(tvRoomNumberText);
    }

    @Override
    public void setTvCustomerNameText(String tvCustomerNameText) {
        binding.tvCustomerName.setText(tvCustomerNameText);
    }

    @Override
    public void setTvNumberText(String tvNumberText) {
        binding.tvNumber.setText(tvNumberText);
    }

    @Override
    public void setTvNameText(String tvNameText) {
        binding.tvName.setText(tvNameText);
    }

    @Override
    public void setTvStyleText(String tvStyleText) {
        binding.tvStyle.setText(tvStyleText);
    }

    @Override
    public void setTvStartCountText(String tvStartCountText) {
        binding.tvStartCount.setText(tvStartCountText);
    }

    @Override
    public void setTvEndCountText(String tvEndCountText) {
        binding.tvEndCount.setText(tvEndCountText);
    }

    @Override
    public void setTvRatioText(String tvRatioText) {
        binding.tvRatio.setText(tvRatioText);
    }

    @Override
    public void setTvLossText(String tvLossText) {
        binding.tvLoss.setText(tvLossText);
    }

    @Override
    public void setTvOldWatchLevelText(String tvOldWatchLevelText) {
        binding.tvOldWatchLevel.setText(tvOldWatchLevelText);
    }

    @Override
    public void setTvTotalText(String tvTotalText) {
        binding.tvTotal.setText(tvTotalText);
    }

    @Override
    public void setTvSourceText(String tvSourceText) {
        binding.tvSource.setText(tvSourceText);
    }

    @Override
    public void setTvUserNameText(String tvUserNameText) {
        binding.tvUserName.setText(tvUserNameText);
    }

    @Override
    public void setTvMaterDataText(String tvMaterDataText) {
        binding.tvMaterData.setText(tvMaterDataText);
    }

    @Override
    public void setTvPriceText(String tvPriceText) {
        binding.tvPrice.setText(tvPriceText);
    }

    @Override
    public void setTvAmountText(String tvAmountText) {
        binding.tvAmount.setText(tvAmountText);
    }

    @Override
    public void setTvMeterHintText(String tvMeterHintText) {
        binding.tvMeterHint.setText(tvMeterHintText);
    }


    @Override
    public void toTableRoomActivity(MeterReaderRoomBean meterReaderRoomBean, String value) {
        Intent intent =  new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this ,TableRoomActivity.class);
        // mIsPublick is false here, so TableRoomActivity titles itself as indoor reading.
        intent.putExtra(TableRoomActivity.mMeterRoomBean,meterReaderRoomBean);
        intent.putExtra(TableRoomActivity.mIsPublick,false);
        // Request code 4 is handled in onActivityResult, which also closes this screen on
        // RESULT_OK with data.
        startActivityForResult(intent ,4);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen. Android delivers onActivityResult before
        // onResume, so a house picked on request 8 reaches the presenter before reload().
        presenter.reload();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen. True is returned for every item, so no item reaches the base
        // class.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 8:
                if (resultCode == RESULT_OK && data != null) {
                    // The key equals MeterRoomSignSelectActivity.mRoomSignBean. A missing extra
                    // yields null, which is passed on as is.
                    RoomSignBean roomSignBean = data.getParcelableExtra("JhRoomSignBean");
                    presenter.onRoomSelected(roomSignBean);
                }
                break;
            case 4:
                // The screen closes only when there is both RESULT_OK and non-null data; a
                // cancelled form keeps this screen open.
                if (resultCode == RESULT_OK && data != null) {
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
