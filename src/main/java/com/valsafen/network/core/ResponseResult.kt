package com.valsafen.network.core

/**
 * data is null on failure. retCode is compared against constants such as REQUEST_SUCCESS.
 */
data class ResponseResult<out T>(val data: T?, val retCode: Int, val msg: String?) {
    companion object {
        const val SUCCESS_200 = REQUEST_SUCCESS

        // Codes with which the server refuses entering a room, its message shown as the reason.
        const val FIVE_CODE_909 = 909
        const val FIVE_CODE_9009 = 9009
        const val FIVE_CODE_9099 = 9099
        const val FIVE_CODE_4500 = 4500
        const val FIVE_CODE_5309 = 5309
    }
}
