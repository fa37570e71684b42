/*
 * Defines the integer codes 1, 2 and 3 as compile-time constants, reachable from Java through the
 * named facade class.
 */
@file:JvmName("DynamicPostEventKt")

package com.valsafen.network.business.entity.dynamic

const val DYNAMIC_POST_SUCCESS =1

const val DYNAMIC_POST_LOADING = 2

const val DYNAMIC_POST_FAIL = 3
