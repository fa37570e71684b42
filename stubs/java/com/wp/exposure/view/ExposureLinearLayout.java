// Stand-in for RVExposureHelper (com.wp.exposure.view.ExposureLinearLayout): a LinearLayout that carries the
// item an exposure is reported for.
package com.wp.exposure.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ExposureLinearLayout extends LinearLayout {

    private Object exposureBindData;

    public ExposureLinearLayout(Context context) {
        super(context);
    }

    public ExposureLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExposureLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Object getExposureBindData() {
        return exposureBindData;
    }

    public void setExposureBindData(Object exposureBindData) {
        this.exposureBindData = exposureBindData;
    }
}
