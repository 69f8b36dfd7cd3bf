package tw.pelrolio.android.adapter.Base;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * 分组列表适配器: the rows are laid out group by group as a header, the group's children and, where
 * hasFooter says so, a footer. Subclasses give the group and child counts and create and bind the
 * three kinds of rows. The hooks exist under the names the subclasses use (e.g.
 * onCreateGroupViewHolder, onCreateHeaderViewHolder or createGroupViewHolder); each default hands
 * on to the next name, so overriding any one of them is enough.
 */
public abstract class BaseGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_CHILD = 2;
    public static final int TYPE_FOOTER = 3;

    protected abstract int getGroupCount();

    /** Number of children of the group. */
    protected int getChildCount(int groupPosition) {
        return getChildrenCount(groupPosition);
    }

    protected int getChildrenCount(int groupPosition) {
        return 0;
    }

    protected boolean isGroupEmpty(int groupPosition) {
        return getChildCount(groupPosition) == 0;
    }

    /** Whether the group ends with a footer row; by default an empty group gets one. */
    protected boolean hasFooter(int groupPosition) {
        return isGroupEmpty(groupPosition);
    }

    // ---------------------------------------------------------------- group header rows

    protected RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return onCreateHeaderViewHolder(parent, viewType);
    }

    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return createGroupViewHolder(parent, viewType);
    }

    protected RecyclerView.ViewHolder createGroupViewHolder(ViewGroup parent, int viewType) {
        throw new IllegalStateException(getClass().getName() + " creates no group header rows");
    }

    protected void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        onBindHeaderViewHolder(holder, groupPosition);
    }

    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        bindGroupViewHolder(holder, groupPosition);
    }

    protected void bindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
    }

    // ---------------------------------------------------------------- child rows

    protected RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        throw new IllegalStateException(getClass().getName() + " creates no child rows");
    }

    protected void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        bindItemViewHolder(holder, groupPosition, childPosition);
    }

    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
    }

    // ---------------------------------------------------------------- footer rows

    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return createFooterViewHolder(parent, viewType);
    }

    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        throw new IllegalStateException(getClass().getName() + " creates no footer rows");
    }

    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        bindFooterViewHolder(holder, groupPosition);
    }

    protected void bindFooterViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
    }

    // ---------------------------------------------------------------- position mapping

    /** {group, child or -1 for the header / -2 for the footer} of an adapter position. */
    private int[] locate(int position) {
        int start = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            int children = getChildCount(g);
            int size = 1 + children + (hasFooter(g) ? 1 : 0);
            if (position < start + size) {
                int offset = position - start;
                if (offset == 0) {
                    return new int[]{g, -1};
                }
                if (offset <= children) {
                    return new int[]{g, offset - 1};
                }
                return new int[]{g, -2};
            }
            start += size;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            count += 1 + getChildCount(g) + (hasFooter(g) ? 1 : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int child = locate(position)[1];
        return child == -1 ? TYPE_HEADER : child == -2 ? TYPE_FOOTER : TYPE_CHILD;
    }

    /** Headers and footers take a whole row of a grid. */
    public boolean isFullSpan(int position) {
        return getItemViewType(position) != TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return onCreateGroupViewHolder(parent, viewType);
        }
        if (viewType == TYPE_FOOTER) {
            return onCreateFooterViewHolder(parent, viewType);
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] == -1) {
            onBindGroupViewHolder(holder, at[0]);
        } else if (at[1] == -2) {
            onBindFooterViewHolder(holder, at[0]);
        } else {
            onBindChildViewHolder(holder, at[0], at[1]);
        }
    }
}
