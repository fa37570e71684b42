/*
 * Callback that receives an McMessage through onMessage.
 */
package com.lib.live;

import com.valsafen.network.business.entity.manager.McMessage;

public interface McMessageListener {
    void onMessage(McMessage message);
}
