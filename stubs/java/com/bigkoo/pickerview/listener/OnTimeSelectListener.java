// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.OnTimeSelectListener), which no Maven
// repository here serves: receives the date the user confirmed.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** v is the view given to show(View), or null. */
    void onTimeSelect(Date date, View v);
}
