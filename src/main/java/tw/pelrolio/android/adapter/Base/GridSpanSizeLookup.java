package tw.pelrolio.android.adapter.Base;

import android.support.v7.widget.GridLayoutManager;

/**
 * Gives the group headers and footers of a BaseGridAdapter the whole width of the grid and each
 * child one cell.
 */
public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final BaseGridAdapter adapter;
    private final GridLayoutManager layoutManager;

    public GridSpanSizeLookup(BaseGridAdapter adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.isFullSpan(position) ? layoutManager.getSpanCount() : 1;
    }
}
