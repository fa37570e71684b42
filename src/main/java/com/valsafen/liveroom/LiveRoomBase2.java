/*
 * Declares an empty abstract base type with no members or behaviour.
 */
package com.valsafen.liveroom;

public abstract class LiveRoomBase2 {
}
