package tw.pelrolio.android.ui.Green.fragment;

import tw.pelrolio.android.bean.Base.RoutePlanModel;
import tw.pelrolio.android.bean.Green.GreenFile;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.ui.Base.route.RoutePlanAttachmentFragment;

/**
 * The pictures taken at a 绿化养护 point. Added pictures are kept with the point and sent by the
 * task upload.
 */
public class GreenAttachmentFragment extends RoutePlanAttachmentFragment<GreenFile> {

    @Override
    protected RoutePlanModel<?, ?, GreenFile> createModel() {
        return new GreenBeanModel();
    }

    @Override
    protected GreenFile newFile(String path, String taskId, String pointId) {
        return new GreenFile(null, path, taskId, pointId);
    }
}
