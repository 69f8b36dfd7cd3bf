package tw.pelrolio.android.util;

import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.google.zxing.WriterException;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import tw.pelrolio.android.app.App;

/**
 * 字符串工具: empty checks, text clean-up before upload, money/number formatting, highlighting.
 */
public class StringUtils {

    /** Folder of the daily upload log; UserPresenterImpl.openUploadLog reads the same file. */
    private static final String LOG_DIR = "/sdcard/TwProperty/Log/";

    /** True for null, "" and text of blanks only. */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }

    /** True for a null or empty collection. */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmptyList(Collection<?> list) {
        return isEmpty(list);
    }

    public static boolean isListEmpty(Collection<?> list) {
        return isEmpty(list);
    }

    /**
     * Cleans user text for upload: null becomes "", surrounding blanks go, and characters outside
     * the basic plane (emoji), which the server cannot store, are dropped.
     */
    public static String filter(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); ) {
            int cp = str.codePointAt(i);
            if (Character.charCount(cp) == 1 && (cp >= 0x20 || cp == '\n' || cp == '\r' || cp == '\t')) {
                sb.appendCodePoint(cp);
            }
            i += Character.charCount(cp);
        }
        return sb.toString().trim();
    }

    /** Same clean-up as {@link #filter(String)}, used for report contents. */
    public static String format(String str) {
        return filter(str);
    }

    /** Same clean-up as {@link #filter(String)}, used for report contents. */
    public static String convert(String str) {
        return filter(str);
    }

    /** Same clean-up as {@link #filter(String)}, used for deal and retreat remarks. */
    public static String formatInput(String str) {
        return filter(str);
    }

    /** Cleans the text like {@link #filter(String)} and URL-encodes it as UTF-8. */
    public static String encode(String str) {
        try {
            return URLEncoder.encode(filter(str), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return filter(str);
        }
    }

    /** a / b rounded half-up to scale decimals; 0 when b is 0. */
    public static float divide(float a, float b, int scale) {
        if (b == 0) {
            return 0f;
        }
        return new BigDecimal(Float.toString(a))
                .divide(new BigDecimal(Float.toString(b)), scale, BigDecimal.ROUND_HALF_UP)
                .floatValue();
    }

    /** Two decimals, e.g. 12.5 gives "12.50". */
    public static String formatMoney(double money) {
        return String.format(Locale.CHINA, "%.2f", money);
    }

    /**
     * Colours text from start up to (length - endOffset) with the colour resource, e.g.
     * ("12.00 元", color, 0, 1) colours "12.00 " and leaves "元" plain.
     */
    public static SpannableString highlight(String text, int colorRes, int start, int endOffset) {
        if (text == null) {
            text = "";
        }
        SpannableString span = new SpannableString(text);
        int end = text.length() - endOffset;
        start = Math.max(0, start);
        if (end > start && end <= text.length()) {
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(App.getApplication(), colorRes)),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /** Splits a comma-separated value ("," or "，") into its non-empty, trimmed parts. */
    public static List<String> splitToList(String str) {
        List<String> list = new ArrayList<>();
        if (isEmpty(str)) {
            return list;
        }
        for (String s : str.split("[,，]")) {
            if (!isEmpty(s)) {
                list.add(s.trim());
            }
        }
        return list;
    }

    public static boolean fileExists(String path) {
        return !isEmpty(path) && new File(path).exists();
    }

    /** QR code of the text, 500 x 500 pixels. */
    public static Bitmap encodeQrCode(String content) throws WriterException {
        return QrCodeUtils.createQrCodeBitmap(content, 500, 500);
    }

    /** QR code of the text in the given size; null when the text can't be encoded. */
    public static Bitmap createQrCodeBitmap(String content, int width, int height) {
        try {
            return QrCodeUtils.createQrCodeBitmap(content, width, height);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Appends a time-stamped line to today's upload log (LOG_DIR + "yyyy-MM-dd" + "Upload.txt"). */
    public static void writeLog(String msg) {
        File dir = new File(LOG_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        File file = new File(dir, DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd") + "Upload.txt");
        FileWriter writer = null;
        try {
            writer = new FileWriter(file, true);
            writer.write(DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + " " + msg + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
