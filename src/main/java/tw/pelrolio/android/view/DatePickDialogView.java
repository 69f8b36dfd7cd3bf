package tw.pelrolio.android.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;

import tw.pelrolio.android.R;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.StringUtils;

/**
 * 日期时间选择对话框: picks a date and/or a time and writes it into a text view in a
 * SimpleDateFormat pattern. It opens on the text view's current value when that parses with the
 * pattern, else on now.
 */
public class DatePickDialogView {

    private final Context context;

    public DatePickDialogView(Context context) {
        this.context = context;
    }

    /**
     * @param target   receives the picked value when "确定" is pressed
     * @param showDate whether the date wheels are shown
     * @param showTime whether the hour/minute wheels are shown
     * @param pattern  format of the text, e.g. "yyyy-MM-dd HH:mm:ss" (seconds are written as 00)
     * @return the dialog, not yet shown
     */
    public AlertDialog dateTimePicKDialog(final TextView target, boolean showDate, boolean showTime, final String pattern) {
        View root = LayoutInflater.from(context).inflate(R.layout.date_pick_dialog_view, null);
        final DatePicker datePicker = (DatePicker) root.findViewById(R.id.date_pick_dialog_date);
        final TimePicker timePicker = (TimePicker) root.findViewById(R.id.date_pick_dialog_time);
        timePicker.setIs24HourView(true);
        datePicker.setVisibility(showDate ? View.VISIBLE : View.GONE);
        timePicker.setVisibility(showTime ? View.VISIBLE : View.GONE);

        Calendar start = Calendar.getInstance();
        String current = target.getText() == null ? "" : target.getText().toString();
        long millis = StringUtils.isEmpty(current) ? 0 : DateUtils.parseMillis(current, pattern);
        if (millis != 0) {
            start.setTimeInMillis(millis);
        }
        datePicker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        timePicker.setCurrentHour(start.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(start.get(Calendar.MINUTE));

        return new AlertDialog.Builder(context)
                .setView(root)
                .setNegativeButton(R.string.util_cancel, null)
                .setPositiveButton(R.string.util_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar picked = Calendar.getInstance();
                        picked.clear();
                        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
                        target.setText(DateUtils.format(picked.getTimeInMillis(), pattern));
                    }
                })
                .create();
    }
}
