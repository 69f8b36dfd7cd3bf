/*
 * Holds a group header row's title and icon views, found once in the constructor so FileAdapter
 * can set the type name and show or hide the icon on each bind.
 */
package tw.pelrolio.android.adapter.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class GroupHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView titleView;

    public GroupHolder(View itemView) {
        super(itemView);

        bindViews();
    }

    private void bindViews() {
        titleView = (TextView) itemView.findViewById(R.id.tv_group_title);
        imageView = (ImageView) itemView.findViewById(R.id.im_view);
    }
}
