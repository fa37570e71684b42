/*
 * Carries the id of a dynamic that has been deleted.
 */
package com.valsafen.network.business.entity.dynamic

data class DynamicDelEvent(
    var dynamicId: String
)
