/*
 * Dagger factory helper that builds a new event store from preferences, API client, serializer and
 * client id on every call.
 */
package com.belrorix.corekit.metrics;

import android.content.SharedPreferences;

import com.belrorix.corekit.internal.ProtoSerializer;

public abstract class SnapViewEventStoreModule implements dagger.internal.Factory {
    public static SnapViewEventStore create(SharedPreferences sharedPreferences, MetricsApi api, ProtoSerializer serializer, String clientId) {
        return new SnapViewEventStore(sharedPreferences, api, serializer, clientId);
    }
}
