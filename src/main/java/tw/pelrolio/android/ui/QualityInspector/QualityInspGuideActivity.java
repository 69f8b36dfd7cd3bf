/*
 * Shows a read-only inspection guide screen. The presenter is handed the launching intent and
 * fills the view through the View2 callbacks below. Those callbacks write the check item, content,
 * scene, method, sampling standard, score standard, standard score and remark into bound text
 * views, and feed image paths to a three-column grid. The activity keeps no data of its own beyond
 * the binding, presenter and adapter references.
 */
package tw.pelrolio.android.ui.QualityInspector;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.MenuItem;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection.ImageAdapter;
import tw.pelrolio.android.binding.ActivityQualityInspGuideBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.QualityInspector.contract.QualityInspGuideContract;
import tw.pelrolio.android.ui.QualityInspector.presenter.QualityInspGuidePresenter;

public class QualityInspGuideActivity extends BaseActivity implements ImageAdapter.ImageClickListener, QualityInspGuideContract.View2 {
    public final static String QualityInsStandradBean = "QualityInsStandradBean";
    private ActivityQualityInspGuideBinding binding;
    private QualityInspGuideContract.Presenter presenter;
    private ImageAdapter adapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is assigned before the presenter is built and initialised, so View2
        // callbacks that reach binding during init find it already set.
        binding= DataBindingUtil.setContentView(this, R.layout.activity_quality_insp_guide);
        presenter=new QualityInspGuidePresenter(this);
        // The intent is passed on unread. Nothing else in this class calls initActionBar or
        // initRecycleView, so toolbar and list setup happen only through the presenter's
        // callbacks.
        presenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        // The toolbar's own title is blanked and the visible text goes to the included tvTitle
        // view instead. getSupportActionBar() only returns the toolbar after setSupportActionBar,
        // hence the order.
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText("检查指引");
    }




    @Override
    public void initRecycleView() {
        // adapter stays null until this runs, so setFileList must only be called after
        // initRecycleView.
        adapter = new ImageAdapter(this, this);
        int mSpanCount = 3;
        // With a span count of 3, six image paths lay out as two rows of three, and a seventh
        // starts a third row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, mSpanCount);
        binding.rvFile.setLayoutManager(layoutManager);
        binding.rvFile.setHasFixedSize(true);
        binding.rvFile.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is disabled so the grid does not consume nested scroll events itself.
        binding.rvFile.setNestedScrollingEnabled(false);
        binding.rvFile.setAdapter(adapter);

    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setFileList(List<String> fileList) {
        adapter.setPaths(fileList);

    }

    @Override
    public void setTvCheckItemText(String TvCheckItemText) {
        binding.tvCheckItem.setText(TvCheckItemText);

    }

    @Override
    public void setTvContentText(String TvContentText) {
        binding.tvContent.setText(TvContentText);
    }

    @Override
    public void setTvCheckSceneText(String TvCheckSceneText) {
        binding.tvCheckScene.setText(TvCheckSceneText);

    }

    @Override
    public void setTvCheckMethodText(String TvCheckMethodText) {
        binding.tvCheckMethod.setText(TvCheckMethodText);

    }

    @Override
    public void setTvSamplingStandardText(String TvSamplingStandardText) {
        binding.tvSamplingStandard.setText(TvSamplingStandardText);

    }

    @Override
    public void setTvScoreStandardText(String TvScoreStandardText) {
        binding.tvScoreStandard.setText(TvScoreStandardText);

    }

    @Override
    public void setTvStandardScoreText(String TvStandardScoreText) {
        binding.tvStandardScore.setText(TvStandardScoreText);

    }

    @Override
    public void setTvRemarkText(String TvRemarkText) {
        binding.tvRemark.setText(TvRemarkText);

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow is consumed here: it closes the screen and returns true.
        // Every other item falls through to the base class result.
        if (item.getItemId()==android.R.id.home){
            finish();
        }else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onClick(String path) {

    }
}
