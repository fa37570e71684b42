/*
 * Holds a user's profile as parsed from JSON by Gson, where @SerializedName maps the keys sayu,
 * birthDay and slogan onto differently named properties, and lets the whole object pass between
 * Android components as a Parcelable. The secondary constructor and writeToParcel mirror each
 * other field by field, so both must keep the same order and encoding whenever a property is
 * added, removed or moved. The companion CREATOR is the entry point Android calls to rebuild the
 * object from a Parcel.
 */
package com.valsafen.network.business.entity.mine

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.valsafen.common.model.UserRelation
import com.valsafen.common.model.UserShine
import com.google.gson.annotations.SerializedName

data class UserDetailsInfo(
    val gender: Int, // Gender(0：不显示，1：男，2：女）
    val age: Int, // 年龄
    val userStatus: Int, // 用户状态
    var uid: Int, // 用户ID
    var nickName: String, // 用户昵称
    var avatar: String, // 用户头像
    @SerializedName("sayu") val isAnchor: Boolean, // 当前用户是否是主播：true:是，false:不是
    @SerializedName("birthDay") var birthday: String, // 用户生日
    @SerializedName("slogan") var signature: String?, // 个性签名
    val nationPic: String, // 用户国家logo
    val nationName: String, // 国家名
    val wealthTagUrl: String, // 财富等级动效角标
    val charmTagUrl: String, // 魅力等级动效角标
    val relationVo: UserRelation, // 用户关系信息
    var userShineVo: UserShine? = null, // 照耀数
    var follow: Boolean, // true:已关注 ，false:未关注
    var black: Boolean, // true:已将当前用户拉黑，false:未将当前用户拉黑
    var birthdayChange: Boolean, // 生日是否可以修改：true:可以修改，false:不可以修改
    // 相册图片
    val picVoList: MutableList<UserPhotoAlbum>,
    val onLive: Int, // 是否在直播   0 未开播  1开播中
    val roomId: Int, // 直播的房间id  没有直播的话传0
    val streamId: String, // 直播的房间id  没有直播的话传 ""
    val vipLevel: String, // 贵族等级  用于判断贵族等级  普通用户传 0
    val notFollow: Int, // 是否可以匹配关注  0可以匹配 1不可以匹配
    val notPrivate: Int, // 是否可以私信  0可以私信 1不可以
    val visitorStealth: Int, // 隐身 0 公开访客 1隐身
    // 是否隐藏访客数量  0显示 1隐藏
    val hideVisitorNum: Int,
    // 是否隐藏好友数量  0显示 1隐藏
    val hideFriendNum: Int,
    // 是否隐藏关注数量  0显示 1隐藏
    val hideFollowNum: Int,
    // 是否隐藏粉丝数量  0显示 1隐藏
    val hideFansNum: Int,
    val roomType: Int, // 房间类型  1 音频  2 视频
    val officialLabel: String?,  // 用户顺位标签
    val unionAdminUrl: String?,  // 联盟成员标签
    val labelList: MutableList<String>?,  // 个人主页贵族标签id
    val headFrameUrl: String?,  // 头像金框特效地址（优先使用动效 如果未能正常播放则展示静态）
    val rechargeAgentLabel: String?,  // 充值代理logo
    val rechargeAgentUrl: String?,   //充值代理跳转链接
    val agentLabelText: String?,  //充值代理标签文案
    //用户礼物标签
    val userLabels: MutableList<String>?,
    // 是否有动态更新
    val haveDynamic: Int,
    val newLabelSortList: ArrayList<PersonalLabelSVGA>,
    val blackInfo: Int,                                             //是否拉黑0不是1是
    var voiceVideoType: Int,                                        //偏好聊天:1voice声音 2video视频
    val famousGiftLabel: FamousGiftLabelInfo?                       //名人礼物
) : Parcelable {
    // Reads values back in exactly the order writeToParcel wrote them. `!!` is applied only where
    // the property type is non-null, so a null read there throws instead of building an invalid
    // object.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable<UserRelation>(UserDetailsInfo::class.java.classLoader)!!,
        parcel.readParcelable(UserDetailsInfo::class.java.classLoader),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        // size-prefixed list of albums without per-item null markers
        kotlin.run {
            // The writer puts the album count first and then each album back to back. For example,
            // 2 albums are stored as the int 2 followed by two album records.
            val size = parcel.readInt()
            val list = ArrayList<UserPhotoAlbum>(size)
            // The writer calls album.writeToParcel directly instead of writeParcelable, so the
            // stream holds no class name. The known creator must therefore be used here, and no
            // album entry can be null.
            repeat(size) { list.add(UserPhotoAlbum.CREATOR.createFromParcel(parcel)) }
            list
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readInt(),
        // size-prefixed list of serialized labels
        kotlin.run {
            // The count prefix comes from writeToParcel. A count of 0 yields an empty ArrayList
            // rather than null, matching the non-null property type.
            val size = parcel.readInt()
            val list = ArrayList<PersonalLabelSVGA>(size)
            // This pairs with writeSerializable in the writer. The cast assumes every stored item
            // is a PersonalLabelSVGA.
            repeat(size) { list.add(parcel.readSerializable() as PersonalLabelSVGA) }
            list
        },
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) {
            // A leading 0 marks an absent famousGiftLabel. A 1 means its fields follow, written
            // directly by writeToParcel and read back through the parcelize-generated creator.
            null
        } else parcelableCreator<FamousGiftLabelInfo>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(gender)
        parcel.writeInt(age)
        parcel.writeInt(userStatus)
        parcel.writeInt(uid)
        parcel.writeString(nickName)
        parcel.writeString(avatar)
        // Booleans are stored as 1 or 0. The reader treats any nonzero value as true.
        parcel.writeInt(if (isAnchor) 1 else 0)
        parcel.writeString(birthday)
        parcel.writeString(signature)
        parcel.writeString(nationPic)
        parcel.writeString(nationName)
        parcel.writeString(wealthTagUrl)
        parcel.writeString(charmTagUrl)
        // writeParcelable stores the class name ahead of the data, so readParcelable with this
        // class loader can recreate it. A null userShineVo written this way reads back as null.
        parcel.writeParcelable(relationVo, flags)
        parcel.writeParcelable(userShineVo, flags)
        parcel.writeInt(if (follow) 1 else 0)
        parcel.writeInt(if (black) 1 else 0)
        parcel.writeInt(if (birthdayChange) 1 else 0)
        parcel.writeInt(picVoList.size)
        for (album in picVoList) {
            album.writeToParcel(parcel, flags)
        }
        parcel.writeInt(onLive)
        parcel.writeInt(roomId)
        parcel.writeString(streamId)
        parcel.writeString(vipLevel)
        parcel.writeInt(notFollow)
        parcel.writeInt(notPrivate)
        parcel.writeInt(visitorStealth)
        parcel.writeInt(hideVisitorNum)
        parcel.writeInt(hideFriendNum)
        parcel.writeInt(hideFollowNum)
        parcel.writeInt(hideFansNum)
        parcel.writeInt(roomType)
        parcel.writeString(officialLabel)
        parcel.writeString(unionAdminUrl)
        // A null list is written with length -1, which createStringArrayList turns back into null.
        // The same holds for userLabels.
        parcel.writeStringList(labelList)
        parcel.writeString(headFrameUrl)
        parcel.writeString(rechargeAgentLabel)
        parcel.writeString(rechargeAgentUrl)
        parcel.writeString(agentLabelText)
        parcel.writeStringList(userLabels)
        parcel.writeInt(haveDynamic)
        // The count goes first so the reader knows how many serialized labels to read. Each label
        // uses Java serialization, so PersonalLabelSVGA must be Serializable.
        parcel.writeInt(newLabelSortList.size)
        for (label in newLabelSortList) {
            parcel.writeSerializable(label)
        }
        parcel.writeInt(blackInfo)
        parcel.writeInt(voiceVideoType)
        // A presence marker is needed because the nested object writes its fields directly, with
        // no built-in null encoding.
        if (famousGiftLabel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            famousGiftLabel.writeToParcel(parcel, flags)
        }
    }

    // Returns 0, meaning no special contents such as file descriptors are flagged.
    override fun describeContents(): Int {
        return 0
    }

    // Android's Parcelable machinery looks for a static member named CREATOR. Naming the companion
    // that way supplies it.
    companion object CREATOR : Parcelable.Creator<UserDetailsInfo> {
        override fun createFromParcel(parcel: Parcel): UserDetailsInfo {
            return UserDetailsInfo(parcel)
        }

        /**
         * Used when a Parcel reads an array of these objects. The slots start null and are filled
         * afterwards.
         */
        override fun newArray(size: Int): Array<UserDetailsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
