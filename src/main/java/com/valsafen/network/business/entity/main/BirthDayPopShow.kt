/*
 * Holds a single reassignable showPop flag with data-class value equality.
 */
package com.valsafen.network.business.entity.main

data class BirthDayPopShow (var showPop:Boolean)
