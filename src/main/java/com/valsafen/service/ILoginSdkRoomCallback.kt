/*
 * Callback for a room login, reporting success, failure with an error code, or reconnection.
 */
package com.valsafen.service

/**
 * 各种进入房间的回调
 */
interface ILoginSdkRoomCallback {

  fun onRoomLoginSuccess(roomId: String, isLogin: Boolean)

  fun onRoomLoginFailed(roomId: String, isLogin: Boolean, errorCode: Int)

  fun onRoomReconnectedSuccess(roomId: String, isLogin: Boolean)
}
