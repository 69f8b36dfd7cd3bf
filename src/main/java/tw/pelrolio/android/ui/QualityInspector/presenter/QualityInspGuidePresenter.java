/*
 * Fills the 检查指引 screen for one standard. init first sets up the action bar and list, then reads
 * the serialized standard from the intent. Without a standard, the view shows a message and exits
 * before any field is set. Otherwise the item id, content and deduction score go to the text
 * setters. The files stored for the standard, found by its task, score item, item and task
 * standard ids, are passed to the view as a list of paths.
 */
package tw.pelrolio.android.ui.QualityInspector.presenter;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.QualityInspector.QualityInspStandard;
import tw.pelrolio.android.bean.QualityInspector.QuestionFileBean;
import tw.pelrolio.android.bean.QualityInspector.model.QualityInspectorModel;
import tw.pelrolio.android.ui.QualityInspector.QualityInspGuideActivity;
import tw.pelrolio.android.ui.QualityInspector.contract.QualityInspGuideContract;

/**
 * Shows the standard passed under QualityInspGuideActivity.QualityInsStandradBean with the files
 * kept offline for it; without a standard the screen closes.
 */
public class QualityInspGuidePresenter implements QualityInspGuideContract.Presenter {
    private final QualityInspGuideContract.View2 view;

    public QualityInspGuidePresenter(QualityInspGuideContract.View2 view) {
        this.view = view;
    }

    @Override
    public void init(Intent intent) {
        view.initActionBar();
        view.initRecycleView();
        QualityInspStandard standard = (QualityInspStandard) intent.getSerializableExtra(QualityInspGuideActivity.QualityInsStandradBean);
        if (standard == null) {
            view.showMsg("标准信息不存在");
            view.exit();
            return;
        }
        view.setTvCheckItemText(standard.getItemId());
        view.setTvContentText(standard.getContent());
        view.setTvStandardScoreText(standard.getDeductionScore());
        List<String> files = new ArrayList<>();
        // A new model is created on each call. The view receives only the paths, in the order the
        // model returns the files.
        for (QuestionFileBean file : new QualityInspectorModel().loadPointFileList(standard.getTaskId(),
                standard.getScoreItemID(), standard.getItemId(), standard.getTaskStandardId())) {
            files.add(file.getFilePath());
        }
        view.setFileList(files);
    }
}
