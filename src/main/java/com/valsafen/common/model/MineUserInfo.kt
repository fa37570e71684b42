/*
 * Holds the signed-in user's profile, account bindings, privacy switches, VIP and union data,
 * which Gson fills from JSON and Android components pass to each other as a Parcelable.
 * writeToParcel writes every field into the parcel in one fixed sequence, and the Parcel
 * constructor reads them back in that same sequence, so the two sides must match entry by entry.
 * Booleans are written as 1 or 0 ints. Nullable Int and Boolean fields are written as a presence
 * flag followed by the value. The two body properties come after all constructor fields on both
 * sides.
 */
package com.valsafen.common.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName

/**
 * Gson fills isAnchor from either the isSayu or the sayu key, token from rongappid, headWear from
 * headFrameUrl and isOnDiscounts from autoRenew; every other property uses its own name as the
 * JSON key.
 */
data class MineUserInfo(
    val gender: Int,
    val uid: Int,
    var userName: String,
    var avatar: String,
    val apiToken: String,
    var mobile: String,
    var nationCode: Int,
    @SerializedName(value = "isSayu", alternate = ["sayu"])
    val isAnchor: Boolean,
    val loginType: String?,
    @SerializedName("rongappid")
    val token: String?,
    val relationVo: UserRelation,
    val wealth: MinePageLevel,
    val charm: MinePageLevel,
    val walletVo: MinePageWallet,
    var bindFacebook: Boolean = false,
    var bindGoogle: Boolean = false,
    var bindSnapchat: Boolean = false,
    var bindPhone: Boolean = false,
    @SerializedName("headFrameUrl")
    var headWear: String?,
    var vipLevel: String?,//会员等级
    var vipTitle: String?,
    @SerializedName("autoRenew")
    var isOnDiscounts: Int?,//vip会员优惠标识
    var notFollow: Int,//接收陌生人信息
    var notPrivate: Int,//陌生人私信
    var visitorStealth: Int,//访客隐身
    var hideVisitorNum: Int, //隐藏访问数量
    var hideFriendNum: Int, //隐藏好友数量
    var hideFollowNum: Int,//隐藏关注数量
    var hideFansNum: Int,//隐藏粉丝数量
    var hideIncome: Int,//隐藏收益数量
    var vipUrl: String,//vip标签
    var inviteUrl: String?,//邀主播链接
    var boolUnionPresident :Boolean, //是否是工会会长（true:会长，false:不是会长）
    var hasPassword :Boolean, //是否有登录密码
    var boolUnionBoss :Boolean?, //是否是管理员 true 是 false 否
    var bossUnionName :String?, //公会名
    //主播等级
    var role: Int,
    //黑暗套餐用户链接
    var darkUrl: String?,
    var familyId: Int? = null,
    var generalGuide: Boolean = false,
    var languageGuide: Boolean = false,
    var unionRole: Int = 0,
    var inUnionApplyWhitelist: Boolean = false,
    var screenRecording: Int = 0
) : Parcelable {
    // Declared in the body rather than the constructor, so this and mysteryPersonId take no part
    // in the generated equals, hashCode, copy or toString, and the parceling code handles them
    // separately.
    var mysteryPerson: Int = 0 // 神秘人开关
    var mysteryPersonId: String? = null // 神秘人账号id

    // Reads values in exactly the order writeToParcel writes them; adding, removing or reordering
    // a field on only one side makes every later read pick up the wrong value. The five reads
    // ending in !! are for the non-null string properties and throw if the parcel holds null
    // there.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcelableCreator<UserRelation>().createFromParcel(parcel),
        MinePageLevel.CREATOR.createFromParcel(parcel),
        MinePageLevel.CREATOR.createFromParcel(parcel),
        MinePageWallet.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt()==0)null else parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt()!=0,
        parcel.readInt()!=0,
        if(parcel.readInt()==0)null else parcel.readInt()!=0,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        if(parcel.readInt()==0)null else parcel.readInt(),
        parcel.readInt()!=0,
        parcel.readInt()!=0,
        parcel.readInt(),
        parcel.readInt()!=0,
        parcel.readInt()) {
        // Runs after the primary constructor has taken all its values, matching the last two
        // writes in writeToParcel.
        mysteryPerson = parcel.readInt()
        mysteryPersonId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(gender)
        parcel.writeInt(uid)
        parcel.writeString(userName)
        parcel.writeString(avatar)
        parcel.writeString(apiToken)
        parcel.writeString(mobile)
        parcel.writeInt(nationCode)
        parcel.writeInt(if (isAnchor) 1 else 0)
        parcel.writeString(loginType)
        parcel.writeString(token)
        // Nested objects are written inline with no null marker, so the constructor always reads
        // one of each at this position.
        relationVo.writeToParcel(parcel, flags)
        wealth.writeToParcel(parcel, flags)
        charm.writeToParcel(parcel, flags)
        walletVo.writeToParcel(parcel, flags)
        parcel.writeInt(if (bindFacebook) 1 else 0)
        parcel.writeInt(if (bindGoogle) 1 else 0)
        parcel.writeInt(if (bindSnapchat) 1 else 0)
        parcel.writeInt(if (bindPhone) 1 else 0)
        parcel.writeString(headWear)
        parcel.writeString(vipLevel)
        parcel.writeString(vipTitle)
        // A nullable Int takes up to two ints: for example, isOnDiscounts 2 writes 1 then 2, while
        // null writes a single 0. The constructor reads the flag first and reads the value only
        // when the flag is nonzero.
        isOnDiscounts.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeInt(notFollow)
        parcel.writeInt(notPrivate)
        parcel.writeInt(visitorStealth)
        parcel.writeInt(hideVisitorNum)
        parcel.writeInt(hideFriendNum)
        parcel.writeInt(hideFollowNum)
        parcel.writeInt(hideFansNum)
        parcel.writeInt(hideIncome)
        parcel.writeString(vipUrl)
        parcel.writeString(inviteUrl)
        parcel.writeInt(if (boolUnionPresident) 1 else 0)
        parcel.writeInt(if (hasPassword) 1 else 0)
        // boolUnionBoss keeps three states: null writes 0, false writes 1 then 0, and true writes
        // 1 then 1.
        boolUnionBoss.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeString(bossUnionName)
        parcel.writeInt(role)
        parcel.writeString(darkUrl)
        familyId.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeInt(if (generalGuide) 1 else 0)
        parcel.writeInt(if (languageGuide) 1 else 0)
        parcel.writeInt(unionRole)
        parcel.writeInt(if (inUnionApplyWhitelist) 1 else 0)
        parcel.writeInt(screenRecording)
        parcel.writeInt(mysteryPerson)
        parcel.writeString(mysteryPersonId)
    }

    // Zero means the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR gives the class the static CREATOR field that the Android
    // framework looks up to rebuild instances from a parcel.
    companion object CREATOR : Parcelable.Creator<MineUserInfo> {
        override fun createFromParcel(parcel: Parcel): MineUserInfo {
            return MineUserInfo(parcel)
        }

        /**
         * Returns an array with every slot null, sized for the caller to fill.
         */
        override fun newArray(size: Int): Array<MineUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
