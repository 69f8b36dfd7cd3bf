/*
 * Stand-in for the drag-and-swipe ItemTouchHelper callback of BaseRecyclerViewAdapterHelper
 * (com.chad.library; no registry serves the support-library build). Drags started through the
 * ItemTouchHelper (startDrag) are handed to the adapter when it implements DragAdapter, which
 * moves its items and tells its drag listener (OnItemDragListener).
 */
package com.chad.library.adapter.base.callback;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class ItemDragAndSwipeCallback extends ItemTouchHelper.Callback {

    /** What an adapter implements to be reordered by this callback. */
    public interface DragAdapter {
        void onItemDragStart(RecyclerView.ViewHolder viewHolder);

        void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);

        void onItemDragEnd(RecyclerView.ViewHolder viewHolder);
    }

    private final RecyclerView.Adapter<?> adapter;
    private int swipeMoveFlags = ItemTouchHelper.END;

    public ItemDragAndSwipeCallback(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    /** Sets the swipe directions. */
    public void setSwipeMoveFlags(int swipeMoveFlags) {
        this.swipeMoveFlags = swipeMoveFlags;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, swipeMoveFlags);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && adapter instanceof DragAdapter) {
            ((DragAdapter) adapter).onItemDragStart(viewHolder);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        if (adapter instanceof DragAdapter) {
            ((DragAdapter) adapter).onItemDragMoving(source, target);
            return true;
        }
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (adapter instanceof DragAdapter) {
            ((DragAdapter) adapter).onItemDragEnd(viewHolder);
        }
    }
}
