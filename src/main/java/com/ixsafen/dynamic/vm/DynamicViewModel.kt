/*
 * Exposes feed, comment, gift, vote, moderation and user-relation operations to screens as
 * LiveData streams, each backed by a request helper that is constructed with this view model. Most
 * public methods launch in viewModelScope, run their helper inside withContext(Dispatchers.IO),
 * then inspect retCode back on the launching dispatcher. On REQUEST_SUCCESS, and when a payload is
 * expected only if data is also non-null, the result goes to a dedicated LiveData; otherwise msg
 * goes to the shared error channel inherited from the base class. Many results echo the caller's
 * list position instead of reloading data, so the UI can update one row in place.
 */
package com.ixsafen.dynamic.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.user.UserSession
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.dynamic.DynamicCommentListBean
import com.valsafen.network.business.entity.dynamic.DynamicCommentListChildBean
import com.valsafen.network.business.entity.dynamic.DynamicConfigBean
import com.valsafen.network.business.entity.dynamic.DynamicFriendSelectBean
import com.valsafen.network.business.entity.dynamic.DynamicFriendSelectTransBean
import com.valsafen.network.business.entity.dynamic.DynamicGiftInfoBean
import com.valsafen.network.business.entity.dynamic.DynamicListBean
import com.valsafen.network.business.entity.dynamic.DynamicNotifyBean
import com.valsafen.network.business.entity.dynamic.DynamicVideoDownloadBean
import com.valsafen.network.business.entity.dynamic.DynamicVoteInfoBean
import com.valsafen.network.business.entity.dynamic.StoryUserListBaseInfo
import com.valsafen.network.business.repository.DynamicRepository
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * dynamic is internal rather than private, so code in the same module that holds this view model,
 * such as the request helpers constructed below with this@DynamicViewModel, can access the
 * repository.
 */
class DynamicViewModel(internal val dynamic: DynamicRepository) : BaseViewModel() {

    /**
     * Private MutableLiveData fields are written only inside this class and exposed through
     * read-only LiveData getters, so observers can read values but cannot post into them.
     */
    private val _dynamicListLiveData = MutableLiveData<List<DynamicListBean>>()
    val dynamicListLiveData: LiveData<List<DynamicListBean>> get() = _dynamicListLiveData

    /**
     * Fed only by the five-argument getDynamicList; the two-argument overload at the bottom sends
     * all of its failures to the shared error channel instead.
     */
    private val _dynamicListErrorLiveData = MutableLiveData<String>()
    val dynamicListErrorLiveData: LiveData<String> get() = _dynamicListErrorLiveData

    private val _dynamicDetailData = MutableLiveData<DynamicListBean>()
    val dynamicDetailData: LiveData<DynamicListBean> get() = _dynamicDetailData

    private val _dynamicNotifyLiveData = MutableLiveData<List<DynamicNotifyBean>>()
    val dynamicNotifyLiveData: LiveData<List<DynamicNotifyBean>> get() = _dynamicNotifyLiveData

    private val _dynamicStoryUserListLiveData = MutableLiveData<StoryUserListBaseInfo>()
    val dynamicStoryUserListLiveData: LiveData<StoryUserListBaseInfo> get() = _dynamicStoryUserListLiveData

    /**
     * Pair of dynamic id and the requested top flag, posted only after the server accepts the
     * change, so observers see confirmed state rather than the tap itself.
     */
    private val _dynamicTopLiveData = MutableLiveData<Pair<String, Boolean>>()
    val dynamicTopLiveData: LiveData<Pair<String, Boolean>> get() = _dynamicTopLiveData

    /**
     * Triple of dynamic id, the like status that was sent and the list position, e.g. ("42", true,
     * 3) after liking the item shown in row 3.
     */
    private val _dynamicLikeLiveData = MutableLiveData<Triple<String, Boolean, Int>>()
    val dynamicLikeLiveData: LiveData<Triple<String, Boolean, Int>> get() = _dynamicLikeLiveData

    /**
     * Pair of the deleted dynamic id and its row position, letting the list remove exactly that
     * row.
     */
    private val _dynamicDelLiveData = MutableLiveData<Pair<String, Int>>()
    val dynamicDelLiveData: LiveData<Pair<String, Int>> get() = _dynamicDelLiveData

    private val _dynamicCommentListLiveData = MutableLiveData<List<DynamicCommentListBean>>()
    val dynamicCommentListLiveData: LiveData<List<DynamicCommentListBean>> get() = _dynamicCommentListLiveData

    /**
     * First is the parent comment's position, second the fetched replies, so the adapter can
     * expand just that comment without rebuilding the list.
     */
    private val _dynamicCommentChildListLiveData = MutableLiveData<Pair<Int, ArrayList<DynamicCommentListChildBean>>>()
    val dynamicCommentChildListLiveData: LiveData<Pair<Int, ArrayList<DynamicCommentListChildBean>>> get() = _dynamicCommentChildListLiveData

    /**
     * Pair of comment row position and the like status that was sent; no comment id is carried, so
     * the position must still point at the same comment when it arrives.
     */
    private val _dynamicCommentLikeLiveData = MutableLiveData<Pair<Int, Boolean>>()
    val dynamicCommentLikeLiveData: LiveData<Pair<Int, Boolean>> get() = _dynamicCommentLikeLiveData

    /**
     * Order is status, parent position, child position, which differs from the dynamic-level like
     * triple where the id comes first.
     */
    private val _dynamicCommentChildLikeLiveData = MutableLiveData<Triple<Boolean, Int, Int>>()
    val dynamicCommentChildLikeLiveData: LiveData<Triple<Boolean, Int, Int>> get() = _dynamicCommentChildLikeLiveData

    /**
     * Internal rather than private, and nothing in this class posts to it: dynamicCommentAdd only
     * hands off to AddComment, so any value here is posted from elsewhere in the module. The
     * element type is nullable.
     */
    internal val _dynamicCommentAddLiveData = MutableLiveData<DynamicCommentListBean?>()
    val dynamicCommentAddLiveData: LiveData<DynamicCommentListBean?> get() = _dynamicCommentAddLiveData

    /**
     * Likewise internal and never posted by this class; dynamicCommentReply passes its parent
     * position into AddReply.
     */
    internal val _dynamicCommentChildAddLiveData = MutableLiveData<Pair<DynamicCommentListChildBean, Int>>()
    val dynamicCommentChildAddLiveData: LiveData<Pair<DynamicCommentListChildBean, Int>> get() = _dynamicCommentChildAddLiveData

    private val _dynamicCommentDelLiveData = MutableLiveData<Pair<String, Int>>()
    val dynamicCommentDelLiveData: LiveData<Pair<String, Int>> get() = _dynamicCommentDelLiveData

    /**
     * Pair of parent comment position and reply position, identifying the single reply row to
     * remove.
     */
    private val _dynamicCommentChildDelLiveData = MutableLiveData<Pair<Int, Int>>()
    val dynamicCommentChildDelLiveData: LiveData<Pair<Int, Int>> get() = _dynamicCommentChildDelLiveData

    /**
     * Posted by both dynamicSendGift, with the gift num, and dynamicSendVote, with voteNum.
     */
    private val _dynamicSendGiftLiveData = MutableLiveData<Int>()
    val dynamicSendGiftLiveData: LiveData<Int> get() = _dynamicSendGiftLiveData

    private val _userRelationInfoListLiveData = MutableLiveData<List<DynamicFriendSelectBean>>()
    val userRelationInfoListLiveData: LiveData<List<DynamicFriendSelectBean>> get() = _userRelationInfoListLiveData

    /**
     * Only the row position is posted, not the user id or follow status sent to the server.
     */
    private val _dynamicUserFollowLiveData = MutableLiveData<Int>()
    val dynamicUserFollowLiveData: LiveData<Int> get() = _dynamicUserFollowLiveData

    /**
     * Only the row position is posted; shareType and num are not echoed.
     */
    private val _dynamicShareLiveData = MutableLiveData<Int>()
    val dynamicShareLiveData: LiveData<Int> get() = _dynamicShareLiveData

    /**
     * Triple of dynamic id, the status that was sent and the row position.
     */
    private val _dynamicChangeVisibleLiveData = MutableLiveData<Triple<String, Int, Int>>()
    val dynamicChangeVisibleLiveData: LiveData<Triple<String, Int, Int>> get() = _dynamicChangeVisibleLiveData

    private val _dynamicChangeCommentLiveData = MutableLiveData<Triple<String, Int, Int>>()
    val dynamicChangeCommentLiveData: LiveData<Triple<String, Int, Int>> get() = _dynamicChangeCommentLiveData

    private val _dynamicConfigLiveData = MutableLiveData<DynamicConfigBean>()
    val dynamicConfigLiveData: LiveData<DynamicConfigBean> get() = _dynamicConfigLiveData

    private val _reportLiveData = MutableLiveData<Boolean>()
    val reportLiveData: LiveData<Boolean> get() = _reportLiveData

    private val _dynamicGiftLiveData = MutableLiveData<List<DynamicGiftInfoBean>>()
    val dynamicGiftLiveData: LiveData<List<DynamicGiftInfoBean>> get() = _dynamicGiftLiveData

    /**
     * Typed Any?; the only value this class posts here is 1, when a gift or vote request returns
     * code 700.
     */
    private val _dynamicGiftUnMoneyLiveData = MutableLiveData<Any?>()
    val dynamicGiftUnMoneyLiveData: LiveData<Any?> get() = _dynamicGiftUnMoneyLiveData

    private val _dynamicVideoDownLoadLiveData = MutableLiveData<DynamicVideoDownloadBean>()
    val dynamicVideoDownLoadLiveData: LiveData<DynamicVideoDownloadBean> get() = _dynamicVideoDownLoadLiveData

    private val _dynamicHideLiveData = MutableLiveData<Pair<String, Int>>()
    val dynamicHideLiveData: LiveData<Pair<String, Int>> get() = _dynamicHideLiveData

    private val _dynamicHideListLiveData = MutableLiveData<List<DynamicListBean>>()
    val dynamicHideListLiveData: LiveData<List<DynamicListBean>> get() = _dynamicHideListLiveData

    private val _dynamicVoteLiveData = MutableLiveData<DynamicVoteInfoBean>()
    val dynamicVoteLiveData: LiveData<DynamicVoteInfoBean> get() = _dynamicVoteLiveData

    /**
     * First is the response payload from the forward check, second the same DynamicListBean that
     * was passed in, so the observer can continue with that item.
     */
    private val _dynamicCheckFrowardLiveData = MutableLiveData<Pair<Any, DynamicListBean>>()
    val dynamicCheckFrowardLiveData: LiveData<Pair<Any, DynamicListBean>> get() = _dynamicCheckFrowardLiveData


    /**
     * Position is not sent to the server; it is only echoed back in the (dynamicId, status,
     * position) triple once the change is accepted.
     */
    fun changeDynamicComment(dynamicId: String, status: Int, position: Int) {
        viewModelScope.launch {
            // A fresh helper is built per call and invoked with (), running the request on the IO
            // dispatcher; the branch below runs back on viewModelScope's dispatcher.
            val repo = withContext(Dispatchers.IO) { com.ixsafen.dynamic.vm.ChangeDynamicCommentCoroutine(this@DynamicViewModel, dynamicId, status)() }
            if (repo.retCode == REQUEST_SUCCESS) {
                _dynamicChangeCommentLiveData.postValue(Triple(dynamicId, status, position))
            } else {
                // On failure no result stream is touched; only the message is reported, so the row
                // keeps its previous state.
                _errorLiveData.postValue(repo.msg)
            }
        }
    }

    fun changeDynamicVisible(dynamicId: String, status: Int, position: Int) {
        viewModelScope.launch {
            // Same flow as changeDynamicComment, but the accepted triple goes to the visibility
            // stream.
            val repo = withContext(Dispatchers.IO) { com.ixsafen.dynamic.vm.ChangeDynamicVisibleCoroutine(this@DynamicViewModel, dynamicId, status)() }
            if (repo.retCode == REQUEST_SUCCESS) {
                _dynamicChangeVisibleLiveData.postValue(Triple(dynamicId, status, position))
            } else {
                _errorLiveData.postValue(repo.msg)
            }
        }
    }

    /**
     * The DynamicListBean passed as forwardId is both sent with type to the helper and echoed back
     * beside the response data.
     */
    fun checkFroward(type: Int, forwardId: DynamicListBean) {
        viewModelScope.launch {
            val repo = withContext(Dispatchers.IO) { com.ixsafen.dynamic.vm.CheckForwardCoroutine(this@DynamicViewModel, type, forwardId)() }
            val baseBean = repo.data
            // A success code with null data is treated as a failure and reports msg.
            if (repo.retCode == REQUEST_SUCCESS && baseBean != null) {
                _dynamicCheckFrowardLiveData.postValue(Pair(baseBean, forwardId))
            } else {
                _errorLiveData.postValue(repo.msg)
            }
        }
    }

    /**
     * Unlike the request methods below, this launches AddComment without switching to IO here and
     * checks no retCode; AddComment receives both the raw at-list string and the selected friend
     * beans.
     */
    fun dynamicCommentAdd(atUidListData: java.util.ArrayList<DynamicFriendSelectTransBean>, dynamicId: String, atUidList: String, content: String) {
        viewModelScope.launch {
            com.ixsafen.dynamic.vm.AddComment(dynamicId, content, atUidListData, this@DynamicViewModel, atUidList)()
        }
    }

    fun dynamicCommentDel(dynamicId: String, commentId: String, position: Int) {
        viewModelScope.launch {
            // Success echoes the commentId and position rather than dynamicId, which only goes to
            // the server.
            val repo = withContext(Dispatchers.IO) { com.ixsafen.dynamic.vm.DeleteCommentRequest(this@DynamicViewModel, dynamicId, commentId)() }
            if (repo.retCode == REQUEST_SUCCESS) {
                _dynamicCommentDelLiveData.postValue(Pair(commentId, position))
            } else {
                _errorLiveData.postValue(repo.msg)
            }
        }
    }

    fun dynamicCommentLike(dynamicId: String, commentId: String, status: Boolean, position: Int) {
        viewModelScope.launch {
            // Sends both ids and the desired status; only position and status come back to the
            // observer.
            val repo = withContext(Dispatchers.IO) { com.ixsafen.dynamic.vm.LikeCommentRequest(this@DynamicViewModel, dynamicId, commentId, status)() }
            if (repo.retCode == REQUEST_SUCCESS) {
                _dynamicCommentLikeLiveData.postValue(Pair(position, status))
            } else {
                _errorLiveData.postValue(repo.msg)
            }
        }
    }

    //comment reply add
    fun dynamicCommentReply(
        atUidListData: ArrayList<DynamicFriendSelectTransBean>,
        dynamicId: String,
        commentId: String,
        replyContent: String,
        atUidList: String,
        superiorReplyId: Int,
        superiorName: String,
        position: Int,
        childPosition: Int
    ) {
        viewModelScope.launch {
            // As with dynamicCommentAdd, all work and any result posting happen inside AddReply;
            // this method posts nothing itself.
            com.ixsafen.dynamic.vm.AddReply(commentId, replyContent, superiorReplyId, superiorName, atUidListData, this@DynamicViewModel, position, dynamicId, atUidList)()
        }

    }

    //comment reply del
    fun dynamicCommentReplyDel(commentId: String, replyId: Int, position: Int, childPosition: Int) {
        viewModelScope.launch {
            // replyId is an Int while commentId is a String; both go to the helper, and only the
            // two positions are echoed on success.
            val repo = withContext(Dispatchers.IO) { com.ixsafen.dynamic.vm.DeleteCommentReplyAction(this@DynamicViewModel, commentId, replyId)() }
            if (repo.retCode == REQUEST_SUCCESS) {
                _dynamicCommentChildDelLiveData.postValue(Pair(position, childPosition))
            } else {
                _errorLiveData.postValue(repo.msg)
            }
        }
    }

    //comment reply like
    fun dynamicCommentReplyLike(commentId: String, replyId: Int, status: Boolean, position: Int, childPosition: Int) {
        viewModelScope.launch {
            // Success posts (status, position, childPosition) so the observer can flip the like
            // state of one nested reply.
            val repo = withContext(Dispatchers.IO) { com.ixsafen.dynamic.vm.LikeCommentReplyAction(this@DynamicViewModel, commentId, replyId, status)() }
            if (repo.retCode == REQUEST_SUCCESS) {
                _dynamicCommentChildLikeLiveData.postValue(Triple(status, position, childPosition))
            } else {
                _errorLiveData.postValue(repo.msg)
            }
        }
    }

    fun dynamicDel(dynamicId: String, position: Int) {
        viewModelScope.launch {
            // Success echoes id and position so the list can drop that row.
            val repo = withContext(Dispatchers.IO) { com.ixsafen.dynamic.vm.DeleteDynamicAction(this@DynamicViewModel, dynamicId)() }
            if (repo.retCode == REQUEST_SUCCESS) {
                _dynamicDelLiveData.postValue(Pair(dynamicId, position))
            } else {
                _errorLiveData.postValue(repo.msg)
            }
        }
    }

    fun dynamicGetGift() {
        viewModelScope.launch {
            // Takes no arguments beyond this view model; success with a non-null list replaces the
            // previous gift list value.
            val repo = withContext(Dispatchers.IO) { com.ixsafen.dynamic.vm.GetGiftAction(this@DynamicViewModel)() }
            val giftDataList = repo.data
            if (repo.retCode == REQUEST_SUCCESS && giftDataList != null) {
                _dynamicGiftLiveData.postValue(giftDataList)
            } else {
                _errorLiveData.postValue(repo.msg)
            }
        }
    }

    /**
     * dynamicId is an Int here, as in the gift, vote and share calls, while like, delete and hide
     * take String ids.
     */
    fun dynamicGetVote(dynamicId: Int) {
        viewModelScope.launch {
            val repo = withContext(Dispatchers.IO) {
                com.ixsafen.dynamic.vm.GetDynamicVoteAction(this@DynamicViewModel, dynamicId)()
            }
            val voteInfo = repo.data
            if (repo.retCode == REQUEST_SUCCESS && voteInfo != null) {
                _dynamicVoteLiveData.postValue(voteInfo)
            } else {
                _errorLiveData.postValue(repo.msg)
            }
        }
    }

    fun dynamicHide(dynamicId: String, type: Boolean, position: Int) {
        viewModelScope.launch {
            // The Boolean type goes to the server, but only id and position are posted back, so
            // observers cannot tell from the value which way the change went.
            val repo = withContext(Dispatchers.IO) { com.ixsafen.dynamic.vm.HideDynamicAction(this@DynamicViewModel, dynamicId, type)() }
            if (repo.retCode == REQUEST_SUCCESS) {
                _dynamicHideLiveData.postValue(Pair(dynamicId, position))
            } else {
                _errorLiveData.postValue(repo.msg)
            }
        }
    }

    fun dynamicLike(dynamicId: String, status: Boolean, position: Int) {
        viewModelScope.launch {
            val repo = withContext(Dispatchers.IO) { com.ixsafen.dynamic.vm.LikeDynamicAction(this@DynamicViewModel, dynamicId, status)() }
            if (repo.retCode == REQUEST_SUCCESS) {
                _dynamicLikeLiveData.postValue(Triple(dynamicId, status, position))
            } else {
                _errorLiveData.postValue(repo.msg)
            }
        }
    }

    /**
     * dynamicId defaults to -1 and picUrlList to null, for reports without a dynamic or without
     * images.
     */
    fun dynamicReport(uid: Int, reportType: Int, sceneType: Int, dynamicId: Int = -1, content: String, picUrlList: List<String>? = null) {
        // Loading is posted before the coroutine starts, so the indicator appears even while the
        // request is queued.
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val repo = withContext(Dispatchers.IO) { com.ixsafen.dynamic.vm.ReportDynamicAction(this@DynamicViewModel, uid, reportType, sceneType, dynamicId, content, picUrlList)() }
            // Cleared before the retCode check, so success and error results both hide the
            // indicator.
            _loadingLiveData.postValue(false)
            if (repo.retCode == REQUEST_SUCCESS) {
                _reportLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(repo.msg)
            }
        }
    }

    fun dynamicSendGift(dynamicId: Int, giftId: Int, num: Int) {
        viewModelScope.launch {
            // These helpers take the view model in the constructor and the request arguments in
            // the invoke call.
            val repo = withContext(Dispatchers.IO) { com.ixsafen.dynamic.vm.SendGiftRequest(this@DynamicViewModel)(dynamicId, giftId, num) }
            if (repo.retCode == REQUEST_SUCCESS) {
                _dynamicSendGiftLiveData.postValue(num)
            } else {
                // Code 700 posts 1 to the un-money stream and then msg to the error channel; any
                // other failure posts only msg. Example: retCode 700 yields both posts, retCode
                // 500 yields only the message.
                if (repo.retCode == 700)
                    _dynamicGiftUnMoneyLiveData.postValue(1)
                _errorLiveData.postValue(repo.msg)
            }
        }

    }

    fun dynamicSendVote(dynamicId: Int, voteType: Int, voteNum: Int) {
        viewModelScope.launch {
            // Same shape as dynamicSendGift, including the 700 branch; success posts voteNum to
            // the gift-count stream.
            val repo = withContext(Dispatchers.IO) { com.ixsafen.dynamic.vm.VoteRequest(this@DynamicViewModel)(dynamicId, voteType, voteNum) }
            if (repo.retCode == REQUEST_SUCCESS) {
                _dynamicSendGiftLiveData.postValue(voteNum)
            } else {
                if (repo.retCode == 700)
                    _dynamicGiftUnMoneyLiveData.postValue(1)
                _errorLiveData.postValue(repo.msg)
            }
        }
    }

    fun dynamicShareCount(dynamicId: Int, shareType: Int, num: Int, position: Int) {
        viewModelScope.launch {
            // dynamicId, shareType and num go to the server; only position returns, for updating
            // that row's share count.
            val repo = withContext(Dispatchers.IO) { com.ixsafen.dynamic.vm.ShareCountRequest(this@DynamicViewModel)(dynamicId, shareType, num) }
            if (repo.retCode == REQUEST_SUCCESS) {
                _dynamicShareLiveData.postValue(position)
            } else {
                _errorLiveData.postValue(repo.msg)
            }
        }
    }

    fun dynamicTop(dynamicId: String, top: Boolean) {
        viewModelScope.launch {
            // The top flag is echoed as requested, e.g. ("42", false) after unpinning dynamic
            // "42".
            val repo = withContext(Dispatchers.IO) { com.ixsafen.dynamic.vm.TopRequest(this@DynamicViewModel)(dynamicId, top) }
            if (repo.retCode == REQUEST_SUCCESS) {
                _dynamicTopLiveData.postValue(Pair(dynamicId, top))
            } else {
                _errorLiveData.postValue(repo.msg)
            }
        }
    }

    fun dynamicUserFollow(userId: Int, status: Int, position: Int) {
        viewModelScope.launch {
            // userId and status are sent; only the row position is posted on success.
            val repo = withContext(Dispatchers.IO) { com.ixsafen.dynamic.vm.UserFollowRequest(this@DynamicViewModel)(userId, status) }
            if (repo.retCode == REQUEST_SUCCESS) {
                _dynamicUserFollowLiveData.postValue(position)
            } else {
                _errorLiveData.postValue(repo.msg)
            }
        }
    }

    fun dynamicVideoDownload(dynamicId: String) {
        viewModelScope.launch {
            // A success code with null data is reported as an error, so observers only ever
            // receive a non-null download bean.
            val repo = withContext(Dispatchers.IO) { com.ixsafen.dynamic.vm.VideoDownloadRequest(this@DynamicViewModel)(dynamicId) }
            val result = repo.data
            if (repo.retCode == REQUEST_SUCCESS && result != null) {
                _dynamicVideoDownLoadLiveData.postValue(result)
            } else {
                _errorLiveData.postValue(repo.msg)
            }
        }

    }

    fun getDynamicBlockedList(pageNo: Int) {
        viewModelScope.launch {
            // Each page replaces the previous value of the hidden-list stream, so merging pages
            // across pageNo values is up to the observer.
            val repo = withContext(Dispatchers.IO) { com.ixsafen.dynamic.vm.BlockedListRequest(this@DynamicViewModel)(pageNo) }
            val resultData = repo.data
            if (repo.retCode == REQUEST_SUCCESS && resultData != null) {
                _dynamicHideListLiveData.postValue(resultData)
            } else {
                _errorLiveData.postValue(repo.msg)
            }
        }

    }

    fun getDynamicCommentChildList(position: Int, dynamicId: String, commentId: String) {
        viewModelScope.launch {
            // position is kept only for the result pair; the helper receives just the two ids.
            val repo = withContext(Dispatchers.IO) { com.ixsafen.dynamic.vm.CommentChildListRequest(this@DynamicViewModel)(dynamicId, commentId) }
            val resultData = repo.data
            if (repo.retCode == REQUEST_SUCCESS && resultData != null) {
                _dynamicCommentChildListLiveData.postValue(Pair(position, resultData))
            } else {
                _errorLiveData.postValue(repo.msg)
            }
        }

    }

    fun getDynamicCommentList(dynamicId: String, pageNo: Int) {
        viewModelScope.launch {
            // Calls commentListCall directly instead of constructing a helper; each page replaces
            // the previous comment list value.
            val repo = withContext(Dispatchers.IO) { commentListCall(dynamicId, pageNo) }
            val resultData = repo.data
            if (repo.retCode == REQUEST_SUCCESS && resultData != null) {
                _dynamicCommentListLiveData.postValue(resultData)
            } else {
                _errorLiveData.postValue(repo.msg)
            }
        }
    }

    fun getDynamicConfig(eventType: Int) {
        viewModelScope.launch {
            // eventType selects which config is requested; a null payload counts as failure.
            val repo = withContext(Dispatchers.IO) { dynamicConfigCall(eventType) }
            val configData = repo.data
            if (repo.retCode == REQUEST_SUCCESS && configData != null) {
                _dynamicConfigLiveData.postValue(configData)
            } else {
                _errorLiveData.postValue(repo.msg)
            }
        }

    }

    fun getDynamicDetail(dynamicId: String, type: Int) {
        viewModelScope.launch {
            // type is passed through with the id; only a non-null detail bean is published.
            val repo = withContext(Dispatchers.IO) { dynamicDetailCall(dynamicId, type) }
            val detailData = repo.data
            if (repo.retCode == REQUEST_SUCCESS && detailData != null) {
                _dynamicDetailData.postValue(detailData)
            } else {
                _errorLiveData.postValue(repo.msg)
            }
        }
    }

    fun getDynamicList(extraType: Int, dynamicId: String, typeStatus: Int, uid: Int, pageNo: Int) {
        viewModelScope.launch {
            // One of two getDynamicList overloads; both publish to dynamicListLiveData, so an
            // observer cannot tell which one produced a value.
            val result = withContext(Dispatchers.IO) { com.ixsafen.dynamic.vm.FetchDynamicListCoroutine(typeStatus, uid, extraType, this@DynamicViewModel, dynamicId, pageNo)() }
            val resultData = result.data
            if (result.retCode == REQUEST_SUCCESS && resultData != null) {
                _dynamicListLiveData.postValue(resultData)
            } else {
                // Failure is split by retCode before posting, unlike the other list requests,
                // which all go to the shared error channel.
                when (result.retCode) {
                    // 4708 is reported through the list's own error channel
                    4708 -> _dynamicListErrorLiveData.postValue(result.msg!!)
                    else -> _errorLiveData.postValue(result.msg)
                }
            }
        }
    }


    fun getDynamicNotifyList(typeStatus: Int, pageNo: Int) {
        viewModelScope.launch {
            // typeStatus chooses the notification type; each page replaces the previous value.
            val result = withContext(Dispatchers.IO) { com.ixsafen.dynamic.vm.FetchDynamicNotifyListCoroutine(typeStatus, this@DynamicViewModel, pageNo)() }
            val resultData = result.data
            if (result.retCode == REQUEST_SUCCESS && resultData != null) {
                _dynamicNotifyLiveData.postValue(resultData)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun getStoryUserList(conditionTime: Int, pageNo: Int) {
        if (UserSession.isLoggedIn()) return
        viewModelScope.launch {
            // conditionTime and pageNo are passed straight to the helper; a success code with null
            // data is reported as an error.
            val result = withContext(Dispatchers.IO) { com.ixsafen.dynamic.vm.StoryUserListRequest(this@DynamicViewModel, conditionTime, pageNo)() }
            val dataResult = result.data
            if (result.retCode == REQUEST_SUCCESS && dataResult != null) {
                _dynamicStoryUserListLiveData.postValue(dataResult)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun getUserRelationInfoList(urlPathString: String, pageNo: Int, keyword: String) {
        // An empty path throws NullPointerException synchronously to the caller, before any
        // loading state is posted or request made.
        if (urlPathString.isEmpty())
            throw NullPointerException("User Relation Api Url Path is Empty")
        // Loading is shown before launch and cleared once the request returns, whatever the
        // result, as in dynamicReport.
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { com.ixsafen.dynamic.vm.UserRelationListRequest(this@DynamicViewModel, urlPathString, pageNo, keyword)() }
            _loadingLiveData.postValue(false)
            val userRelationInfoList = result.data
            if (result.retCode == REQUEST_SUCCESS && userRelationInfoList != null) {
                _userRelationInfoListLiveData.postValue(userRelationInfoList)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun getDynamicList(dynamicId: String, extraDynamicId: String, pageNo: Int) {
        viewModelScope.launch {
            // Overload taking two dynamic ids; every failure here, 4708 included, goes to the
            // shared error channel rather than dynamicListErrorLiveData.
            val result = withContext(Dispatchers.IO) { com.ixsafen.dynamic.vm.FetchVideoDynamicListCoroutine(this@DynamicViewModel, dynamicId, extraDynamicId, pageNo)() }
            val resultData = result.data
            if (result.retCode == REQUEST_SUCCESS && resultData != null) {
                _dynamicListLiveData.postValue(resultData)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }
}
