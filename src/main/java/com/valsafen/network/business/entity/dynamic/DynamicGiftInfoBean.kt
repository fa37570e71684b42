/*
 * Holds one gift's id, name, icon, price, pricePosition and giftNumSet integers; every field
 * defaults, allowing empty construction.
 */
package com.valsafen.network.business.entity.dynamic

data class DynamicGiftInfoBean(
    var giftId: Int = 0,
    var giftName: String? = null,
    var giftIcon:String?=null,
    var giftNumSet: ArrayList<Int>? = null,
    var giftPrice:Int = 0,
    var pricePosition:Int = 0

)
