/*
 * Data class holding one mutable flag for whether the button shows.
 */
package com.valsafen.network.business.entity.main

data class ShowTransBtnEvent(var showBtn: Boolean)
