package tw.pelrolio.android.ui.ambient.fragment;

import tw.pelrolio.android.bean.Base.RoutePlanModel;
import tw.pelrolio.android.bean.Ambient.AmbientFile;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.ui.Base.route.RoutePlanAttachmentFragment;

/**
 * The pictures taken at a 环境保洁 point. Added pictures are kept with the point and sent by the
 * task upload.
 */
public class AttachmentFragment extends RoutePlanAttachmentFragment<AmbientFile> {

    @Override
    protected RoutePlanModel<?, ?, AmbientFile> createModel() {
        return new AmbientBeanModel();
    }

    @Override
    protected AmbientFile newFile(String path, String taskId, String pointId) {
        return new AmbientFile(null, path, taskId, pointId);
    }
}
