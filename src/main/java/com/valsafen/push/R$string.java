/*
 * Holds the resource identifier of the push module's default notification channel string.
 */
package com.valsafen.push;

public final class R$string {
    public static int push_valsafen_default_notification_channel_id = 2131822556;

    private R$string() {
    }
}
