/*
 * Stand-in for com.uestcit.baseview ListSelectDialog (no registry serves it): the same selection
 * dialog as SelectDialog, with a listener whose method is onSelected.
 */
package com.uestcit.baseview.dialog;

import android.app.AlertDialog;
import android.content.Context;

import java.util.List;

public class ListSelectDialog {

    public interface OnSelectListener<T> {
        void onSelected(List<T> selectedItems);
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final SelectDialog.Builder builder;

        Builder(Context context) {
            builder = SelectDialog.with(context);
        }

        public Builder setData(List<?> data) {
            builder.setData(data);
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

        public <T> Builder setOnSelectListener(final OnSelectListener<T> listener) {
            builder.setOnSelectListener(new SelectDialog.OnSelectListener<T>() {
                @Override
                public void onSelect(List<T> list) {
                    listener.onSelected(list);
                }
            });
            return this;
        }

        public AlertDialog build() {
            return builder.build();
        }
    }
}
