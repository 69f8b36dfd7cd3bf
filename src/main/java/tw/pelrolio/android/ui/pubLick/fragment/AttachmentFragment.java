package tw.pelrolio.android.ui.pubLick.fragment;

import tw.pelrolio.android.bean.Base.RoutePlanModel;
import tw.pelrolio.android.bean.Publick.PublicFile;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.ui.Base.route.RoutePlanAttachmentFragment;

/**
 * The pictures taken at a 公区巡查 point. Added pictures are kept with the point and sent by the
 * task upload.
 */
public class AttachmentFragment extends RoutePlanAttachmentFragment<PublicFile> {

    @Override
    protected RoutePlanModel<?, ?, PublicFile> createModel() {
        return new PubLickBeanModel();
    }

    @Override
    protected PublicFile newFile(String path, String taskId, String pointId) {
        return new PublicFile(null, path, taskId, pointId);
    }
}
