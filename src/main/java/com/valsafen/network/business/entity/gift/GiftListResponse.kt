/*
 * A response wrapper carrying a non-null list of gift categories.
 */
package com.valsafen.network.business.entity.gift

data class GiftListResponse(
    val categoryList: List<GiftCategory>
)
