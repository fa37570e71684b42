/*
 * Pairs a group name with a numeric id as an immutable value.
 */
package com.valsafen.widget.model

data class GiftUserGroup(val groupName: String, val groupId: Int)
