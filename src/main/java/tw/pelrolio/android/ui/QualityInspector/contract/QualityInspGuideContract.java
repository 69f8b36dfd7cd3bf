/*
 * Declares how the 检查指引 screen is driven. The presenter's init(Intent) reads the standard from the
 * intent and pushes each field to the view through its setters, or calls exit() when it cannot.
 * The view also takes the list of file paths and sets up its own action bar and list.
 */
package tw.pelrolio.android.ui.QualityInspector.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.ui.Base.contract.BaseView;

/** 检查指引 of one 品质督查 standard: the view of QualityInspGuideActivity and its presenter. */
public interface QualityInspGuideContract {

    interface View2 extends BaseView {
        void initActionBar();

        void initRecycleView();

        void exit();

        void setFileList(List<String> fileList);

        void setTvCheckItemText(String TvCheckItemText);

        void setTvContentText(String TvContentText);

        void setTvCheckSceneText(String TvCheckSceneText);

        void setTvCheckMethodText(String TvCheckMethodText);

        void setTvSamplingStandardText(String TvSamplingStandardText);

        void setTvScoreStandardText(String TvScoreStandardText);

        void setTvStandardScoreText(String TvStandardScoreText);

        void setTvRemarkText(String TvRemarkText);
    }

    interface Presenter {
        void init(Intent intent);
    }
}
