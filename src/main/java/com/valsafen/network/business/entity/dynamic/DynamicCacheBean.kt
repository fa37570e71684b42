package com.valsafen.network.business.entity.dynamic

import com.valsafen.common.model.PictureModel
import com.luck.picture.lib.entity.LocalMedia

//Dynamic cache data
data class DynamicCacheBean(
    var dynamicId:Int=0,//dynamic ID
    var eventType:Int=0,//dynamic type
    var content:String?="",//text content
    var imgListData:ArrayList<PictureModel>?=null,//picture list data
    var localVideo:LocalMedia?=null,//video data
    var videoPath:String?="-1",//video local path
    var dynamicFriend:ArrayList<String>?=null,//@ friend user IDs
    var seeStatusData: Int=0,//dynamic visibility status
    var commentStatusData: Int=0,//comment permission status
    var width: Int=0,//video width
    var height: Int=0,//video height
)
