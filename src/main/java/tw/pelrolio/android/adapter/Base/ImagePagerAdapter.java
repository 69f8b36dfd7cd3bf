/*
 * Pages a list of Fragments in a ViewPager. Each fragment is added to the FragmentManager without
 * a container, and its view is then moved into the pager by hand. The constructor installs this
 * object both as the pager's adapter and as its page-change listener, so construction alone wires
 * the pager. On each page change, onPageSelected pauses the previous fragment, resumes the new one
 * and updates currentPage. Scroll events are passed on to an optional PageListener.
 */
package tw.pelrolio.android.adapter.Base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Fragment Pager适配器
 */
public class ImagePagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    List<Fragment> fragments;
    private int currentPage = 0;
    private ViewPager viewPager;
    private FragmentManager fragmentManager;
    private PageListener listener;

    public ImagePagerAdapter(FragmentManager fm, ViewPager pager, List<Fragment> datas) {
        this.fragments = datas;
        this.fragmentManager = fm;
        this.viewPager = pager;
        viewPager.setAdapter(this);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment frag = fragments.get(position);
        if (!frag.isAdded()) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // The tag is the simple class name, so two fragments of the same class get the same
            // tag. executePendingTransactions runs the add at once, so getView() has been created
            // by the next check.
            ft.add(frag, frag.getClass().getSimpleName());
            ft.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        // A view that already has a parent is not added again, since ViewGroup.addView rejects
        // views that still have a parent.
        if (frag.getView().getParent() == null) {
            container.addView(frag.getView());
        }
        // The fragment's view itself is the page key, which isViewFromObject compares by identity.
        return frag.getView();
    }

    public void addFragment(Fragment frg) {
        fragments.add(frg);
        this.notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view is detached; the fragment stays added, and instantiateItem reattaches the
        // same view later.
        container.removeView(fragments.get(position).getView());
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled2(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        try {
            // onPause and onResume are called directly, not through the FragmentManager. Any
            // exception ends the method silently in the empty catch. The bounds test amounts to
            // position < size.
            fragments.get(currentPage).onPause();// 调用切换前Fargment的onPause()
            if (position != fragments.size() && position <= fragments.size()) {
                if (fragments.get(position).isAdded()) {// 判断fragment是否已经被加入
                    fragments.get(position).onResume();// 调用切换后Fargment的onResume()
                }
                currentPage = position;
                if (listener != null) {
                    listener.onPageSelected2(position);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged2(state);
        }
    }

    /**
     * 页面监听类
     */
    static class PageListener {
        public void onPageScrolled2(int position, float positionOffset, int positionOffsetPixels) {
        }

        ;

        public void onPageSelected2(int position) {
        }

        ;

        public void onPageScrollStateChanged2(int state) {
        }

        ;
    }

}
