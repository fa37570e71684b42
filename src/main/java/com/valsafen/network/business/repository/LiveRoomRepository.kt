package com.valsafen.network.business.repository

/**
 * Scene codes 1 to 5, one for each place a report can come from.
 */
const val REPORT_SCENE_LIVING_ROOM=1

const val REPORT_SCENE_CHATROOM=2
const val REPORT_SCENE_USER=3
const val REPORT_SCENE_MESSAGE=4

const val REPORT_SCENE_DYNAMIC=5
/**
 * These match dynamicUserFollow's status values: 1 to follow and 0 to unfollow.
 */
const val TYPE_FOLLOW=1
const val TYPE_DISS_FOLLOW=0
