/*
 * Static field-injection helpers that write Hilt-provided dependencies straight into an
 * MCApplication instance's fields.
 */
package com.valsafen;

import androidx.hilt.work.HiltWorkerFactory;

import com.valsafen.network.core.NetworkManager;

public abstract class MCApplicationInjector {

    /**
     * Each helper only assigns its field, with no null check, so the two can be called in either
     * order.
     */
    public static void injectNetworkManager(MCApplication instance, NetworkManager networkManager) {
        instance.networkManager = networkManager;
    }

    public static void injectWorkerFactory(MCApplication instance, HiltWorkerFactory workerFactory) {
        instance.workerFactory = workerFactory;
    }
}
