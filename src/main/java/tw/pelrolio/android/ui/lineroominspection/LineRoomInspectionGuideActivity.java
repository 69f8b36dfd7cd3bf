/*
 * Read-only screen that shows one inspection standard's fields. onCreate inflates the layout and
 * passes the launching intent to a presenter that is created and initialised in one step, without
 * being stored. The presenter fills six TextViews through one setter per field. The exit method
 * lets it close the screen.
 */
package tw.pelrolio.android.ui.lineroominspection;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.LineRoomInspectionGuideBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.lineroominspection.contract.LineRoomInspectionGuideContract;
import tw.pelrolio.android.ui.lineroominspection.presenter.LineRoomInspectionGuidePresenterImpl;

public class LineRoomInspectionGuideActivity extends BaseActivity implements LineRoomInspectionGuideContract.LineRoomInspectionGuideView {

    private LineRoomInspectionGuideBinding binding;
    /**
     * Public intent-extra key; this class never reads it, because init receives the whole intent.
     */
    public static final String Standard = "StandardBean";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_line_room_inspection_guide);
        // No presenter reference is kept, so every later change to the screen must come through
        // the view methods below.
        new LineRoomInspectionGuidePresenterImpl(this).init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText("查验指引");
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setTvStandardCodeText(String text) {
        // Each setter writes its text straight into one TextView with no formatting or null check,
        // so the caller decides how the text looks.
        binding.tvStandardCode.setText(text);
    }

    @Override
    public void setTvBelongProfessionText(String text) {
        binding.tvBelongProfession.setText(text);
    }

    @Override
    public void setTvImportanceText(String text) {
        binding.tvImportance.setText(text);
    }

    @Override
    public void setTvStandardContentText(String text) {
        binding.tvStandardContent.setText(text);
    }

    @Override
    public void setTvInspectionMethodText(String text) {
        binding.tvInspectionMethod.setText(text);
    }

    @Override
    public void setTvAllowDeviationText(String text) {
        binding.tvAllowDeviation.setText(text);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, but only the home arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
