/*
 * Declares a searchable, paged list of materials with refresh and loadMore. A chosen material is
 * followed by a quantity.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;
import java.util.List;
import tw.pelrolio.android.bean.Report.MaterialTypeBean;

/**
 * Material check-out selection.
 */
public interface MaterialCheckOutPresenter {

    void initFromIntent(Intent intent);

    void onSearch(String keyword);

    void refresh();

    void loadMore();

    void onMaterialsLoaded(List<MaterialTypeBean> list);

    void selectMaterial(MaterialTypeBean bean);

    /**
     * Takes only the quantity, as text, so the implementation must keep the bean from
     * selectMaterial until this call.
     */
    void confirmQuantity(String quantity);
}
