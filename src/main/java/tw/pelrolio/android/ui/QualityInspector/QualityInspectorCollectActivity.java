/*
 * Lists the offline standards of one 品质督查 task and lets the inspector record questions against
 * them. Each onResume reloads the list from QualityInspectorModel, so check marks and question
 * counts are current after returning from the guide screen or the photo picker. A tap leads
 * through three dialogs (action, question type, description) to save(), which writes the
 * deduction, stamps the standard's check date, flags the task for upload and reloads. When photos
 * are wanted, the standard and the deduction id are held in fields until onActivityResult ties the
 * picked image paths to that deduction.
 */
package tw.pelrolio.android.ui.QualityInspector;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import java.util.UUID;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.QualityInspector.QualityInspStandard;
import tw.pelrolio.android.bean.QualityInspector.QualityInspectorAddBean;
import tw.pelrolio.android.bean.QualityInspector.QuestionFileBean;
import tw.pelrolio.android.bean.QualityInspector.QuestionTypeBean;
import tw.pelrolio.android.bean.QualityInspector.model.QualityInspectorModel;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.MessageDialog;

/**
 * The standards of one 品质督查 task (extra "Task_Id") kept offline, unchecked ones first. A tap
 * records a question of a downloaded question type against the standard (a deduction, with photos
 * when 保存并拍照 is chosen), which checks the standard and marks it and its task for upload, or
 * opens the standard's 检查指引.
 */
public class QualityInspectorCollectActivity extends BaseActivity {
    /**
     * Request code of the image picker; onActivityResult ignores results under any other code.
     */
    private static final int REQUEST_PHOTO = 1;
    /**
     * Row order of the ListView. The click position indexes this list, so it must be rebuilt
     * together with the adapter in load().
     */
    private final List<QualityInspStandard> standards = new ArrayList<>();
    private final QualityInspectorModel model = new QualityInspectorModel();
    private ListView listView;
    private TextView emptyText;
    /** The standard and the deduction that the photos being picked belong to. */
    private QualityInspStandard photoStandard;
    private String photoDeductionId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // Reuses a layout whose toolbar, tv_title, tv_empty and list_view views are the only ones
        // this screen touches.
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
                chooseAction(standards.get(position));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate refreshes the rows whenever the screen comes
        // back, including after the photo picker closes.
        load();
    }

    private void load() {
        // A missing Task_Id extra is passed to the model queries as null.
        String taskId = getIntent().getStringExtra("Task_Id");
        // Clearing first keeps repeated onResume calls from duplicating rows. The two queries are
        // then appended in this order, so list positions follow it.
        standards.clear();
        standards.addAll(model.loadQualityInspStandardList(taskId, false));
        standards.addAll(model.loadQualityInspStandardList(taskId, true));
        List<String> lines = new ArrayList<>();
        for (QualityInspStandard standard : standards) {
            // Counts the questions stored for this standard, matched on the same task, score item,
            // item and task standard ids that save() writes.
            long questions = model.loadQualityInspAddCountByStandardId(taskId, standard.getScoreItemID(), standard.getItemId(), standard.getTaskStandardId());
            // Example: a checked standard with 2 questions reads "<content>  已检查，问题2条", and a
            // checked one with none reads "<content>  已检查". An unchecked one shows only its
            // content. The count is shown only once the check date is set.
            lines.add(standard.getContent() + (standard.getCheckDate() == null ? "" : "  已检查" + (questions > 0 ? "，问题" + questions + "条" : "")));
        }
        emptyText.setText(lines.isEmpty() ? "暂无督查标准" : "");
        emptyText.setVisibility(lines.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter on each load keeps the rows in step with standards.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
    }

    private void chooseAction(final QualityInspStandard standard) {
        new AlertDialog.Builder(this).setTitle(standard.getContent()).setItems(new String[]{"记录问题", "检查指引"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index 0 is 记录问题. Any other index opens the guide.
                if (which == 0) {
                    chooseType(standard);
                } else {
                    Intent intent = new Intent(QualityInspectorCollectActivity.this, QualityInspGuideActivity.class);
                    // The standard itself travels in the intent. QualityInspGuidePresenter reads
                    // it back under the same key and closes its screen when it is absent.
                    intent.putExtra(QualityInspGuideActivity.QualityInsStandradBean, standard);
                    startActivity(intent);
                }
            }
        }).show();
    }

    private void chooseType(final QualityInspStandard standard) {
        // Question types come from downloaded data. With none, the flow stops here with a hint to
        // download first.
        final List<QuestionTypeBean> types = model.loadQuestionTypeList();
        if (types.isEmpty()) {
            showMsg("暂无问题类型，请先下载督查任务");
            return;
        }
        // Labels are built in the same order as types, so the chosen index maps straight back to
        // its type.
        String[] names = new String[types.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = types.get(i).getName();
        }
        new AlertDialog.Builder(this).setTitle("问题类型").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                describe(standard, types.get(which));
            }
        }).show();
    }

    private void describe(final QualityInspStandard standard, final QuestionTypeBean type) {
        // Held in a final local so both button listeners can read its input.
        final MessageDialog dialog = new MessageDialog(this).builder().reset();
        dialog.setTitle(type.getName()).withInput().setEditHint("问题描述")
                .setNegativeButton("保存", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 保存 saves without photos, while 保存并拍照 saves and then opens the picker.
                        // Input is trimmed, so whitespace-only text counts as empty in save().
                        save(standard, type, dialog.getInput().trim(), false);
                    }
                })
                .setPositiveButton("保存并拍照", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        save(standard, type, dialog.getInput().trim(), true);
                    }
                }).show();
    }

    /** Saves the question as a deduction of the standard, checks the standard and marks both for upload. */
    private void save(QualityInspStandard standard, QuestionTypeBean type, String content, boolean photo) {
        // Nothing is written for an empty description.
        if (content.isEmpty()) {
            showMsg("请填写问题描述");
            return;
        }
        // One timestamp serves as both the question time and the standard's check date, so the two
        // match exactly.
        String now = DateUtils.getNowTime("yyyy-MM-dd HH:mm:ss");
        // A random deduction id links this question to the photos saved later in onActivityResult.
        String deductionId = UUID.randomUUID().toString();
        // Stores the question with the standard's ids, content and deduction score and the chosen
        // type's id and name, so the count in load() finds it.
        model.saveQualityInspectorAddBean(new QualityInspectorAddBean(null, standard.getTaskId(), standard.getTaskStandardId(), deductionId,
                "", content, standard.getDeductionScore(), type.getId(), type.getName(), "0", "", "", now, "0",
                standard.getScoreItemID(), standard.getItemId(), standard.getContent()));
        // Setting and saving the check date is what makes load() show 已检查. The upload-state call
        // then flags the task by the same four ids.
        standard.setCheckDate(now);
        model.updateTaskStandard(standard);
        model.updateTaskUploadStateInAdd(standard.getTaskId(), standard.getScoreItemID(), standard.getItemId(), standard.getTaskStandardId());
        showMsg("已保存");
        // Reloads before the picker opens, so the new count is already listed when the picker
        // returns.
        load();
        if (photo) {
            // Kept in fields because the picker result arrives in onActivityResult, which has no
            // other way to know which standard and deduction the photos belong to.
            photoStandard = standard;
            photoDeductionId = deductionId;
            Intent intent = new Intent(this, MultiImageSelectorActivity.class);
            intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
            // The picker allows at most 9 images in multi-select mode.
            intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 9);
            startActivityForResult(intent, REQUEST_PHOTO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing is saved on a cancelled pick, on another request code, or when no standard is
        // remembered, for example in a recreated activity whose fields start null.
        if (requestCode != REQUEST_PHOTO || resultCode != RESULT_OK || photoStandard == null) {
            return;
        }
        String now = DateUtils.getNowTime("yyyy-MM-dd HH:mm:ss");
        // Each picked path becomes one file record with its own random id. All records share one
        // timestamp and are tied to the remembered deduction id.
        for (String path : data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT)) {
            model.saveQuestionFileBean(new QuestionFileBean(null, path, UUID.randomUUID().toString(), "0", now, photoStandard.getTaskStandardId(),
                    photoStandard.getScoreItemID(), photoStandard.getItemId(), photoStandard.getTaskId(), photoDeductionId));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so no menu event is passed on.
        return true;
    }
}
