/*
 * RoomInfo carries the state of one room, and it is passed between Android components by writing
 * it to a Parcel by hand. writeToParcel writes the properties in one fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order into locals, then builds a new
 * instance with named arguments. Each nullable nested object or list is preceded by an int marker,
 * 1 for present and 0 for null, and each list also has its element count. Most nested types are
 * written through their own writeToParcel and read back through their CREATOR, but User and
 * MysteryManSimpleInfo go through Java serialization. The two methods must change together,
 * because a Parcel has no field names and is read purely by position.
 */
package com.valsafen.network.business.entity.liveroom

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.valsafen.common.model.MysteryManSimpleInfo
import com.valsafen.network.business.entity.User
import com.valsafen.network.business.entity.mine.FamilyInfo

/**
 * 房间信息
 * @property type Int 房间类型
 * @property roomAnchorUid Int 房主 uid
 * @property avatar String? 房主头像
 * @property title String 房间名称
 * @property roomAnchorNickName String 房主昵称
 * @property background String 房间背景
 * @property boolFollow Boolean 房主是否已关注。 True:已关注
 * @property nationFlag String? 国旗
 * @property gender Int 房主性别
 * @property boolMuzzled Boolean 是否被禁言
 * @property streamId String? 直播流 Id
 * @property roomId Int 房间号
 * @property heatNum Int 热度
 * @property boolHot Boolean 是否打开热度
 * @property userNum Int 在线用户数
 * @property boolLive Boolean 是否正在直播
 * @property audienceNum Int 观众人数
 * @property boolPkEnd Boolean PK是否已结束
 * @property topList List<User>?
 * @property pkAnchorInfo PkAnchorInfo? pk 信息
 * @property micSeatOnInfos List<MicSeat>? mic位信息
 * @property seatInfos List<PartySeat>? 派对房麦位信息
 * @property multiBackground String? （房间）多背景
 * @property teamPkInfo TeamPKinfo? 团队pk信息
 * @property micSeatOn Int mic位开关，默认1
 * @property lastStickerVo TextStickerModel? 最新文字弹幕样式
 * @property canBeUse Boolean 文字弹幕是否可用，默认 false
 * @property beautyKey String?
 * @property fansTagUrl String? 粉丝标签
 * @property fansTagBadgeUrl String? 粉丝标签主徽章
 * @property likeNum Int 最新点赞数
 * @property boolFans Boolean 是否粉丝团
 * @property top3Labels List<Top3LabelsInfo>? 标签
 * @property top String?
 * @property familySimpleInfo FamilyInfo? 房主家族信息
 * @property claimGiftSeconds Long 可领取免费礼物秒数
 * @property boolFreeGiftOn Boolean 是否有免费礼物(当前)
 * @property boolFreeGiftLimit Boolean 是否超过限额
 * @property freeGiftIcon String? 免费礼物图标url
 * @property hasLivePreview Boolean 是否有直播预告 true:有预告
 * @property previewTime Long? 预告时间
 * @property isReserved Boolean 预订状态 true:已预订
 * @property reserveCount Int 已预订人数
 * @property announcement String? 房间公告
 * @property roomPicture String? 房间图片
 * @property passwordStatus Int 房间密码状态
 * @property password String?
 * @property nationPic String? 国家图标
 * @property seatNoInfoVo ChatRoomSeatNoInfo? 派对房麦位号信息
 * @property themeType String?
 * @property hostUid Int 房主UID
 * @property roomVoteInfo RoomVoteInfo?
 * @property freeOnMic Int 是否允许自由麦
 * @property redPacketInfo RoomRedPacketInfo?
 * @property silent Int
 * @property boolMusicPlayerEnable Boolean 房间播放器是否可用
 * @property voiceVideoType Int 音视频类型
 * @property partyRoomMicType Int 派对房麦位类型
 * @property camera Int 摄像头
 * @property mysteryManSimpleInfo MysteryManSimpleInfo?
 * @property micStyleId Int 当前麦位样式(id)
 * @property showMicStyleUpgradePopup Boolean 进入房间,是否应该弹出麦位样式升级通知
 * @property latestVipLevelInfo LatestVipLevelInfo? 最新贵族信息
 */
data class RoomInfo(
    val type: Int,
    val roomAnchorUid: Int,
    val avatar: String? = null,
    val title: String,
    val roomAnchorNickName: String,
    val background: String,
    val boolFollow: Boolean,
    val nationFlag: String?,
    val gender: Int,
    val heatNum: Int,
    val boolHot: Boolean,
    val userNum: Int,
    val boolLive: Boolean,
    val audienceNum: Int,
    val roomId: Int,
    val streamId: String?,
    val boolMuzzled: Boolean,
    val boolPkEnd: Boolean,
    val topList: List<User>?,
    var pkAnchorInfo: PkAnchorInfo?,
    val micSeatOnInfos: List<MicSeat>?,
    val seatInfos: List<PartySeat>?,
    val multiBackground: String?,
    val teamPkInfo: TeamPKinfo?,
    val micSeatOn: Int = 1,
    val lastStickerVo: TextStickerModel?,
    val canBeUse : Boolean = false,
    val beautyKey: String?,
    // 粉丝徽章URL
    val fansTagUrl: String?,
    // 粉丝徽章主徽章URL
    val fansTagBadgeUrl: String?,
    var likeNum: Int = 0,
    val boolFans: Boolean,
    val top3Labels: List<Top3LabelsInfo>?,
    var top: String? = null,
    var familySimpleInfo: FamilyInfo? = null,
    var claimGiftSeconds: Long = 0,
    // 是否有免费礼物(当前)
    val boolFreeGiftOn: Boolean = false,
    // 是否超过限额
    val boolFreeGiftLimit: Boolean = false,
    // 免费礼物图标url
    val freeGiftIcon: String? = null,
    // 直播预告
    val hasLivePreview: Boolean = false, // 是否有直播预告
    val previewTime: Long? = null, // 预告时间
    val isReserved: Boolean = false, // 预订状态 true:已预订
    val reserveCount: Int = 0, // 已预订人数
    val announcement: String? = null,
    var roomPicture: String? = "",
    val passwordStatus: Int = 0,
    var password: String? = "",
    var nationPic:String? = "",
    var seatNoInfoVo: ChatRoomSeatNoInfo? = null,
    var themeType: String? = "",
    val hostUid: Int = 0,
    var roomVoteInfo: RoomVoteInfo? = null,
    var freeOnMic: Int = 0,
    var redPacketInfo: RoomRedPacketInfo? = null,
    var silent: Int,
    val boolMusicPlayerEnable: Boolean = false,
    var voiceVideoType : Int,
    val partyRoomMicType: Int = 0, // 派对房麦位类型
    val camera: Int = 0,
    var mysteryManSimpleInfo: MysteryManSimpleInfo? = null,
    var micStyleId: Int,
    val showMicStyleUpgradePopup: Boolean = false,
    val latestVipLevelInfo: LatestVipLevelInfo? = null,
) : Parcelable {

    // Zero tells the framework that the parcel holds no special objects, such as file descriptors,
    // that need extra handling.
    override fun describeContents(): Int {
        return 0
    }

    // The order here is the wire format. Moving, adding or removing one write without the same
    // change in createFromParcel shifts every later read onto the wrong bytes. No error is raised
    // until a type mismatch or a !! on a null string.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeInt(roomAnchorUid)
        parcel.writeString(avatar)
        parcel.writeString(title)
        parcel.writeString(roomAnchorNickName)
        parcel.writeString(background)
        // A Boolean is stored as an int, 1 or 0. The reader turns any nonzero int into true.
        parcel.writeInt(if (boolFollow) 1 else 0)
        parcel.writeString(nationFlag)
        parcel.writeInt(gender)
        parcel.writeInt(heatNum)
        parcel.writeInt(if (boolHot) 1 else 0)
        parcel.writeInt(userNum)
        parcel.writeInt(if (boolLive) 1 else 0)
        parcel.writeInt(audienceNum)
        parcel.writeInt(roomId)
        parcel.writeString(streamId)
        parcel.writeInt(if (boolMuzzled) 1 else 0)
        parcel.writeInt(if (boolPkEnd) 1 else 0)
        // A null list writes only the marker 0. An empty list writes 1 and then a size of 0, so
        // the reader rebuilds an empty list rather than null and keeps the two cases apart.
        if (topList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(topList.size)
            for (user in topList) {
                // User is written through Java serialization rather than Parcelable, so the reader
                // must use readSerializable and cast each element back to User.
                parcel.writeSerializable(user)
            }
        }
        if (pkAnchorInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // pkAnchorInfo is a var, so the compiler cannot smart-cast it after the null check and
            // the safe call is needed. The marker written just above already told the reader to
            // expect the nested object.
            pkAnchorInfo?.writeToParcel(parcel, flags)
        }
        if (micSeatOnInfos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(micSeatOnInfos.size)
            for (micSeat in micSeatOnInfos) {
                // Each MicSeat writes its own fields. MicSeat.CREATOR on the reading side must
                // consume exactly the same number of values for the rest of this parcel to line
                // up.
                micSeat.writeToParcel(parcel, flags)
            }
        }
        if (seatInfos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(seatInfos.size)
            for (seat in seatInfos) {
                seat.writeToParcel(parcel, flags)
            }
        }
        // writeString accepts null, so nullable strings such as multiBackground need no marker of
        // their own.
        parcel.writeString(multiBackground)
        if (teamPkInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            teamPkInfo?.writeToParcel(parcel, flags)
        }
        // micSeatOn is always written as a plain int, whatever its value, so the constructor
        // default of 1 never applies to a parcelled copy.
        parcel.writeInt(micSeatOn)
        if (lastStickerVo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastStickerVo?.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (canBeUse) 1 else 0)
        parcel.writeString(beautyKey)
        parcel.writeString(fansTagUrl)
        parcel.writeString(fansTagBadgeUrl)
        parcel.writeInt(likeNum)
        parcel.writeInt(if (boolFans) 1 else 0)
        // Same marker, size and element layout as the other lists. The labels use Top3LabelsInfo's
        // own parcel format.
        if (top3Labels == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(top3Labels.size)
            for (label in top3Labels) {
                label.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(top)
        if (familySimpleInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            familySimpleInfo?.writeToParcel(parcel, flags)
        }
        // claimGiftSeconds is a Long and takes a full long slot. It must be read back with
        // readLong, not readInt, or every later field shifts.
        parcel.writeLong(claimGiftSeconds)
        parcel.writeInt(if (boolFreeGiftOn) 1 else 0)
        parcel.writeInt(if (boolFreeGiftLimit) 1 else 0)
        parcel.writeString(freeGiftIcon)
        parcel.writeInt(if (hasLivePreview) 1 else 0)
        // writeLong cannot carry null, so the nullable previewTime gets its own marker. For
        // example, null writes just 0, and a value of 5000 writes 1 followed by the long 5000.
        if (previewTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(previewTime)
        }
        parcel.writeInt(if (isReserved) 1 else 0)
        parcel.writeInt(reserveCount)
        parcel.writeString(announcement)
        parcel.writeString(roomPicture)
        parcel.writeInt(passwordStatus)
        parcel.writeString(password)
        parcel.writeString(nationPic)
        if (seatNoInfoVo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // seatNoInfoVo is a var, so the safe call is required here as well. Its payload is
            // read back through the kotlinx.parcelize creator lookup.
            seatNoInfoVo?.writeToParcel(parcel, flags)
        }
        parcel.writeString(themeType)
        parcel.writeInt(hostUid)
        if (roomVoteInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            roomVoteInfo?.writeToParcel(parcel, flags)
        }
        parcel.writeInt(freeOnMic)
        if (redPacketInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            redPacketInfo?.writeToParcel(parcel, flags)
        }
        // silent and the ints after it are written raw. Their meanings are not checked on either
        // side; they are only copied.
        parcel.writeInt(silent)
        parcel.writeInt(if (boolMusicPlayerEnable) 1 else 0)
        parcel.writeInt(voiceVideoType)
        parcel.writeInt(partyRoomMicType)
        parcel.writeInt(camera)
        // No marker is written here. writeSerializable records null itself, and readSerializable
        // then returns null, which the reader casts to a nullable MysteryManSimpleInfo.
        parcel.writeSerializable(mysteryManSimpleInfo)
        parcel.writeInt(micStyleId)
        parcel.writeInt(if (showMicStyleUpgradePopup) 1 else 0)
        // latestVipLevelInfo is the last item in the format. Any new field should be appended
        // after it on both sides.
        if (latestVipLevelInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            latestVipLevelInfo?.writeToParcel(parcel, flags)
        }
    }

    // Naming the companion CREATOR makes Kotlin emit the static CREATOR field that the Android
    // Parcelable machinery looks up on the class.
    companion object CREATOR : Parcelable.Creator<RoomInfo> {
        /**
         * Values are read in write order into locals first and then passed by name to the
         * constructor. So the argument order in the constructor call does not matter; only the
         * read order does.
         */
        override fun createFromParcel(parcel: Parcel): RoomInfo {
            val type = parcel.readInt()
            val roomAnchorUid = parcel.readInt()
            val avatar = parcel.readString()
            // title, roomAnchorNickName and background are non-null in the constructor. If a null
            // string is read at these positions, !! throws NullPointerException instead of
            // building the object.
            val title = parcel.readString()!!
            val roomAnchorNickName = parcel.readString()!!
            val background = parcel.readString()!!
            // Nonzero means true, matching the 1/0 encoding in writeToParcel.
            val boolFollow = parcel.readInt() != 0
            val nationFlag = parcel.readString()
            val gender = parcel.readInt()
            val heatNum = parcel.readInt()
            val boolHot = parcel.readInt() != 0
            val userNum = parcel.readInt()
            val boolLive = parcel.readInt() != 0
            val audienceNum = parcel.readInt()
            val roomId = parcel.readInt()
            val streamId = parcel.readString()
            val boolMuzzled = parcel.readInt() != 0
            val boolPkEnd = parcel.readInt() != 0
            // The presence marker is read before the size. When the marker is 0, no size was
            // written, so nothing more is consumed for this list.
            val hasTopList = parcel.readInt() != 0
            val topList = if (hasTopList) {
                val size = parcel.readInt()
                // List(size) calls the lambda for index 0 up to size minus 1, in order. Each call
                // reads the next serialized User from the parcel, and the index itself is unused.
                List(size) { index ->
                    parcel.readSerializable() as User
                }
            } else {
                null
            }
            val hasPkAnchorInfo = parcel.readInt() != 0
            val pkAnchorInfo = if (hasPkAnchorInfo) {
                // Nested objects are read by their own CREATOR, which continues from the current
                // parcel position. It must stop exactly where PkAnchorInfo.writeToParcel stopped.
                PkAnchorInfo.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            val hasMicSeatOnInfos = parcel.readInt() != 0
            val micSeatOnInfos = if (hasMicSeatOnInfos) {
                val size = parcel.readInt()
                // Same in-order element reading as topList, but each MicSeat is rebuilt through
                // its CREATOR rather than through serialization.
                List(size) { index ->
                    MicSeat.CREATOR.createFromParcel(parcel)
                }
            } else {
                null
            }
            val hasSeatInfos = parcel.readInt() != 0
            val seatInfos = if (hasSeatInfos) {
                val size = parcel.readInt()
                List(size) { index ->
                    PartySeat.CREATOR.createFromParcel(parcel)
                }
            } else {
                null
            }
            val multiBackground = parcel.readString()
            val hasTeamPkInfo = parcel.readInt() != 0
            val teamPkInfo = if (hasTeamPkInfo) {
                TeamPKinfo.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            // micSeatUnOn holds the value written from micSeatOn and is passed back as micSeatOn.
            // Despite the name, it is the same field.
            val micSeatUnOn = parcel.readInt()
            val hasLastStickerVo = parcel.readInt() != 0
            val lastStickerVo = if (hasLastStickerVo) {
                TextStickerModel.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            val canBeUse = parcel.readInt() != 0
            val beautyKey = parcel.readString()
            val fansTagUrl = parcel.readString()
            // fansTagMainUrl holds what was written from fansTagBadgeUrl and is assigned back to
            // that property.
            val fansTagMainUrl = parcel.readString()
            val likeNum  = parcel.readInt()
            val boolFans = parcel.readInt() != 0
            val hasTop3LabelsData = parcel.readInt() != 0
            val top3Labels = if (hasTop3LabelsData) {
                val size = parcel.readInt()
                List(size) { index ->
                    Top3LabelsInfo.CREATOR.createFromParcel(parcel)
                }
            } else {
                null
            }
            val top = parcel.readString()
            val hasFamilySimpleInfo = parcel.readInt() != 0
            val familySimpleInfo = if (hasFamilySimpleInfo) {
                FamilyInfo.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            // The read matches the writeLong of claimGiftSeconds, so this slot is eight bytes
            // wide, not four.
            val claimGiftSeconds = parcel.readLong()
            val boolFreeGiftOn = parcel.readInt() != 0
            val boolFreeGiftLimit = parcel.readInt() != 0
            val freeGiftIcon = parcel.readString()
            val hasLivePreview = parcel.readInt() != 0
            // The marker is read first. The long is read only when the marker is nonzero,
            // mirroring the two-step write of previewTime.
            val previewTime = if (parcel.readInt() != 0) parcel.readLong() else null  // 预告时间
            val isReserved = parcel.readInt() != 0 // 预订状态
            val reserveCount = parcel.readInt() // 已预订人数
            val announcement = parcel.readString()
            val roomPicture = parcel.readString()
            val passwordStatus = parcel.readInt()
            val password = parcel.readString()
            val nationPic = parcel.readString()
            val hasSeatNoInfoVo = parcel.readInt() != 0
            val seatNoInfoVo = if (hasSeatNoInfoVo) {
                // parcelableCreator from kotlinx.parcelize looks up ChatRoomSeatNoInfo's CREATOR
                // at runtime, instead of referring to it directly as the other nested types do.
                parcelableCreator<ChatRoomSeatNoInfo>().createFromParcel(parcel)
            } else {
                null
            }
            val themeType = parcel.readString()
            // hastUid holds the value written from hostUid and is passed back to hostUid in the
            // constructor call.
            val hastUid = parcel.readInt()
            val hasRoomVoteInfo = parcel.readInt() != 0
            val roomVoteInfo = if (hasRoomVoteInfo) {
                RoomVoteInfo.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            val freeOnMic = parcel.readInt()
            // The marker check and the conditional read are combined in one expression, with the
            // same meaning as the longer if blocks above.
            val redPacketInfo = if (parcel.readInt() != 0) parcelableCreator<RoomRedPacketInfo>().createFromParcel(parcel) else null
            val silent = parcel.readInt()
            val boolMusicPlayerEnable = parcel.readInt() != 0
            val voiceVideoType = parcel.readInt()
            val partyRoomMicType = parcel.readInt()
            val camera = parcel.readInt()
            // The cast targets a nullable type, so a null written by writeSerializable comes back
            // as null instead of failing the cast.
            val mysteryManSimpleInfo: MysteryManSimpleInfo? = parcel.readSerializable() as MysteryManSimpleInfo?
            val micStyleId = parcel.readInt()
            val showMicStyleUpgradePopup = parcel.readInt() != 0
            // latestVipLevelInfo is the last read and ends the layout that writeToParcel produced.
            val latestVipLevelInfo = if (parcel.readInt() != 0) LatestVipLevelInfo.CREATOR.createFromParcel(parcel) else null
            // Every constructor parameter is passed explicitly, so none of the class's default
            // values take effect when rebuilding from a parcel.
            return RoomInfo(
                type = type,
                roomAnchorUid = roomAnchorUid,
                avatar = avatar,
                title = title,
                roomAnchorNickName = roomAnchorNickName,
                background = background,
                boolFollow = boolFollow,
                nationFlag = nationFlag,
                gender = gender,
                heatNum = heatNum,
                boolHot = boolHot,
                userNum = userNum,
                boolLive = boolLive,
                audienceNum = audienceNum,
                roomId = roomId,
                streamId = streamId,
                boolMuzzled = boolMuzzled,
                boolPkEnd = boolPkEnd,
                topList = topList,
                pkAnchorInfo = pkAnchorInfo,
                micSeatOnInfos = micSeatOnInfos,
                seatInfos = seatInfos,
                multiBackground = multiBackground,
                teamPkInfo = teamPkInfo,
                lastStickerVo = lastStickerVo,
                micSeatOn = micSeatUnOn,
                canBeUse = canBeUse,
                beautyKey = beautyKey,
                fansTagUrl = fansTagUrl,
                fansTagBadgeUrl = fansTagMainUrl,
                likeNum = likeNum,
                boolFans = boolFans,
                top3Labels = top3Labels,
                top = top,
                familySimpleInfo = familySimpleInfo,
                claimGiftSeconds = claimGiftSeconds,
                boolFreeGiftOn = boolFreeGiftOn,
                boolFreeGiftLimit = boolFreeGiftLimit,
                freeGiftIcon = freeGiftIcon,
                hasLivePreview = hasLivePreview,
                previewTime = previewTime,
                isReserved = isReserved,
                reserveCount = reserveCount,
                announcement = announcement,
                roomPicture = roomPicture,
                passwordStatus = passwordStatus,
                password = password,
                nationPic = nationPic,
                seatNoInfoVo = seatNoInfoVo,
                themeType = themeType,
                hostUid = hastUid,
                roomVoteInfo = roomVoteInfo,
                freeOnMic = freeOnMic,
                redPacketInfo = redPacketInfo,
                silent = silent,
                boolMusicPlayerEnable = boolMusicPlayerEnable,
                voiceVideoType = voiceVideoType,
                partyRoomMicType = partyRoomMicType,
                camera = camera,
                mysteryManSimpleInfo = mysteryManSimpleInfo,
                micStyleId = micStyleId,
                showMicStyleUpgradePopup = showMicStyleUpgradePopup,
                latestVipLevelInfo = latestVipLevelInfo,
            )
        }

        /**
         * newArray returns an array of the requested size filled with nulls. The Parcel code fills
         * it when it reads typed arrays of RoomInfo.
         */
        override fun newArray(size: Int): Array<RoomInfo?> {
            return arrayOfNulls(size)
        }
    }
}
