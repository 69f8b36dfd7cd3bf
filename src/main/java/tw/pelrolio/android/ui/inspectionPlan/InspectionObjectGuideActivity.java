/*
 * Fetches one standard's guide from the server when the screen is created and fills four text
 * views from the returned TaskStandard. Nothing is cached, so each creation repeats the request. A
 * failed or negative response leaves the fields unset and shows a message.
 */
package tw.pelrolio.android.ui.inspectionPlan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.gson.Gson;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

/**
 * Guide of one inspection standard ("StandardId" extra): the object, the standard to check, its
 * risk level and score. "TypeState" names the module that opened it and heads the screen.
 */
public class InspectionObjectGuideActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        setContentView(R.layout.activity_inspection_object_guide);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        // Without a TypeState extra the title falls back to 巡检指导; with one such as 环境保洁, it reads
        // 环境保洁指导.
        String typeState = getIntent().getStringExtra("TypeState");
        ((TextView) findViewById(R.id.tv_title)).setText(typeState == null ? "巡检指导" : typeState + "指导");

        // The raw observer hands the response over as Object, and it is cast to String, so the API
        // must deliver the body as a string.
        addRequest(InspectionPlanApi.getStandardGuide(getIntent().getStringExtra("StandardId")), new RxSimpleObserver() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onSuccess(Object data) {
                BaseResponseBean response = new Gson().fromJson((String) data, BaseResponseBean.class);
                if (response.isResult()) {
                    // The data field is printed back to text with toString and then parsed again
                    // into a TaskStandard.
                    TaskStandard standard = new Gson().fromJson(response.getData().toString(), TaskStandard.class);
                    ((TextView) findViewById(R.id.tv_obj_name)).setText(standard.getObjName());
                    ((TextView) findViewById(R.id.tv_check_standard)).setText(standard.getCheckStandard());
                    ((TextView) findViewById(R.id.tv_risk_level)).setText(standard.getRiskLevelName());
                    ((TextView) findViewById(R.id.tv_occupied_score)).setText(standard.getOccupiedScore());
                } else {
                    // A false result carries its message in the data field, which is shown
                    // unchanged.
                    showMsg(response.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes the screen, and every item is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
