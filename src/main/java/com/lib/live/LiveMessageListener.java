/*
 * Declares topic-based subscribe and unsubscribe of room callbacks, plus a single handler for
 * incoming McMessage delivery.
 */
package com.lib.live;

import callback.RoomCallback;

public interface LiveMessageListener {
    void subscribe(String topic, RoomCallback subscriber);
    void unsubscribe(String topic, RoomCallback subscriber);
    void setMessageHandler(McMessageListener listener);
}
