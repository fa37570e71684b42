/*
 * Data class holding one mutable flag for whether the sign-in pop shows.
 */
package com.valsafen.network.business.entity.main

data class SignInPopShow(var showPop: Boolean)
