/*
 * Stand-in for android.viewbinding.ViewBinding (the one-interface viewbinding artifact that the
 * data binding runtime's ViewDataBinding implements; no registry serves it).
 */
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
