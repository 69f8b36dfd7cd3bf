/*
 * Collects a handwritten signature on a landscape screen and returns it to the caller as a file
 * path. onCreate reads the title, upload name and offline flag from the Intent and requests
 * landscape. onConfigurationChanged switches between the signing layout and the preview layout,
 * and builds the GraffitiView over a decoded background image the first time. The finished image
 * arrives in onSaved, the GraffitiListener callback, which stamps the save time onto it; offline
 * it is written locally and its path returned, otherwise it is uploaded and the comma-joined
 * server values are returned. The landscape flag follows each orientation request, so Back first
 * rotates to portrait instead of leaving.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.binding.ActivityReportSignUserBinding;
import tw.pelrolio.android.service.BusinessApi;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.StringUtils;
import tw.pelrolio.android.view.GraffitiView;

// 横屏手写电子签名，保存后上传或直接返回本地图片路径
public class ReportSignUserActivity extends BaseActivity implements GraffitiView.GraffitiListener {

    /**
     * The signing canvas, created on the first landscape configuration in onConfigurationChanged;
     * it is null until then, which is why the button handlers check it.
     */
    private GraffitiView graffitiView;
    // 原始图片
    private Bitmap backgroundBitmap;

    /**
     * Set true whenever landscape is requested and false whenever portrait is requested; onKeyDown
     * reads it to decide whether Back rotates or leaves.
     */
    private boolean landscape; // 横屏
    private String title = "";   // 标题
    private String dicName; // 上传签名时传递的名称
    private ActivityReportSignUserBinding binding;
    private boolean isOffLine;//是否离线操作、离线时不上传、直接将本地图片路径放入result_path返回

    /**
     * Intent extra keys: the first three are read in onCreate, and result_path carries the
     * signature path back in the result Intent.
     */
    public static final String Title = "mTitle";
    public static final String DicName = "DicName";
    public static final String IsOffLine = "IsOffLine";
    public static final String result_path = "result_path";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_sign_user);
        binding.titleBar.tvTitle.setText("电子签名");
        // Stops the screen from turning off while the user signs.
        binding.getRoot().setKeepScreenOn(true);
        landscape = true;
        // getStringExtra gives null when an extra is absent, so title and dicName may be null and
        // are used as they are.
        title = getIntent().getStringExtra(Title);
        dicName = getIntent().getStringExtra(DicName);
        isOffLine = getIntent().getBooleanExtra(IsOffLine,false);
        binding.tvSignTitle.setText(title);
        // Only the orientation is requested here; the signing layout and canvas are set up in
        // onConfigurationChanged when the landscape configuration arrives.
        ReportSignUserActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        binding.btnStartSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets the user get back to signing after Back has rotated to portrait.
                landscape = true;
                ReportSignUserActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });

        // 重置
        binding.btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the strokes; before the canvas exists the tap does nothing.
                if (graffitiView != null) graffitiView.clear();
            }
        });
        // 保存
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the drawing to the canvas; the resulting bitmaps come back in onSaved.
                if (graffitiView != null) graffitiView.save();
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel finishes without calling setResult, so the caller receives
                // RESULT_CANCELED and no path.
                landscape = false;
                ReportSignUserActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                finish();
            }
        });

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape goes fullscreen and shows the signing area; any other orientation shows the
        // preview and removes both window flags again.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(params);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            binding.layoutSign.setVisibility(View.VISIBLE);
            binding.layoutPreview.setVisibility(View.GONE);

            // 利用原图展示手写签名
            if (backgroundBitmap == null) {
                Point outSize = new Point();
                getWindowManager().getDefaultDisplay().getSize(outSize);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.outWidth = outSize.x;
                options.outHeight = outSize.y;
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sign_user_area, options);
            }

            // 初始化手写签名
            if (graffitiView == null) {
                // The canvas draws over backgroundBitmap and reports back to this activity as its
                // listener.
                graffitiView = new GraffitiView(this, backgroundBitmap, null, true, this);
                FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                graffitiView.setLayoutParams(params2);
                graffitiView.setBackgroundColor(Color.TRANSPARENT);
                graffitiView.setPaintSize(10f);
                graffitiView.setIsDrawableOutside(false);
                // 只画出手写的轨迹
                graffitiView.setJustDrawPath(true);
                graffitiView.setColor(Color.BLACK);
                binding.signArea.addView(graffitiView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                // A later return to landscape reuses the canvas but clears it, so rotating away
                // and back discards any strokes.
                graffitiView.clear();
            }
        } else {
            binding.layoutSign.setVisibility(View.GONE);
            binding.layoutPreview.setVisibility(View.VISIBLE);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // Removes only the fullscreen bit and leaves the other window flags as they are.
            params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(params);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While landscape, Back only requests portrait and is consumed; the preview layout then
        // shows, and a second Back gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (landscape) {
                landscape = false;
                ReportSignUserActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles at most once, and nulls the field once it is recycled.
        if (backgroundBitmap != null) {
            if (!backgroundBitmap.isRecycled()) {
                backgroundBitmap.recycle();
                backgroundBitmap = null;
            }
        }
    }

    @Override
    public void onSaved(Bitmap view, Bitmap bmp) {
        // The second bitmap is not used and is freed at once; only the first one is watermarked
        // and returned.
        if (bmp != null) bmp.recycle();

        // 给图片添加水印
        String dateString = DateUtils.formatNow("yyyy/MM/dd HH:mm:ss");
        Bitmap bitmapWithWater = BitmapUtils.addWatermark(this, view, dateString, 14, Color.RED, 10, 10);
        // uploadImages takes a list, so the single watermarked image is wrapped in one.
        final List<Bitmap> list = new ArrayList<>();
        list.add(bitmapWithWater);
        if(isOffLine){//如果是离线模式的话、那么直接创建文件然后返回在onActivityResult中获取文件路径
            Intent data = new Intent();
            // Offline mode skips the network: the path from saveBitmapToFile goes straight into
            // the result and the screen closes.
            data.putExtra(result_path,BitmapUtils.saveBitmapToFile(bitmapWithWater));
            setResult(RESULT_OK,data);
            finish();
        }else {
            // 将手写签名图片上传到服务器
            RxSimpleObserver<String> observer = new RxSimpleObserver<String>() {
                @Override
                protected void onSuccess(int state, String data, String message, long timestamp) {
                    super.onSuccess(state, data, message, timestamp);
                    // Only state 1 counts as success; any other state shows the server message and
                    // leaves the screen open with its buttons.
                    if(state == 1) {
                        // Hiding Save and Reset during the delay below stops a second upload or a
                        // clear from starting before the screen closes.
                        binding.btnSave.setVisibility(View.INVISIBLE); // 隐藏掉Save button
                        binding.btnReset.setVisibility(View.INVISIBLE); // 隐藏掉Reset button
                        showMsg("保存成功");

                        // 上传成功之后的文件路径
                        final StringBuilder builder = new StringBuilder("");

                        // data is parsed as a JSON object and every value is appended with a
                        // trailing comma, in the order keys() gives, e.g.
                        // {"a":"x.png","b":"y.png"} builds "x.png,y.png,". On a JSONException the
                        // text built so far, possibly empty, is still returned.
                        if (!StringUtils.isEmpty(data)) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(data);
                                for (Iterator<?> iterator = jsonObject.keys(); iterator.hasNext(); ) {
                                    String key = String.valueOf(iterator.next());
                                    String value = jsonObject.getString(key);
                                    builder.append(value).append(",");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        String filePath = builder.toString();
                        // Strips the trailing comma. A single empty value gives ",", which becomes
                        // empty.
                        if (filePath.length() > 0) {
                            filePath = filePath.substring(0, filePath.length() - 1);// 删除最后一个逗号
                        }
                        Log.e("mFileString", filePath);

                        final String finalFilePath = filePath;
                        // The result is set and the screen finishes after 1000 ms, so the success
                        // message shows first.
                        x.task().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent();
                                intent.putExtra(result_path, finalFilePath);   // 图片路径
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }, 1000);
                    } else {
                        showMsg(message);
                    }
                }

                @Override
                protected void onFailure(Throwable throwable, boolean isOnCallback, String message) {
                    // A failed request only shows the message; the activity stays open and can
                    // save again.
                    showMsg(message);
                }

                @Override
                protected void onStart() {
                    // The progress indicator covers the request from start to finish, whatever its
                    // outcome.
                    setProgressVisible(true);
                }

                @Override
                protected void onFinish() {
                    setProgressVisible(false);
                }
            };

            addRequest(BusinessApi.uploadImages(list, dicName), observer);
        }
    }

    @Override
    public void onError(int i, String s) {
        // Shows the error, then after 2000 ms finishes with RESULT_CANCELED, so the caller gets no
        // path.
        showMsg(s);
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_CANCELED);  // 若出现异常，返回 result = 0
                finish();
            }
        }, 2000);
    }

    @Override
    public void onReady() {
        // Once the canvas is ready it is set to the hand pen, handwriting shape and a 10f stroke,
        // the same size given at creation.
        graffitiView.setPen(GraffitiView.Pen.HAND);
        graffitiView.setShape(GraffitiView.Shape.HAND_WRITE);
        graffitiView.setPaintSize(10f);
    }
}
