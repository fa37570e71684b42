/*
 * Label with a fixed id and labelName; isSelected is mutable, defaults to false, and takes part in
 * data-class equality.
 */
package com.valsafen.network.business.entity.liveroom

data class LiveLabel(
    val id: Int,
    val labelName: String,
    var isSelected: Boolean = false
) {

}
