/*
 * Encodes text into a QR bit matrix using UTF-8 and a one-module border, then copies the matrix
 * row by row into an ARGB bitmap, black for set modules and white otherwise.
 */
package tw.pelrolio.android.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码生成 with zxing core: black modules on white.
 */
public class QrCodeUtils {

    private static final int DEFAULT_SIZE = 500;

    public static Bitmap createQrCodeBitmap(String content) throws WriterException {
        return createQrCodeBitmap(content, DEFAULT_SIZE, DEFAULT_SIZE);
    }

    public static Bitmap createQrCodeBitmap(String content, int width, int height) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Keeps the white border around the code at one module wide.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        // The matrix can be larger than the requested size when the content needs more modules, so
        // the bitmap takes the matrix's own dimensions.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Row-major index: with w = 500, the module at x = 3, y = 2 lands at 2 * 500 + 3 =
                // 1003.
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Passing w as the stride matches the row-major layout that fills the array.
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
