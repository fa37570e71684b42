/*
 * Mutable holder for a story's picture list or local video, plus a path and size; videoPath
 * defaults to "-1" rather than null.
 */
package com.valsafen.network.business.entity.dynamic

import com.valsafen.common.model.PictureModel
import com.luck.picture.lib.entity.LocalMedia
import java.util.ArrayList

data class StoryCacheBean (
    var imgListData : ArrayList<PictureModel>? = null,
    var localVideo : LocalMedia? = null,
    var videoPath : String? = "-1",
    var width: Int = 0,
    var height: Int = 0
)
