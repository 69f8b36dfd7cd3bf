/*
 * Shows a list of pictures passed in a serialised PictureConfig. startActivity puts the config
 * into the intent, and onCreate reads it back, using a built default when it is missing. The
 * adapter creates one ImageView per page and tags it with its position. Picasso loads paths
 * starting with "http" as web addresses and any other path as a file. The save button finds the
 * current page through its tag and writes the bitmap it shows.
 */
package tw.pelrolio.android.view.PictureViewer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.util.ImageUtils;

/**
 * 图片浏览: swipes through the pictures of a PictureConfig, starting at its position; a tap
 * closes the screen. With needDownload the save button stores the shown picture as a JPEG in the
 * config's folder under the app's root folder.
 */
public class ImagePagerActivity extends AppCompatActivity {

    private static final String EXTRA_CONFIG = "picture_config";

    private PictureConfig config;
    private ViewPager pager;
    private TextView tvNumber;

    public static void startActivity(Context context, PictureConfig config) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra(EXTRA_CONFIG, config);
        // Starting from a context that is not an Activity requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_pager_activity);
        config = (PictureConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        if (config == null) {
            config = new PictureConfig.Builder().build();
        }
        pager = (ViewPager) findViewById(R.id.image_pager_pager);
        tvNumber = (TextView) findViewById(R.id.image_pager_number);
        View btnSave = findViewById(R.id.image_pager_save);

        pager.setAdapter(new PicturePagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showNumber(position);
            }
        });
        // The start position is clamped into the list. Position 5 with 3 pictures opens on index
        // 2; an empty list gives max(0, -1) = 0.
        int start = Math.max(0, Math.min(config.position, config.list.size() - 1));
        pager.setCurrentItem(start, false);
        showNumber(start);

        tvNumber.setVisibility(config.showNumber ? View.VISIBLE : View.GONE);
        btnSave.setVisibility(config.needDownload ? View.VISIBLE : View.GONE);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCurrent();
            }
        });
    }

    private void showNumber(int position) {
        // The counter shows, for example, "2/5", and "0/0" for an empty list.
        tvNumber.setText((config.list.isEmpty() ? 0 : position + 1) + "/" + config.list.size());
    }

    private void saveCurrent() {
        // Pages are tagged with an Integer position, and findViewWithTag compares tags with
        // equals, so the current page is found as long as the pager still holds it.
        View page = pager.findViewWithTag(pager.getCurrentItem());
        Drawable drawable = page instanceof ImageView ? ((ImageView) page).getDrawable() : null;
        // There is no bitmap while the picture is not loaded yet or when the shown drawable is not
        // a BitmapDrawable; saving then reports failure.
        Bitmap bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        // The root path and downloadPath are joined exactly as given. The current time in
        // milliseconds names the file.
        String path = AppPaths.getRootPath() + config.downloadPath + File.separator + System.currentTimeMillis() + ".jpg";
        if (bitmap != null && ImageUtils.saveBitmap(path, bitmap)) {
            Toast.makeText(this, getString(R.string.util_picture_saved, path), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.util_picture_save_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private class PicturePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return config.list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setTag(position);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            String path = config.list.get(position);
            // The prefix check ignores case and also matches "https". A null path is loaded as a
            // file with an empty name.
            RequestCreator request = path != null && path.toLowerCase().startsWith("http")
                    ? Picasso.with(container.getContext()).load(path)
                    : Picasso.with(container.getContext()).load(new File(path == null ? "" : path));
            // A placeHolder of 0 means none; when set, the same resource also serves as the error
            // image.
            if (config.placeHolder != 0) {
                request = request.placeholder(config.placeHolder).error(config.placeHolder);
            }
            request.into(imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page object is the ImageView itself, which is why isViewFromObject below
            // compares by identity.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
