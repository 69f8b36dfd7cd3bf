/*
 * Shows one image full screen on a black background, from a local file path or a web URL passed in
 * the intent, and closes when the image is tapped. Picasso loads the image, showing a placeholder
 * while it loads and an error image if the load fails.
 */
package tw.pelrolio.android.ui.Utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;

import tw.pelrolio.android.R;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.util.StringUtils;

public class PictureViewActivity extends Activity {

    public static final String param = "Path";
    private String path;
    private boolean isRemote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        path = getIntent().getStringExtra(param);

        // The check is case-insensitive, so "http" and "https" addresses both count as remote.
        if (path != null && path.toLowerCase().startsWith("http")) {
            isRemote = true;
        }
        // With no "Path" extra, the "Url" extra is used and always treated as remote; when both
        // are empty, the screen closes before any view is built.
        if (StringUtils.isEmpty(path)) {
            path = getIntent().getStringExtra("Url");

            isRemote = true;
            if (StringUtils.isEmpty(path)) {
                finish();
                return;
            }
        }

        LinearLayout root = new LinearLayout(this);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.rgb(0, 0, 0));

        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A bitmap is set at once through ImageUtils, and the Picasso load below then replaces it.
        imageView.setImageBitmap(ImageUtils.getBitmap(PictureViewActivity.this, path));
        imageView.setOnClickListener(closeListener);

        root.addView(imageView);
        setContentView(root);

        // A remote path is given to Picasso as a string, while a local one is wrapped in a File.
        if (isRemote) {
            com.squareup.picasso.Picasso.with(this).load(path).
                    placeholder(R.mipmap.sync_no_imgae).
                    error(R.mipmap.file_no_image).
                    into(imageView);
        } else {
            com.squareup.picasso.Picasso.with(this).load(new File(path)).
                    placeholder(R.mipmap.sync_no_imgae).
                    error(R.mipmap.file_no_image).
                    into(imageView);
        }
    }

    View.OnClickListener closeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
}
