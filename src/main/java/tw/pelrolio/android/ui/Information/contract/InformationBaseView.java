/*
 * Declares an empty view interface that adds nothing to BaseView.
 */
package tw.pelrolio.android.ui.Information.contract;

import tw.pelrolio.android.ui.Base.contract.BaseView;

public interface InformationBaseView extends BaseView {
}
