/*
 * Stand-in for the item-drag listener of BaseRecyclerViewAdapterHelper (com.chad.library; no
 * registry serves the support-library build), under the shrunk names the code uses:
 * a(holder, pos) drag start, a(source, from, target, to) moved, b(holder, pos) drag end.
 */
package com.chad.library.a.a.c;

import android.support.v7.widget.RecyclerView;

public interface a_2 {

    void a(RecyclerView.ViewHolder viewHolder, int pos);

    void a(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void b(RecyclerView.ViewHolder viewHolder, int pos);
}
