/*
 * Every setter first calls built(), so each view field is non-null before it is touched. The
 * setters fill in texts and listeners, but button visibility is decided only in show(), from the
 * negativeSet and positiveSet flags. One instance owns one Dialog; calling builder() again
 * inflates a new window and drops the old one.
 */
package tw.pelrolio.android.util;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * 提示对话框 built in a chain: builder() (or create()), an optional reset, then title, message,
 * input and buttons, then show(). A part stays hidden until it is set. Either button first closes
 * the dialog and then calls its listener (a null listener only closes). Without any button set,
 * show() offers a single "确定" that closes it.
 */
public class MessageDialog {

    private final Context context;
    private Dialog dialog;
    private TextView tvTitle;
    private TextView tvMessage;
    private EditText etInput;
    private Button btnNegative;
    private Button btnPositive;
    private View buttonLine;
    /**
     * Set by the button setters and cleared by reset(); show() reads them to decide which buttons
     * and whether the divider appear.
     */
    private boolean negativeSet;
    private boolean positiveSet;

    public MessageDialog(Context context) {
        this.context = context;
    }

    /** Creates the dialog window with all parts hidden. */
    public MessageDialog builder() {
        View root = LayoutInflater.from(context).inflate(R.layout.message_dialog, null);
        tvTitle = (TextView) root.findViewById(R.id.message_dialog_title);
        tvMessage = (TextView) root.findViewById(R.id.message_dialog_message);
        etInput = (EditText) root.findViewById(R.id.message_dialog_input);
        btnNegative = (Button) root.findViewById(R.id.message_dialog_negative);
        btnPositive = (Button) root.findViewById(R.id.message_dialog_positive);
        buttonLine = root.findViewById(R.id.message_dialog_button_line);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // By default neither the back key nor an outside touch closes the dialog, so only a button
        // can close it unless setCancelable(true) is called.
        dialog.setCancelable(false);
        // Ends by hiding every part, so a freshly built window shows nothing until setters run.
        return reset();
    }

    public MessageDialog create() {
        return builder();
    }

    /**
     * Builds the window on first use, so a setter called before builder() still works.
     */
    private MessageDialog built() {
        if (dialog == null) {
            builder();
        }
        return this;
    }

    /** Hides every part again and forgets the buttons. */
    public MessageDialog reset() {
        // builder() assigns dialog before it calls reset(), so inside that call built() returns at
        // once and the two methods do not recurse endlessly.
        built();
        tvTitle.setVisibility(View.GONE);
        tvMessage.setVisibility(View.GONE);
        etInput.setVisibility(View.GONE);
        // Clears any earlier input so getInput() cannot return text from a previous use.
        etInput.setText("");
        btnNegative.setVisibility(View.GONE);
        btnPositive.setVisibility(View.GONE);
        buttonLine.setVisibility(View.GONE);
        negativeSet = false;
        positiveSet = false;
        return this;
    }

    public MessageDialog resetViews() {
        return reset();
    }

    public MessageDialog prepare() {
        return reset();
    }

    public MessageDialog setup() {
        return reset();
    }

    public MessageDialog init() {
        return reset();
    }

    public MessageDialog initStyle() {
        return reset();
    }

    public MessageDialog setDefaults() {
        return reset();
    }

    public MessageDialog setDefaultStyle() {
        return reset();
    }

    public MessageDialog applyDefaults() {
        return reset();
    }

    public MessageDialog setGone() {
        return reset();
    }

    public MessageDialog setTitle(String title) {
        built();
        tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        // A null or empty title keeps the title hidden, whereas setMessage shows the message view
        // even for empty text.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public MessageDialog setMessage(String message) {
        built();
        tvMessage.setText(message == null ? "" : message);
        tvMessage.setVisibility(View.VISIBLE);
        return this;
    }

    public MessageDialog setMsg(String message) {
        return setMessage(message);
    }

    /** Shows a text field for the user's input (read back with getInput()). */
    public MessageDialog withInput() {
        built();
        etInput.setVisibility(View.VISIBLE);
        return this;
    }

    /** Shows the text field with the hint. */
    public MessageDialog setEditHint(String hint) {
        withInput();
        etInput.setHint(hint);
        return this;
    }

    /** The text typed into the input field, "" when none. */
    public String getInput() {
        // etInput is null only before the dialog is built; the field keeps its text after
        // dismissal, so a button listener can still read it.
        return etInput == null ? "" : etInput.getText().toString();
    }

    public String getInputText() {
        return getInput();
    }

    public MessageDialog setCancelable(boolean cancelable) {
        built();
        dialog.setCancelable(cancelable);
        return this;
    }

    public MessageDialog setNegativeButton(String text, final View.OnClickListener listener) {
        built();
        negativeSet = true;
        // Null or empty text falls back to the string resource, and the same holds for the
        // positive button.
        btnNegative.setText(TextUtils.isEmpty(text) ? context.getString(R.string.util_cancel) : text);
        btnNegative.setOnClickListener(click(listener));
        return this;
    }

    public MessageDialog setPositiveButton(String text, final View.OnClickListener listener) {
        built();
        positiveSet = true;
        btnPositive.setText(TextUtils.isEmpty(text) ? context.getString(R.string.util_ok) : text);
        btnPositive.setOnClickListener(click(listener));
        return this;
    }

    /** Colour (a colour resource) of the positive button's text. */
    MessageDialog setPositiveColor(int colorRes) {
        built();
        btnPositive.setTextColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    private View.OnClickListener click(final View.OnClickListener listener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window is closed before the listener runs, so it is already gone even if the
                // listener throws.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        };
    }

    public void show() {
        built();
        if (!negativeSet && !positiveSet) {
            // With no button set, this adds a positive button with the default text and no
            // listener, so a dialog that cannot be cancelled can still be closed.
            setPositiveButton(null, null);
        }
        btnNegative.setVisibility(negativeSet ? View.VISIBLE : View.GONE);
        btnPositive.setVisibility(positiveSet ? View.VISIBLE : View.GONE);
        // The divider appears only between two visible buttons.
        buttonLine.setVisibility(negativeSet && positiveSet ? View.VISIBLE : View.GONE);
        dialog.show();
    }
}
