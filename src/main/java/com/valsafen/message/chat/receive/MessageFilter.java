/*
 * Declares a per-message predicate: accept returns true for each instant-messaging Message the
 * implementation keeps.
 */
package com.valsafen.message.chat.receive;

import io.rong.imlib.model.Message;

public interface MessageFilter {
    boolean accept(Message message);
}
