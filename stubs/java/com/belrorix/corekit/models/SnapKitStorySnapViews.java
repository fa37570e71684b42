// Stand-in for the missing parts of Snap Kit core (renamed com.belrorix in this project; not
// usable from any registry): a batch of story snap view events.
package com.belrorix.corekit.models;

import java.util.List;

public final class SnapKitStorySnapViews {
    public final List<SnapKitStorySnapView> views;
    public final DeviceEnvironmentInfo device_environment_info;
    public final String client_id;

    private SnapKitStorySnapViews(Builder builder) {
        views = builder.views;
        device_environment_info = builder.device_environment_info;
        client_id = builder.client_id;
    }

    public static final class Builder {
        private List<SnapKitStorySnapView> views;
        private DeviceEnvironmentInfo device_environment_info;
        private String client_id;

        public Builder views(List<SnapKitStorySnapView> value) {
            views = value;
            return this;
        }

        public Builder device_environment_info(DeviceEnvironmentInfo value) {
            device_environment_info = value;
            return this;
        }

        public Builder client_id(String value) {
            client_id = value;
            return this;
        }

        public SnapKitStorySnapViews build() {
            return new SnapKitStorySnapViews(this);
        }
    }
}
