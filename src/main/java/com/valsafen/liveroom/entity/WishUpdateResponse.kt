/*
 * Event form of a wish update, with its wishes held as one String.
 */
package com.valsafen.liveroom.entity

import com.valsafen.im.service.event.BaseEvent

data class WishUpdateResponse(
    val roomId : Int,
    val uid : Int,
    val wishes : String
) : BaseEvent(){
}
