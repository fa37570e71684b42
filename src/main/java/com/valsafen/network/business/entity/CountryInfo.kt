/*
 * Extends Country with a section label that decides whether the item shows as a list header or as
 * a country row.
 */
package com.valsafen.network.business.entity

import com.valsafen.network.business.entity.login.Country

import com.chad.library.adapter.base.entity.SectionEntity

class CountryInfo : Country, SectionEntity {

    constructor() : super()

    constructor(sid: Int?, names: String?, pic: String?) : super(sid, names, pic) {

    }

    var section: String? = null

    /**
     * A null, empty or whitespace-only section makes an ordinary row.
     */
    override fun isHeader(): Boolean {
        return !section.isNullOrBlank()
    }

}
