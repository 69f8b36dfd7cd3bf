package tw.pelrolio.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import tw.pelrolio.android.app.AppPaths;

/**
 * 位图工具: loading pictures, stamping text on them, video thumbnails, saving.
 */
public class BitmapUtils {

    public static Bitmap loadBitmap(String path) {
        return ImageUtils.load(path);
    }

    public static Bitmap loadBitmap(String path, Context context) {
        return ImageUtils.load(path);
    }

    /**
     * Returns a copy of the bitmap with the text drawn at its top left: left and top are the
     * padding in dp to the text's top-left corner, size is the text size in sp.
     */
    public static Bitmap addText(Context context, Bitmap src, String text, int size, int color, int left, int top) {
        if (src == null) {
            return null;
        }
        Paint paint = textPaint(context, size, color);
        Rect bounds = new Rect();
        String s = text == null ? "" : text;
        paint.getTextBounds(s, 0, s.length(), bounds);
        return drawText(src, s, paint, DimenUtils.dpToPx(context, left), DimenUtils.dpToPx(context, top) + bounds.height());
    }

    /**
     * Returns a copy of the bitmap with the text drawn at its bottom left: left and bottom are the
     * padding in dp, size is the text size in sp.
     */
    public static Bitmap addWatermark(Context context, Bitmap src, String text, int size, int color, int left, int bottom) {
        if (src == null) {
            return null;
        }
        Paint paint = textPaint(context, size, color);
        String s = text == null ? "" : text;
        return drawText(src, s, paint, DimenUtils.dpToPx(context, left), src.getHeight() - DimenUtils.dpToPx(context, bottom));
    }

    private static Paint textPaint(Context context, int sizeSp, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(sizeSp * context.getResources().getDisplayMetrics().scaledDensity);
        return paint;
    }

    private static Bitmap drawText(Bitmap src, String text, Paint paint, float x, float baseline) {
        Bitmap.Config config = src.getConfig() == null ? Bitmap.Config.ARGB_8888 : src.getConfig();
        Bitmap result = src.copy(config, true);
        Canvas canvas = new Canvas(result);
        canvas.drawText(text, x, baseline, paint);
        return result;
    }

    /** Thumbnail of a local video, first frame; null if the video can't be read. */
    public static Bitmap getVideoThumbnail(String path) {
        return getVideoThumbnail(path, 120, 120, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    /** Thumbnail of a local video scaled to width x height; kind is a MediaStore thumbnail kind. */
    public static Bitmap getVideoThumbnail(String path, int width, int height, int kind) {
        if (StringUtils.isEmpty(path)) {
            return null;
        }
        Bitmap frame = ThumbnailUtils.createVideoThumbnail(path, kind);
        if (frame == null) {
            return null;
        }
        return ThumbnailUtils.extractThumbnail(frame, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    public static Bitmap createThumbnail(String path, int width, int height, int kind) {
        return getVideoThumbnail(path, width, height, kind);
    }

    /** Saves the bitmap as a new PNG (keeps transparency) in the picture folder and returns its path; "" on failure. */
    public static String saveBitmapToFile(Bitmap bitmap) {
        String path = AppPaths.getPicturePath() + System.currentTimeMillis() + DateUtils.getRandom(4) + ".png";
        return ImageUtils.saveBitmap(path, bitmap) ? path : "";
    }
}
