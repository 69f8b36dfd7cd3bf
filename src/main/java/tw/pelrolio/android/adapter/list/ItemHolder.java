/*
 * Holds one file cell's preview image and delete icon, found once at construction, plus a bitmap
 * slot that FileAdapter recycles and clears before rebinding the cell.
 */
package tw.pelrolio.android.adapter.list;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import tw.pelrolio.android.R;

public class ItemHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public ImageView deleteView;
    public Bitmap thumbnail;

    public ItemHolder(View itemView) {
        super(itemView);

        bindViews();
    }

    private void bindViews() {
        imageView = (ImageView) itemView.findViewById(R.id.iv_view);
        deleteView = (ImageView) itemView.findViewById(R.id.iv_del);
    }
}
