/*
 * Collects the materials a work order uses and submits them in one request. Picks are held only in
 * an in-memory list. Each pick returned by ReportSelectMaterielActivity is appended, and the whole
 * list is redrawn as name × quantity rows. Submit sends the list as a JSON array through
 * submitIncidentMaterials and closes the screen on success. When the IsAdd extra is false, the add
 * button is hidden and only submit remains.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.ui.Base.BaseActivity;

/**
 * Materials used by a work order: "添加物料" picks one with its quantity from the warehouse list
 * (ReportSelectMaterielActivity); the info line submits the picked materials.
 * Extras: ReportDealDetailBean, CommId, IsAdd, IsOffLine.
 */
public class MaterialActivity extends BaseActivity {
    /**
     * Extra keys for the order, the project id passed on to the picker and to submit, and whether
     * adding is allowed.
     */
    public static final String ReportDealDetailBean = "ReportDealDetailBean";
    public static final String CommId = "CommId";
    public static final String IsAdd = "IsAdd";
    /**
     * Picks are appended, never merged: choosing the same material twice gives two entries, and
     * both are sent by submit.
     */
    private final List<MaterialTypeBean> materials = new ArrayList<>();
    private ReportDealDetailBean detailBean;
    private String commId;
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_simple);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        detailBean = getIntent().getParcelableExtra(ReportDealDetailBean);
        commId = getIntent().getStringExtra(CommId);
        ((TextView) findViewById(R.id.tv_simple_title)).setText("物料领用");
        findViewById(R.id.et_simple_input).setVisibility(View.GONE);
        list = (ListView) findViewById(R.id.lv_simple);
        // Without the order, the screen stops after a message and neither button gets a listener.
        if (detailBean == null) {
            showMsg("参数错误");
            return;
        }
        findViewById(R.id.tv_simple_info).setVisibility(View.GONE);
        // The layout's save button acts as submit here, and its submit button acts as 添加物料 below.
        TextView btnSubmit = (TextView) findViewById(R.id.btn_simple_save);
        btnSubmit.setText("提交物料");
        btnSubmit.setVisibility(View.VISIBLE);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        TextView btnAdd = (TextView) findViewById(R.id.btn_simple_submit);
        btnAdd.setText("添加物料");
        // Adding is allowed by default when the extra is absent.
        btnAdd.setVisibility(getIntent().getBooleanExtra(IsAdd, true) ? View.VISIBLE : View.GONE);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MaterialActivity.this, ReportSelectMaterielActivity.class);
                intent.putExtra(ReportSelectMaterielActivity.commId, commId);
                // Request code 1 is the code onActivityResult matches for a picked material.
                startActivityForResult(intent, 1);
            }
        });
    }

    private void submit() {
        // Submitting with nothing picked sends no request.
        if (materials.isEmpty()) {
            showMsg("请添加物料");
            return;
        }
        // Each pick becomes one object with MaterialId, Name and Num, so two picks give a
        // two-element array, which is sent as its JSON string.
        JsonArray array = new JsonArray();
        for (MaterialTypeBean m : materials) {
            JsonObject o = new JsonObject();
            o.addProperty("MaterialId", m.getMaterialId());
            o.addProperty("Name", m.getName());
            o.addProperty("Num", m.getNumBer());
            array.add(o);
        }
        addRequest(ReportApi.submitIncidentMaterials(commId, detailBean.getIncidentID(), array.toString()), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(boolean result, String data) {
                showMsg(data);
                // On failure the screen stays open with the picks kept, so submit can be retried.
                if (result) {
                    finish();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without data or without a material, adds nothing.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            MaterialTypeBean material = data.getParcelableExtra(ReportSelectMaterielActivity.MaterialTypeBean);
            if (material != null) {
                materials.add(material);
                List<String> names = new ArrayList<>();
                for (MaterialTypeBean m : materials) {
                    names.add(m.getName() + " × " + m.getNumBer());
                }
                // The adapter is rebuilt from all picks, so the rows match materials in order.
                // Example: a pick of 水管 with quantity 2 shows as "水管 × 2".
                list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
