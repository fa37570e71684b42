// Stand-in for the RongCloud IM SDK, written from the project's calls (no network, no native code).
package io.rong.push.notification;

/** A push notification as handed to PushEventListener; the stand-in never receives pushes. */
public class PushNotificationMessage {
}
