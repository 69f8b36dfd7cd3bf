/*
 * Lets the user draw on a photo named by the launching intent, then writes the annotated and
 * stamped image back over that same file and returns its path to the caller. onCreate builds the
 * presenter with this activity as its callback, and the clear and save buttons go through that
 * presenter. save asks the drawing view to save, first waiting for a location fix when the intent
 * turns location mode on. onSaved then stamps the location, point name and photographer text and
 * compresses the result through a temp file. filePath, location and the loaded bitmap are fields
 * shared between these steps.
 */
package tw.pelrolio.android.ui.Utils;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.BDLocation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.GraffitiBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Utils.presenter.PictureEditPresenter;
import tw.pelrolio.android.ui.Utils.presenter.impl.PictureEditPresenterImpl;
import tw.pelrolio.android.ui.Utils.view.PictureEditCallback;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.LocationHelper;
import tw.pelrolio.android.util.StringUtils;
import tw.pelrolio.android.view.GraffitiView;

public class PictureEditerActivity extends BaseActivity implements PictureEditCallback,GraffitiView.GraffitiListener {

    /**
     * Intent extra keys: point_name, Task_Type and KEY_FILE_PATH are read from the launching
     * intent, while KEY_IMAGE_PATH and KEY_IMAGE_Time name the extras of the result intent.
     */
    public static final String point_name="point_name";
    public static final String Task_Type="Task_Type";
    public static final String KEY_FILE_PATH="picture_editer_file_path";
    public static final String KEY_IMAGE_PATH="key_image_path";
    public static final String KEY_IMAGE_Time="key_image_Time";

    /**
     * Boolean extra read in onCreate, defaulting to false, so location stamping happens only when
     * the caller asks for it.
     */
    public static final String IsLocation = "IsLocation";
    //是否包含定位信息
    private boolean locationMode;

    private GraffitiBinding binding;
    private GraffitiView graffitiView;
    private PictureEditPresenter presenter;

    private String filePath;
    private String pointName = "";
    private String taskType="";
    /**
     * The loaded picture, replaced by a rotated copy when it is landscape, and recycled in
     * onDestroy.
     */
    private Bitmap bitmap;

    /**
     * Filled only by the location callback in save; onSaved copes with it staying null.
     */
    private BDLocation location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initStatusBar(true);

        //是否包含定位信息
        locationMode = getIntent().getBooleanExtra(IsLocation, false);

        binding = DataBindingUtil.setContentView(this,R.layout.layout_picture_editer);
        // The presenter receives this activity as its callback, so it must be built after the
        // binding exists.
        presenter = new PictureEditPresenterImpl(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("照片编辑");
    }

    @Override
    public void initListener() {
        binding.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.clear();
            }
        });

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.save();
            }
        });
    }

    /**
     * 初始化图片
     */
    @Override
    public void initPictureResource() {
        filePath = getIntent().getStringExtra(KEY_FILE_PATH);
        pointName = getIntent().getStringExtra(point_name);
        taskType=getIntent().getStringExtra(Task_Type);
        // loadBitmap can give null, for example when the file cannot be decoded, and that case is
        // handled just below.
        bitmap = BitmapUtils.loadBitmap(filePath,this);
        Log.e("编辑的照片",filePath);
        // Without a bitmap the screen shows a message and closes after 1000 ms, and graffitiView
        // is never created on this path.
        if (bitmap == null) {
            showMsg("图片不能为空");
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            },1000);
        } else {
            // Only landscape images are turned, so a 4000x3000 picture becomes 3000x4000, while
            // portrait or square ones are kept as they are.
            if (bitmap.getWidth() > bitmap.getHeight()) {
                Matrix matrix1 = new Matrix();

                //会顺时针旋转到正常竖向
                matrix1.postRotate(90);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                        bitmap.getWidth(), bitmap.getHeight(), matrix1, true);
            }
            graffitiView =  new GraffitiView(this, bitmap,null,true,this);
            graffitiView.setPaintSize(10f);
            graffitiView.setIsDrawableOutside(false);
            // The drawing view fills the container in both directions.
            binding.graffitiContainer.addView(graffitiView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void clearDraw() {
        graffitiView.clear();
    }

    @Override
    public void save() {
        //定位获取新参数
        if(!locationMode){
            graffitiView.save();
        }else{
            // The progress indicator stays up until the location callback fires, and only then
            // does the view save.
            setProgressVisible(true);
            LocationHelper locationHelper=new LocationHelper();
            locationHelper.requestLocation(new LocationHelper.LocationCallback() {
                @Override
                public void onLocation(BDLocation temp) {
                    setProgressVisible(false);
                    // Stored so onSaved, which runs after graffitiView.save(), can read the
                    // address.
                    location=temp;
                    graffitiView.save();
                }
            });
        }
    }

    @Override
    public void onSaved(Bitmap b,Bitmap bitmap) {

        if (bitmap != null)
            bitmap.recycle();

        // Taken before the file is replaced below, so anything it reads from the file comes from
        // the original photo.
        String madeTime= DateUtils.getFileTime(filePath);

        Bitmap newMark=b;
        //定位拍照时添加地址信息
        if(locationMode){
            // With no fix, or an empty address string, a fixed "cannot get GPS" message is drawn
            // in place of the address.
            newMark= BitmapUtils.addText(this,newMark,"当前位置："+(location==null||StringUtils.isEmpty(location.getAddrStr())?"无法获取gps坐标信息":location.getAddrStr()),7,Color.RED,10,30);
        }
        if(!StringUtils.isEmpty(pointName)){
            newMark= BitmapUtils.addText(this,newMark,pointName,7,Color.RED,10,20);
        }

        // The photographer and time watermark goes on last, over whichever stamps were added
        // above.
        Bitmap newMark1=BitmapUtils.addWatermark(this,newMark,presenter.getPhotographer()+" 拍摄于:"+madeTime,14,Color.RED,10,10);

        //压缩保存图片
        FileOutputStream fos = null;
        try {

            File file = new File(filePath);
            //按原文件大小(MB)选择压缩质量
            int precentage = 100;
            long size = file.length();
            // The size is in MB, rounded to two decimals, and picks the JPEG quality: above 10
            // gives 5, above 5 up to 10 gives 10, above 1 up to 5 gives 20, and anything else
            // stays at 100. For example, 3,500,000 bytes is 3.34 MB, giving 20, while 1,050,000
            // bytes rounds to 1.00, which is not above 1, so it stays at 100.
            double sizes = new BigDecimal(size / 1024.0 / 1024.0).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

            if (sizes > 10) {
                precentage = 5;
            }

            if (sizes > 5 && sizes <= 10) {
                precentage = 10;
            }

            if (sizes > 1 && sizes <= 5) {
                precentage = 20;
            }


            // Writing to a ".tmp" file first means a failed compress leaves the original file
            // untouched.
            File tmp = new File(filePath + ".tmp");
            fos = new FileOutputStream(tmp);
            // compress returns false rather than throwing on failure, so the failure is turned
            // into an exception that reaches the catch below.
            if (!newMark1.compress(Bitmap.CompressFormat.JPEG, precentage, fos)) {
                throw new IOException("compress failed");
            }
            fos.close();
            // Nulled after closing so the finally block does not close the stream a second time.
            fos = null;

            // The original is removed so the temp file can take its name.
            if (file.exists()) {
                file.delete();
            }
            if (!tmp.renameTo(file)) {
                throw new IOException("rename failed");
            }
            // The caller gets the absolute path of the replaced file and the time string taken
            // before the write.
            Intent i = new Intent();
            i.putExtra(KEY_IMAGE_PATH, file.getAbsolutePath());
            i.putExtra(KEY_IMAGE_Time,madeTime);
            setResult(RESULT_OK, i);


            finish();
        } catch (Exception e) {
            e.printStackTrace();

            // Any failure in stamping or writing ends the screen through onError with code -2.
            onError(-2, e.getMessage());
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onError(int i, String s) {
        // The code and message are ignored, and the caller only sees a cancelled result.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onReady() {
        // Sets the default tool to freehand with a 10f brush, the same settings the hand-write
        // menu item chooses.
        graffitiView.setPen(GraffitiView.Pen.HAND);
        graffitiView.setShape(GraffitiView.Shape.HAND_WRITE);
        graffitiView.setPaintSize(10f);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_picture_edit,menu);

        // The tools menu item's action view is a TextView, and tapping it opens a popup of drawing
        // tools anchored below it.
        final TextView actionView = (TextView) menu.findItem(R.id.action_tools).getActionView();
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("sdadsad","点击了");
                View contentView = LayoutInflater.from(PictureEditerActivity.this).inflate(R.layout.popup_picture_edit,null);
                // A focusable popup, so touches outside it dismiss it, and each tool button below
                // dismisses it after applying its choice.
                final PopupWindow popupWindow = new PopupWindow(contentView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.showAsDropDown(actionView);

                contentView.findViewById(R.id.btn_text_write).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Text mode leaves the paint size as it was, unlike the other shapes,
                        // which reset it.
                        graffitiView.setShape(GraffitiView.Shape.TEXT_WRITE);
                        popupWindow.dismiss();
                    }
                });

                contentView.findViewById(R.id.btn_hand_write).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        graffitiView.setShape(GraffitiView.Shape.HAND_WRITE);
                        graffitiView.setPaintSize(10f);
                        popupWindow.dismiss();
                    }
                });

                contentView.findViewById(R.id.btn_line).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        graffitiView.setShape(GraffitiView.Shape.LINE);
                        graffitiView.setPaintSize(10f);
                        popupWindow.dismiss();
                    }
                });

                contentView.findViewById(R.id.btn_arrow).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        graffitiView.setShape(GraffitiView.Shape.ARROW);
                        // Arrows use a 30f size, while the other shapes use 10f.
                        graffitiView.setPaintSize(30f);
                        popupWindow.dismiss();
                    }
                });

                contentView.findViewById(R.id.btn_holl_rect).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        graffitiView.setShape(GraffitiView.Shape.HOLLOW_RECT);
                        graffitiView.setPaintSize(10f);
                        popupWindow.dismiss();
                    }
                });

                contentView.findViewById(R.id.btn_holl_circle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        graffitiView.setShape(GraffitiView.Shape.HOLLOW_CIRCLE);
                        graffitiView.setPaintSize(10f);
                        popupWindow.dismiss();
                    }
                });

                contentView.findViewById(R.id.btn_rotate).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap adds 90 to the current degree, so 90 becomes 180, and no wrap
                        // to 0 happens here.
                        graffitiView.rotate(graffitiView.getRotateDegree() + 90);
                        popupWindow.dismiss();
                    }
                });

                contentView.findViewById(R.id.btn_undo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        graffitiView.undo();
                        popupWindow.dismiss();
                    }
                });
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home button leaves without saving and returns a cancelled result.
            setResult(RESULT_CANCELED);
            finish();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check avoids recycling a bitmap that was already recycled.
        if (bitmap != null && !bitmap.isRecycled())
            bitmap.recycle();
    }
}
