/*
 * Shows the files attached to a task point in a three-column grid and opens the picture viewer
 * when one is tapped. TaskFilesPresenter is built from the fragment arguments. Its showLoading
 * callback creates the grid, and submitInterface fetches the first page of point files from
 * InspectionPlanApi. The Gson-parsed PointFile list goes back to the presenter, and showFileTypes
 * puts the resulting file types into the adapter.
 */
package tw.pelrolio.android.ui.Quality.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.list.FileAdapter;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.databinding.FragmentFollowPointCameraBinding;
import tw.pelrolio.android.bean.Base.InterfaceBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Quality.contract.FileListContract;
import tw.pelrolio.android.ui.Quality.presenter.TaskFilesPresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

public class FollowPointCameraFragment extends BaseFragment implements FileAdapter.FileListener, FileListContract.View {
    private FragmentFollowPointCameraBinding binding;
    /**
     * Created in onActivityCreated and used by the response handler in submitInterface.
     */
    private FileListContract.Presenter presenter;
    /**
     * Null until showLoading runs; showFileTypes needs it.
     */
    private FileAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_follow_point_camera, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created after onCreateView so callbacks from restoreArguments can use binding.
        presenter = new TaskFilesPresenter(this);
        presenter.restoreArguments(getArguments());
    }

    @Override
    public void showLoading() {
        // The adapter takes this fragment as its listener, so taps reach onListClick; span sizes
        // come from GridSpanSizeLookup over the adapter and the three-column manager.
        adapter = new FileAdapter(getContext(), this);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(new GridSpanSizeLookup(adapter, manager));
        binding.fileList.setLayoutManager(manager);
        binding.fileList.setHasFixedSize(true);
        binding.fileList.setAdapter(adapter);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void submitInterface(InterfaceBean interfaceBean, String id) {
        // interfaceBean and id go unchanged to getTaskPointFirstPageByBean; the progress indicator
        // shows from onStart until onFinish.
        subscribe(InspectionPlanApi.getTaskPointFirstPageByBean(interfaceBean, id), new RxSimpleObserver() {
            @Override
            protected void onStart() {
                showProgress(true);
            }

            @Override
            protected void onSuccess(Object data) {
                //设施附件巡检列表
                handleResponse((String) data);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onFinish() {
                showProgress(false);
            }

            protected void handleResponse(String json) {
                // Runs RxSimpleObserver's own onSuccess rather than the override above, so there
                // is no loop.
                super.onSuccess(json);
                BaseResponseBean baseResponseBean = new Gson().fromJson(json, BaseResponseBean.class);
                if (baseResponseBean.isResult()) {
                    // With a true result flag, the data field's string form is parsed again as
                    // PointFile items for presenter.loadPointFiles; with a false flag that text is
                    // shown as the message.
                    List<PointFile> pointFiles = new Gson().fromJson(baseResponseBean.getData().toString(), new TypeToken<List<PointFile>>() {
                    }.getType());
                    presenter.loadPointFiles(pointFiles);
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }
        });
    }

    @Override
    public void showFileTypes(List<FileTypeBean> fileTypeBeans) {
        // Only the types are set here; delete and edit flags stay as the adapter has them, unlike
        // the space screen, which turns both off.
        adapter.setFileTypes(fileTypeBeans);
    }

    @Override
    public void onListClick(int position, String name, List<String> source) {
        // source must be an ArrayList or the cast throws. The viewer opens at the tapped index
        // with numbering, allows downloads into "pictureviewer" and uses a placeholder image.
        PictureConfig config = new PictureConfig.Builder()
                .setListData((ArrayList<String>) source)
                .setPosition(position)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.sync_no_imgae)
                .build();
        ImagePagerActivity.startActivity(getContext(), config);
    }

    @Override
    public void onDelClick(String name) {
    }
}
