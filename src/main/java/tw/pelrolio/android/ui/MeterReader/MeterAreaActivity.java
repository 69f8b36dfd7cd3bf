/*
 * Shows one public-area meter and lets the user switch areas, refresh, or go read the meter, with
 * PublicMeterPresenter driving the flow. The activity is the presenter's view. The presenter calls
 * into it to fetch the area list or a meter. Each successful response is parsed with Gson and
 * handed back through onMeterAreasLoaded or onMeterLoaded. The presenter then fills the detail
 * text setters or opens the area-picking dialog. Reading the meter opens TableRoomActivity, and an
 * OK result carrying data closes this screen as well.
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
import tw.pelrolio.android.adapter.meterlist.MeterAreaAdapter;
import tw.pelrolio.android.binding.ActivityMeterAreaBinding;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterAreaBean;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.callback.RxResultObserver;
import tw.pelrolio.android.service.BusinessApi;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.MeterReader.presenter.PublicMeterPresenter;
import tw.pelrolio.android.ui.MeterReader.presenter.impl.PublicMeterPresenterImpl;
import tw.pelrolio.android.ui.MeterReader.view.PublicMeterView;
import tw.pelrolio.android.util.StringUtils;

public class MeterAreaActivity extends BaseActivity implements PublicMeterView {
    private ActivityMeterAreaBinding binding;
    /**
     * Every button tap and network result in this class is routed through the presenter; the
     * activity keeps no selection state of its own.
     */
    private PublicMeterPresenter presenter;
    /**
     * Created on the first area dialog and then reused, so each later dialog must push the fresh
     * list into it.
     */
    private MeterAreaAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_meter_area);
        // Built only after the layout is bound, so any view callbacks triggered from init already
        // find the bound widgets.
        presenter=new PublicMeterPresenterImpl(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        // The default toolbar title is cleared and the custom tvTitle view in the title bar
        // carries the heading instead.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("公区抄表");
        // This right-hand title bar text doubles as the switch-area button wired in initListener.
        binding.titleBar.tvRight.setText("切换公区");
    }

    @Override
    public void initListener() {
        // All three buttons just delegate to the presenter; switching areas starts with a request
        // for the area list.
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.requestMeterList();
            }
        });
        binding.btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.refresh();
            }
        });

        binding.btnReadMeter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.openTableRoom();
            }
        });
    }

    @Override
    public void getMeterList() {
        // Progress shows in onStart and hides in onFinish. On code 200 the JSON array in result
        // becomes MeterAreaBean objects for the presenter. Any other code, or a transport failure,
        // only shows the message and leaves the presenter untouched.
        addRequest(BusinessApi.getPublicMeterList(), new RxResultObserver<String>() {
            @Override
            protected void onJsonResult(int code, String result, String msg) {
                super.onJsonResult(code,result,msg);
                if(code==200){
                    Gson gson=new Gson();
                    // The TypeToken is needed because List's element type is erased at runtime;
                    // without it Gson could not build MeterAreaBean elements.
                    List<MeterAreaBean> list=gson.fromJson(result,new TypeToken<List<MeterAreaBean>>(){}
                            .getType());
                    presenter.onMeterAreasLoaded(list);
                }else
                    showMsg(msg);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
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
    public void showMeterDialog(List<MeterAreaBean> meterAreas) {
        // The same adapter instance backs every dialog, so the new area list is pushed into it
        // before the list view is attached.
        if(adapter==null){
            adapter=new MeterAreaAdapter(this);
        }

        adapter.setAreas(meterAreas);
        adapter.replaceAreas(meterAreas);
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        // Inflated with a null parent because the dialog supplies the container through setView.
        View myView=LayoutInflater.from(this).inflate(R.layout.dialog_select_roomsign, null);
        final EditText editText=myView.findViewById(R.id.et_text);
        final ImageView ivClear=myView.findViewById(R.id.iv_clean);
        ListView listView=myView.findViewById(R.id.lv_list);

        builder.setCancelable(true);
        builder.setView(myView);
        // The dialog is created and shown before the listeners are attached, so the item click
        // handler can capture it and dismiss it.
        final AlertDialog dialog=builder.create();
        dialog.show();

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setText("");
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is visible only while the box has text. Every edit re-filters the
                // adapter, including a tap on the clear icon, because setText also fires
                // afterTextChanged.
                if(StringUtils.isEmpty(editable.toString())){
                    ivClear.setVisibility(View.GONE);
                }else
                    ivClear.setVisibility(View.VISIBLE);
                adapter.filterAreas(editable.toString());

            }
        });
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position is resolved by the adapter that feeds this list, so it matches the
                // rows currently shown after filtering. The dialog closes once the area is handed
                // over.
                presenter.selectMeterArea(adapter.getArea(i));
                dialog.dismiss();
            }
        });
    }

    @Override
    public void getPublicMeter(String areaSum) {
        // Loads the meter for the chosen area identifier. On code 200 the result is parsed as a
        // single MeterReaderRoomBean object, not a list; otherwise only the message is shown.
        // Progress handling mirrors getMeterList.
        addRequest(BusinessApi.getPublicMeterLate(areaSum), new RxResultObserver<String>() {
            @Override
            protected void onJsonResult(int code, String result, String msg) {
                super.onJsonResult(code,result,msg);
                if(code==200){
                    Gson gson=new Gson();
                    MeterReaderRoomBean meterBean=gson.fromJson(result,MeterReaderRoomBean.class);
                    presenter.onMeterLoaded(meterBean);
                }else
                    showMsg(msg);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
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
    public void setTvNumberText(String orderNumber) {
        // The presenter uses these setters to fill the meter detail fields; each one writes its
        // string straight into the matching bound TextView.
        binding.tvNumber.setText(orderNumber);
    }

    @Override
    public void setTvNameText(String name) {
        binding.tvName.setText(name);
    }

    @Override
    public void setTvPlaceText(String place) {
        binding.tvPlace.setText(place);
    }

    @Override
    public void setTvStyleText(String style) {
        binding.tvStyle.setText(style);
    }

    @Override
    public void setTvStartCountText(String startCount) {
        binding.tvStartCount.setText(startCount);
    }

    @Override
    public void setTvEndCountText(String endCount) {
        binding.tvEndCount.setText(endCount);
    }

    @Override
    public void setTvRatioText(String ratio) {
        binding.tvRatio.setText(ratio);
    }

    @Override
    public void setTvLossText(String loss) {
        binding.tvLoss.setText(loss);
    }

    @Override
    public void setTvOldWatchLevelText(String watchlevel) {
        binding.tvOldWatchLevel.setText(watchlevel);
    }

    @Override
    public void setTvTotalText(String total) {
        binding.tvTotal.setText(total);
    }

    @Override
    public void setTvSourceText(String source) {
        binding.tvSource.setText(source);
    }

    @Override
    public void setTvUserNameText(String userName) {
        binding.tvUserName.setText(userName);
    }

    @Override
    public void setTvMaterDataText(String materData) {
        binding.tvMaterData.setText(materData);
    }

    @Override
    public void setTvPriceText(String price) {
        binding.tvPrice.setText(price);
    }

    @Override
    public void setTvAmountText(String amount) {
        binding.tvAmount.setText(amount);
    }

    @Override
    public void setTvMeterHintText(String msg) {
        binding.tvMeterHint.setText(msg);
    }

    @Override
    public void toTableRoomActivity(MeterReaderRoomBean meterBean) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses a TableRoomActivity already at the top of the stack instead of
        // stacking a duplicate.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, TableRoomActivity.class);
        // Passing the bean as an extra requires it to be Parcelable or Serializable. The
        // mIsPublick flag marks this as the public-area path.
        intent.putExtra("mMeterRoomBean",meterBean);
        intent.putExtra("mIsPublick",true);
        // Request code 4 pairs with the check in onActivityResult.
        startActivityForResult(intent, 4);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs right after onCreate as well as after returning from TableRoomActivity, so
        // the presenter reloads whenever the screen comes back.
        presenter.reload();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow finishes. Returning true for every item marks it handled, so no item
        // ever reaches the superclass handling.
        if(item.getItemId()== android.R.id.home){
            finish();
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This screen closes only on an OK result for request 4 that carries a non-null intent. A
        // cancelled or dataless return keeps the user here.
        if(requestCode==4&&resultCode==RESULT_OK){
            if(data!=null){
                finish();
            }
        }
    }
}
