/*
 * Groups Country entries under one alphabet string; both properties start as null.
 */
package com.valsafen.network.business.entity.login

class CountryList {
    var alphabet: String? = null
    var areaList: List<Country>? = null
}
