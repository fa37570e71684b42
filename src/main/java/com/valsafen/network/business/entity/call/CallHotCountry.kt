package com.valsafen.network.business.entity.call

//call 热门国家
data class CallHotCountry(
    val sid: String?,
    val nationFlag: String,
    val countryName: String,
    val countryPic: String,
    val num: Int,
    var selected: Boolean
)
