/*
 * Shows a dialog with date and/or time wheels kept between two bounds, and hands the picked moment
 * to the handler as a string in the mode's pattern. The constructor parses both bounds once into
 * milliseconds, and a bound of 0 is treated as absent throughout show. setMode decides which
 * wheels are visible and which pattern is used, both to read the initial value and to write the
 * result. Each call to show builds a new dialog from the current mode, so setMode must be called
 * before show to take effect.
 */
package tw.pelrolio.android.util.TimeSelector;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;

import tw.pelrolio.android.R;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.StringUtils;

/**
 * 日期选择器 between two bounds given as "yyyy-MM-dd HH:mm". The picked value goes to the handler
 * in the mode's format: YMD "yyyy-MM-dd", HM "HH:mm", YMDHM "yyyy-MM-dd HH:mm".
 */
public class DateSelector {

    /**
     * The pattern parses the selectedTime given to show and also formats the value handed to the
     * handler.
     */
    public enum DateType {
        YMD("yyyy-MM-dd"), HM("HH:mm"), YMDHM("yyyy-MM-dd HH:mm");

        final String pattern;

        DateType(String pattern) {
            this.pattern = pattern;
        }
    }

    public interface ResultHandler {
        void handle(String time);
    }

    private static final String BOUND_PATTERN = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final ResultHandler handler;
    private final long startMillis;
    private final long endMillis;
    /**
     * setMode also falls back to this value when it is given null.
     */
    private DateType mode = DateType.YMDHM;

    public DateSelector(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        // Bounds are always read with BOUND_PATTERN, whatever the mode, and a result of 0 means no
        // bound.
        this.startMillis = DateUtils.parseMillis(startDate, BOUND_PATTERN);
        this.endMillis = DateUtils.parseMillis(endDate, BOUND_PATTERN);
    }

    public void setMode(DateType mode) {
        this.mode = mode == null ? DateType.YMDHM : mode;
    }

    /** Opens on selectedTime (in the mode's format) when it parses, else on now, kept within the bounds. */
    public void show(String selectedTime) {
        View root = LayoutInflater.from(context).inflate(R.layout.date_pick_dialog_view, null);
        final DatePicker datePicker = (DatePicker) root.findViewById(R.id.date_pick_dialog_date);
        final TimePicker timePicker = (TimePicker) root.findViewById(R.id.date_pick_dialog_time);
        timePicker.setIs24HourView(true);
        datePicker.setVisibility(mode == DateType.HM ? View.GONE : View.VISIBLE);
        timePicker.setVisibility(mode == DateType.YMD ? View.GONE : View.VISIBLE);
        if (startMillis != 0) {
            datePicker.setMinDate(startMillis);
        }
        // The max date is applied only when it is not before the start, so an end earlier than the
        // start leaves the date wheel open at the top.
        if (endMillis != 0 && endMillis >= startMillis) {
            datePicker.setMaxDate(endMillis);
        }

        long initial = StringUtils.isEmpty(selectedTime) ? 0 : DateUtils.parseMillis(selectedTime, mode.pattern);
        Calendar c = Calendar.getInstance();
        // A value parsed with "HH:mm" has no date of its own, so only its hour and minute are
        // copied into now. For example, "08:30" opens on today at 08:30.
        if (initial != 0 && mode == DateType.HM) {
            Calendar t = Calendar.getInstance();
            t.setTimeInMillis(initial);
            c.set(Calendar.HOUR_OF_DAY, t.get(Calendar.HOUR_OF_DAY));
            c.set(Calendar.MINUTE, t.get(Calendar.MINUTE));
        } else if (initial != 0) {
            c.setTimeInMillis(initial);
        }
        // The initial moment is clamped into the range. If now is already past the end bound, the
        // wheels open on the end bound instead.
        if (startMillis != 0 && c.getTimeInMillis() < startMillis) {
            c.setTimeInMillis(startMillis);
        }
        if (endMillis != 0 && c.getTimeInMillis() > endMillis) {
            c.setTimeInMillis(endMillis);
        }
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // The time wheel is filled even when it is hidden; in YMD mode the result pattern then
        // simply drops the hour and minute.
        timePicker.setCurrentHour(c.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(c.get(Calendar.MINUTE));

        new AlertDialog.Builder(context)
                .setView(root)
                .setNegativeButton(R.string.util_cancel, null)
                .setPositiveButton(R.string.util_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar picked = Calendar.getInstance();
                        // clear() zeroes every field, milliseconds included, so the formatted
                        // result never carries leftover parts of now.
                        picked.clear();
                        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
                        // With a null handler the pick is dropped and the dialog still closes.
                        if (handler != null) {
                            handler.handle(DateUtils.format(picked.getTimeInMillis(), mode.pattern));
                        }
                    }
                })
                .show();
    }
}
