/*
 * Wraps a single non-null icon string as a value object.
 */
package com.valsafen.network.business.entity.message

data class VIPEmoji(val icon:String)
