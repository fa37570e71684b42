/*
 * Plain holder for two reassignable PersonalLabelSVGA lists; not Parcelable.
 */
package com.valsafen.network.business.entity.mine

class PersonSvgaInfo(
    var sortList: List<PersonalLabelSVGA>,
    var userLabelList: List<PersonalLabelSVGA>
)
