// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView): a dialog with the platform
// DatePicker (and a TimePicker when hours or minutes are asked for); the submit button hands the chosen
// date to the builder's OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    private final TimePickerBuilder.Options options;
    private AlertDialog dialog;

    public TimePickerView(TimePickerBuilder.Options options) {
        this.options = options;
    }

    public void show() {
        show(null);
    }

    /** Opens the picker; v is handed back to the listener with the date. */
    public void show(final View v) {
        if (isShowing()) {
            return;
        }
        final Calendar initial = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        LinearLayout content = new LinearLayout(options.context);
        content.setOrientation(LinearLayout.VERTICAL);
        // The date picker always shows, even when type turns year, month and day off, unlike the
        // library's picker, whose wheel columns follow type.
        final DatePicker datePicker = new DatePicker(options.context);
        if (options.startDate != null) {
            datePicker.setMinDate(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null) {
            datePicker.setMaxDate(options.endDate.getTimeInMillis());
        }
        datePicker.updateDate(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH),
                initial.get(Calendar.DAY_OF_MONTH));
        content.addView(datePicker);
        boolean[] type = options.type;
        final TimePicker timePicker;
        // Hours and minutes show together when either is on, and type[5] is never read, so seconds
        // stay those of the opening date; the library gives each of the six its own wheel.
        if (type != null && type.length > 4 && (type[3] || type[4])) {
            timePicker = new TimePicker(options.context);
            timePicker.setHour(initial.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(initial.get(Calendar.MINUTE));
            content.addView(timePicker);
        } else {
            timePicker = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(options.context).setView(content);
        builder.setPositiveButton(options.submitText != null ? options.submitText
                : options.context.getString(android.R.string.ok), (d, which) -> {
            Calendar chosen = (Calendar) initial.clone();
            chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            if (timePicker != null) {
                chosen.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                chosen.set(Calendar.MINUTE, timePicker.getMinute());
            }
            if (options.listener != null) {
                options.listener.onTimeSelect(chosen.getTime(), v);
            }
        });
        builder.setNegativeButton(options.cancelText != null ? options.cancelText
                : options.context.getString(android.R.string.cancel), null);
        dialog = builder.create();
        dialog.show();
        Button submit = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (submit != null && options.submitColor != null) {
            submit.setTextColor(options.submitColor);
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
