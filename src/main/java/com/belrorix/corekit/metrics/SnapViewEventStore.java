/*
 * Keeps unsent view events in shared preferences and posts them to the metrics API. saveEvents
 * serializes the whole list under one key, replacing whatever was there, and loadEvents reads that
 * key back through the same serializer. uploadEvents works only on the list it is given and never
 * reads or clears the stored copy, so callers decide when to save, load or clear.
 */
package com.belrorix.corekit.metrics;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Debug;

import com.belrorix.corekit.internal.ProtoSerializer;
import com.belrorix.corekit.models.DeviceEnvironmentInfo;
import com.belrorix.corekit.models.OsType;
import com.belrorix.corekit.models.SnapKitStorySnapView;
import com.belrorix.corekit.models.SnapKitStorySnapViews;
import com.belrorix.corekit.models.Types;

import java.util.List;
import java.util.Locale;

public final class SnapViewEventStore implements SnapViewEventRepository {
    public final MetricsApi apiClient;
    public final String clientId;
    public final SharedPreferences preferences;
    public final ProtoSerializer serializer;

    public SnapViewEventStore(SharedPreferences sharedPreferences, MetricsApi api, ProtoSerializer serializer, String clientId) {
        this.preferences = sharedPreferences;
        this.apiClient = api;
        this.serializer = serializer;
        this.clientId = clientId;
    }

    @Override
    public final void saveEvents(List events) {
        // apply() queues the disk write instead of blocking, while the in-memory preferences
        // change at once, so a loadEvents right after already sees the new list.
        this.preferences.edit().putString("unsent_snap_view_events", this.serializer.serialize(events)).apply();
    }

    @Override
    public final List loadEvents() {
        // With nothing saved, getString yields null and that null goes straight to deserialize.
        return this.serializer.deserialize(SnapKitStorySnapView.ADAPTER, this.preferences.getString("unsent_snap_view_events", null));
    }

    @Override
    public final void uploadEvents(List events, SnapViewEventRepository.UploadCallback callback) {
        Locale locale = Locale.getDefault();
        // A null release or locale becomes an empty string, and the debugger flag is TRUE or
        // FALSE; the test, simulator and prerelease flags are always NONE.
        DeviceEnvironmentInfo deviceEnvironmentInfo = new DeviceEnvironmentInfo.Builder().os_type(OsType.Enum.ANDROID).os_version(Build.VERSION.RELEASE != null ? Build.VERSION.RELEASE : "").model(Build.MODEL).target_architecture(System.getProperty("os.arch")).locale(locale != null ? locale.toString() : "").running_with_debugger_attached(Debug.isDebuggerConnected() ? Types.Trilean.TRUE : Types.Trilean.FALSE).running_in_tests(Types.Trilean.NONE).running_in_simulator(Types.Trilean.NONE).is_app_prerelease(Types.Trilean.NONE).build();
        MetricsApi client = this.apiClient;
        SnapKitStorySnapViews.Builder views = new SnapKitStorySnapViews.Builder().views(events);
        // enqueue runs the call asynchronously, and the outcome goes to an UploadResultCallback
        // built around the caller's callback.
        client.postViewEvents(views.device_environment_info(deviceEnvironmentInfo).client_id(this.clientId).build()).enqueue(new UploadResultCallback(callback));
    }
}
