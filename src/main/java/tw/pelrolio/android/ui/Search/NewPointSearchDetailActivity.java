package tw.pelrolio.android.ui.Search;

import android.os.Bundle;

/**
 * Point detail of the "tianzheng" builds, opened with the point id alone: the same tabs as
 * PointSearchDetailActivity, with the point id standing for the system point id.
 */
public class NewPointSearchDetailActivity extends PointSearchDetailActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent().getStringExtra(SysPointID) == null) {
            getIntent().putExtra(SysPointID, getIntent().getStringExtra(PointID));
        }
        super.onCreate(savedInstanceState);
    }
}
