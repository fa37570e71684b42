// Stand-in for the RongCloud IM SDK, written from the project's calls (no network, no native code).
package io.rong.imlib.model;

/** Delivery details handed along with a received message; every message here arrives live. */
public class ReceivedProfile {
}
