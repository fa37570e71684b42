/*
 * Single mutable showPop flag; two instances are equal when the flags match.
 */
package com.valsafen.network.business.entity.main

data class ChallengePopShow (var showPop:Boolean)
