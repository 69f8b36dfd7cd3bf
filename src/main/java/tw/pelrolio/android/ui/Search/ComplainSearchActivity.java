/*
 * Shows the complaint-search layout with the status bar set up; it has no presenter, listeners or
 * data loading, so the screen stays static.
 */
package tw.pelrolio.android.ui.Search;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.ActivityComplainSearchBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;

public class ComplainSearchActivity extends BaseActivity {

    private ActivityComplainSearchBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_search_complain);
    }
}
