/*
 * Equipment lookup screen in a view–presenter split. Clicks on the tabs, the two pickers, and the
 * scan and search buttons go to EquipmentSearchView. The presenter, built with this activity,
 * calls back through EquipmentSearchPage to fetch lists, fill the picker dialog, move the pager,
 * color the tabs and write the result. Every request uses the inner Observer: it shows the
 * progress indicator while a request runs and passes the answer's data to one onData callback, or
 * shows the failure message. A found equipment is written into the five TextViews in pages, one
 * per ViewPager page.
 */
package tw.pelrolio.android.ui.Search;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ScrollView;
import android.widget.TextView;

import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.EquipmentNumBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.presenter.EquipmentSearchView;
import tw.pelrolio.android.ui.Search.presenter.impl.EquipmentSearchPresenter;
import tw.pelrolio.android.ui.Search.view.EquipmentSearchPage;

/**
 * 设备查询: an equipment is scanned or picked by number or by name; the one found is shown in five
 * pages (file, state, deeds, maintenance records, repair records) chosen by the tab texts.
 */
public class EquipmentSearchNewActivity extends BaseActivity implements EquipmentSearchPage {
    /**
     * Request code for the scanner; onActivityResult acts only on a result that comes back under
     * this code.
     */
    private static final int SCAN = 1;

    private EquipmentSearchView presenter;
    private TextView tvScanResult, tvEquipmentNum;
    private TextView[] tabs;
    /**
     * One TextView per tab, in the same order as tabs, so index 0 to 4 means the same tab in both
     * arrays. The TextViews are created only in initViewpager, so setEquipmentSearchBean needs
     * that to have run first.
     */
    private final TextView[] pages = new TextView[5];
    private ViewPager viewPager;
    /**
     * The one dialog that a number or name list is filled into. It is replaced each time a picker
     * opens, so a list that arrives later lands in the newest dialog.
     */
    private AlertDialog selectDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        setContentView(R.layout.activity_equipment_search_new);
        tvScanResult = (TextView) findViewById(R.id.tv_scan_result);
        tvEquipmentNum = (TextView) findViewById(R.id.tv_equipment_num);
        tabs = new TextView[]{(TextView) findViewById(R.id.tv_archives), (TextView) findViewById(R.id.tv_state),
                (TextView) findViewById(R.id.tv_deeds), (TextView) findViewById(R.id.tv_record),
                (TextView) findViewById(R.id.tv_repair_record)};
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        presenter = new EquipmentSearchPresenter(this);
        presenter.initPage();
        initListener();
        // The first tab is selected last, once the presenter and all listeners are in place.
        presenter.switchTab(0);
    }

    @Override
    public void initActionBar() {
        setSupportActionBar((Toolbar) findViewById(R.id.title_bar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        ((TextView) findViewById(R.id.tv_title)).setText("设备查询");
    }

    @Override
    public void initViewpager() {
        for (int i = 0; i < pages.length; i++) {
            pages[i] = new TextView(this);
            // setPadding takes raw pixels, so this spacing looks smaller on denser screens.
            pages[i].setPadding(32, 16, 32, 16);
            pages[i].setText(R.string.no_content);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each call wraps the kept TextView in a fresh ScrollView. destroyItem removes
                // only the ScrollView, so the TextView can still sit in an old one. A view can
                // have only one parent, and addView throws IllegalStateException unless the
                // TextView is detached first.
                ScrollView scroll = new ScrollView(EquipmentSearchNewActivity.this);
                if (pages[position].getParent() != null) {
                    ((ViewGroup) pages[position].getParent()).removeView(pages[position]);
                }
                scroll.addView(pages[position]);
                container.addView(scroll);
                return scroll;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe reaches the presenter the same way as a tab click, so both inputs go
                // through switchTab.
                presenter.switchTab(position);
            }
        });
    }

    private void initListener() {
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.switchTab(index);
                }
            });
        }
        tvScanResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSelectNumClick();
            }
        });
        tvEquipmentNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSelectNameClick();
            }
        });
        findViewById(R.id.btn_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.startScan(SCAN);
            }
        });
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.search();
            }
        });
    }

    @Override
    public void switchView(int index) {
        // The pager moves only when the page differs. If switchTab leads here from onPageSelected,
        // the pager is already on index and stays put.
        if (viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index);
        }
    }

    @Override
    public void toScanView(int requestCode) {
        startActivityForResult(new Intent(this, CaptureActivity.class), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled scan and a missing Intent. The scanned code is
        // read from the "result" extra.
        if (requestCode == SCAN && resultCode == RESULT_OK && data != null) {
            presenter.onScanResult(data.getStringExtra("result"));
        }
    }

    @Override
    public void toSelectEquipmentNum() {
        selectDialog = selectDialog("选择设备编号");
    }

    @Override
    public void toSelectEquipmentName() {
        selectDialog = selectDialog("选择设备名称");
    }

    private AlertDialog selectDialog(String title) {
        // The dialog opens with an empty list and a null click listener. setEquipmentNumList or
        // setEquipmentNameList later swaps in a filled adapter and a listener once the answer
        // arrives.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(title)
                .setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>()), null)
                .create();
        dialog.show();
        return dialog;
    }

    @Override
    public void getEquipmentNum(String num) {
        addRequest(ReportApi.getEquipmentNums(num), new Observer<List<EquipmentNumBean>>() {
            @Override
            void onData(List<EquipmentNumBean> list) {
                // The answer goes to the presenter first, not straight to the dialog.
                presenter.showEquipmentNums(list);
            }
        });
    }

    @Override
    public void getEquipmentName(String name) {
        addRequest(ReportApi.getEquipmentNames(name), new Observer<List<EquipmentNumBean>>() {
            @Override
            void onData(List<EquipmentNumBean> list) {
                presenter.showEquipmentNames(list);
            }
        });
    }

    @Override
    public void setEquipmentNumList(final List<EquipmentNumBean> list) {
        fillSelectDialog(list, true);
    }

    @Override
    public void setEquipmentNameList(List<EquipmentNumBean> list) {
        fillSelectDialog(list, false);
    }

    private void fillSelectDialog(final List<EquipmentNumBean> list, final boolean byNumber) {
        // A list that arrives before any picker has opened is dropped.
        if (selectDialog == null) {
            return;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        // Rows are added in list order, so a clicked position indexes the same bean; for example,
        // the third row gives list.get(2).
        for (EquipmentNumBean bean : list) {
            adapter.add(bean.getValue());
        }
        selectDialog.getListView().setAdapter(adapter);
        selectDialog.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // byNumber was fixed when this list was filled in, so a pick goes to onNumSelected
                // or onNameSelected depending on which lookup filled the dialog.
                if (byNumber) {
                    presenter.onNumSelected(list.get(position));
                } else {
                    presenter.onNameSelected(list.get(position));
                }
                selectDialog.dismiss();
            }
        });
    }

    @Override
    public void search(String code) {
        addRequest(ReportApi.searchEquipment(code), new Observer<List<EquipmentSearchBean>>() {
            @Override
            void onData(List<EquipmentSearchBean> list) {
                // An empty or null answer shows a message but is still passed on, so the presenter
                // sees the empty result as well.
                if (list == null || list.isEmpty()) {
                    showMsg("没有查询到设备");
                }
                presenter.showSearchResult(list);
            }
        });
    }

    @Override
    public void setEquipmentSearchBean(EquipmentSearchBean bean) {
        // A null bean resets all five pages to the no-content text.
        if (bean == null) {
            for (TextView page : pages) {
                page.setText(R.string.no_content);
            }
            return;
        }
        // Only the first two pages are field lists; any missing field reads as the "无" placeholder
        // through text().
        pages[0].setText("设备名称：" + text(bean.getEquipmentName()) + "\n设备编号：" + text(bean.getEquipmentNO())
                + "\n规格型号：" + text(bean.getModel()) + "\n品牌：" + text(bean.getBrand())
                + "\n安装位置：" + text(bean.getAddress()) + "\n安装日期：" + text(bean.getInstallDate()));
        pages[1].setText("运行状态：" + text(bean.getRunState()) + "\n更新时间：" + text(bean.getStateDate()));
        pages[2].setText(lines(bean.getDeeds()));
        pages[3].setText(lines(bean.getRecords()));
        pages[4].setText(lines(bean.getRepairRecords()));
    }

    /**
     * Each record becomes "date  user", a line break, the content and a blank line, and trim drops
     * the final blank line. For example, records A and B give "A.date  A.user\nA.content\n\nB.date
     * B.user\nB.content". A null or empty list gives the no-content text.
     */
    private String lines(List<EquipmentSearchBean.RecordBean> records) {
        if (records == null || records.isEmpty()) {
            return getString(R.string.no_content);
        }
        StringBuilder out = new StringBuilder();
        for (EquipmentSearchBean.RecordBean record : records) {
            out.append(text(record.getDate())).append("  ").append(text(record.getUserName()))
                    .append("\n").append(text(record.getContent())).append("\n\n");
        }
        return out.toString().trim();
    }

    private static String text(String value) {
        // Only null and the empty string become "无"; a value made only of spaces is shown as it
        // is.
        return value == null || value.isEmpty() ? "无" : value;
    }

    @Override
    public void setTvEquipmentNumText(String text) {
        tvEquipmentNum.setText(text);
    }

    @Override
    public void setTvScanResultText(String text) {
        tvScanResult.setText(text);
    }

    @Override
    public void setTvArchivesTextColor(int color) {
        // The color argument is a resource id, resolved here. Each tab setter targets a fixed
        // index of tabs, from 0 for the file tab up to 4 for repair records.
        tabs[0].setTextColor(getResources().getColor(color));
    }

    @Override
    public void setTvArchivesBackgrund(int drawable) {
        // The drawable argument is a resource id too, set as the tab's background.
        tabs[0].setBackgroundResource(drawable);
    }

    @Override
    public void setTvStateTextColor(int color) {
        tabs[1].setTextColor(getResources().getColor(color));
    }

    @Override
    public void setTvStateBackground(int drawable) {
        tabs[1].setBackgroundResource(drawable);
    }

    @Override
    public void setTvDeedsTextColor(int color) {
        tabs[2].setTextColor(getResources().getColor(color));
    }

    @Override
    public void setTvDeedsBackgrund(int drawable) {
        tabs[2].setBackgroundResource(drawable);
    }

    @Override
    public void setTvRecordTextColor(int color) {
        tabs[3].setTextColor(getResources().getColor(color));
    }

    @Override
    public void setTvRecordBackgrund(int drawable) {
        tabs[3].setBackgroundResource(drawable);
    }

    @Override
    public void setTvRepairRecordTextColor(int color) {
        tabs[4].setTextColor(getResources().getColor(color));
    }

    @Override
    public void setTvRepairRecordBackgrund(int drawable) {
        tabs[4].setBackgroundResource(drawable);
    }

    /** Hands the data of a {"Result":…,"data":…} answer on, or shows the failure. */
    private abstract class Observer<T> extends RxSimpleObserver<BaseResponse<T>> {
        /**
         * Receives response.getData() unchanged, which may be null. search checks for that, while
         * the two list callbacks pass it straight to the presenter.
         */
        abstract void onData(T data);

        @Override
        protected void onSuccess(BaseResponse<T> response) {
            onData(response.getData());
        }

        @Override
        protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
            // Only the message is shown; the throwable and the network flag are not used.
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
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
