package com.lib.live;

import callback.MessageCallback;

/**
 * Topic-based subscriptions for live messages, plus one handler for McMessage delivery.
 */
public interface LiveMessageListener {
    void subscribe(String topic, MessageCallback subscriber);
    void unsubscribe(String topic, MessageCallback subscriber);
    void setMessageHandler(McMessageListener listener);
}
