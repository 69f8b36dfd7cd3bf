package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.LineIndoorBean;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.Base.BaseActivity;

/** The indoor work orders written offline ("mIndoor"); a tap returns one as "mIndoorBean" to go on with it. */
public class ReportLineActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_simple);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        ((TextView) findViewById(R.id.tv_simple_title)).setText("离线报事");
        findViewById(R.id.et_simple_input).setVisibility(View.GONE);
        findViewById(R.id.btn_simple_submit).setVisibility(View.GONE);
        final List<LineIndoorBean> reports = new LineReportModel().loadLineIndoorList();
        ((TextView) findViewById(R.id.tv_simple_info)).setText(reports.isEmpty() ? "暂无内容" : "");
        List<String> names = new ArrayList<>();
        for (LineIndoorBean bean : reports) {
            names.add(bean.getRoomName() + "  " + bean.getContent());
        }
        ListView list = (ListView) findViewById(R.id.lv_simple);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("mIndoorBean", reports.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
