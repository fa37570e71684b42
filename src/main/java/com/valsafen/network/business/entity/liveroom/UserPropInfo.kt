/*
 * Bundles a user's live-room props and state (colours, prices, VIP data, role, wishes, sticker,
 * fan badge, family, bomb, schedule and more) and flattens it to a Parcel by hand. writeToParcel
 * emits fields in constructor order, and createFromParcel reads them back in the same sequence
 * before calling the constructor positionally. Nested Parcelable objects, the wish list and
 * nullable Ints are preceded by an int flag, 0 for null and 1 for present; strings, the string
 * list and the Serializable mysteryManSimpleInfo carry their own null markers. A layout change in
 * any nested class shifts every field after it.
 */
package com.valsafen.network.business.entity.liveroom

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.valsafen.common.model.MysteryManSimpleInfo
import com.valsafen.network.business.entity.message.ActivityAnnounceInfo
import com.valsafen.network.business.entity.mine.FamilyInfo
import com.valsafen.network.business.entity.mine.LivePreviewInfo

// 直播房间用户身份
const val ROLE_NORMAL = 0
/**
 * Role codes continue 1 to 3 after ROLE_NORMAL; role is a plain Int, so nothing limits it to these
 * values.
 */
const val ROLE_MANAGER = 1
const val ROLE_HOST = 2
const val ROLE_SUPER_MANAGER = 3

/**
 * 用户道具信息
 * 警告：CREATOR的createFromParcel方法必须与writeToParcel的写入顺序保持一致
 */
data class UserPropInfo(
    val colorValue: String?,                            // 颜色值
    val bubbleBox: String?,                             // 气泡框
    val hornPrice: Int,                                 //  广播（小喇叭）价格
    val barragePrice: Int,                              //  弹幕价格
    val labelList: List<String>?,                       // 标签
    val userVipVo: VIPInfo?,                          // 用户VIP信息
    var liveNotVideoCall: Int,                          // 视频通话开关
    var role: Int,                                      // 角色
    val wishes: List<WishGift>?,                        // 心愿礼物列表
    var lastStickerVo: TextStickerModel?,               // 贴纸
    val screenshotSeconds: Int,                         // 截图秒数
    var fansTagUrl: String?,                            // 粉丝牌url
    var fansTagBgUrl: String?,                          // 粉丝牌背景url
    var fansClubName: String?,                          // 粉丝群名称
    var imgContributeTopIcon: String?,                  // 贡献榜头像标识
    var familySimpleInfo: FamilyInfo?,                  // 家族信息
    var kickTime: Int,                                  // 踢人时间
    val screenRecording: Int,                           // 录屏
    var applied: Boolean = false,                       // 是否已申请
    val applicantNumber: Int,                           // 申请人数
    var announcementInfo: ActivityAnnounceInfo? = null, // 公告
    var liveGeneralGuide: Boolean = false,              // 引导
    val tourist: Int,                                   // 游客
    var liveRoomBombStatus: LiveRoomBombStatus? = null, // 当前炸弹
    var liveSchedule: LivePreviewInfo? = null,          // 直播预告
    var mysteryManSimpleInfo: MysteryManSimpleInfo? = null, // 神秘人信息
    var camera: Int? = null,
    var fansLevel: Int? = null,
    var headFrameUrl: String? = null,
    var wishSwitch: Int? = null
) : Parcelable {

    // Returns 0 because no file descriptors are flattened into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable nested object or Int costs one extra flag int; for example, a null userVipVo
    // writes a single 0, otherwise 1 followed by levelPic, hornRemainNum and barrageRemainNum.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(colorValue)
        out.writeString(bubbleBox)
        out.writeInt(hornPrice)
        out.writeInt(barragePrice)
        // writeStringList handles null on its own, so labelList needs no presence flag;
        // createStringArrayList returns null for it on the read side.
        out.writeStringList(labelList)
        // 可空对象先写入 0/1 标记
        if (userVipVo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            userVipVo.writeToParcel(out, flags)
        }
        out.writeInt(liveNotVideoCall)
        out.writeInt(role)
        if (wishes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size follows the presence flag so an empty list (1, 0) stays distinct from null
            // (0); two gifts write 1, 2, then each gift's fields in turn.
            out.writeInt(wishes.size)
            for (gift in wishes) {
                gift.writeToParcel(out, flags)
            }
        }
        // Copied to a local because the property is a var and cannot be smart-cast to non-null,
        // unlike the val userVipVo above.
        val lastStickerVo = this.lastStickerVo
        if (lastStickerVo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            lastStickerVo.writeToParcel(out, flags)
        }
        out.writeInt(screenshotSeconds)
        out.writeString(fansTagUrl)
        out.writeString(fansTagBgUrl)
        out.writeString(fansClubName)
        out.writeString(imgContributeTopIcon)
        val familySimpleInfo = this.familySimpleInfo
        if (familySimpleInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            familySimpleInfo.writeToParcel(out, flags)
        }
        out.writeInt(kickTime)
        out.writeInt(screenRecording)
        // Booleans travel as 1 or 0 and are read back with != 0, so any non-zero int counts as
        // true.
        out.writeInt(if (applied) 1 else 0)
        out.writeInt(applicantNumber)
        val announcementInfo = this.announcementInfo
        if (announcementInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            announcementInfo.writeToParcel(out, flags)
        }
        out.writeInt(if (liveGeneralGuide) 1 else 0)
        out.writeInt(tourist)
        val liveRoomBombStatus = this.liveRoomBombStatus
        if (liveRoomBombStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            liveRoomBombStatus.writeToParcel(out, flags)
        }
        val liveSchedule = this.liveSchedule
        if (liveSchedule == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            liveSchedule.writeToParcel(out, flags)
        }
        // No flag here: writeSerializable records null itself, and readSerializable then returns
        // null, which the cast to MysteryManSimpleInfo? accepts.
        out.writeSerializable(mysteryManSimpleInfo)
        // Nullable Ints use the same flag scheme, e.g. camera = 5 writes 1 then 5 and null writes
        // only 0; the reader takes the second int only after seeing a non-zero flag.
        val camera = this.camera
        if (camera == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(camera)
        }
        val fansLevel = this.fansLevel
        if (fansLevel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(fansLevel)
        }
        // headFrameUrl sits between fansLevel and wishSwitch on both sides; moving it in only one
        // method would misalign every read after it.
        out.writeString(headFrameUrl)
        val wishSwitch = this.wishSwitch
        if (wishSwitch == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(wishSwitch)
        }
    }

    companion object CREATOR : Parcelable.Creator<UserPropInfo> {
        /**
         * Reads must consume exactly what writeToParcel produced; skipping or adding one flag or
         * value moves every later read onto the wrong data.
         */
        override fun createFromParcel(parcel: Parcel): UserPropInfo {
            // 读取字符串
            val colorValue = parcel.readString()
            val bubbleBox = parcel.readString()

            // 读取基本类型
            val hornPrice = parcel.readInt()
            val barragePrice = parcel.readInt()

            // 读取字符串列表
            val labelList = parcel.createStringArrayList()

            // 读取 VIP 信息对象或 null
            val userVipVo = if (parcel.readInt() == 0) null else VIPInfo.CREATOR.createFromParcel(parcel)

            // 读取更多整型数据
            val liveNotVideoCall = parcel.readInt()
            val role = parcel.readInt()

            // 读取心愿礼物列表或 null
            val wishes = if (parcel.readInt() == 0) null else {
                // size comes from the parcel, and MutableList calls the creator once per index, so
                // the gifts are read back in written order.
                val size = parcel.readInt()
                MutableList(size) { WishGift.CREATOR.createFromParcel(parcel) }
            }

            // 读取贴纸模型对象或 null
            val lastStickerVo = if (parcel.readInt() == 0) null else TextStickerModel.CREATOR.createFromParcel(parcel)

            // 读取截图秒数和粉丝牌等字符串
            val screenshotSeconds = parcel.readInt()
            val fansTagUrl = parcel.readString()
            val fansTagBgUrl = parcel.readString()
            val fansClubName = parcel.readString()
            val imgContributeTopIcon = parcel.readString()

            // 读取家族信息对象或 null
            val familySimpleInfo = if (parcel.readInt() == 0) null else FamilyInfo.CREATOR.createFromParcel(parcel)

            // 读取踢人时间、录屏、申请状态和申请人数
            val kickTime = parcel.readInt()
            val screenRecording = parcel.readInt()
            val applied = parcel.readInt() != 0
            val applicantNumber = parcel.readInt()

            // 读取公告信息或 null
            val announcementInfo = if (parcel.readInt() == 0) null else ActivityAnnounceInfo.CREATOR.createFromParcel(parcel)

            // 读取引导和游客信息
            val liveGeneralGuide = parcel.readInt() != 0
            val tourist = parcel.readInt()

            // 读取直播炸弹信息和直播预告
            val liveRoomBombStatus = if (parcel.readInt() == 0) null else LiveRoomBombStatus.CREATOR.createFromParcel(parcel)
            // LivePreviewInfo is read through the creator that parcelableCreator resolves for the
            // type but written with its own writeToParcel, so both must agree on its layout.
            val liveSchedule = if (parcel.readInt() == 0) null else parcelableCreator<LivePreviewInfo>().createFromParcel(parcel)

            // 读取神秘人信息及其余可空字段
            val mysteryManSimpleInfo = parcel.readSerializable() as MysteryManSimpleInfo?
            val camera = if (parcel.readInt() == 0) null else parcel.readInt()
            val fansLevel = if (parcel.readInt() == 0) null else parcel.readInt()
            val headFrameUrl = parcel.readString()
            val wishSwitch = if (parcel.readInt() == 0) null else parcel.readInt()

            // Arguments are positional, so their order must match the constructor's parameter list
            // as well as the read order; swapping same-typed neighbours such as kickTime and
            // screenRecording would still compile.
            return UserPropInfo(
                colorValue,
                bubbleBox,
                hornPrice,
                barragePrice,
                labelList,
                userVipVo,
                liveNotVideoCall,
                role,
                wishes,
                lastStickerVo,
                screenshotSeconds,
                fansTagUrl,
                fansTagBgUrl,
                fansClubName,
                imgContributeTopIcon,
                familySimpleInfo,
                kickTime,
                screenRecording,
                applied,
                applicantNumber,
                announcementInfo,
                liveGeneralGuide,
                tourist,
                liveRoomBombStatus,
                liveSchedule,
                mysteryManSimpleInfo,
                camera,
                fansLevel,
                headFrameUrl,
                wishSwitch
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires for
         * array unmarshalling.
         */
        override fun newArray(size: Int): Array<UserPropInfo?> {
            return arrayOfNulls(size)
        }
    }
}
