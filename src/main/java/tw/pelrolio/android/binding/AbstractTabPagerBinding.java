/*
 * Holds the title bar binding, tab layout and view pager that a subclass finds and passes in. The
 * constructor stores them and registers the title bar binding as contained in this one.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class AbstractTabPagerBinding extends ViewDataBinding {
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    protected AbstractTabPagerBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, TitleBarBinding titleBar, TabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        // Registering it as contained makes the title bar binding send its rebind requests through
        // this binding.
        this.setContainedBinding(this.titleBar);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
