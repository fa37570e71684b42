// Stand-in for the missing parts of Snap Kit core (renamed com.belrorix in this project; not
// usable from any registry): where unsent snap view events are kept and sent from.
package com.belrorix.corekit.metrics;

import com.belrorix.corekit.models.SnapKitStorySnapView;

import java.util.List;

public interface SnapViewEventRepository {
    void saveEvents(List<SnapKitStorySnapView> events);

    List<SnapKitStorySnapView> loadEvents();

    void uploadEvents(List<SnapKitStorySnapView> events, UploadCallback callback);

    interface UploadCallback {
        void onUploadComplete(boolean success);
    }
}
