/*
 * Contract for a customer family list: refresh by customer id, show a loaded list, and check
 * whether any family exists.
 */
package tw.pelrolio.android.ui.Search.presenter;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerFamily;

public interface CustomerFamilyView {
    void initView();

    void refreshFamily(String custId, boolean scrollEnd);

    void showFamilies(List<CustomerFamily> list);

    boolean checkHasFamily();
}
