package com.valsafen.network.core

/**
 * data is null on failure. retCode is compared against constants such as REQUEST_SUCCESS.
 */
data class ResponseResult<out T>(val data: T?, val retCode: Int, val msg: String?)
