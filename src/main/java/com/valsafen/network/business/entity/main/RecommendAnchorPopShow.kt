/*
 * Data class holding one mutable flag for whether the pop shows.
 */
package com.valsafen.network.business.entity.main

data class RecommendAnchorPopShow(var showPop: Boolean)
