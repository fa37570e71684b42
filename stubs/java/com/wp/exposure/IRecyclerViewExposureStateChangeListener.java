// Stand-in for RVExposureHelper (com.wp.exposure.IRecyclerViewExposureStateChangeListener), which no Maven
// repository here serves: told when a list item starts or stops being exposed (shown on screen).
package com.wp.exposure;

public interface IRecyclerViewExposureStateChangeListener<BindExposureData> {
    /** position is the item's adapter position; inExposure is true when it became exposed. */
    void onExposureStateChange(BindExposureData bindExposureData, int position, boolean inExposure);
}
