/*
 * Runs the chat room's settings, blacklist, admin, theme, music, seat-package and seat-invite
 * requests. Each public method launches a coroutine on viewModelScope, calls ChatRoomRepository on
 * Dispatchers.IO, and then posts the outcome to the LiveData for that operation. On failure, the
 * server's msg goes to the inherited _errorLiveData. Some methods also post false to the inherited
 * _loadingLiveData after the response arrives, whatever the outcome. Purchase methods handle
 * retCode 700 separately: they post a RechargeEvent on the default EventBus. Calls are independent
 * and need no order, so overlapping calls post in the order their responses arrive.
 */
package com.valsafen.liveroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.user.UserSession

import com.valsafen.base.BaseViewModel
import com.valsafen.liveroom.entity.RechargeEvent
import com.valsafen.liveroom.entity.RoomThemeChangeMessage
import com.valsafen.network.business.entity.mine.BlackInfo
import com.valsafen.network.business.entity.chatroom.MusicListInfo
import com.valsafen.network.business.entity.chatroom.MusicTagInfo
import com.valsafen.network.business.entity.chatroom.SearchUserEntity
import com.valsafen.network.business.entity.chatroom.SpecialSeatModel
import com.valsafen.network.business.entity.chatroom.ThemeModel
import com.valsafen.network.business.entity.liveroom.LiveRoomUser
import com.valsafen.network.business.entity.liveroom.RoomInfo
import com.valsafen.network.business.entity.liveroom.WeekRankBaseInfo
import com.valsafen.network.business.repository.ChatRoomRepository
import com.valsafen.network.core.REQUEST_SUCCESS

import com.lib.live.LiveRoomManager2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

/**
 * The repository is internal rather than private, so code in the same module can also reach it
 * through this view model.
 */
class NewChatRoomViewModel(
    internal val chatRoomRepository: ChatRoomRepository
) : BaseViewModel() {

    /**
     * Filled only by getChatRoomEditInfo, and only when the response has non-null data.
     */
    private val _chatRoomEditInfoLiveData = MutableLiveData<RoomInfo>()
    val chatRoomEditInfoLiveData: LiveData<RoomInfo> = _chatRoomEditInfoLiveData

    private val _chatRoomEditSuccessLiveData = MutableLiveData<Any>()
    val chatRoomEditSuccessLiveData: LiveData<Any> = _chatRoomEditSuccessLiveData

    // 黑名单
    private val _blackListLiveData = MutableLiveData<List<BlackInfo>>()
    /**
     * Each roomBlackList call replaces the whole value with that page's list, so observers that
     * page through results must merge pages themselves.
     */
    val blackListLiveData: LiveData<List<BlackInfo>> = _blackListLiveData

    /**
     * Receives true after a successful batch add; the response body is not read.
     */
    private val _blackListAddLiveData = MutableLiveData<Any>()
    val blackListAddLiveData: LiveData<Any> = _blackListAddLiveData

    /**
     * Carries the position the caller passed to roomBlackListRemove, echoed back unchanged after
     * success so the UI can drop that row; the view model never checks it against any list.
     */
    private val _blackListRemoveLiveData = MutableLiveData<Int>()
    val blackListRemoveLiveData: LiveData<Int> = _blackListRemoveLiveData

    // 管理员:
    private val _adminListLiveData = MutableLiveData<List<BlackInfo>>()
    /**
     * Holds admins as BlackInfo items, the same type the blacklist uses.
     */
    val adminListLiveData: LiveData<List<BlackInfo>> = _adminListLiveData

    /**
     * Like blackListRemoveLiveData, this echoes the caller's position after a successful
     * roomAdminListRemove.
     */
    private val _adminListRemoveLiveData = MutableLiveData<Int>()
    val adminListRemoveLiveData: LiveData<Int> = _adminListRemoveLiveData

    // 房间用户列表
    private val _userListLiveData = MutableLiveData<List<LiveRoomUser>>()
    /**
     * Gets only the liveUserList field of the response data, not the whole response object.
     */
    val userListLiveData: LiveData<List<LiveRoomUser>> = _userListLiveData

    // 抱麦数据成功
    private val _hugMicLiveData = MutableLiveData<Boolean>()
    val hugMicLiveData: LiveData<Boolean> = _hugMicLiveData

    // 打开活动H5页面
    private val _h5PageLiveData = MutableLiveData<String>()
    val h5PageLiveData: LiveData<String> = _h5PageLiveData

    /**
     * Both vars point at the same object when the class is built. If either is reassigned later,
     * they refer to different objects, and searchUserList posts to whatever _searchUserSuccess
     * holds at that moment.
     */
    var _searchUserSuccess = MutableLiveData<List<SearchUserEntity>>()
    var searchUserSuccess: MutableLiveData<List<SearchUserEntity>> = _searchUserSuccess

    // 主题列表数据
    private val _themeList = MutableLiveData<List<ThemeModel>>()
    val themeList: LiveData<List<ThemeModel>> = _themeList

    // 设置主题
    private val _themeUseLiveData = MutableLiveData<Boolean>()
    /**
     * Only ever set to true, on success; failures surface through the error LiveData instead.
     */
    val themeUseLiveData: LiveData<Boolean> = _themeUseLiveData

    // 购买主题
    private val _themeBuyLiveData = MutableLiveData<ThemeModel>()
    /**
     * Carries the ThemeModel the server returns from the purchase, not the theme the caller asked
     * for.
     */
    val themeBuyLiveData: LiveData<ThemeModel> = _themeBuyLiveData

    // 购买聊天室
    private val _chatRoomBuyLiveData = MutableLiveData<Boolean>()
    val chatRoomBuyLiveData: LiveData<Boolean> = _chatRoomBuyLiveData

    // 购买主题余额不足
    private val _themeBuyRechargeLiveData = MutableLiveData<Boolean>()
    /**
     * Set both by buyRoomTheme and by buyChatRoom when retCode is 700, so observers cannot tell
     * which purchase triggered it.
     */
    val themeBuyRechargeLiveData: LiveData<Boolean> = _themeBuyRechargeLiveData

    // 获取音乐厅音乐分类
    private val _musicTypeListLiveData = MutableLiveData<List<MusicTagInfo>>()
    val musicTypeListLiveData: LiveData<List<MusicTagInfo>> = _musicTypeListLiveData

    // 获取音乐厅音乐分类下音乐列表
    private val _musicListLiveData = MutableLiveData<List<MusicListInfo>>()
    val musicListLiveData: LiveData<List<MusicListInfo>> = _musicListLiveData

    // 申请上麦
    private val _applyGoSeatLiveData = MutableLiveData<Boolean>()
    val applyGoSeatLiveData: LiveData<Boolean> = _applyGoSeatLiveData

    // 获取包厢特殊座位信息
    private val _getRoomSpecialSeatInfoLiveData = MutableLiveData<List<SpecialSeatModel>>()
    val getRoomSpecialSeatInfoLiveData: LiveData<List<SpecialSeatModel>> = _getRoomSpecialSeatInfoLiveData

    // 使用套餐
    private val _useRoomSpecialSeatLiveData = MutableLiveData<Boolean>()
    val useRoomSpecialSeatLiveData: LiveData<Boolean> = _useRoomSpecialSeatLiveData

    // 开通套餐
    private val _buyRoomSpecialSeatLiveData = MutableLiveData<Boolean>()
    val buyRoomSpecialSeatLiveData: LiveData<Boolean> = _buyRoomSpecialSeatLiveData

    // 购买套餐余额不足
    private val _specialSeatBuyRechargeLiveData = MutableLiveData<Boolean>()
    /**
     * Set only by buyRoomSpecialSeat when retCode is 700.
     */
    val specialSeatBuyRechargeLiveData: LiveData<Boolean> = _specialSeatBuyRechargeLiveData

    // 上麦邀请同意
    private val _agreeInviteGoSeatLiveData = MutableLiveData<Boolean>()
    /**
     * Set to true by both cancelInviteGoSeat and agreeInviteGoSeat on success, so an observer sees
     * the same value for either action.
     */
    val agreeInviteGoSeatLiveData: LiveData<Boolean> = _agreeInviteGoSeatLiveData

    // 获取周星排行榜数据
    private val _weekRankingInfoLiveData = MutableLiveData<WeekRankBaseInfo>()
    /**
     * Filled by getWeekRankingInfo, which also clears loading first.
     */
    val weekRankingInfoLiveData: LiveData<WeekRankBaseInfo> = _weekRankingInfoLiveData

    // 使用套餐
    fun useRoomSpecialSeat(roomId: Int, seatType: String, status: Int) {
        // The coroutine starts on viewModelScope and switches to IO only for the repository call.
        // Once the view model is cleared, the scope is cancelled, and any pending response is
        // dropped without posting.
        viewModelScope.launch {

            val response =
                withContext(Dispatchers.IO) {
                    chatRoomRepository.useRoomSpecialSeat(roomId, seatType, status)
                }

            if (response.retCode == REQUEST_SUCCESS) {
                // Posts whether status was 1: status 1 posts true and any other status, such as 0,
                // posts false. An observer therefore learns which action succeeded, not merely
                // that one did.
                _useRoomSpecialSeatLiveData.postValue(status == 1)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    // 购买包厢
    fun buyChatRoom() {
        viewModelScope.launch {

            val response =
                withContext(Dispatchers.IO) {
                    chatRoomRepository.buyChatRoom()
                }

            // Success needs only the code here; the response body is ignored.
            if (response.retCode == REQUEST_SUCCESS) {
                _chatRoomBuyLiveData.postValue(true)
            } else if (response.retCode == 700) {
                // The EventBus post goes out before the LiveData updates. The server message is
                // posted as an error as well, so UIs watching either channel react.
                EventBus.getDefault().post(RechargeEvent())
                _themeBuyRechargeLiveData.postValue(true)
                _errorLiveData.postValue(response.msg)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    // 购买套餐
    fun buyRoomSpecialSeat(roomId: Int, seatType: String, day: Int) {
        viewModelScope.launch {

            val response =
                withContext(Dispatchers.IO) {
                    chatRoomRepository.buyRoomSpecialSeat(roomId, seatType, day)
                }

            // Same three-way split as buyChatRoom, but the 700 branch signals
            // specialSeatBuyRechargeLiveData instead of the theme flag.
            if (response.retCode == REQUEST_SUCCESS) {
                _buyRoomSpecialSeatLiveData.postValue(true)
            } else if (response.retCode == 700) {
                EventBus.getDefault().post(RechargeEvent())
                _specialSeatBuyRechargeLiveData.postValue(true)
                _errorLiveData.postValue(response.msg)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    // 购买主题
    fun buyRoomTheme(roomId: Int, themeType: String) {
        viewModelScope.launch {

            val response =
                withContext(Dispatchers.IO) {
                    chatRoomRepository.buyRoomTheme(roomId, themeType)
                }

            // A success code with null data fails the first test. It then falls through the 700
            // check to the final else, which posts response.msg as an error.
            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                // The !! re-reads data that was checked non-null in the condition above.
                _themeBuyLiveData.postValue(response.data!!)
            } else if (response.retCode == 700) {
                EventBus.getDefault().post(RechargeEvent())
                _themeBuyRechargeLiveData.postValue(true)
                _errorLiveData.postValue(response.msg)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    // 获取直播间设置页面
    fun getChatRoomEditInfo(roomId: Int) {
        viewModelScope.launch {

            val response =
                withContext(Dispatchers.IO) {
                    chatRoomRepository.getChatRoomEditInfo(roomId)
                }

            // Loading is cleared before branching, so it turns off on both success and failure; no
            // method in this class ever posts true to it.
            _loadingLiveData.postValue(false)

            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                _chatRoomEditInfoLiveData.postValue(response.data!!)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    // 获取音乐库音乐
    fun getMusicLibList(roomUid: Int, type: Int, searchKey: String, size: Int, page: Int) {
        viewModelScope.launch {

            val response =
                withContext(Dispatchers.IO) {
                    // Arguments are forwarded in the same order they are received, with size
                    // before page.
                    chatRoomRepository.getMusicLibList(roomUid, type, searchKey, size, page)
                }

            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                // Each call replaces the list with one page of results instead of appending.
                _musicListLiveData.postValue(response.data!!)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    // 获取音乐库分类
    fun getMusicLibType() {
        viewModelScope.launch {

            val response =
                withContext(Dispatchers.IO) {
                    chatRoomRepository.getMusicLibType()
                }

            // Same success rule as elsewhere: a success code with null data is reported through
            // the error LiveData.
            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                _musicTypeListLiveData.postValue(response.data!!)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    // 获取包厢特殊座位信息
    fun getRoomSpecialSeatInfo(roomId: Int) {
        viewModelScope.launch {

            val response =
                withContext(Dispatchers.IO) {
                    chatRoomRepository.getRoomSpecialSeatInfo(roomId)
                }

            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                // Posts the server's seat list as-is; no filtering or sorting happens here.
                _getRoomSpecialSeatInfoLiveData.postValue(response.data!!)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    // 使用主题
    fun useRoomTheme(roomId: Int, themeType: String) {
        viewModelScope.launch {

            val response =
                withContext(Dispatchers.IO) {
                    chatRoomRepository.useRoomTheme(roomId, themeType)
                }

            if (response.retCode == REQUEST_SUCCESS) {
                // The LiveData is posted first, then a RoomThemeChangeMessage goes out on the
                // default EventBus. The message carries the theme type, the room id as a string
                // (for example 1024 becomes "1024") and true. Both happen only on success.
                _themeUseLiveData.postValue(true)
                val event = RoomThemeChangeMessage(themeType, roomId.toString(), true)
                EventBus.getDefault().post(event)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    // 房间主题列表
    fun getRoomThemeList(roomId: Int) {
        viewModelScope.launch {

            val response =
                withContext(Dispatchers.IO) {
                    chatRoomRepository.getRoomThemeList(roomId)
                }

            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                // The theme list is posted as received; no per-theme ownership or price check is
                // done here.
                _themeList.postValue(response.data!!)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    // 房间黑名单列表
    fun roomBlackList(roomId: Int, page: Int, size: Int) {

        viewModelScope.launch {

            val response =
                withContext(Dispatchers.IO) {
                    // Unlike getMusicLibList, this repository call takes page before size.
                    chatRoomRepository.roomBlackList(roomId, page, size)
                }
            // Loading clears as soon as the response returns, before the success check.
            _loadingLiveData.postValue(false)

            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                _blackListLiveData.postValue(response.data!!)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    // 添加房间黑名单
    fun roomBlackListAdd(roomId: Int, userId: List<String>) {

        viewModelScope.launch {

            val response =
                withContext(Dispatchers.IO) {
                    // The whole list of user ids goes in one request, so a single response covers
                    // every id in it.
                    chatRoomRepository.roomBlackListAdd(
                        roomId,
                        userId
                    )
                }

            _loadingLiveData.postValue(false)

            if (response.retCode == REQUEST_SUCCESS) {
                _blackListAddLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    // 取消房间黑名单
    fun roomBlackListRemove(roomId: Int, userId: String, position: Int) {

        viewModelScope.launch {

            val response =
                withContext(Dispatchers.IO) {
                    // Only one user id is removed per call; the position is used only in the
                    // success post below.
                    chatRoomRepository.roomBlackListRemove(roomId, userId)
                }

            _loadingLiveData.postValue(false)

            if (response.retCode == REQUEST_SUCCESS) {
                _blackListRemoveLiveData.postValue(position)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    // 房间管理员列表
    fun roomAdminList(roomId: Int) {

        viewModelScope.launch {

            val response =
                withContext(Dispatchers.IO) {
                    chatRoomRepository.roomAdminList(roomId)
                }

            // Loading clears whether or not the admin list loads.
            _loadingLiveData.postValue(false)

            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                _adminListLiveData.postValue(response.data!!)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    // 取消房间管理员权限
    fun roomAdminListRemove(roomId: Int, userId: String, removeAdmin: Boolean, position: Int) {

        viewModelScope.launch {

            val response =
                withContext(Dispatchers.IO) {
                    // The removeAdmin flag is passed straight through; this method reports success
                    // the same way whatever its value.
                    chatRoomRepository.roomAdminListRemove(roomId, userId, removeAdmin)
                }

            _loadingLiveData.postValue(false)

            if (response.retCode == REQUEST_SUCCESS) {
                _adminListRemoveLiveData.postValue(position)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }


    // 房间用户列表
    fun roomUserList(roomId: Int, type: Int, page: Int, size: Int) {

        viewModelScope.launch {

            val response =
                withContext(Dispatchers.IO) {
                    // The repository takes (roomId, type, page, size), matching this method's own
                    // parameter order.
                    chatRoomRepository.roomUserList(roomId, type, page, size)
                }

            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                _userListLiveData.postValue(response.data!!.liveUserList)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    // 搜索用户列表
    fun searchUserList(roomId: Int, searchKey: String, location: Int, size: Int, page: Int) {

        viewModelScope.launch {
            val response =
                withContext(Dispatchers.IO) {
                    // The repository call swaps the last two arguments relative to this method's
                    // parameters. For example, searchUserList(1, "a", 0, 20, 2) calls
                    // getNotManagerList(1, "a", 0, 2, 20), and the location value is passed
                    // through unchanged.
                    chatRoomRepository.getNotManagerList(roomId, searchKey, location, page, size)
                }

            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                _searchUserSuccess.postValue(response.data!!)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    // 周星排行榜
    fun getWeekRankingInfo(roomId: Int) {
        viewModelScope.launch {

            val response =
                withContext(Dispatchers.IO) {
                    chatRoomRepository.getWeekRankingInfo(roomId)
                }

            // Loading clears before the result is checked, as in the other list loaders.
            _loadingLiveData.postValue(false)

            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                _weekRankingInfoLiveData.postValue(response.data!!)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * 报名上麦位
     */
    fun applyGoSeat(roomId: Int, seatNum: Int) {

        // The stream id is built synchronously on the caller's thread from the current user's uid,
        // before any coroutine starts. If UserSession.userInfo or its uid is null, the !! throws
        // NullPointerException here and no request is sent.
        val streamId = LiveRoomManager2.instance
            .getStreamService()
            .generateStreamId(UserSession.userInfo?.uid!!)

        viewModelScope.launch {

            val response =
                withContext(Dispatchers.IO) {
                    // The same locally generated streamId is sent with the room and seat number,
                    // so the server receives the id this client will stream under.
                    chatRoomRepository.applyGoSeat(
                        streamId,
                        roomId,
                        seatNum
                    )
                }
            if (response.retCode == REQUEST_SUCCESS) {
                _applyGoSeatLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    // 取消上麦邀请
    fun cancelInviteGoSeat(roomId: Int) {

        viewModelScope.launch {

            val response =
                withContext(Dispatchers.IO) {
                    chatRoomRepository.cancelInviteGoSeat(roomId)
                }

            if (response.retCode == REQUEST_SUCCESS) {
                // A successful cancel posts to the agree LiveData, not to a separate cancel
                // channel.
                _agreeInviteGoSeatLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    // 同意上麦邀请
    fun agreeInviteGoSeat(roomId: Int, seatNum: Int, streamId: String) {

        viewModelScope.launch {

            val response =
                withContext(Dispatchers.IO) {
                    // Unlike applyGoSeat, the stream id here comes from the caller and is not
                    // generated in this method.
                    chatRoomRepository.agreeInviteGoSeat(roomId, seatNum, streamId)
                }

            if (response.retCode == REQUEST_SUCCESS) {
                _agreeInviteGoSeatLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }
}
