/*
 * Single-method contract: take a received Message, return boolean, possibly throwing
 * JSONException.
 */
package com.valsafen.message.chat.receive;

import io.rong.imlib.model.Message;

import org.json.JSONException;

public interface MessageHandler {
    boolean handleMessage(Message message) throws JSONException;
}
