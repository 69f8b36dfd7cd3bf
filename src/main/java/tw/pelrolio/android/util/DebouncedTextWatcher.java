package tw.pelrolio.android.util;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * 输入防抖: attaches itself to the text view and reports its text once no change has come for
 * the given delay. Each change restarts the countdown.
 */
public class DebouncedTextWatcher implements TextWatcher {

    /**
     * Receives the settled text. Screens override the one callback they use; all are called, on
     * the main thread, when the countdown ends.
     */
    public abstract static class CountdownListener {
        public void onChanged(String text) {
        }

        public void onTextChanged(String text) {
        }

        public void onTick(String text) {
        }

        public void onTextFinished(String text) {
        }

        public void onCountdownFinish(String text) {
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long delayMillis;
    private final CountdownListener listener;
    private String pendingText = "";

    private final Runnable fire = new Runnable() {
        @Override
        public void run() {
            String text = pendingText;
            listener.onChanged(text);
            listener.onTextChanged(text);
            listener.onTick(text);
            listener.onTextFinished(text);
            listener.onCountdownFinish(text);
        }
    };

    public DebouncedTextWatcher(TextView view, long delayMillis, CountdownListener listener) {
        this.delayMillis = delayMillis;
        this.listener = listener;
        view.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        pendingText = s == null ? "" : s.toString();
        handler.removeCallbacks(fire);
        if (listener != null) {
            handler.postDelayed(fire, delayMillis);
        }
    }
}
