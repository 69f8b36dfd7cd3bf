package tw.pelrolio.android.ui.Trash.fragment;

import tw.pelrolio.android.bean.Base.RoutePlanModel;
import tw.pelrolio.android.bean.Trash.TrashFile;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.ui.Base.route.RoutePlanAttachmentFragment;

/**
 * The pictures taken at a 垃圾清运 point. Added pictures are kept with the point and sent by the
 * task upload.
 */
public class TrashAttachmentFragment extends RoutePlanAttachmentFragment<TrashFile> {

    @Override
    protected RoutePlanModel<?, ?, TrashFile> createModel() {
        return new TrashBeanModel();
    }

    @Override
    protected TrashFile newFile(String path, String taskId, String pointId) {
        return new TrashFile(null, path, taskId, pointId);
    }
}
