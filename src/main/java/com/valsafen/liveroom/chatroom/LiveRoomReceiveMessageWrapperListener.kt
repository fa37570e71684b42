/*
 * Turns chat-room messages from the Rong IM client into typed events on the default EventBus for
 * the live-room screens. onReceivedMessage moves each non-null message onto the host activity's UI
 * thread and hands it to handleImMessage. handleImMessage switches first on the object name (room
 * notice or online broadcast) and then on the integer type, parses the JSON data with MCJsonUtil,
 * sometimes rewrites fields, and posts the result. Most branches drop a message whose data does
 * not parse, and many copy the IM messageId onto the event, either directly or through the
 * postEvent helper. Only the enter-room, gift, online-user and live-finish notices are compared
 * with the fragment's roomId; every other event is posted whatever room it names.
 */
package com.valsafen.liveroom.chatroom

import com.valsafen.common.model.MineUserInfo
import com.valsafen.common.model.RoomGiftEvent
import com.valsafen.common.utils.ContextUtils
import com.valsafen.im.service.event.BaseEvent
import com.valsafen.im.service.event.ContributeTop3Event
import com.valsafen.im.service.event.FansClubJoinedEvent
import com.valsafen.im.service.event.FansClubLevelUpEvent
import com.valsafen.im.service.event.GameResultEvent
import com.valsafen.im.service.event.PKConnectEvent
import com.valsafen.im.service.event.PKResultEvent
import com.valsafen.im.service.event.SetManagerEvent
import com.valsafen.im.service.event.WallPaperSetEvent
import com.valsafen.im.service.event.mic.FinishAllMicEvent
import com.valsafen.im.service.event.mic.HangupLianMaiEvent
import com.valsafen.im.service.event.mic.LianMaiSetEvent
import com.valsafen.im.service.event.mic.LockSeatEvent
import com.valsafen.im.service.event.mic.ManagerApplySeatClearEvent
import com.valsafen.im.service.event.mic.UserOnMicEvent
import com.valsafen.im.service.messagecontent.ChatRoomNoticeMessageContent
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_BALLOT_START
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_BLOCK
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_CHANGE_PARTY_ROOM
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_CHANGE_THEME
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_CHANGE_VIDEO
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_CHANGE_VOICE
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_CHAT_ROOM_CLEAR_MSG
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_CHAT_ROOM_EDIT
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_CLOSEALL_LIANMAI
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_DANMU
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_DISABLE_SENDMSG
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_ENTER_ROOM
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_FANS_JOIN_ROOM
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_FANS_LEVEL_UP
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_FREE_GO_MIC_STATUS
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_GAME_FATE_WHEEL_OPEN_OR_CLOSE
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_HANGUP_LIANMAI
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_HOST_AGREE_UP_MIC
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_KICKOUT
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_LIANMAI_OPEN_SET
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_LIKE_COUNT
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_LIKE_FULL
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_LIVE_FINISH
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_LIVE_ROOM_BOOM_MSG
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_LIVE_ROOM_DISPLAY_GIFT_LIGHT
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_LIVE_ROOM_PREVIEW_MSG
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_LIVE_ROOM_PREVIEW_UPDATE_MSG
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_LOCK_SEAT
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_MUTE_MIC
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_MYSTERIOUS_REVEAL
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_ONLINE_USER
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_PARTY_WALLPAPER
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_PK
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_PK_CONNECT
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_PK_DISCONNECT
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_PK_MIC_CONNECT
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_PK_MUTE
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_PK_RESULT
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_PK_VALUE
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_RANDOM_PK
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_RED_PACKET
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_RED_PACKET_RECEIVE_ALL
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_SEATS_EDIT
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_SEND_GIFT
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_SET_MANAGER
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_SONG_STATION_OPEN_STATUS
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_SONG_STATION_USER_WANT_COUNT
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_SPECIAL_SEAT_STATUS
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_TEAMPK_AGREE
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_TEAMPK_ATTACK
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_TEAMPK_FINISH
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_TEAMPK_NEW_IN
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_TEAMPK_READY
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_TEAMPK_RESULT
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_TEAMPK_VALUE_UPDATE
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_TEXT_STICKER_UPDATE
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_TOP_3_CHANGE
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_UNMUTE_MIC
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_UPDATE_APPLY_NUM
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_UP_MIC
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_VIDEO_CHANGE_VOICE
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_VIP_UPGRADED_ALL
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_VOTE_RANK_LIST
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_VOTE_START
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_VOTE_UPDATE
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_WISH_SAVE
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_WISH_UPDATE
import com.valsafen.im.service.messagecontent.RXOnlineBroadcastMessageContent
import com.valsafen.im.service.model.LiveRoomBoomMsgEvent
import com.valsafen.im.service.model.LiveRoomDisplayGiftLightUpdateEvent
import com.valsafen.im.service.model.LiveRoomPreviewEvent
import com.valsafen.im.service.model.LiveRoomPreviewUpdateEvent
import com.valsafen.im.service.model.PKMicConnectEvent
import com.valsafen.im.service.model.PKUserInfo
import com.valsafen.liveroom.R
import com.valsafen.liveroom.component.LiveRoomFunctionLayer
import com.valsafen.liveroom.entity.FreeOnMicStatusEvent
import com.valsafen.liveroom.entity.PKResultResponse
import com.valsafen.liveroom.entity.PartyRoomThemeChangeMessage
import com.valsafen.liveroom.entity.RoomRedPacketMessage
import com.valsafen.liveroom.entity.RoomRedPacketStatus
import com.valsafen.liveroom.entity.RoomThemeChangeMessage
import com.valsafen.liveroom.entity.SeatsEditResultMessage
import com.valsafen.liveroom.entity.SpecialSeatEditEvent
import com.valsafen.liveroom.entity.TeamPKAllMemberEvent
import com.valsafen.liveroom.entity.TeamPkNewUserComeEvent
import com.valsafen.liveroom.entity.TeamPkReady
import com.valsafen.liveroom.entity.TeamPkValueUpdate
import com.valsafen.liveroom.entity.VoteStartMessage
import com.valsafen.liveroom.entity.VoteUpdateMessage
import com.valsafen.liveroom.entity.WishUpdateEvent
import com.valsafen.liveroom.entity.WishUpdateModel
import com.valsafen.liveroom.entity.WishUpdateResponse
import com.valsafen.liveroom.entity.event.DanmuEvent
import com.valsafen.liveroom.entity.event.TYPE_DANMU
import com.valsafen.liveroom.entity.event.TYPE_LABA
import com.valsafen.liveroom.entity.event.LianMaiTypeEvent
import com.valsafen.liveroom.entity.event.MicMuteEvent
import com.valsafen.liveroom.entity.event.PKAttackEvent
import com.valsafen.liveroom.entity.event.PKCallingEvent
import com.valsafen.liveroom.entity.event.PKDisconnectEvent
import com.valsafen.liveroom.entity.event.PKLianMaiTypeEvent
import com.valsafen.liveroom.entity.event.PKMicMuteEvent
import com.valsafen.liveroom.entity.event.PKStartEvent
import com.valsafen.liveroom.entity.event.PKValueEvent
import com.valsafen.liveroom.entity.event.RoomClearMsgEvent
import com.valsafen.liveroom.entity.event.RoomEditEvent
import com.valsafen.liveroom.entity.event.RoomLikeCountEvent
import com.valsafen.liveroom.entity.event.RoomLikeFullEvent
import com.valsafen.liveroom.entity.event.SongStationUsedStatusEvent
import com.valsafen.liveroom.entity.event.SongStationUserWantEvent
import com.valsafen.liveroom.entity.event.TeamPKFinishEvent
import com.valsafen.liveroom.entity.event.TeamPKResultEvent
import com.valsafen.liveroom.entity.event.TextStickerUpdateEvent
import com.valsafen.liveroom.entity.message.BallotStartEvent
import com.valsafen.liveroom.entity.message.BlockUserEvent
import com.valsafen.liveroom.entity.message.DanmuMessage
import com.valsafen.liveroom.entity.message.DisableSendMsgEvent
import com.valsafen.liveroom.entity.message.EnterRoomEvent
import com.valsafen.liveroom.entity.message.FateWheelEvent
import com.valsafen.liveroom.entity.message.LabaMessage
import com.valsafen.liveroom.entity.message.LiveFinishEvent
import com.valsafen.liveroom.entity.message.MysteriousRevealEvent
import com.valsafen.liveroom.entity.message.RoomUserChangeEvent
import com.valsafen.liveroom.entity.message.VIPUpgradedEvent
import com.valsafen.liveroom.view.LiveRoomFragment
import com.valsafen.network.business.entity.User
import com.valsafen.network.business.entity.liveroom.PKTeamInfoResponse
import com.valsafen.network.business.entity.liveroom.ROLE_HOST
import com.valsafen.network.business.entity.liveroom.ROLE_MANAGER
import com.valsafen.network.business.entity.liveroom.TextStickerModel
import com.valsafen.network.business.entity.liveroom.WishGift
import com.valsafen.network.business.entity.manager.MESSAGE_TYPE_USER_IN
import com.valsafen.network.business.entity.manager.McMessage
import com.valsafen.network.business.entity.manager.MessageExtra
import com.google.gson.reflect.TypeToken
import com.lib.live.model.VoteRankMessage

import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.Message
import io.rong.imlib.model.ReceivedProfile

import java.util.ArrayList

import app.user.UserSession

import logging.Logger

import app.json.MCJsonUtil

import org.greenrobot.eventbus.EventBus
/**
 * Broadcast type value compared with RXOnlineBroadcastMessageContent.type in handleImMessage. The
 * three wheel constants and MESSAGE_TYPE_ANIMAL_RUN below are matched there as one group, so any
 * of the four yields the same GameResultEvent. Changing a value here changes which broadcasts are
 * recognised.
 */
const val MESSAGE_TYPE_LABA = 34

//幸运轮 最普通的模式
const val MESSAGE_TYPE_WHEEL_NORMAL = 201

//幸运轮 对应水果模式
const val MESSAGE_TYPE_WHEEL_FRUIT = 202

//幸运轮 对应肉食模式
const val MESSAGE_TYPE_WHEEL_MEAT = 203

//动物赛跑
const val MESSAGE_TYPE_ANIMAL_RUN = 210

/**
 * Receives chatroom IM messages for one live room and turns the notice and broadcast types listed
 * below into events posted through EventBus.getDefault().post. It uses the fragment for its roomId, host activity
 * and room exit, and the function layer for follow state.
 */
class LiveRoomReceiveMessageWrapperListener(private val liveRoomFragment: LiveRoomFragment, private val liveRoomFunctionLayer: LiveRoomFunctionLayer) :
    OnReceiveMessageWrapperListener() {

    /**
     * 踢人(管理员/主播) 封禁
     * */
    private fun blockUser(content: String) {
        // Reached only from the kick/block branch, after the logged-in user has matched the
        // notice's targetUid. It already runs on the UI thread because onReceivedMessage switches
        // there first. The toast call comes before exitRoom.
        ContextUtils.showToast(liveRoomFragment.hostActivity, content, 1)
        //踢人
        liveRoomFragment.exitRoom(5)
    }

    /**
     * 处理IM推送消息，实时更新
     * */
    private fun handleImMessage(message: Message) {
        // The whole dispatch sits inside this try. A failed cast of message.content to the
        // expected content class, or any other exception thrown while parsing, building or posting
        // an event, lands in the empty catch below. That one message is then dropped without a log
        // entry, and later messages are still handled normally.
        try {
            // The object name decides which content class message.content is cast to, so a new
            // message kind needs both a name here and a matching cast. Names other than the two
            // handled fall into the empty else. Every ?: return in the branches leaves
            // handleImMessage as a whole, which only skips the rest of the current branch because
            // nothing runs after this when.
            when (message.objectName) {
                "RX:ChatRoomNoticeMsg" -> {
                    //房间消息使用，行为通知消息
                    val chatRoomNoticeMessageContent = message.content as ChatRoomNoticeMessageContent
                    // Data and then type are logged for every room notice before dispatch. This
                    // includes types that no branch below handles and payloads that later fail to
                    // parse.
                    Logger.trace("onReceivedMessage:" + (chatRoomNoticeMessageContent).data)
                    val type: Int = chatRoomNoticeMessageContent.type
                    Logger.trace("onReceivedMessageType:----$type")
                    // One branch per notice type. The branches differ in three ways a maintainer
                    // must keep straight: whether the IM messageId is copied onto the event,
                    // whether the payload's roomId is checked against the fragment, and whether
                    // any field is overwritten locally before posting.
                    when (type) {
                        // Entering a room yields two posts in this order: the parsed
                        // EnterRoomEvent, then a McMessage of type MESSAGE_TYPE_USER_IN for the
                        // chat list. Both are skipped when the data does not parse or names
                        // another room, so the chat line never appears without the event.
                        NOTICE_TYPE_ENTER_ROOM -> {
                            //进入房间通知
                            val enterRoomEvent =
                                MCJsonUtil.parse(chatRoomNoticeMessageContent.data, EnterRoomEvent::class.java)
                            enterRoomEvent ?: return

                            // Room filter: a fragment showing room 1001 ignores an entry into room
                            // 1002 entirely, so neither of the two posts happens.
                            if (enterRoomEvent.roomId != liveRoomFragment.roomId) {
                                return
                            }

                            EventBus.getDefault().post(enterRoomEvent)
                            //进入房间消息展示
                            val users = User().apply {
                                nickName = enterRoomEvent.nickName
                                avatar = enterRoomEvent.avatar
                                wealthLevelImage = enterRoomEvent.levelIcon
                                uid = enterRoomEvent.uid
                            }
                            // When mysteryManSimpleInfo is present, this value and the four after
                            // it are null, so the chat line carries no wealth icon, VIP icon or
                            // fans-club tag data. When it is absent, all five are copied from the
                            // event as received.
                            val wealthicon =
                                if (enterRoomEvent.mysteryManSimpleInfo != null) null else enterRoomEvent.levelIcon
                            val vipIcon =
                                if (enterRoomEvent.mysteryManSimpleInfo != null) null else enterRoomEvent.vipLevelPic
                            val fansTagUrl =
                                if (enterRoomEvent.mysteryManSimpleInfo != null) null else enterRoomEvent.fansTagUrl
                            val fansTagBgUrl =
                                if (enterRoomEvent.mysteryManSimpleInfo != null) null else enterRoomEvent.fansTagBgUrl
                            val fansClubName =
                                if (enterRoomEvent.mysteryManSimpleInfo != null) null else enterRoomEvent.fansClubName
                            // The chat text is the fixed localized string live_user_enter_room,
                            // not payload text, and timeStamp is the IM sent time. tourist is
                            // converted with toInt(), and a missing value becomes 0. The same
                            // conversion is done twice, once for MessageExtra and once for the
                            // message itself, so both always agree.
                            EventBus.getDefault().post(
                                McMessage(
                                    message.messageId,
                                    MESSAGE_TYPE_USER_IN,
                                    liveRoomFragment.hostActivity.getString(R.string.live_user_enter_room),
                                    extra = MessageExtra(
                                        wealthicon,
                                        vipIcon,
                                        null,
                                        null,
                                        null,
                                        null,
                                        false,
                                        fansTagUrl,
                                        fansTagBgUrl,
                                        fansClubName,
                                        0,
                                        null,
                                        "",
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        tourist = enterRoomEvent.tourist?.toInt() ?: 0,
                                        mysteryManSimpleInfo = enterRoomEvent.mysteryManSimpleInfo
                                    ),
                                    timeStamp = message.sentTime,
                                    user = users,
                                    roomId = enterRoomEvent.roomId,
                                    tourist = enterRoomEvent.tourist?.toInt() ?: 0
                                )
                            )
                        }

                        // A send-ban notice is posted with the IM messageId attached, with no room
                        // check and no user check here.
                        NOTICE_TYPE_DISABLE_SENDMSG -> {
                            val disableEvent = MCJsonUtil.parse(
                                chatRoomNoticeMessageContent.data,
                                DisableSendMsgEvent::class.java
                            )
                            disableEvent ?: return

                            disableEvent.messageId = message.messageId
                            EventBus.getDefault().post(disableEvent)
                        }

                        // Kick and block share BlockUserEvent and one path. The event is posted on
                        // every client, then only the client whose user is the target shows a
                        // message and leaves the room.
                        NOTICE_TYPE_KICKOUT, NOTICE_TYPE_BLOCK -> {
                            //房间管理 踢人，或者USER 被踢操作的
                            val blockUserEvent = MCJsonUtil.parse(
                                chatRoomNoticeMessageContent.data,
                                BlockUserEvent::class.java
                            )
                            blockUserEvent ?: return

                            blockUserEvent.messageId = message.messageId
                            // Posting comes before the target check, so subscribers on every
                            // client hear of the kick or block whether or not the local user is
                            // the one removed.
                            EventBus.getDefault().post(blockUserEvent)

                            // With no logged-in user the branch stops here; the event above has
                            // already been posted.
                            val currentUser: MineUserInfo? = UserSession.getUserInfo()
                            currentUser ?: return

                            if (currentUser.uid == blockUserEvent.targetUid) {
                                // Text choice: a KICKOUT notice names the actor by role, e.g. role
                                // ROLE_HOST with nickName "A" formats
                                // live_you_have_be_kickoff_by_host with "A". A BLOCK notice
                                // ignores role and nickName and formats
                                // live_you_have_be_blocked_by_room with the event's title. The
                                // type is read again from the content, where it holds the same
                                // value as type above.
                                val blockUserTip = if (chatRoomNoticeMessageContent.type == NOTICE_TYPE_KICKOUT) {
                                    // Any role other than ROLE_MANAGER or ROLE_HOST falls through
                                    // to the super-manager string.
                                    when (blockUserEvent.role) {
                                        ROLE_MANAGER -> liveRoomFragment.hostActivity.getString(
                                            R.string.live_you_have_be_kickoff_by_manager,
                                            blockUserEvent.nickName
                                        )
                                        ROLE_HOST -> liveRoomFragment.hostActivity.getString(
                                            R.string.live_you_have_be_kickoff_by_host,
                                            blockUserEvent.nickName
                                        )
                                        else -> liveRoomFragment.hostActivity.getString(
                                            R.string.live_you_have_be_kickoff_by_super_manager,
                                            blockUserEvent.nickName
                                        )
                                    }
                                } else {
                                    liveRoomFragment.hostActivity.getString(
                                        R.string.live_you_have_be_blocked_by_room,
                                        blockUserEvent.title
                                    )
                                }
                                blockUser(blockUserTip)
                            }
                        }

                        // Gift notices go through three steps in order: pick the messageId, mask
                        // mystery identities for sender and receiver, then check the room. The
                        // masking runs even for gifts that the room check later drops.
                        NOTICE_TYPE_SEND_GIFT -> {
                            val giftEvent =
                                MCJsonUtil.parse(chatRoomNoticeMessageContent.data, RoomGiftEvent::class.java)
                            giftEvent ?: return

                            // sendGiftType 0 gets messageId -1 instead of the IM id; any other
                            // value keeps the IM id, e.g. sendGiftType 1 on message 42 gives 42.
                            // Subscribers therefore see -1 for every gift of type 0.
                            giftEvent.messageId = if (giftEvent.sendGiftType == 0) -1 else message.messageId

                            // Inside apply the receiver is the sender's mystery info, so mysteryId
                            // and avatarUrl are read from it. mysteryId 7 turns the shown sender
                            // name into "X7", while a null mysteryId keeps the original name. A
                            // null avatarUrl keeps the original avatar, and without sender mystery
                            // info nothing changes.
                            giftEvent.senderMysteryInfo?.apply {
                                giftEvent.senderNickName = mysteryId?.let { "X$it" } ?: giftEvent.senderNickName
                                avatarUrl?.let {
                                    giftEvent.senderAvatar = it
                                }
                            }

                            // Same masking for the receiving side, writing targetNickName and
                            // receiverAvatar instead.
                            giftEvent.receiverMysteryInfo?.apply {
                                giftEvent.targetNickName = mysteryId?.let { "X$it" } ?: giftEvent.targetNickName
                                avatarUrl?.let {
                                    giftEvent.receiverAvatar = it
                                }
                            }

                            // The event's roomId is compared as text with the fragment's id
                            // converted by toString(), so room 1001 matches only "1001". A gift
                            // for any other room is discarded after parsing and masking.
                            if (liveRoomFragment.roomId.toString() == giftEvent.roomId) {
                                EventBus.getDefault().post(giftEvent)
                            }
                        }

                        // Online-user changes are posted only for the fragment's own room, and
                        // without the IM messageId.
                        NOTICE_TYPE_ONLINE_USER -> {
                            val customRoomEvent = MCJsonUtil.parse(
                                chatRoomNoticeMessageContent.data,
                                RoomUserChangeEvent::class.java
                            )
                            customRoomEvent ?: return

                            if (customRoomEvent.roomId == liveRoomFragment.roomId) {
                                EventBus.getDefault().post(customRoomEvent)
                            }
                        }

                        // A finish notice for another room is ignored. For this room the event is
                        // posted after isFollow is filled in locally.
                        NOTICE_TYPE_LIVE_FINISH -> {
                            val liveFinishEvent = MCJsonUtil.parse(
                                chatRoomNoticeMessageContent.data,
                                LiveFinishEvent::class.java
                            )
                            liveFinishEvent ?: return

                            if (liveRoomFragment.roomId == liveFinishEvent.roomId) {
                                // isFollow is not taken from the payload but from the function
                                // layer's host info at the moment the notice arrives. If that info
                                // is not available yet, isFollow is false, and that is the value
                                // subscribers see.
                                liveFinishEvent.isFollow = liveRoomFunctionLayer.hostInfoOrNull?.isFollowed() ?: false
                                EventBus.getDefault().post(liveFinishEvent)
                            }
                        }

                        // This branch and every other one calling postEvent parse the data into
                        // the class given as type argument, attach the IM messageId and post. Data
                        // that does not parse produces nothing and no error.
                        NOTICE_TYPE_LOCK_SEAT -> {

                            postEvent<LockSeatEvent>(chatRoomNoticeMessageContent.data, message.messageId)
                        }
                        NOTICE_TYPE_HANGUP_LIANMAI -> {
                            postEvent<HangupLianMaiEvent>(chatRoomNoticeMessageContent.data, message.messageId)
                        }

                        NOTICE_TYPE_LIANMAI_OPEN_SET -> {
                            postEvent<LianMaiSetEvent>(chatRoomNoticeMessageContent.data, message.messageId)
                        }

                        NOTICE_TYPE_CLOSEALL_LIANMAI -> {
                            postEvent<FinishAllMicEvent>(chatRoomNoticeMessageContent.data, message.messageId)
                        }

                        NOTICE_TYPE_PARTY_WALLPAPER -> {
                            postEvent<WallPaperSetEvent>(chatRoomNoticeMessageContent.data, message.messageId)
                        }

                        // UP_MIC and HOST_AGREE_UP_MIC below both produce a UserOnMicEvent through
                        // the same path, so subscribers cannot tell from the event which of the
                        // two notices it came from.
                        NOTICE_TYPE_UP_MIC -> {
                            postEvent<UserOnMicEvent>(chatRoomNoticeMessageContent.data, message.messageId)
                        }

                        NOTICE_TYPE_HOST_AGREE_UP_MIC -> {
                            postEvent<UserOnMicEvent>(chatRoomNoticeMessageContent.data, message.messageId)
                        }

                        // MUTE and UNMUTE parse the same MicMuteEvent, and the IM messageId is
                        // attached in both. isMute is set from the notice type after parsing, so
                        // it overrides any value in the payload.
                        NOTICE_TYPE_MUTE_MIC -> {
                            val mutePKEvent =
                                MCJsonUtil.parse(chatRoomNoticeMessageContent.data, MicMuteEvent::class.java)
                            mutePKEvent ?: return

                            mutePKEvent.messageId = message.messageId
                            mutePKEvent.isMute = true
                            EventBus.getDefault().post(mutePKEvent)
                        }

                        // Mirror of the mute branch, with isMute forced to false.
                        NOTICE_TYPE_UNMUTE_MIC -> {
                            val mutePKEvent =
                                MCJsonUtil.parse(chatRoomNoticeMessageContent.data, MicMuteEvent::class.java)
                            mutePKEvent ?: return

                            mutePKEvent.messageId = message.messageId
                            mutePKEvent.isMute = false
                            EventBus.getDefault().post(mutePKEvent)
                        }

                        NOTICE_TYPE_SET_MANAGER -> {
                            postEvent<SetManagerEvent>(chatRoomNoticeMessageContent.data, message.messageId)
                        }

                        // Parsed as ManagerApplySeatClearEvent and posted as is, without the IM
                        // messageId.
                        NOTICE_TYPE_UPDATE_APPLY_NUM -> {
                            val setManagerEvent =
                                MCJsonUtil.parse(chatRoomNoticeMessageContent.data, ManagerApplySeatClearEvent::class.java)
                            setManagerEvent ?: return

                            EventBus.getDefault().post(setManagerEvent)
                        }

                        // CHANGE_VOICE and CHANGE_VIDEO parse the same LianMaiTypeEvent and differ
                        // only in the linkType written over the payload: 0 here, 1 in the video
                        // branch. Neither attaches the messageId.
                        NOTICE_TYPE_CHANGE_VOICE -> {
                            val lianMaiTypeEvent =
                                MCJsonUtil.parse(chatRoomNoticeMessageContent.data, LianMaiTypeEvent::class.java)
                            lianMaiTypeEvent ?: return

                            lianMaiTypeEvent.linkType = 0
                            EventBus.getDefault().post(lianMaiTypeEvent)
                        }

                        NOTICE_TYPE_CHANGE_VIDEO -> {
                            val lianMaiTypeEvent =
                                MCJsonUtil.parse(chatRoomNoticeMessageContent.data, LianMaiTypeEvent::class.java)
                            lianMaiTypeEvent ?: return

                            lianMaiTypeEvent.linkType = 1
                            EventBus.getDefault().post(lianMaiTypeEvent)
                        }

                        // Ordinary and random PK connections are handled alike and produce up to
                        // two posts, in the order below.
                        NOTICE_TYPE_PK_CONNECT, NOTICE_TYPE_RANDOM_PK -> {
                            // Posted before parsing, so it goes out even when the payload cannot
                            // be parsed and the connect event that follows is skipped.
                            EventBus.getDefault().post(PKCallingEvent(show = false))

                            val pkConnect = MCJsonUtil.parse(chatRoomNoticeMessageContent.data, PKUserInfo::class.java)
                            pkConnect ?: return

                            // privateMsg is forced to false for every connection arriving through
                            // this room notice.
                            pkConnect.privateMsg = false
                            // The messageId is passed into the PKConnectEvent wrapper instead of
                            // being stamped on the parsed info.
                            EventBus.getDefault().post(PKConnectEvent(message.messageId,pkConnect))
                        }

                        // PK start and PK value updates take the generic postEvent path.
                        NOTICE_TYPE_PK -> {
                            postEvent<PKStartEvent>(chatRoomNoticeMessageContent.data, message.messageId)
                        }

                        NOTICE_TYPE_PK_VALUE -> {
                            postEvent<PKValueEvent>(chatRoomNoticeMessageContent.data, message.messageId)
                        }

                        // The parsed result gets the IM messageId only when parsing succeeded.
                        NOTICE_TYPE_PK_RESULT -> {
                            val finishPKEvent = MCJsonUtil.parse(chatRoomNoticeMessageContent.data, PKResultEvent::class.java)
                            if (finishPKEvent != null) {
                                finishPKEvent.messageId = message.messageId
                            }

                            EventBus.getDefault().post(finishPKEvent)
                        }

                        // The payload is not read: every disconnect notice posts a new
                        // PKDisconnectEvent without any messageId.
                        NOTICE_TYPE_PK_DISCONNECT -> {
                            EventBus.getDefault().post(PKDisconnectEvent())
                        }

                        // Song-station status and want-count notices take the generic postEvent
                        // path.
                        NOTICE_TYPE_SONG_STATION_OPEN_STATUS -> {

                            postEvent<SongStationUsedStatusEvent>(chatRoomNoticeMessageContent.data, message.messageId)
                        }

                        NOTICE_TYPE_SONG_STATION_USER_WANT_COUNT -> {
                            postEvent<SongStationUserWantEvent>(chatRoomNoticeMessageContent.data, message.messageId)
                        }

                        // PK link-mode changes are posted as parsed. They get no messageId and no
                        // linkType override like the one in the CHANGE_VOICE and CHANGE_VIDEO
                        // branches.
                        NOTICE_TYPE_VIDEO_CHANGE_VOICE -> {
                            val pkLianMaiTypeEvent =
                                MCJsonUtil.parse(chatRoomNoticeMessageContent.data,PKLianMaiTypeEvent::class.java)
                            pkLianMaiTypeEvent ?: return

                            //PK 连麦模式改变
                            EventBus.getDefault().post(pkLianMaiTypeEvent)
                        }

                        // PK mic connect, PK mute and room boom notices all use postEvent, so each
                        // carries the IM messageId.
                        NOTICE_TYPE_PK_MIC_CONNECT -> {
                            postEvent<PKMicConnectEvent>(chatRoomNoticeMessageContent.data, message.messageId)
                        }

                        NOTICE_TYPE_PK_MUTE -> {
                            postEvent<PKMicMuteEvent>(chatRoomNoticeMessageContent.data, message.messageId)
                        }

                        NOTICE_TYPE_LIVE_ROOM_BOOM_MSG -> {
                            postEvent<LiveRoomBoomMsgEvent>(chatRoomNoticeMessageContent.data, message.messageId)
                        }

                        // Both preview notices and the gift-light update after them are posted as
                        // parsed, with no messageId and no room check.
                        NOTICE_TYPE_LIVE_ROOM_PREVIEW_MSG -> {
                            val timeoutEvent = MCJsonUtil.parse(
                                chatRoomNoticeMessageContent.data,
                                LiveRoomPreviewEvent::class.java
                            )
                            timeoutEvent ?: return

                            EventBus.getDefault().post(timeoutEvent)
                        }

                        NOTICE_TYPE_LIVE_ROOM_PREVIEW_UPDATE_MSG -> {
                            val previewUpdateEvent = MCJsonUtil.parse(
                                chatRoomNoticeMessageContent.data,
                                LiveRoomPreviewUpdateEvent::class.java
                            )
                            previewUpdateEvent ?: return

                            EventBus.getDefault().post(previewUpdateEvent)
                        }

                        NOTICE_TYPE_LIVE_ROOM_DISPLAY_GIFT_LIGHT -> {
                            val giftLightUpdateEvent = MCJsonUtil.parse(
                                chatRoomNoticeMessageContent.data,
                               LiveRoomDisplayGiftLightUpdateEvent::class.java
                            )
                            giftLightUpdateEvent ?: return

                            EventBus.getDefault().post(giftLightUpdateEvent)
                        }

                        // Room danmu and the laba broadcast further down both become DanmuEvent,
                        // told apart by TYPE_DANMU versus TYPE_LABA.
                        NOTICE_TYPE_DANMU -> {
                            val danmuMessage = MCJsonUtil.parse(
                                chatRoomNoticeMessageContent.data,
                                DanmuMessage::class.java
                            )
                            danmuMessage ?: return

                            // Arguments follow the same order as in the laba branch. The sixth
                            // slot gets barrageFrame here where that branch passes hornPic, and
                            // roomId is passed along without being checked.
                            EventBus.getDefault().post(
                                DanmuEvent(
                                    message.messageId,
                                    TYPE_DANMU,
                                    danmuMessage.uid,
                                    danmuMessage.nickName,
                                    danmuMessage.content,
                                    danmuMessage.barrageFrame,
                                    danmuMessage.isVip,
                                    danmuMessage.levelPic,
                                    danmuMessage.wealthUrl,
                                    danmuMessage.bubbleBox,
                                    danmuMessage.colorValue,
                                    danmuMessage.heatNum,
                                    danmuMessage.roomId,
                                    danmuMessage.headFrameUrl,
                                    danmuMessage.labelList,
                                    danmuMessage.avatar,
                                    danmuMessage.role,
                                    danmuMessage.mysteryManSimpleInfo
                                )
                            )
                        }

                        // Fate-wheel, fans-club join and fans-club level-up notices are each
                        // stamped with the IM messageId.
                        NOTICE_TYPE_GAME_FATE_WHEEL_OPEN_OR_CLOSE -> {
                            val fateWheelEvent = MCJsonUtil.parse(
                                chatRoomNoticeMessageContent.data,
                                FateWheelEvent::class.java
                            )
                            fateWheelEvent ?: return

                            fateWheelEvent.messageId = message.messageId
                            EventBus.getDefault().post(fateWheelEvent)
                        }

                        NOTICE_TYPE_FANS_JOIN_ROOM -> {
                            val fansClubJoinedEvent = MCJsonUtil.parse(
                                chatRoomNoticeMessageContent.data,
                                FansClubJoinedEvent::class.java
                            )
                            fansClubJoinedEvent ?: return

                            fansClubJoinedEvent.messageId = message.messageId
                            EventBus.getDefault().post(fansClubJoinedEvent)
                        }
                        
                        NOTICE_TYPE_FANS_LEVEL_UP -> {
                            val fansClubLevelUpEvent = MCJsonUtil.parse(
                                chatRoomNoticeMessageContent.data,
                                FansClubLevelUpEvent::class.java
                            )
                            fansClubLevelUpEvent ?: return

                            fansClubLevelUpEvent.messageId = message.messageId
                            EventBus.getDefault().post(fansClubLevelUpEvent)
                        }

                        // Wish lists are decoded in two stages: the outer data parses to
                        // WishUpdateResponse, then its wishes value is decoded on its own into a
                        // list of WishGift. Failure at either stage ends the branch with nothing
                        // posted.
                        NOTICE_TYPE_WISH_SAVE -> {
                            val wishUpdate = MCJsonUtil.parse(
                                chatRoomNoticeMessageContent.data,
                                WishUpdateResponse::class.java
                            ) ?: return
                            // A null wishes value skips decoding. A value Gson cannot decode
                            // throws, is caught just below and becomes null. Either null ends the
                            // branch through the trailing return.
                            val wishData = wishUpdate.wishes?.let {
                                try {
                                    // The anonymous TypeToken subclass keeps the generic
                                    // List<WishGift> type available at runtime, which a plain
                                    // Class cannot express. This lets Gson build WishGift elements
                                    // rather than generic maps.
                                    val typeToken =
                                        object : TypeToken<List<WishGift>>() {}.type
                                    MCJsonUtil.gson.fromJson<List<WishGift>>(it, typeToken)
                                } catch (e: Exception) {
                                    e.message
                                    null
                                }
                            } ?: return

                            // The list is wrapped in WishUpdateEvent; no messageId is attached.
                            EventBus.getDefault().post(WishUpdateEvent(wishData))
                        }

                        // As with a PK connect, the calling event with show = false is posted
                        // first, whether or not the newcomer payload parses.
                        NOTICE_TYPE_TEAMPK_AGREE -> {
                            EventBus.getDefault().post(PKCallingEvent(show = false))

                            val newUserComeEvent = MCJsonUtil.parse(
                                chatRoomNoticeMessageContent.data,
                                TeamPkNewUserComeEvent::class.java
                            )
                            newUserComeEvent ?: return

                            EventBus.getDefault().post(newUserComeEvent)
                        }

                        // Only the response's team list and roomId are forwarded, wrapped in
                        // TeamPKAllMemberEvent. The roomId travels with the event and is not
                        // compared with the fragment.
                        NOTICE_TYPE_TEAMPK_NEW_IN -> {
                            val teamPk = MCJsonUtil.parse(
                                chatRoomNoticeMessageContent.data,
                                PKTeamInfoResponse::class.java
                            ) ?: return

                            EventBus.getDefault().post(TeamPKAllMemberEvent(teamPk.pkTeamInfoList, teamPk.roomId)
                            )
                        }
                        // Team-PK ready and value updates are posted as parsed, without messageId.
                        NOTICE_TYPE_TEAMPK_READY -> {
                            val teamPkReady = MCJsonUtil.parse(
                                chatRoomNoticeMessageContent.data,
                                TeamPkReady::class.java
                            )
                            teamPkReady ?: return

                            EventBus.getDefault().post(teamPkReady)
                        }
                        NOTICE_TYPE_TEAMPK_VALUE_UPDATE -> {
                            val teamPkValueUpdate = MCJsonUtil.parse(
                                chatRoomNoticeMessageContent.data,
                                TeamPkValueUpdate::class.java
                            )
                            teamPkValueUpdate ?: return

                            EventBus.getDefault().post(teamPkValueUpdate)
                        }

                        // A team-PK result is reported twice. It is first posted as a
                        // PKResultEvent, the same class the one-to-one PK result branch posts,
                        // then as TeamPKResultEvent carrying every team.
                        NOTICE_TYPE_TEAMPK_RESULT -> {
                            val teamPk = MCJsonUtil.parse(
                                chatRoomNoticeMessageContent.data,
                                PKResultResponse::class.java
                            ) ?: return
                            // The result type comes from the first team whose boolTeamMember is
                            // true; e.g. teams [A: false, B: true] use B's pkResultType. If no
                            // team has it set, the branch ends here and neither of the two events
                            // is posted.
                            val currentTeam = teamPk.pkTeamInfoList.find { team -> team.boolTeamMember } ?: return
                            // Apart from the IM messageId, the team's pkResultType and
                            // pkResultTime, every argument is a fixed 0, empty string or false
                            // rather than payload data.
                            val event = PKResultEvent(
                                message.messageId,
                                0,
                                "",
                                "",
                                currentTeam.pkResultType,
                                false,
                                teamPk.pkResultTime,
                                false
                            )
                            EventBus.getDefault().post(event)

                            // Posted after the PKResultEvent. The team list is copied into a new
                            // ArrayList, so the event does not share the list object held by the
                            // parsed response.
                            EventBus.getDefault().post(
                                TeamPKResultEvent(
                                    ArrayList(teamPk.pkTeamInfoList),
                                    teamPk.pkResultTime
                                )
                            )
                        }

                        // Finish notices carry the IM messageId; the attack notices below are
                        // posted without it.
                        NOTICE_TYPE_TEAMPK_FINISH -> {
                            val teamPkFinishEvent = MCJsonUtil.parse(
                                chatRoomNoticeMessageContent.data,
                                TeamPKFinishEvent::class.java
                            )
                            teamPkFinishEvent ?: return

                            teamPkFinishEvent.messageId = message.messageId
                            EventBus.getDefault().post(teamPkFinishEvent)
                        }

                        NOTICE_TYPE_TEAMPK_ATTACK -> {
                            val teamPk = MCJsonUtil.parse(
                                chatRoomNoticeMessageContent.data,
                                PKAttackEvent::class.java
                            )
                            teamPk ?: return

                            EventBus.getDefault().post(teamPk)
                        }

                        // Wish-donation updates, top-3 changes, room edits and like counts are
                        // each posted exactly as parsed, with no messageId.
                        NOTICE_TYPE_WISH_UPDATE -> {
                            val wishDonateUpdate = MCJsonUtil.parse(chatRoomNoticeMessageContent.data, WishUpdateModel::class.java)
                            wishDonateUpdate ?: return

                            EventBus.getDefault().post(wishDonateUpdate)
                        }

                        NOTICE_TYPE_TOP_3_CHANGE -> {
                            val contributeTop3Event = MCJsonUtil.parse(
                                chatRoomNoticeMessageContent.data,
                                ContributeTop3Event::class.java
                            )
                            contributeTop3Event ?: return

                            EventBus.getDefault().post(contributeTop3Event)
                        }

                        NOTICE_TYPE_CHAT_ROOM_EDIT -> {
                            val roomEditEvent = MCJsonUtil.parse(
                                chatRoomNoticeMessageContent.data,
                                RoomEditEvent::class.java
                            )
                            roomEditEvent ?: return

                            EventBus.getDefault().post(roomEditEvent)
                        }

                        NOTICE_TYPE_LIKE_COUNT -> {
                            val roomLikeCountEvent = MCJsonUtil.parse(
                                chatRoomNoticeMessageContent.data,
                                RoomLikeCountEvent::class.java
                            )
                            roomLikeCountEvent ?: return

                            EventBus.getDefault().post(roomLikeCountEvent)
                        }

                        // Unlike the like count above, the like-full event is stamped with the IM
                        // messageId.
                        NOTICE_TYPE_LIKE_FULL -> {
                            val roomLikeFullEvent = MCJsonUtil.parse(
                                chatRoomNoticeMessageContent.data,
                                RoomLikeFullEvent::class.java
                            )
                            roomLikeFullEvent ?: return

                            roomLikeFullEvent.messageId = message.messageId
                            EventBus.getDefault().post(roomLikeFullEvent)
                        }

                        // The parsed sticker model is not posted itself but wrapped in
                        // TextStickerUpdateEvent, without messageId.
                        NOTICE_TYPE_TEXT_STICKER_UPDATE -> {
                            val textStickerModel = MCJsonUtil.parse(
                                chatRoomNoticeMessageContent.data,
                                TextStickerModel::class.java
                            )
                            textStickerModel ?: return

                            EventBus.getDefault().post(TextStickerUpdateEvent(textStickerModel))
                        }
                        // From here to the end of the notice switch, every branch attaches the IM
                        // messageId before posting. The two branches that also overwrite a field
                        // are noted where they do it.
                        NOTICE_TYPE_RED_PACKET -> {
                            val redPacketMessage = MCJsonUtil.parse(
                                chatRoomNoticeMessageContent.data,
                                RoomRedPacketMessage::class.java
                            )
                            redPacketMessage ?: return
                            redPacketMessage.messageId = message.messageId
                            EventBus.getDefault().post(redPacketMessage)
                        }
                        NOTICE_TYPE_RED_PACKET_RECEIVE_ALL -> {
                            val redPacketStatusMessage = MCJsonUtil.parse(
                                chatRoomNoticeMessageContent.data,
                                RoomRedPacketStatus::class.java
                            )
                            redPacketStatusMessage ?: return
                            // status is overwritten with -1 whatever the payload held, so every
                            // receive-all notice reaches subscribers with the same status value.
                            redPacketStatusMessage.status = -1
                            redPacketStatusMessage.messageId = message.messageId
                            EventBus.getDefault().post(redPacketStatusMessage)
                        }
                        NOTICE_TYPE_VIP_UPGRADED_ALL -> {
                            val vipUpgradedEvent = MCJsonUtil.parse(
                                chatRoomNoticeMessageContent.data,
                                VIPUpgradedEvent::class.java
                            )
                            vipUpgradedEvent ?: return
                            vipUpgradedEvent.messageId = message.messageId
                            EventBus.getDefault().post(vipUpgradedEvent)
                        }
                        NOTICE_TYPE_MYSTERIOUS_REVEAL -> {
                            val mysteriousRevealEvent = MCJsonUtil.parse(
                                chatRoomNoticeMessageContent.data,
                                MysteriousRevealEvent::class.java
                            )
                            mysteriousRevealEvent ?: return
                            mysteriousRevealEvent.messageId = message.messageId
                            EventBus.getDefault().post(mysteriousRevealEvent)
                        }
                        NOTICE_TYPE_BALLOT_START -> {
                            val ballotStartEvent = MCJsonUtil.parse(
                                chatRoomNoticeMessageContent.data,
                                BallotStartEvent::class.java
                            )
                            ballotStartEvent ?: return
                            ballotStartEvent.messageId = message.messageId
                            EventBus.getDefault().post(ballotStartEvent)
                        }
                        NOTICE_TYPE_CHAT_ROOM_CLEAR_MSG -> {
                            val roomClearMsgEvent = MCJsonUtil.parse(
                                chatRoomNoticeMessageContent.data,
                                RoomClearMsgEvent::class.java
                            )
                            roomClearMsgEvent ?: return
                            roomClearMsgEvent.messageId = message.messageId
                            EventBus.getDefault().post(roomClearMsgEvent)
                        }
                        NOTICE_TYPE_CHANGE_THEME -> {
                            val themeChangeMessage = MCJsonUtil.parse(
                                chatRoomNoticeMessageContent.data,
                                RoomThemeChangeMessage::class.java
                            )
                            themeChangeMessage ?: return
                            themeChangeMessage.messageId = message.messageId
                            EventBus.getDefault().post(themeChangeMessage)
                        }
                        NOTICE_TYPE_SEATS_EDIT -> {
                            val seatsEditResultMessage = MCJsonUtil.parse(
                                chatRoomNoticeMessageContent.data,
                                SeatsEditResultMessage::class.java
                            )
                            seatsEditResultMessage ?: return
                            seatsEditResultMessage.messageId = message.messageId
                            EventBus.getDefault().post(seatsEditResultMessage)
                        }
                        NOTICE_TYPE_VOTE_START -> {
                            val voteStartMessage = MCJsonUtil.parse(
                                chatRoomNoticeMessageContent.data,
                                VoteStartMessage::class.java
                            )
                            voteStartMessage ?: return
                            voteStartMessage.messageId = message.messageId
                            EventBus.getDefault().post(voteStartMessage)
                        }
                        NOTICE_TYPE_VOTE_RANK_LIST -> {
                            val voteRankMessage = MCJsonUtil.parse(
                                chatRoomNoticeMessageContent.data,
                                VoteRankMessage::class.java
                            )
                            voteRankMessage ?: return
                            voteRankMessage.messageId = message.messageId
                            EventBus.getDefault().post(voteRankMessage)
                        }
                        NOTICE_TYPE_VOTE_UPDATE -> {
                            val voteUpdateMessage = MCJsonUtil.parse(
                                chatRoomNoticeMessageContent.data,
                                VoteUpdateMessage::class.java
                            )
                            voteUpdateMessage ?: return
                            // sendTime is taken from the IM message's sent time, not from the
                            // payload.
                            voteUpdateMessage.sendTime = message.sentTime
                            voteUpdateMessage.messageId = message.messageId
                            EventBus.getDefault().post(voteUpdateMessage)
                        }
                        NOTICE_TYPE_SPECIAL_SEAT_STATUS -> {
                            val specialSeatEditEvent = MCJsonUtil.parse(
                                chatRoomNoticeMessageContent.data,
                                SpecialSeatEditEvent::class.java
                            )
                            specialSeatEditEvent ?: return
                            specialSeatEditEvent.messageId = message.messageId
                            EventBus.getDefault().post(specialSeatEditEvent)
                        }
                        NOTICE_TYPE_FREE_GO_MIC_STATUS -> {
                            val freeOnMicStatusEvent = MCJsonUtil.parse(
                                chatRoomNoticeMessageContent.data,
                                FreeOnMicStatusEvent::class.java
                            )
                            freeOnMicStatusEvent ?: return
                            freeOnMicStatusEvent.messageId = message.messageId
                            EventBus.getDefault().post(freeOnMicStatusEvent)
                        }
                        NOTICE_TYPE_CHANGE_PARTY_ROOM -> {
                            val partyThemeChangeMessage = MCJsonUtil.parse(
                                chatRoomNoticeMessageContent.data,
                                PartyRoomThemeChangeMessage::class.java
                            )
                            partyThemeChangeMessage ?: return
                            partyThemeChangeMessage.messageId = message.messageId
                            EventBus.getDefault().post(partyThemeChangeMessage)
                        }
                        else -> {
                        }
                    }
                }

                "RX:OnlineBroadcastMsg" -> {
                    //全服广播
                    val broadcastMessage = message.content as RXOnlineBroadcastMessageContent
                    // No branch here compares a roomId with the fragment, so a broadcast is posted
                    // in this room whatever room it names.
                    when (broadcastMessage.type) {
                        MESSAGE_TYPE_LABA -> {
                            //喇叭
                            val labaMessage = MCJsonUtil.parse(broadcastMessage.data, LabaMessage::class.java)
                            labaMessage ?: return

                            EventBus.getDefault().post(
                                DanmuEvent(
                                    message.messageId,
                                    TYPE_LABA,
                                    labaMessage.uid,
                                    labaMessage.nickName,
                                    labaMessage.content,
                                    labaMessage.hornPic,
                                    labaMessage.isVip,
                                    labaMessage.levelPic,
                                    labaMessage.wealthUrl,
                                    labaMessage.bubbleBox,
                                    labaMessage.colorValue,
                                    labaMessage.heatNum,
                                    labaMessage.roomId,
                                    labaMessage.headFrameUrl,
                                    labaMessage.labelList,
                                    labaMessage.avatar,
                                    labaMessage.role,
                                    labaMessage.mysteryManSimpleInfo
                                )
                            )
                        }

                        // All four game types produce one GameResultEvent holding the unparsed
                        // data; no messageId is attached.
                        MESSAGE_TYPE_WHEEL_NORMAL,
                        MESSAGE_TYPE_WHEEL_FRUIT,
                        MESSAGE_TYPE_WHEEL_MEAT,
                        MESSAGE_TYPE_ANIMAL_RUN -> {
                            // A null data ends handling here, which is what lets the next line use
                            // !! on the same property.
                            broadcastMessage.data ?: return
                            EventBus.getDefault().post(GameResultEvent(broadcastMessage.data!!))
                        }

                        else -> {}
                    }
                }

                else -> {
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 将 data 解析为 T，解析成功时设置 messageId 并发送事件
     * */
    private inline fun <reified T : BaseEvent> postEvent(data: String?, messageId: Int) {
        // Reified T lets this inline helper pass T::class.java to the parser at each call site.
        // The BaseEvent bound is what allows messageId to be set on whatever class was parsed.
        val postEvent = MCJsonUtil.parse(data, T::class.java)
        // A null parse result posts nothing and raises no error.
        if (postEvent != null) {
            postEvent.messageId = messageId
            // The post runs on the calling thread, which is the UI thread because handleImMessage
            // is only called from the runOnUiThread block in onReceivedMessage.
            EventBus.getDefault().post(postEvent)
        }
    }

    override fun onReceivedMessage(message: Message?, profile: ReceivedProfile?) {
        // A null message is ignored before any thread switch; profile is not used.
        message ?: return
        // handleImMessage runs on the host activity's UI thread, so the toast, exitRoom and the
        // EventBus posts all happen there. If this callback is already on the UI thread,
        // runOnUiThread runs the block at once instead of queuing it.
        liveRoomFragment.hostActivity.runOnUiThread {
            handleImMessage(message)
        }
    }
}
