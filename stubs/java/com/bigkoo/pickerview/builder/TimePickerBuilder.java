// Stand-in for Android-PickerView (com.bigkoo.pickerview.builder.TimePickerBuilder): collects the options of
// a date/time picker dialog and builds its TimePickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {

    /** Everything the picker view reads; filled by the builder's setters. */
    public static final class Options {
        public final Context context;
        public final OnTimeSelectListener listener;
        /** Year, month, day, hours, minutes, seconds columns. */
        public boolean[] type = {true, true, true, false, false, false};
        public String submitText;
        public String cancelText;
        public Integer submitColor;
        /** Kept for the real picker's title bar; the platform dialog here does not show it. */
        public Integer titleBgColor;
        /** Kept for the real picker's wheel labels; the platform pickers here have none. */
        public String[] labels;
        public Calendar date;
        public Calendar startDate;
        public Calendar endDate;

        Options(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }
    }

    private final Options options;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.options = new Options(context, listener);
    }

    public TimePickerBuilder setType(boolean[] type) {
        options.type = type;
        return this;
    }

    public TimePickerBuilder setSubmitText(String submitText) {
        options.submitText = submitText;
        return this;
    }

    public TimePickerBuilder setCancelText(String cancelText) {
        options.cancelText = cancelText;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int submitColor) {
        options.submitColor = submitColor;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int titleBgColor) {
        options.titleBgColor = titleBgColor;
        return this;
    }

    /** Unit labels after the year ... seconds columns. */
    public TimePickerBuilder setLabels(String year, String month, String day, String hours, String mins,
                                       String seconds) {
        options.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    /** The date shown when the picker opens. */
    public TimePickerBuilder setDate(Calendar date) {
        options.date = date;
        return this;
    }

    /** The earliest and latest dates that can be picked. */
    public TimePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(options);
    }
}
