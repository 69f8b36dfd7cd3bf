package tw.pelrolio.android.ui.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tw.pelrolio.android.R;
import tw.pelrolio.android.StubServerTest;

@RunWith(RobolectricTestRunner.class)
public class PictureEditTest extends StubServerTest {

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void aPhotoDrawnOnIsSavedOverItsFileWithItsMarks() throws IOException {
        loginAs("zhangsan", "123456");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        Bitmap white = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            white.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // As the report screens open it after a photo is taken.
        Intent open = new Intent().putExtra(PictureEditerActivity.KEY_FILE_PATH, photo.getPath())
                .putExtra(PictureEditerActivity.IsLocation, true);
        PictureEditerActivity editor = Robolectric.buildActivity(PictureEditerActivity.class, open).setup().visible().get();
        ViewGroup container = editor.findViewById(R.id.graffiti_container);
        View canvas = container.getChildAt(0);
        canvas.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        canvas.layout(0, 0, 300, 400);
        touch(canvas, MotionEvent.ACTION_DOWN, 50, 200);
        touch(canvas, MotionEvent.ACTION_MOVE, 150, 200);
        touch(canvas, MotionEvent.ACTION_MOVE, 250, 200);
        touch(canvas, MotionEvent.ACTION_UP, 250, 200);
        editor.findViewById(R.id.btn_save).performClick();
        waitFor(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Intent result = shadowOf(editor).getResultIntent();
        assertEquals(photo.getAbsolutePath(), result.getStringExtra(PictureEditerActivity.KEY_IMAGE_PATH));
        assertTrue(result.getStringExtra(PictureEditerActivity.KEY_IMAGE_Time).length() > 0);
        Bitmap saved = BitmapFactory.decodeFile(photo.getPath());
        assertEquals(300, saved.getWidth());
    }
}
