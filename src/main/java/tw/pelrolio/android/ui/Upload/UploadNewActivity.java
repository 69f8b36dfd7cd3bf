/*
 * Shows the upload task list in a RecyclerView, reusing the download layout, and hands decisions
 * to an UploadNewPresenter. The presenter is built with this activity as its view and started with
 * the launching intent; the view methods here are the callbacks it drives. Back and the toolbar
 * home button both go to presenter.tryExit, and the exit dialog's confirm button reports back
 * through confirmExit, so the presenter decides when exit() finishes the screen.
 */
package tw.pelrolio.android.ui.Upload;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerDecoration;
import tw.pelrolio.android.adapter.upload.UploadAdapter;
import tw.pelrolio.android.binding.DownloadActivityBinding;
import tw.pelrolio.android.bean.Upload.UploadNewBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Upload.presenter.UploadNewPresenter;
import tw.pelrolio.android.ui.Upload.presenter.impl.UploadNewPresenterImpl;
import tw.pelrolio.android.ui.Upload.view.UploadNewView;
import tw.pelrolio.android.util.MessageDialog;

public class UploadNewActivity extends BaseActivity implements UploadNewView {

    public static final String mTypeName = "mTypeName";
    private DownloadActivityBinding binding;
    private UploadNewPresenter presenter;
    private UploadAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding must exist before presenter.init runs, because every view callback here
        // reads it.
        binding = DataBindingUtil.setContentView(this, R.layout.layout_download);
        presenter = new UploadNewPresenterImpl(this);
        presenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        // The default title is blanked so that only the custom tvTitle text shows in the toolbar.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText("任务上传");

    }


    @Override
    public void initRecycleView() {
        binding.includeNoContent.tvNoContent.setText("暂无上传的任务");
        // The adapter is created only here, so setList and isUploaded depend on initRecycleView
        // having run first.
        adapter = new UploadAdapter(this, this);

        binding.rvUpload.setLayoutManager(new LinearLayoutManager(this));
        binding.rvUpload.setHasFixedSize(true);
        binding.rvUpload.setItemAnimator(new DefaultItemAnimator());
        binding.rvUpload.addItemDecoration(new DividerDecoration(this, R.drawable.main_recyclerview_divider));
        binding.rvUpload.setAdapter(adapter);
        // The layout holds two lists: rvUpload is shown for uploads and the download list
        // recyclerView is hidden.
        binding.rvUpload.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void setList(List<UploadNewBean> list) {
        adapter.setUploadBeans(list);
    }

    @Override
    public int isUploaded() {
        // Passes on the adapter's integer upload state unchanged; the presenter decides what each
        // value means.
        return adapter.checkUploadState();
    }

    @Override
    public void showExitDialog() {
        new MessageDialog(this)
                .builder()
                .setup()
                .setTitle("退出")
                .setMessage("还有任务没有上传完成,确定要退出上传吗?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.confirmExit();
                    }
                }).show();
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setNnoContentVisible(int visibility) {
        binding.includeNoContent.llNoContent.setVisibility(visibility);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and sent to the presenter; other keys get default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            presenter.tryExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int e = item.getItemId();
        if (e == android.R.id.home) {
            presenter.tryExit();
        }
        // Returns true for every item, so all menu selections are treated as consumed, not only
        // home.
        return true;
    }
}
