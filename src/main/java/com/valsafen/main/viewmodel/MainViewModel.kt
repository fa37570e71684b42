/*
 * Holds the main screen's state. Most request methods launch a coroutine in viewModelScope, run
 * the fetch on Dispatchers.IO and post the outcome to one LiveData per feature, so the UI only
 * observes. A response counts as a success when its retCode equals REQUEST_SUCCESS, and usually
 * only when its data is also non-null. Failures go to the inherited error stream, are dropped, or,
 * for the birthday check, become an EventBus event. Room pages, banners, the PK list and ranking
 * responses are kept in fields and, when present, posted before the fresh request, so the screen
 * shows old data at once and the new result then replaces it. clearDiscover, which onCleared also
 * runs, and clearPkCache empty those caches.
 */
package com.valsafen.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.user.UserSession
import com.valsafen.base.BaseViewModel
import com.valsafen.common.model.MinePageInfo
import com.valsafen.network.business.entity.BanUserCheck
import com.valsafen.network.business.entity.BirthdayConfigEntity
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.NewBieBonusInfo
import com.valsafen.network.business.entity.RecommendAnchorInfo
import com.valsafen.network.business.entity.SignCheck
import com.valsafen.network.business.entity.game.GameCenterResponse
import com.valsafen.network.business.entity.game.GameInfo
import com.valsafen.network.business.entity.game.GameTabResponse
import com.valsafen.network.business.entity.main.BirthDayPopShow
import com.valsafen.network.business.entity.main.CallStatus
import com.valsafen.network.business.entity.main.CheckPkRoom
import com.valsafen.network.business.entity.main.LiveRoom
import com.valsafen.network.business.entity.main.MainBanner
import com.valsafen.network.business.entity.main.MainSecondActivityItem
import com.valsafen.network.business.entity.main.OnlineUserInfo
import com.valsafen.network.business.entity.main.PKListInfo
import com.valsafen.network.business.entity.main.PopularInfo
import com.valsafen.network.business.entity.main.RankingListResponse
import com.valsafen.network.business.entity.main.RedAndBuleList
import com.valsafen.network.business.entity.main.TopCountryDataInfo
import com.valsafen.network.business.repository.MainRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 主页面ViewModel
 * 负责处理主页面的所有网络请求和数据管理
 */
class MainViewModel(internal val mainRepository: MainRepository) : BaseViewModel() {
    /**
     * The last successful banner list. It is posted before each new banner request and set back to
     * null by clearDiscover.
     */
    private var cachedBanners: List<MainBanner>? = null
    /**
     * Room lists keyed by page number and filled by updateHotRoomCache; a later load of the same
     * page replaces its entry. It is internal, so other code in the module can read it, and
     * clearDiscover empties it.
     */
    internal val cachedRooms = mutableMapOf<Int, List<LiveRoom>>()
    /**
     * Holds only the most recent successful PK page, whatever its page number. After page 1 and
     * then page 2 are loaded, the next getPKInfoList call first replays page 2. clearPkCache
     * resets it.
     */
    private var cachedPKList: List<PKListInfo>? = null
    /**
     * When non-null, this is posted to the shared ranking LiveData just before a
     * getRankingListData request starts.
     */
    private var cachedRankingListResponse: RankingListResponse? = null
    /**
     * The family counterpart of the field above, read by getFamilyRankingListData, which posts
     * into the same ranking LiveData.
     */
    private var cachedFamilyRankingListResponse: RankingListResponse? = null

    /**
     * Internal and shared. Hot-room pages from updateHotRoomCache and followed-room pages from
     * getFollowRoom both land here, so an observer sees whichever list was posted last.
     */
    internal val _roomListLiveData = MutableLiveData<List<LiveRoom>>()
    val roomListLiveData: LiveData<List<LiveRoom>> = _roomListLiveData

    private val _familyRoomListLiveData = MutableLiveData<List<LiveRoom>>()
    val familyRoomListLiveData: LiveData<List<LiveRoom>> = _familyRoomListLiveData

    /**
     * Fed by both getRankingListData and getFamilyRankingListData, with cached and fresh values
     * alike. A value carries no marker of which request produced it.
     */
    private val _rankingLiveData = MutableLiveData<RankingListResponse>()
    val rankingLiveData: LiveData<RankingListResponse> = _rankingLiveData

    private val _bannerLiveData = MutableLiveData<List<MainBanner>>()
    val bannerLiveData: LiveData<List<MainBanner>> = _bannerLiveData

    private val _popularListLiveData = MutableLiveData<List<PopularInfo>>()
    val popularListLiveData: LiveData<List<PopularInfo>> = _popularListLiveData

    private val _onlineUserListLiveData = MutableLiveData<List<OnlineUserInfo>>()
    val onlineUserListLiveData: LiveData<List<OnlineUserInfo>> = _onlineUserListLiveData

    private val _callStatusLiveData = MutableLiveData<CallStatus>()
    val callStatusLiveData: LiveData<CallStatus> = _callStatusLiveData

    private val _mainSecondActivityLiveData = MutableLiveData<List<MainSecondActivityItem>>()
    val mainSecondActivityLiveData: LiveData<List<MainSecondActivityItem>> = _mainSecondActivityLiveData

    /**
     * The pair carries the check result first and the RedAndBuleList room second.
     */
    private val _checkPkRoomLiveData = MutableLiveData<Pair<CheckPkRoom, RedAndBuleList>>()
    val checkPkRoomLiveData: LiveData<Pair<CheckPkRoom, RedAndBuleList>> = _checkPkRoomLiveData

    private val _signCheckLiveData = MutableLiveData<SignCheck>()
    val signCheckLiveData: LiveData<SignCheck> = _signCheckLiveData

    private val _birthdayCheckLiveData = MutableLiveData<BirthdayConfigEntity>()
    val birthdayCheckLiveData: LiveData<BirthdayConfigEntity> = _birthdayCheckLiveData

    private val _banUserCheckLiveData = MutableLiveData<BanUserCheck>()
    val banUserCheckLiveData: LiveData<BanUserCheck> = _banUserCheckLiveData

    /**
     * Carries the appId argument itself, posted only after the request succeeds.
     */
    private val _updateAppInstanceIdLiveData = MutableLiveData<String>()
    val updateAppInstanceIdLiveData: LiveData<String> = _updateAppInstanceIdLiveData

    private val _userInfoLiveData = MutableLiveData<MinePageInfo>()
    val userInfoLiveData: LiveData<MinePageInfo> = _userInfoLiveData

    private val _gameInfoLiveData = MutableLiveData<GameInfo>()
    val gameInfoLiveData: LiveData<GameInfo> = _gameInfoLiveData

    private val _gameCenterInfoLiveData = MutableLiveData<GameCenterResponse>()
    val gameCenterInfoLiveData: LiveData<GameCenterResponse> = _gameCenterInfoLiveData

    private val _gameCenterTabLiveData = MutableLiveData<GameTabResponse>()
    val gameCenterTabLiveData: LiveData<GameTabResponse> = _gameCenterTabLiveData

    /**
     * Filled by loadDiamond from the game-center fetch. It is kept apart from
     * gameCenterInfoLiveData, so observers of one never receive values meant for the other.
     */
    private val _loadDiamondInfoLiveData = MutableLiveData<GameCenterResponse>()
    val loadDiamondInfoLiveData: LiveData<GameCenterResponse> = _loadDiamondInfoLiveData

    private val _checkAnchorAuthLiveData = MutableLiveData<Boolean>()
    val checkAnchorAuthLiveData: LiveData<Boolean> = _checkAnchorAuthLiveData

    private val _callCountryLiveData = MutableLiveData<TopCountryDataInfo>()
    val callCountryLiveData: LiveData<TopCountryDataInfo> = _callCountryLiveData

    private val _callCountryUserLiveData = MutableLiveData<List<LiveRoom>>()
    val callCountryUserLiveData: LiveData<List<LiveRoom>> = _callCountryUserLiveData

    private val _pkListLiveData = MutableLiveData<List<PKListInfo>>()
    val pkListLiveData: LiveData<List<PKListInfo>> = _pkListLiveData

    /**
     * A star-projected pair, so observers must check and cast both members before using them.
     */
    private val _hotRoomLiveData = MutableLiveData<Pair<*, *>>()
    val hotRoomLiveData: LiveData<Pair<*, *>> = _hotRoomLiveData

    /**
     * The second member is the PK room passed to getPKHotRoomList. It is sent back even when the
     * request fails, so the observer always knows which room the list belongs to.
     */
    private val _pkHotRoomLiveData = MutableLiveData<Pair<ArrayList<LiveRoom>, RedAndBuleList>>()
    val pkHotRoomLiveData: LiveData<Pair<ArrayList<LiveRoom>, RedAndBuleList>> = _pkHotRoomLiveData

    private val _newbieBonusCheckLiveData = MutableLiveData<NewBieBonusInfo>()
    val newbieBonusCheckLiveData: LiveData<NewBieBonusInfo> = _newbieBonusCheckLiveData

    private val _indexRecommendAnchorLiveData = MutableLiveData<RecommendAnchorInfo>()
    val indexRecommendAnchorLiveData: LiveData<RecommendAnchorInfo> = _indexRecommendAnchorLiveData

    private val _indexGuestRecommendAnchorLiveData = MutableLiveData<RecommendAnchorInfo>()
    val indexGuestRecommendAnchorLiveData: LiveData<RecommendAnchorInfo> = _indexGuestRecommendAnchorLiveData

    /**
     * Drops the cached room pages and banners when the ViewModel is destroyed. The PK and ranking
     * caches are left as they are.
     */
    override fun onCleared() {
        super.onCleared()
        clearDiscover()
    }

    /**
     * 获取直播间列表并按页缓存
     */
    internal suspend fun updateHotRoomCache(pageNo: Int) {
        // The fetch runs on IO. The suspend caller then resumes on its own dispatcher, and
        // postValue works from any thread.
        val result = withContext(Dispatchers.IO) {
            loadHotRoomListCoroutine(this@MainViewModel, pageNo)
        }
        // Only a success code with data updates the cache and observers. On failure any earlier
        // copy of this page stays in cachedRooms and no error is posted.
        if (result.retCode == REQUEST_SUCCESS && result.data != null) {
            cachedRooms[pageNo] = result.data!!
            _roomListLiveData.postValue(result.data!!) // 通知观察者数据更新
        }
    }

    /**
     * 获取横幅列表，先推送缓存再请求最新数据
     */
    fun getBannerList() {
        viewModelScope.launch {
            // Replays the previous banners at once. If this post and the fresh one below both
            // happen before the main thread runs, LiveData delivers only the latter.
            cachedBanners?.let { _bannerLiveData.postValue(it) }
            val result = withContext(Dispatchers.IO) {
                BannerListContinuation(this@MainViewModel)()
            }
            // On failure the cached banners stay as they are and nothing is reported.
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                cachedBanners = result.data!!
                _bannerLiveData.postValue(result.data!!)
            }
        }
    }

    /**
     * 清除首页页面内容
     */
    fun clearDiscover() {
        // Clears only banners and room pages; cachedPKList needs clearPkCache.
        cachedRooms.clear()
        cachedBanners = null
    }

    /**
     * 获取直播间列表
     */
    fun getHotLiveRoom(pageNo: Int) {
        // Launched in viewModelScope, so the load is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            hotRoomsLoader(pageNo)
        }
    }

    /**
     * 获取关注主播的直播间列表
     */
    fun getFollowRoom(pageNo: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // ApiException turns any Throwable from the request into a response object. The
                // check below therefore handles thrown errors and server error codes the same way,
                // sending the msg to the error stream.
                try {
                    // 15 a page: a shorter batch tells the list it has reached the end.
                    mainRepository.getFollowRoomList(pageNo, 15).also {
                        // A 4020 code posts a LoginOutEvent on EventBus with LOGOUT_TYPE_INVALID
                        // and the server's message. The response still goes on to the success
                        // check below.
                        if (it.retCode == 4020) EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, it.msg, LOGOUT_TYPE_REQUEST))
                    }
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _roomListLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * 获取家族直播间列表
     */
    fun getFamilyLiveRoom(familyId: Int, pageNo: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                FamilyLiveRoomContinuation(this@MainViewModel, familyId, pageNo)()
            }
            // Observers receive only the liveInfos list of the response; any failure posts the
            // response msg instead.
            if (result.retCode == REQUEST_SUCCESS && result?.data != null) {
                _familyRoomListLiveData.postValue(result.data!!.liveInfos)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * Posts the popular list on success and the response msg on any failure, including success
     * with null data.
     */
    fun getPopularList(pageNo: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                PopularListFetch(pageNo)
            }
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _popularListLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun banUserCheck() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                BanUserCheckContinuation(this@MainViewModel)()
            }
            // Silent on failure: no error is posted, so observers keep whatever value they last
            // had.
            if (result.retCode == REQUEST_SUCCESS && result?.data != null) {
                _banUserCheckLiveData.postValue(result.data!!)
            }
        }
    }

    fun signCheck() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                SignCheckFetch()
            }
            // As with the ban check, a failure or missing data is dropped without an error
            // message.
            if (result.retCode == REQUEST_SUCCESS && result?.data != null) {
                _signCheckLiveData.postValue(result.data!!)
            }
        }
    }

    /**
     * 生日礼弹窗状态控制
     */
    fun birthdayCheck() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                BirthdayCheckContinuation(this@MainViewModel)()
            }
            // Success goes only to the LiveData. Any failure or missing data instead posts
            // BirthDayPopShow(true) on EventBus, so that case reaches EventBus subscribers rather
            // than LiveData observers.
            if (result.retCode == REQUEST_SUCCESS && result?.data != null) {
                _birthdayCheckLiveData.postValue(result.data!!)
            } else {
                EventBus.getDefault().post(BirthDayPopShow(true))
            }
        }
    }

    fun newbieBonusCheck() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                NewbieBonusCheckFetch()
            }
            // A failure is dropped silently, as in signCheck.
            if (result.retCode == REQUEST_SUCCESS && result?.data != null) {
                _newbieBonusCheckLiveData.postValue(result.data!!)
            }
        }
    }

    fun userOnline() {
        // Returns at once whenever UserSession reports a logged-in user. Otherwise the request
        // runs and its response is never examined.
        if (UserSession.isLoggedIn()) return
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                UserOnlineContinuation(this@MainViewModel)()
            }
        }
    }

    fun indexRecommendAnchor() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                RecommendAnchorFetch()
            }
            // Only retCode is checked, so a success with null data posts null, and observers must
            // allow for it.
            if (result.retCode == REQUEST_SUCCESS) {
                _indexRecommendAnchorLiveData.postValue(result.data)
            }
        }
    }

    fun indexGuestRecommendAnchor() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                GuestRecommendAnchorFetch()
            }
            // The same rule applies here: null data on success reaches observers as null.
            if (result.retCode == REQUEST_SUCCESS) {
                _indexGuestRecommendAnchorLiveData.postValue(result.data)
            }
        }
    }

    fun updateAppInstanceId(appId: String) {
        // The same early return as userOnline when UserSession.isLoggedIn() is true.
        if (UserSession.isLoggedIn()) return

        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                updateAppInstanceIdCoroutine(this@MainViewModel, appId)
            }
            // On success the appId argument is posted, not anything taken from the response.
            if (result.retCode == REQUEST_SUCCESS) {
                _updateAppInstanceIdLiveData.postValue(appId)
            }
        }
    }

    fun getUserInfo() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                UserInfoFetch()
            }
            if (result.retCode == REQUEST_SUCCESS && result?.data != null) {
                _userInfoLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun getGameInfo(gameIdentifier: String, gameId: String, roomId: Int?) {
        // Loading is raised before the launch and lowered once the result arrives, whether or not
        // it succeeded. All loading methods share one inherited flag, so when two run at once, the
        // first to finish clears it while the other is still working.
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // roomId may be null and is passed through unchanged.
                gameInfoFetch(gameIdentifier, gameId, roomId)
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS && result?.data != null) {
                _gameInfoLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * Posts tab data to gameCenterTabLiveData and drives the loading flag the same way as
     * getGameInfo.
     */
    fun getGameTabInfo(source: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                gameTabInfoFetch(source)
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _gameCenterTabLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * Unlike the other game requests, this one never touches the loading flag.
     */
    fun loadDiamond(source: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                GameCenterInfoFetch(source)
            }
            if (result.retCode == REQUEST_SUCCESS && result?.data != null) {
                _loadDiamondInfoLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun getRankingListData(rankingType: Int, dateType: Int) {
        _loadingLiveData.postValue(true)
        // The cached response is posted before the coroutine starts. The fresh result later
        // replaces it in the same LiveData.
        cachedRankingListResponse?.let { this._rankingLiveData.postValue(it) }

        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                RankingListFetch(rankingType, dateType)
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS && result?.data != null) {
                _rankingLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun getFamilyRankingListData(rankingType: Int, dateType: Int) {
        _loadingLiveData.postValue(true)
        // Uses the family cache but the shared _rankingLiveData, so a family ranking can replace a
        // normal one on screen and the other way round.
        cachedFamilyRankingListResponse?.let { this._rankingLiveData.postValue(it) }

        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                familyRankingFetch(rankingType, dateType)
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS && result?.data != null) {
                _rankingLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * Both success and failure are reported: the list goes to its LiveData, and otherwise the msg
     * goes to the error stream.
     */
    fun getOnlineUserList(pageNo: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                onlineUserListFetch(pageNo)
            }
            if (result.retCode == REQUEST_SUCCESS && result?.data != null) {
                _onlineUserListLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * oid is passed straight to the status check. A failure is dropped without an error.
     */
    fun checkCallStatus(oid: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                CheckCallStatusContinuation(this@MainViewModel, oid)()
            }
            if (result.retCode == REQUEST_SUCCESS && result?.data != null) {
                _callStatusLiveData.postValue(result.data!!)
            }
        }
    }

    fun checkPkRoom(roomInfo: RedAndBuleList) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                CheckPkRoomContinuation(this@MainViewModel, roomInfo)()
            }
            if (result.retCode == REQUEST_SUCCESS && result?.data != null) {
                // Pairs the server's check result with the caller's roomInfo, in that order, so
                // the observer acts on the same room it asked about.
                _checkPkRoomLiveData.postValue(Pair(result.data!!, roomInfo))
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * Posts the Boolean from the server. A failure goes to the error stream rather than being
     * posted as false.
     */
    fun checkAnchorAuth() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                CheckAnchorAuthContinuation(this@MainViewModel)()
            }
            if (result.retCode == REQUEST_SUCCESS && result?.data != null) {
                _checkAnchorAuthLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun getMainCountry(roomType: String) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                mainCountryFetch(roomType)
            }
            if (result.retCode == REQUEST_SUCCESS && result?.data != null) {
                _callCountryLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun getCountryRoomList(roomType: String, countryId: String, pageNo: Int, pageSize: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // Both paging values come from the caller, unlike getFollowRoom's fixed size of
                // 15.
                CountryRoomListContinuation(this@MainViewModel, roomType, countryId, pageNo, pageSize)()
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS && result?.data != null) {
                _callCountryUserLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun getPKInfoList(pageNo: Int, pageSize: Int) {
        // The cached page is posted before the loading flag is raised, so old items may show under
        // the loading state until the fresh page arrives.
        cachedPKList?.let { _pkListLiveData.postValue(it) }
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                PkInfoListFetch(pageNo, pageSize)
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS && result?.data != null) {
                // Stores the whole page, overwriting any earlier one.
                cachedPKList = result.data
                _pkListLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * Call this to stop the next getPKInfoList from replaying old PK items; neither clearDiscover
     * nor onCleared resets this field.
     */
    fun clearPkCache(){
        cachedPKList = null
    }

    fun getPKHotRoomList(roomId: String, liveRoom: RedAndBuleList, pageNo: Int, pageSize: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                pkHotRoomListFetch(roomId, pageNo, pageSize)
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS && result?.data != null) {
                // Copied into a new ArrayList because the LiveData's pair type requires ArrayList.
                _pkHotRoomLiveData.postValue(Pair(ArrayList(result.data!!), liveRoom))
            } else {
                // On failure an empty list is posted with the same room and no error is reported,
                // so observers receive an empty list rather than nothing.
                val list = ArrayList<LiveRoom>()
                _pkHotRoomLiveData.postValue(Pair(list, liveRoom))
            }
        }
    }
}
