/*
 * Carries one received gift as a room message, with the gift's display and media fields, the
 * sender, and a list of target users.
 */
package com.valsafen.liveroom.entity

/**
 * continuousGifts and localSend are var, so they can change after construction. As data-class
 * properties they still count in equals and hashCode. localSend defaults to false.
 */
data class ReceiveRoomGiftMessage(val name: String,
                                  val icon: String,
                                  val worth: String,
                                  val num: Int,
                                  val sendGiftType: Int,
                                  val fileType: String,
                                  val giftPlayUrl: String?,
                                  val giftExtra: String?,
                                  val soundFile: String?,
                                  val sendUserInfo: SendUserInfo,
                                  val targetUserInfoList: List<ReceiveUserInfo>,
                                  var continuousGifts: Boolean,
                                  var localSend: Boolean = false) : BaseRoomMessage()
