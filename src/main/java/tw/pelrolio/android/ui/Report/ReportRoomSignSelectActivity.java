/*
 * Lets the user pick a room by asking ReportApi for the rooms that match the floor extras of the
 * launching intent and the typed keyword, then showing the decoded list in a RoomSignAdapter. load
 * runs once when the screen opens and again on every tap of the search button, each time reading
 * the extras and the current text afresh. Tapping a row sets RESULT_OK with that room and closes
 * the screen, so the caller reads the choice in onActivityResult.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.RoomSignAdapter;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.ui.Base.BaseActivity;

/**
 * Picks a room: the rooms of the floor given by "BuildID", "UnitSNum" and "Floor" (all rooms of the
 * project when they are missing), filtered by the typed keyword. Returns it as "JhRoomSignBean".
 */
public class ReportRoomSignSelectActivity extends BaseActivity {
    /**
     * Shared by the search callback, which replaces its rooms, and the row click, which reads the
     * room at the tapped position, so rows and returned rooms stay aligned by index.
     */
    private RoomSignAdapter adapter;
    private EditText etKeyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_simple);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        ((TextView) findViewById(R.id.tv_simple_title)).setText("选择房屋");
        findViewById(R.id.tv_simple_info).setVisibility(View.GONE);
        etKeyword = (EditText) findViewById(R.id.et_simple_input);
        etKeyword.setHint("房屋编号或名称");
        ((TextView) findViewById(R.id.btn_simple_submit)).setText("搜索");
        findViewById(R.id.btn_simple_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
        adapter = new RoomSignAdapter(this);
        ListView list = (ListView) findViewById(R.id.lv_simple);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("JhRoomSignBean", adapter.getRoomSign(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The first search runs with an empty keyword, because the input field has not been typed
        // in yet.
        load();
    }

    private void load() {
        Intent intent = getIntent();
        // The keyword is trimmed, so "  101 " searches for "101"; the three floor extras are read
        // again on each call.
        addRequest(ReportApi.getReportRoomSigns(intent.getStringExtra("BuildID"), intent.getStringExtra("UnitSNum"),
                intent.getStringExtra("Floor"), etKeyword.getText().toString().trim()), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(boolean result, String data) {
                // A true result means data holds a JSON array of rooms; a false one means data is
                // a message, shown as it stands.
                if (result) {
                    List<RoomSignBean> rooms = new Gson().fromJson(data, new TypeToken<List<RoomSignBean>>() {
                    }.getType());
                    adapter.setRoomSigns(rooms);
                } else {
                    showMsg(data);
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
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes without calling setResult, so the caller receives RESULT_CANCELED and no room.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
