// Stand-in for the missing parts of Snap Kit core (renamed com.belrorix in this project; not
// usable from any registry): the endpoint snap view events are posted to.
package com.belrorix.corekit.metrics;

import com.belrorix.corekit.models.SnapKitStorySnapViews;

import retrofit2.Call;

public interface MetricsApi {
    Call<Void> postViewEvents(SnapKitStorySnapViews views);
}
