package com.valsafen.network.business.entity.dynamic

/**
 * 刷新事件
 */
const val DYNAMIC_EVENT_TYPE_REFRESH = 1

/**
 * 删除/屏蔽/权限变更
 */
const val DYNAMIC_EVENT_TYPE_DELETE_OR_SHIELD_OR_PERMISSION = 4

/**
 * 评论
 */
const val DYNAMIC_EVENT_TYPE_COMMENT = 8

/**
 * 回复
 */
const val DYNAMIC_EVENT_TYPE_REPLY = 16
