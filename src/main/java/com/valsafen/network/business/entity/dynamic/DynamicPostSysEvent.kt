/*
 * Wraps one immutable integer check result in a value-compared data class.
 */
package com.valsafen.network.business.entity.dynamic

data class DynamicPostSysEvent(val checkResult: Int) {

}
