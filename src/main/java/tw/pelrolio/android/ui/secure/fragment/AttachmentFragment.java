package tw.pelrolio.android.ui.secure.fragment;

import tw.pelrolio.android.bean.Base.RoutePlanModel;
import tw.pelrolio.android.bean.Secure.SecureFile;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.ui.Base.route.RoutePlanAttachmentFragment;

/**
 * The pictures taken at a 安全巡更 point. Added pictures are kept with the point and sent by the
 * task upload.
 */
public class AttachmentFragment extends RoutePlanAttachmentFragment<SecureFile> {

    @Override
    protected RoutePlanModel<?, ?, SecureFile> createModel() {
        return new SecureBeanModel();
    }

    @Override
    protected SecureFile newFile(String path, String taskId, String pointId) {
        return new SecureFile(null, path, taskId, pointId);
    }
}
