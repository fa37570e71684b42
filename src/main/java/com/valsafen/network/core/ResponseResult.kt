package com.valsafen.network.core

/**
 * data is null on failure. retCode is compared against constants such as REQUEST_SUCCESS.
 */
data class ResponseResult<T>(val data: T?, val retCode: Int, val msg: String?)
