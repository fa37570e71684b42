/*
 * Wraps a single mutable scroll flag that holders can flip in place.
 */
package com.valsafen.network.business.entity.main

class RankScrollInfo(var scroll: Boolean)
