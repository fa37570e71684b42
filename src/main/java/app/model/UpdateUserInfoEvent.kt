/*
 * Data class of optional profile fields. Each one is nullable and defaults to null, and the class
 * gets value equality and copy.
 */
package app.model

import com.valsafen.common.model.PictureModel
import com.valsafen.network.business.entity.CountryInfo
import com.valsafen.network.business.entity.mine.UserPhotoAlbum

data class UpdateUserInfoEvent(
    var slogan: String? = null,
    var countryInfo: CountryInfo? = null,
    var nickName: String? = null,
    var avatar: PictureModel? = null,
    var albumPic: UserPhotoAlbum? = null
)
