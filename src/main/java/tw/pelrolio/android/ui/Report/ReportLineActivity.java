/*
 * Lists the report drafts saved offline of one kind, indoor or public, and returns the one the
 * user taps to the caller. onCreate reuses the simple report layout and hides its input and submit
 * views. It loads the indoor or the public drafts from LineReportModel, chosen by the "mIndoor"
 * extra, and fills a ListView with one text row per draft. A tap puts that draft in the result
 * intent and finishes, and the caller reads it in onActivityResult.
 */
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.LineIndoorBean;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.Base.BaseActivity;

/** The work orders written offline: indoor ("mIndoor" true) or public; a tap returns one as "mIndoorBean" or "mLinePublic". */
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
        // A missing "mIndoor" extra counts as indoor, so only callers that want the public drafts
        // need to pass false.
        final boolean indoor = getIntent().getBooleanExtra("mIndoor", true);
        final List<? extends Serializable> reports = indoor ? new LineReportModel().loadLineIndoorList() : new LineReportModel().loadLinePublicList();
        ((TextView) findViewById(R.id.tv_simple_info)).setText(reports.isEmpty() ? "暂无内容" : "");
        List<String> names = new ArrayList<>();
        // Rows are built in the same order as reports, so a row's position indexes its draft
        // directly. Indoor rows join room name and content, public rows join regional place and
        // content, each with two spaces between. The casts hold only if the loaded list matches
        // the flag.
        for (Serializable bean : reports) {
            names.add(indoor ? ((LineIndoorBean) bean).getRoomName() + "  " + ((LineIndoorBean) bean).getContent()
                    : ((LinePublicBean) bean).getRegionalPlace() + "  " + ((LinePublicBean) bean).getContent());
        }
        ListView list = (ListView) findViewById(R.id.lv_simple);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The key follows the same flag as the list, so the caller reads "mIndoorBean" or
                // "mLinePublic" to match the kind it asked for.
                intent.putExtra(indoor ? "mIndoorBean" : "mLinePublic", reports.get(position));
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
        // Every menu item is reported as handled, but only the home arrow closes the screen.
        return true;
    }
}
