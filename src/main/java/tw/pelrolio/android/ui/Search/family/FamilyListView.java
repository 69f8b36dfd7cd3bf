/*
 * View contract for a customer-family list screen: it shows typed messages, and replaces, clears
 * or appends family lists.
 */
package tw.pelrolio.android.ui.Search.family;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerFamily;

public interface FamilyListView {
    public void showMessage(String message, int type);

    public void showFamilies(List<CustomerFamily> families);

    public void clearFamilies();

    public void appendFamilies(List<CustomerFamily> families);
}
