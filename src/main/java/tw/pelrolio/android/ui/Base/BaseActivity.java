package tw.pelrolio.android.ui.Base;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import org.xutils.x;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.binding.SelectCameraBinding;
import tw.pelrolio.android.ui.Base.contract.BaseView;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.util.badgeView.QBadgeView;

/**
 * 界面基类: requests bound to the screen's life, messages, progress indicator, status bar and
 * the toolbar's back indicator.
 */
public class BaseActivity extends AppCompatActivity implements BaseView {

    private final CompositeDisposable disposables = new CompositeDisposable();
    /** The screen's running requests, for a fragment of this screen to drop them. */
    public final CompositeDisposable subscription = disposables;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View progressView;

    /**
     * Runs the request on an io thread and delivers to the observer on the main thread; the
     * request is disposed when the screen is destroyed.
     */
    public <T> void addRequest(Observable<T> observable, final Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(T t) {
                        observer.onNext(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }
                });
    }

    /** Shows a short message; may be called from any thread. */
    @Override
    public void showMsg(final String msg) {
        post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Shows or hides a progress indicator over the content; may be called from any thread. */
    public void setProgressVisible(final boolean visible) {
        post(new Runnable() {
            @Override
            public void run() {
                if (progressView == null || progressView.getParent() == null) {
                    if (!visible) {
                        return;
                    }
                    // (again) after setContentView replaced the content
                    ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
                    progressView = LayoutInflater.from(BaseActivity.this).inflate(R.layout.base_progress, content, false);
                    content.addView(progressView);
                }
                progressView.bringToFront();
                progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
    }

    /** Runs on the main thread: at once when called there, else as soon as it is free. */
    public void post(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    @Override
    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /** Runs off the main thread. */
    public void run(Runnable runnable) {
        x.task().run(runnable);
    }

    /** Dark status bar icons on a light bar when lightMode is true. */
    public void initStatusBar(boolean lightMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (lightMode) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    /** The toolbar's up indicator: the base_nav_back layout drawn into a drawable. */
    public Drawable LayoutToDrawable() {
        View view = LayoutInflater.from(this).inflate(R.layout.base_nav_back, null, false);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new BitmapDrawable(getResources(), bitmap);
    }

    /** Dims (alpha below 1) or restores the window behind a popup. */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    /** Authority of the app's FileProvider. */
    public String getFileProviderName(Context context) {
        return AppPaths.getFileProviderPath();
    }

    /** Whether the app holds the given permission (the screens ask before opening the camera). */
    public boolean checkPermission(String permission) {
        return android.support.v4.content.ContextCompat.checkSelfPermission(this, permission)
                == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    /** The 相册/拍照/取消 choice at the bottom of the screen; the window behind it is dimmed while it shows. */
    public void showPictureChoice(final Runnable camera, final Runnable album) {
        SelectCameraBinding choice = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.select_camera_new, null, false);
        final PopupWindow popup = new PopupWindow(choice.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setFocusable(true);
        popup.setOnDismissListener(() -> setBackgroundAlpha(1.0f));
        popup.setAnimationStyle(R.style.pop_anim_style);
        choice.btnCamera.setOnClickListener(v -> {
            popup.dismiss();
            camera.run();
        });
        choice.btnAlbum.setOnClickListener(v -> {
            popup.dismiss();
            album.run();
        });
        choice.btnCancel.setOnClickListener(v -> popup.dismiss());
        setBackgroundAlpha(0.5f);
        popup.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
    }

    /** Starts the camera on the temp image file, which pictureCopy reads back. */
    public void startCamera(int requestCode) {
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        i.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getFileProviderName(this), new File(AppPaths.getTempPath(), "image.jpg")));
        startActivityForResult(i, requestCode);
    }

    /** Starts the app's image picker for one picture, which returns in "select_result". */
    public void startImagePicker(int requestCode) {
        me.nereo.multi_image_selector.MultiImageSelector.create()
                .showCamera(false)
                .count(1)
                .single()
                .start(this, requestCode);
    }

    /** Starts the picture editor on the file; the edited image returns under the code in "key_image_path". */
    public void startPictureEditor(String path, int requestCode) {
        Intent intent = new Intent(this, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", path);
        intent.putExtra("IsLocation", true);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Saves the picture of a picker's result ("select_result"), or with no result the camera's
     * temp file, under a new name in the image folder: the copy's path, or null when there is none.
     */
    public String pictureCopy(Intent pickerResult) {
        String source = new File(AppPaths.getTempPath(), "image.jpg").getAbsolutePath();
        if (pickerResult != null) {
            List<String> selected = pickerResult.getStringArrayListExtra("select_result");
            source = selected == null || selected.isEmpty() ? "" : selected.get(0);
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source);
        String savePath = AppPaths.getImagePath() + DateUtils.getTimestamp("yyyyMMddHHmmss") + DateUtils.getRandomSuffix(5) + ".jpg";
        return bitmap != null && ImageUtils.saveBitmap(savePath, bitmap) ? savePath : null;
    }

    /** A new count badge for this screen; bindTarget puts it on a view. */
    public QBadgeView getQBadgeView() {
        return new QBadgeView(this);
    }

    /** Shares the picture through the apps that accept images. */
    public void sendReq(Bitmap bitmap) {
        File file = new File(AppPaths.getCachePath(), "share.png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            showMsg("图片保存失败");
            return;
        }
        Uri uri = FileProvider.getUriForFile(this, getFileProviderName(this), file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "分享"));
    }

    /** Host part of a url, e.g. for its cookies. */
    public String getDomain(String url) {
        String host = Uri.parse(url).getHost();
        return host == null ? url : host;
    }

    /** Picks a date up to end ("yyyy-MM-dd HH:mm"), from 2000-01-01 on, into the text view. */
    public void showSelectDate(Context context, android.widget.TextView textView, String end,
                               tw.pelrolio.android.util.TimeSelector.DateSelector.DateType type) {
        showSelectDate(context, textView, "2000-01-01 00:00", end, type);
    }

    /** Picks a date between start and end ("yyyy-MM-dd HH:mm") in the type's format into the text view. */
    public void showSelectDate(Context context, final android.widget.TextView textView, String start, String end,
                               tw.pelrolio.android.util.TimeSelector.DateSelector.DateType type) {
        tw.pelrolio.android.util.TimeSelector.DateSelector selector = new tw.pelrolio.android.util.TimeSelector.DateSelector(context,
                new tw.pelrolio.android.util.TimeSelector.DateSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        textView.setText(time);
                    }
                }, start, end);
        selector.setMode(type);
        selector.show(textView.getText().toString());
    }

    /** Opens the QR scanner; the scanned text comes back in onActivityResult as the "result" extra. */
    public void toSacanLibzxing(android.app.Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, com.xys.libzxing.zxing.activity.CaptureActivity.class), requestCode);
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
