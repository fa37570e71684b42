// Stand-in for the RongCloud IM SDK, written from the project's calls (no network, no native code).
package io.rong.push;

public enum PushType {
    /**
     * Only two channels here; the SDK's PushType also names the phone makers' push channels.
     */
    RONG, GOOGLE_FCM
}
