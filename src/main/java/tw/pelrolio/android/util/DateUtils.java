package tw.pelrolio.android.util;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 日期工具: formatting and parsing with SimpleDateFormat patterns, period bounds, file-name parts.
 * Parsing never throws: text that does not match the pattern gives 0.
 */
public class DateUtils {

    /** Pattern of the period bounds, the same as the task times kept in the local database. */
    private static final String PERIOD_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";
    private static final Random RANDOM = new Random();

    // ---------------------------------------------------------------- formatting

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** The current time in the pattern. */
    public static String format(String pattern) {
        return format(System.currentTimeMillis(), pattern);
    }

    public static String formatDate(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatTime(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String toDateString(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatNow(String pattern) {
        return format(pattern);
    }

    public static String getNowTime(String pattern) {
        return format(pattern);
    }

    public static String getCurrentDate(String pattern) {
        return format(pattern);
    }

    public static String getTime(String pattern) {
        return format(pattern);
    }

    public static String getTimestamp(String pattern) {
        return format(pattern);
    }

    /**
     * Re-formats a date text from one pattern to another, e.g. "2020/01/02 08:30" from
     * "yyyy/MM/dd HH:mm" to "yyyy-MM-dd HH:mm". Text that does not parse is returned unchanged.
     */
    public static String formatDate(String time, String fromPattern, String toPattern) {
        if (time == null) {
            return "";
        }
        try {
            return new SimpleDateFormat(toPattern, Locale.CHINA)
                    .format(new SimpleDateFormat(fromPattern, Locale.CHINA).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    public static String convertDateFormat(String time, String fromPattern, String toPattern) {
        return formatDate(time, fromPattern, toPattern);
    }

    /** Last-modified time of the file as "yyyy-MM-dd HH:mm:ss"; the current time if it is missing. */
    public static String getFileTime(String path) {
        File file = path == null ? null : new File(path);
        long time = file != null && file.exists() ? file.lastModified() : System.currentTimeMillis();
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    // ---------------------------------------------------------------- parsing

    /** Milliseconds of the text read with the pattern (a matching prefix is enough); 0 if it fails. */
    public static long parseMillis(String time, String pattern) {
        if (time == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static long parse(String time, String pattern) {
        return parseMillis(time, pattern);
    }

    public static long parseDate(String time, String pattern) {
        return parseMillis(time, pattern);
    }

    public static long parseTime(String time, String pattern) {
        return parseMillis(time, pattern);
    }

    public static long toMillis(String time, String pattern) {
        return parseMillis(time, pattern);
    }

    public static long getTimeMillis(String time, String pattern) {
        return parseMillis(time, pattern);
    }

    // ---------------------------------------------------------------- periods

    /**
     * Bounds of the current periods as "yyyy-MM-dd HH:mm:ss.SSS": 1/2 start and end of today,
     * 3/4 start (Monday) and end (Sunday) of this week, 5/6 start and end of this month. Any other
     * value gives the current time.
     */
    public static String getPeriodTime(int type) {
        Calendar c = Calendar.getInstance();
        switch (type) {
            case 1:
            case 2:
                break;
            case 3:
            case 4:
                int offset = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7; // days since Monday
                c.add(Calendar.DAY_OF_MONTH, -offset);
                if (type == 4) {
                    c.add(Calendar.DAY_OF_MONTH, 6);
                }
                break;
            case 5:
            case 6:
                c.set(Calendar.DAY_OF_MONTH, type == 5 ? 1 : c.getActualMaximum(Calendar.DAY_OF_MONTH));
                break;
            default:
                return format(c.getTimeInMillis(), PERIOD_PATTERN);
        }
        boolean end = type % 2 == 0;
        c.set(Calendar.HOUR_OF_DAY, end ? 23 : 0);
        c.set(Calendar.MINUTE, end ? 59 : 0);
        c.set(Calendar.SECOND, end ? 59 : 0);
        c.set(Calendar.MILLISECOND, end ? 999 : 0);
        return format(c.getTimeInMillis(), PERIOD_PATTERN);
    }

    /** The same bounds as {@link #getPeriodTime(int)}. */
    public static String getDateTime(int type) {
        return getPeriodTime(type);
    }

    /** First day of the current month in the pattern. */
    public static String getStartDate(String pattern) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        return format(c.getTimeInMillis(), pattern);
    }

    // ---------------------------------------------------------------- random file-name parts

    /** count random digits. */
    public static String getRandom(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    public static String getRandomSuffix(int count) {
        return getRandom(count);
    }

    /** count random letters and digits. */
    public static String getRandomString(int count) {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }
}
