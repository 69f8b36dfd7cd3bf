package tw.pelrolio.android.ui.Pest.fragment;

import tw.pelrolio.android.bean.Base.RoutePlanModel;
import tw.pelrolio.android.bean.Pest.PestFile;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.ui.Base.route.RoutePlanAttachmentFragment;

/**
 * The pictures taken at a 四害消杀 point. Added pictures are kept with the point and sent by the
 * task upload.
 */
public class PestAttachmentFragment extends RoutePlanAttachmentFragment<PestFile> {

    @Override
    protected RoutePlanModel<?, ?, PestFile> createModel() {
        return new PestBeanModel();
    }

    @Override
    protected PestFile newFile(String path, String taskId, String pointId) {
        return new PestFile(null, path, taskId, pointId);
    }
}
