/*
 * Collects a title and choice texts, then builds and shows a system list dialog once a listener is
 * set. The choices are copied into an array at that moment, so changes made after showing do not
 * reach the open dialog.
 */
package tw.pelrolio.android.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择对话框: a titled list of choices. Setting the listener shows the dialog; tapping a choice
 * closes it and hands the listener the chosen text.
 */
public class ChoiceDialog {

    public interface OnChoiceListener {
        void onChoice(String item);
    }

    private final Context context;
    private final List<String> items = new ArrayList<>();
    private String title;

    public ChoiceDialog(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Replaces the choices. */
    public void setItems(String... choices) {
        items.clear();
        // Clearing first drops any choices added before, including those from setItem.
        items.addAll(Arrays.asList(choices));
    }

    /** Adds one choice. */
    public void setItem(String choice) {
        // Appends to whatever is already there; duplicates are kept.
        items.add(choice);
    }

    public void setOnChoiceListener(final OnChoiceListener listener) {
        // The snapshot keeps the clicked index pointing into the same texts this dialog shows.
        final String[] choices = items.toArray(new String[0]);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(choices, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog closes before the callback runs; with a null listener a tap
                        // only closes it.
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onChoice(choices[which]);
                        }
                    }
                })
                .show();
    }

    /**
     * Same as setOnChoiceListener, so it also shows the dialog.
     */
    public void setOnItemSelectedListener(OnChoiceListener listener) {
        setOnChoiceListener(listener);
    }
}
