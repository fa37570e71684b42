/*
 * Declares no properties, so any meaning lies in the type itself.
 */
package com.valsafen.network.business.entity

class LoginResetEvent
