/*
 * Shows home-page modules as rows, each holding a four-column grid of tiles bound by the inner
 * TileAdapter. Dragging is driven from outside: the host supplies an ItemTouchHelper, and a long
 * press on a module title starts a drag. The drag callbacks reorder the modules list in place,
 * move the row on screen and forward each step to an optional drag listener. Tile taps go to the
 * ModuleClickListener with the tapped MainInfoBean.
 */
package tw.pelrolio.android.adapter.o;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Main.MainBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;

/**
 * 首页模块列表: one row per module with its tiles in a grid. A long press on a module title drags
 * the module to another place; a tap on a tile goes to the click listener.
 */
public class MainModuleAdapter extends RecyclerView.Adapter<MainModuleAdapter.ModuleHolder>
        implements com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback.DragAdapter {

    public interface ModuleClickListener {
        void showMainInfo(MainInfoBean mainInfoBean);
    }

    /**
     * Held by reference and reordered in place while dragging, so the caller's list reflects the
     * new order. It must support set operations through subList.
     */
    private final List<MainBean> modules;
    private final Context context;
    private final ModuleClickListener listener;
    private ItemTouchHelper itemTouchHelper;
    private com.chad.library.adapter.base.listener.OnItemDragListener dragListener;
    /**
     * Position where the current drag began, or -1 before any drag has started.
     */
    private int dragFrom = -1;

    public MainModuleAdapter(List<MainBean> modules, Context context, ModuleClickListener listener) {
        this.modules = modules;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Must be set for a long press to start a drag. Without it, a long press is consumed and does
     * nothing.
     */
    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    public void setDragListener(com.chad.library.adapter.base.listener.OnItemDragListener dragListener) {
        this.dragListener = dragListener;
    }

    @NonNull
    @Override
    public ModuleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModuleHolder(LayoutInflater.from(context).inflate(R.layout.item_main_module, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ModuleHolder holder, int position) {
        MainBean bean = modules.get(position);
        holder.tvTitle.setText(bean.title);
        // A fresh grid manager and tile adapter are set on every bind, so a recycled row shows
        // only the tiles of its new module.
        holder.rvTiles.setLayoutManager(new GridLayoutManager(context, 4));
        holder.rvTiles.setNestedScrollingEnabled(false);
        holder.rvTiles.setAdapter(new TileAdapter(bean.tagInfoList));
        // Returning true consumes the long press even when no helper has been set.
        holder.tvTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemTouchHelper != null) {
                    itemTouchHelper.startDrag(holder);
                }
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return modules == null ? 0 : modules.size();
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
        // Records the start position and reports it to the drag listener, if one is set.
        dragFrom = viewHolder.getAdapterPosition();
        if (dragListener != null) {
            dragListener.onItemDragStart(viewHolder, dragFrom);
        }
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Rotating the sub-range moves one element and shifts the others by one, matching
        // notifyItemMoved. Moving from 1 to 3 in [a,b,c,d] rotates the sub-list [b,c,d] by -1 to
        // [c,d,b], giving [a,c,d,b]. Moving from 3 to 1 rotates the same range by 1 to [d,b,c],
        // giving [a,d,b,c].
        Collections.rotate(modules.subList(Math.min(from, to), Math.max(from, to) + 1), from < to ? -1 : 1);
        notifyItemMoved(from, to);
        if (dragListener != null) {
            dragListener.onItemDragMoving(source, from, target, to);
        }
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        // Reports the row's final position when the drag ends.
        if (dragListener != null) {
            dragListener.onItemDragEnd(viewHolder, viewHolder.getAdapterPosition());
        }
    }

    static class ModuleHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final RecyclerView rvTiles;

        ModuleHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_module_title);
            rvTiles = itemView.findViewById(R.id.rv_tiles);
        }
    }

    /** The tiles of one module: icon, name and a badge with the count when it is above 0. */
    private class TileAdapter extends RecyclerView.Adapter<TileHolder> {
        /**
         * May be null, in which case getItemCount returns 0.
         */
        private final List<MainInfoBean> tiles;

        TileAdapter(List<MainInfoBean> tiles) {
            this.tiles = tiles;
        }

        @NonNull
        @Override
        public TileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TileHolder(LayoutInflater.from(context).inflate(R.layout.item_main_tile, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TileHolder holder, int position) {
            final MainInfoBean info = tiles.get(position);
            holder.ivIcon.setImageResource(info.resId);
            holder.tvName.setText(info.funName);
            // The badge shows only when the count is above 0, and its text is capped at "99+". For
            // example, 5 shows "5", 150 shows "99+", and 0 hides the badge.
            holder.tvBadge.setVisibility(info.count > 0 ? View.VISIBLE : View.GONE);
            holder.tvBadge.setText(info.count > 99 ? "99+" : String.valueOf(info.count));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are dropped when no click listener was given.
                    if (listener != null) {
                        listener.showMainInfo(info);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return tiles == null ? 0 : tiles.size();
        }
    }

    static class TileHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvName;
        final TextView tvBadge;

        TileHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            tvBadge = itemView.findViewById(R.id.tv_badge);
        }
    }
}
