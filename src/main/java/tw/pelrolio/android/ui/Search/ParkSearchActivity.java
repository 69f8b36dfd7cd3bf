/*
 * Park space lookup screen in a view–presenter split. Clicks go to ParkSearchView, and the
 * presenter, built with this activity, calls back through ParkSearchPage to fetch lists, fill
 * pickers and write the result. Park numbers load once in onCreate and are kept for a popup. Park
 * card numbers load on each click, are sent with the park number shown, and open their popup when
 * they arrive. Customers and rooms are picked from dialogs. The found space is written into result
 * TextViews looked up by id. Every request goes through the inner Observer, which toggles the
 * progress indicator and shows failure messages.
 */
package tw.pelrolio.android.ui.Search;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsCustBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Search.ParkNumBean;
import tw.pelrolio.android.bean.Search.ParkSearchBean;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.presenter.ParkSearchView;
import tw.pelrolio.android.ui.Search.presenter.impl.ParkSearchPresenter;
import tw.pelrolio.android.ui.Search.view.ParkSearchPage;

/**
 * 车位查询: the criteria are picked (park number, park card, customer, room) or typed (phone, car
 * sign); the search shows the park space found as labelled lines.
 */
public class ParkSearchActivity extends BaseActivity implements ParkSearchPage {
    private ParkSearchView presenter;
    private TextView tvParkNum, tvParkCardNum, tvUserName, tvRoomSign;
    private EditText edPhone, edCarSign;
    private ArrayAdapter<String> parkNumAdapter, parkCardAdapter;
    /**
     * parkNums and parkCards mirror their adapters row for row, so a popup position indexes the
     * bean behind that row.
     */
    private final List<ParkNumBean> parkNums = new ArrayList<>();
    private final List<ParkNumBean> parkCards = new ArrayList<>();
    /**
     * Both popups are created in initListPopWindow. The click listeners use these fields directly,
     * so that method has to have run before a click.
     */
    private ListPopupWindow parkNumPop, parkCardPop;
    private AlertDialog roomDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        setContentView(R.layout.activity_park_search);
        tvParkNum = (TextView) findViewById(R.id.tv_park_num);
        tvParkCardNum = (TextView) findViewById(R.id.tv_park_card_num);
        tvUserName = (TextView) findViewById(R.id.tv_user_name);
        tvRoomSign = (TextView) findViewById(R.id.tv_room_sign);
        edPhone = (EditText) findViewById(R.id.ed_phone);
        edCarSign = (EditText) findViewById(R.id.ed_car_sign);
        presenter = new ParkSearchPresenter(this);
        presenter.onViewReady();
        // Park numbers are fetched only here; later clicks on the park number reuse this list
        // without a new request.
        loadParkNums();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar((Toolbar) findViewById(R.id.title_bar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        ((TextView) findViewById(R.id.tv_title)).setText("车位查询");
    }

    @Override
    public void initAdapter() {
        parkNumAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        parkCardAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
    }

    @Override
    public void initListener() {
        tvParkNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the popup with whatever loadParkNums has brought so far; this click makes
                // no request.
                parkNumPop.show();
            }
        });
        tvParkCardNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty query is passed on. getParkCardNum adds the park number shown, and the
                // popup opens only in setParkCardNumList.
                presenter.queryParkCardNum("");
            }
        });
        tvUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSelectUser();
            }
        });
        tvRoomSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSelectRoom();
            }
        });
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Four texts go to the presenter: card number, phone, car sign and room sign. The
                // park number and the customer are not read here, although search below takes a
                // custId.
                presenter.search(tvParkCardNum.getText().toString(), edPhone.getText().toString(),
                        edCarSign.getText().toString(), tvRoomSign.getText().toString());
            }
        });
    }

    @Override
    public void initListPopWindow() {
        parkNumPop = popup(tvParkNum, parkNumAdapter, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position matches the bean index because fill keeps parkNums and its adapter
                // in the same order.
                presenter.onParkNumSelected(parkNums.get(position));
                parkNumPop.dismiss();
            }
        });
        parkCardPop = popup(tvParkCardNum, parkCardAdapter, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                presenter.onParkCardSelected(parkCards.get(position));
                parkCardPop.dismiss();
            }
        });
    }

    /**
     * The popup is modal, so it takes the touch and key input while it is shown.
     */
    private ListPopupWindow popup(View anchor, ArrayAdapter<String> adapter, AdapterView.OnItemClickListener listener) {
        ListPopupWindow pop = new ListPopupWindow(this);
        pop.setAnchorView(anchor);
        pop.setAdapter(adapter);
        pop.setModal(true);
        pop.setOnItemClickListener(listener);
        return pop;
    }

    private void loadParkNums() {
        addRequest(ReportApi.getParkNums(), new Observer<List<ParkNumBean>>() {
            @Override
            void onData(List<ParkNumBean> list) {
                presenter.showParkNums(list);
            }
        });
    }

    @Override
    public void setParkNumList(List<ParkNumBean> list) {
        fill(parkNums, parkNumAdapter, list);
    }

    @Override
    public void getUserList() {
        addRequest(ReportApi.getParkCustomers(), new Observer<List<ArrearsCustBean>>() {
            @Override
            void onData(List<ArrearsCustBean> list) {
                presenter.showCustomers(list);
            }
        });
    }

    @Override
    public void showUserDialog(final List<ArrearsCustBean> list) {
        // Each row is the name and the mobile phone joined by two spaces, in list order, so which
        // indexes the customer picked.
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getCustName() + "  " + list.get(i).getMobilePhone();
        }
        new AlertDialog.Builder(this).setTitle("选择客户")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A pick is wrapped as a one-element list, while the "清除" button passes
                        // null instead of a list.
                        presenter.onCustomerSelected(Collections.singletonList(list.get(which)));
                    }
                })
                .setNegativeButton("清除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.onCustomerSelected(null);
                    }
                }).show();
    }

    @Override
    public void getParkCardNum(String query) {
        // The park number currently shown in tvParkNum is sent along with the query, whatever text
        // it holds at the time.
        addRequest(ReportApi.getParkCardNums(tvParkNum.getText().toString(), query), new Observer<List<ParkNumBean>>() {
            @Override
            void onData(List<ParkNumBean> list) {
                presenter.showParkCardNums(list);
            }
        });
    }

    @Override
    public void setParkCardNumList(List<ParkNumBean> list) {
        fill(parkCards, parkCardAdapter, list);
        parkCardPop.show();
    }

    private static void fill(List<ParkNumBean> beans, ArrayAdapter<String> adapter, List<ParkNumBean> list) {
        // Both the bean list and the adapter are cleared before refilling, so no old row outlives
        // a new answer. A null list leaves both empty.
        beans.clear();
        adapter.clear();
        if (list != null) {
            beans.addAll(list);
            for (ParkNumBean bean : list) {
                adapter.add(bean.getValue());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void toSelectRoom() {
        // The room dialog opens empty with no click listener; setRoomList swaps in a filled
        // adapter once rooms arrive.
        roomDialog = new AlertDialog.Builder(this).setTitle("选择房屋")
                .setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>()), null)
                .create();
        roomDialog.show();
    }

    @Override
    public void getRoomSign(String query) {
        addRequest(ReportApi.getParkRoomSigns(query), new Observer<List<RoomSignBean>>() {
            @Override
            void onData(List<RoomSignBean> list) {
                presenter.showRooms(list);
            }
        });
    }

    @Override
    public void setRoomList(final List<RoomSignBean> list) {
        // The answer is dropped if no room dialog was opened or the list is null.
        if (roomDialog == null || list == null) {
            return;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        for (RoomSignBean room : list) {
            adapter.add(room.getRoomSign());
        }
        roomDialog.getListView().setAdapter(adapter);
        roomDialog.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows were added in list order, so position picks the matching RoomSignBean.
                presenter.onRoomSelected(list.get(position));
                roomDialog.dismiss();
            }
        });
    }

    @Override
    public void search(String parkCardNum, String phone, String carSign, String custId, String roomSign) {
        addRequest(ReportApi.searchPark(parkCardNum, phone, carSign, custId, roomSign), new Observer<ParkSearchBean>() {
            @Override
            void onData(ParkSearchBean bean) {
                // A null bean shows a message but still reaches the presenter.
                if (bean == null) {
                    showMsg("没有查询到车位");
                }
                presenter.showParkInfo(bean);
            }
        });
    }

    /** Hands the data of a {"Result":…,"data":…} answer on, or shows the failure. */
    private abstract class Observer<T> extends RxSimpleObserver<BaseResponse<T>> {
        /**
         * Receives response.getData() unchanged, which may be null; only search checks for that.
         */
        abstract void onData(T data);

        @Override
        protected void onSuccess(BaseResponse<T> response) {
            onData(response.getData());
        }

        @Override
        protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
            // Failures show only the message; the throwable and the network flag are not used.
            showMsg(msg);
        }

        @Override
        protected void onStart() {
            // onStart and onFinish bracket each request with the progress indicator.
            setProgressVisible(true);
        }

        @Override
        protected void onFinish() {
            setProgressVisible(false);
        }
    }

    @Override
    public void setTvParkNumText(String text) {
        tvParkNum.setText(text);
    }

    @Override
    public void setTvParkCardNumText(String text) {
        tvParkCardNum.setText(text);
    }

    @Override
    public void setTvRoomSignText(String text) {
        tvRoomSign.setText(text);
    }

    @Override
    public void setTvUserNameText(String text) {
        tvUserName.setText(text);
    }

    @Override
    public void setEdPhoneText(String text) {
        edPhone.setText(text);
    }

    /**
     * Looks the result view up by id on every call instead of keeping it in a field.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    public void setTvCarparkNameText(String text) {
        setText(R.id.tv_carpark_name, text);
    }

    @Override
    public void setTvResultParkNumText(String text) {
        setText(R.id.tv_result_park_num, text);
    }

    @Override
    public void setTvParkCarSignText(String text) {
        setText(R.id.tv_park_car_sign, text);
    }

    @Override
    public void setTvEndTimeText(String text) {
        setText(R.id.tv_end_time, text);
    }

    @Override
    public void setTvCustNameText(String text) {
        setText(R.id.tv_cust_name, text);
    }

    @Override
    public void setTvResultRoomSignText(String text) {
        setText(R.id.tv_result_room_sign, text);
    }

    @Override
    public void setTvPropertyRightText(String text) {
        setText(R.id.tv_property_right, text);
    }

    @Override
    public void setTvPhoneText(String text) {
        // tv_phone_result is the phone line of the result; the phone that is typed in lives in
        // edPhone.
        setText(R.id.tv_phone_result, text);
    }

    @Override
    public void setTvCarSignText(String text) {
        setText(R.id.tv_car_sign, text);
    }

    @Override
    public void setTvCarTypeText(String text) {
        setText(R.id.tv_car_type, text);
    }

    @Override
    public void setTvCarBrandsText(String text) {
        setText(R.id.tv_car_brands, text);
    }

    @Override
    public void setTvCarColorText(String text) {
        setText(R.id.tv_car_color, text);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
