/*
 * Serializes any receiver, null included, through MCJsonUtil.toJson.
 */
package app.json

fun Any?.toJsonString(): String? {
    return MCJsonUtil.toJson(this)
}
