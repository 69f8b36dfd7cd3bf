/*
 * Searches the project's equipment by name and returns the one picked. The search runs on opening
 * and on each button press, sending the commid extra and the trimmed input. The results fill items
 * and a parallel list of display strings. A row tap returns the bean at the same position as the
 * FixingBean extra with RESULT_OK and closes the screen.
 */
package tw.pelrolio.android.ui.Equipment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.ui.Base.BaseActivity;

/** Picks the equipment of a work order: the project's ("commid") equipment by name; returns it as "FixingBean". */
public class EquipmentNameActivity extends BaseActivity {
    /**
     * Holds the beans in the same order as the displayed names, so a row's position picks its
     * bean. It is cleared and refilled on each successful search.
     */
    private final List<EquipmentFixingBean> items = new ArrayList<>();
    private ListView list;
    private EditText etName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_simple);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        ((TextView) findViewById(R.id.tv_simple_title)).setText("选择设备");
        findViewById(R.id.tv_simple_info).setVisibility(View.GONE);
        etName = (EditText) findViewById(R.id.et_simple_input);
        etName.setHint("设备名称");
        ((TextView) findViewById(R.id.btn_simple_submit)).setText("搜索");
        findViewById(R.id.btn_simple_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
        list = (ListView) findViewById(R.id.lv_simple);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // position indexes items, which matches the adapter's names one to one because
                // both are filled in the same loop.
                intent.putExtra("FixingBean", items.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The first search runs with whatever the input holds on opening, before the user types.
        load();
    }

    private void load() {
        // The name is trimmed, so spaces around it don't change the search.
        addRequest(ReportApi.getFixingEquipments(getIntent().getStringExtra("commid"), etName.getText().toString().trim()), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(boolean result, String data) {
                // A false result is shown as a message, and items and the displayed list stay as
                // they were.
                if (!result) {
                    showMsg(data);
                    return;
                }
                List<EquipmentFixingBean> beans = new Gson().fromJson(data, new TypeToken<List<EquipmentFixingBean>>() {
                }.getType());
                items.clear();
                List<String> names = new ArrayList<>();
                for (EquipmentFixingBean bean : beans) {
                    items.add(bean);
                    // Each row shows the equipment name and its install position, separated by two
                    // spaces.
                    names.add(bean.getEquipmentName() + "  " + bean.getInstallPosition());
                }
                // A new ArrayAdapter replaces the earlier results each time, and an empty result
                // leaves an empty list.
                list.setAdapter(new ArrayAdapter<>(EquipmentNameActivity.this, android.R.layout.simple_list_item_1, names));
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
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes the screen without a result, and every item is reported as
            // handled.
            finish();
        }
        return true;
    }
}
