/*
 * Stand-in for com.uestcit.baseview ListSelector (no registry serves it): the same selection
 * dialog as dialog.SelectDialog, fed through setList.
 */
package com.uestcit.baseview.selector;

import android.app.AlertDialog;
import android.content.Context;

import com.uestcit.baseview.dialog.SelectDialog;

import java.util.List;

/**
 * Each setter hands its value to a SelectDialog.Builder and returns this, so build() gives
 * whatever dialog SelectDialog builds from those settings.
 */
public class ListSelector {

    public interface OnSelectListener<T> extends SelectDialog.OnSelectListener<T> {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final SelectDialog.Builder builder;

        Builder(Context context) {
            builder = SelectDialog.with(context);
        }

        public Builder setList(List<?> list) {
            builder.setData(list);
            return this;
        }

        public Builder setShowField(String showField) {
            builder.setShowField(showField);
            return this;
        }

        public Builder setMultiSelect(boolean multiSelect) {
            builder.setMultiSelect(multiSelect);
            return this;
        }

        public Builder setOnSelectListener(OnSelectListener<?> listener) {
            builder.setOnSelectListener(listener);
            return this;
        }

        public AlertDialog build() {
            return builder.build();
        }
    }
}
