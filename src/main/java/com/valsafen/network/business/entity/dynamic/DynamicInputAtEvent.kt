/*
 * Wraps a nullable list of DynamicFriendSelectTransBean entries, which defaults to null.
 */
package com.valsafen.network.business.entity.dynamic

data class DynamicInputAtEvent (
    var userList : List<DynamicFriendSelectTransBean>? = null
)
