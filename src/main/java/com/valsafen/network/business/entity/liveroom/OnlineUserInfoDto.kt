/*
 * Extends User with one mutable flag, boolMVPSupporter, which starts false.
 */
package com.valsafen.network.business.entity.liveroom

import com.valsafen.network.business.entity.User

class OnlineUserInfoDto:User() {
    var boolMVPSupporter:Boolean = false
}
