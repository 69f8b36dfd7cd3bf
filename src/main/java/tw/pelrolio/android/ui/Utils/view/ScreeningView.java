/*
 * Callbacks the pick-list presenter uses to set up and title the screen, toggle its empty
 * placeholder, and hand it either equipment task rows or database model rows.
 */
package tw.pelrolio.android.ui.Utils.view;

import org.xutils.db.table.DbModel;

import java.util.List;

import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/** The pick-list screen (ScreeningActivity) as its presenter drives it. */
public interface ScreeningView extends BaseView {
    void initActionBar();

    void initRecyclerView(int result);

    void setNoContentVisible(int visible);

    void setJifangList(List<EquipmentTaskBean> list, String deletemessage);

    void setList(List<DbModel> list);

    void setTitle(String title);
}
