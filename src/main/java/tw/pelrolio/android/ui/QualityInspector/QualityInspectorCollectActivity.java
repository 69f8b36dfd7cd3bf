package tw.pelrolio.android.ui.QualityInspector;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import tw.pelrolio.android.bean.QualityInspector.QualityInspStandard;
import tw.pelrolio.android.bean.QualityInspector.model.QualityInspectorModel;
import tw.pelrolio.android.ui.Base.BaseActivity;

/**
 * The standards of one 品质督查 task (extra "Task_Id") kept offline, unchecked ones first; a tap
 * opens the standard's 检查指引.
 */
public class QualityInspectorCollectActivity extends BaseActivity {
    private final List<QualityInspStandard> standards = new ArrayList<>();
    private ListView listView;
    private TextView emptyText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        setContentView(R.layout.activity_room_list);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        ((TextView) findViewById(R.id.tv_title)).setText("督查标准");
        emptyText = (TextView) findViewById(R.id.tv_empty);
        listView = (ListView) findViewById(R.id.list_view);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(QualityInspectorCollectActivity.this, QualityInspGuideActivity.class);
                intent.putExtra(QualityInspGuideActivity.QualityInsStandradBean, standards.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        String taskId = getIntent().getStringExtra("Task_Id");
        QualityInspectorModel model = new QualityInspectorModel();
        standards.clear();
        standards.addAll(model.loadQualityInspStandardList(taskId, false));
        standards.addAll(model.loadQualityInspStandardList(taskId, true));
        List<String> lines = new ArrayList<>();
        for (QualityInspStandard standard : standards) {
            lines.add(standard.getContent() + (standard.getCheckDate() == null ? "" : "  已检查"));
        }
        emptyText.setText(lines.isEmpty() ? "暂无督查标准" : "");
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
