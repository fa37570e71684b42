/*
 * Flag values for follow state, live status and visitor type.
 */
package com.valsafen.network.business.entity.mine

const val USER_RELATION_FOLLOW = 1

const val USER_RELATION_UNFOLLOW = 0

const val USER_ON_LIVE = 1

const val TYPE_VISITOR_NORMAL = 0

const val TYPE_VISITOR_STEALTH = 1
