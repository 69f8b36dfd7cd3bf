/*
 * Stand-in for com.uestcit.baseview SelectDialog (list selection dialog; no registry serves it).
 * An android.app.AlertDialog listing the items (each labelled by its show field, plus the detail
 * fields if given), single or multiple choice, handing the chosen items to the listener.
 */
package com.uestcit.baseview.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SelectDialog {

    public interface OnSelectListener<T> {
        void onSelect(List<T> list);
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private List<?> data = new ArrayList<>();
        private List<?> selected = new ArrayList<>();
        private String showField;
        private String[] detailFields = new String[0];
        private boolean multiSelect;
        private OnSelectListener<?> listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setData(List<?> data) {
            this.data = data == null ? new ArrayList<>() : data;
            return this;
        }

        /** Items already chosen: shown checked. */
        public Builder setSelected(List<?> selected) {
            this.selected = selected == null ? new ArrayList<>() : selected;
            return this;
        }

        /** Name of the field (or its getter) that labels an item; without it an item shows as text. */
        public Builder setShowField(String showField) {
            this.showField = showField;
            return this;
        }

        /** Comma-separated further fields shown after the label. */
        public Builder setDetailFields(String detailFields) {
            this.detailFields = detailFields == null ? new String[0] : detailFields.split(",");
            return this;
        }

        public Builder setMultiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder setOnSelectListener(OnSelectListener<?> listener) {
            this.listener = listener;
            return this;
        }

        public AlertDialog build() {
            final String[] labels = new String[data.size()];
            final boolean[] checked = new boolean[data.size()];
            List<String> selectedNames = new ArrayList<>();
            for (Object item : selected) {
                selectedNames.add(name(item));
            }
            for (int i = 0; i < labels.length; i++) {
                Object item = data.get(i);
                StringBuilder label = new StringBuilder(name(item));
                for (String f : detailFields) {
                    if (!f.trim().isEmpty()) label.append("  ").append(read(item, f.trim()));
                }
                labels[i] = label.toString();
                // Beans without equals() are matched by their label.
                checked[i] = selected.contains(item) || selectedNames.contains(name(item));
            }
            AlertDialog.Builder b = new AlertDialog.Builder(context);
            if (multiSelect) {
                b.setMultiChoiceItems(labels, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        checked[which] = isChecked;
                    }
                });
                b.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        List<Object> chosen = new ArrayList<>();
                        for (int i = 0; i < checked.length; i++) {
                            if (checked[i]) chosen.add(data.get(i));
                        }
                        deliver(chosen);
                    }
                });
                b.setNegativeButton(android.R.string.cancel, null);
            } else {
                b.setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        List<Object> chosen = new ArrayList<>();
                        chosen.add(data.get(which));
                        deliver(chosen);
                    }
                });
            }
            return b.create();
        }

        private String name(Object item) {
            return showField == null ? String.valueOf(item) : read(item, showField);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private void deliver(List<Object> chosen) {
            if (listener != null) ((OnSelectListener) listener).onSelect(chosen);
        }
    }

    /** Reads field name of item through getName()/isName() or the field itself; "" if absent. */
    static String read(Object item, String name) {
        if (item == null) return "";
        String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (String m : new String[]{"get" + cap, "is" + cap, name}) {
            try {
                Method method = item.getClass().getMethod(m);
                Object v = method.invoke(item);
                return v == null ? "" : String.valueOf(v);
            } catch (Exception ignored) {
            }
        }
        String lower = Character.toLowerCase(name.charAt(0)) + name.substring(1);
        for (Class<?> c = item.getClass(); c != null; c = c.getSuperclass()) {
            for (String f : new String[]{name, lower, cap}) {
                try {
                    Field field = c.getDeclaredField(f);
                    field.setAccessible(true);
                    Object v = field.get(item);
                    return v == null ? "" : String.valueOf(v);
                } catch (Exception ignored) {
                }
            }
        }
        return "";
    }
}
