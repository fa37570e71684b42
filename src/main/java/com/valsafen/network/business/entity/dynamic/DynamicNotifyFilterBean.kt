/*
 * Pairs fixed content with a mutable id and check flag.
 */
package com.valsafen.network.business.entity.dynamic

/**
 * Equality includes check, so toggling it changes equals and hashCode.
 */
data class DynamicNotifyFilterBean(val content: String, var id: Int, var check: Boolean)
