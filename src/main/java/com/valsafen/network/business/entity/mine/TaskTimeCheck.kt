/*
 * Plain mutable holder of three integers; as a non-data class it compares by identity.
 */
package com.valsafen.network.business.entity.mine

class TaskTimeCheck(var timeRemaining: Int  ,var  nowSeconds:Int ,var extraType:Int)
