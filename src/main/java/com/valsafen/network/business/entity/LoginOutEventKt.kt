/*
 * Integer codes for logout types; the last three reuse the values 2, 1 and 3, so they equal
 * earlier constants.
 */
package com.valsafen.network.business.entity

const val LOGOUT_TYPE_REQUEST = 1

const val LOGOUT_TYPE_INVALID = 2

const val LOGOUT_TYPE_DEL_ACCOUNT = 3

const val LOGOUT_TYPE_USER_LOGOUT = 4

const val LOGOUT_TYPE_RC_CONN_TOKEN_INCORRECT = 5

const val LOGOUT_TYPE_ACCOUNT_BANNED = 6

const val LOGOUT_TYPE_IM_KICK_OFF_LINE = 2

const val LOGOUT_TYPE_NORMAL = 1

const val LOGOUT_TYPE_FORBID = 3
