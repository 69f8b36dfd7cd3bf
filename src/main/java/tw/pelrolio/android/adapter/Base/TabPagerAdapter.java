package tw.pelrolio.android.adapter.Base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签页适配器: one page per (title, fragment), in list order; the titles name the tabs of a
 * TabLayout set up with the same ViewPager.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    public static class TabItem {
        public final String title;
        public final Fragment fragment;

        public TabItem(String title, Fragment fragment) {
            this.title = title;
            this.fragment = fragment;
        }
    }

    private final List<TabItem> items;

    /** Builds the pages and sets this adapter on the ViewPager. */
    public TabPagerAdapter(FragmentManager fm, ViewPager viewPager, List<TabItem> items) {
        super(fm);
        this.items = items == null ? new ArrayList<TabItem>() : items;
        viewPager.setAdapter(this);
    }

    /** Pages from parallel arrays of titles and fragments; the caller sets it on its ViewPager. */
    public TabPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.items = new ArrayList<>();
        for (int i = 0; i < fragments.size(); i++) {
            items.add(new TabItem(i < titles.length ? titles[i] : "", fragments.get(i)));
        }
    }

    @Override
    public Fragment getItem(int position) {
        return items.get(position).fragment;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).title;
    }
}
