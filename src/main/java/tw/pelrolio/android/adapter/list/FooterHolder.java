/*
 * Holds the footer row's text view, looked up once when the holder is built, which FileAdapter
 * fills with the no-attachment message.
 */
package tw.pelrolio.android.adapter.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class FooterHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public FooterHolder(View itemView) {
        super(itemView);

        bindViews();
    }

    private void bindViews() {
        textView = (TextView) itemView.findViewById(R.id.tv_footer);
    }
}
