/*
 * Carries one flag about a user relation update.
 */
package com.valsafen.im.service.event

/**
 * Because sendMsg is a var, any holder of the event can change it.
 */
class UpdateUserRelationEvent(var sendMsg: Boolean)
