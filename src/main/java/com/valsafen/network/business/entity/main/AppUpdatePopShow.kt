/*
 * Carries one mutable showPop flag, compared by value as a data class.
 */
package com.valsafen.network.business.entity.main

data class AppUpdatePopShow(var showPop:Boolean)
