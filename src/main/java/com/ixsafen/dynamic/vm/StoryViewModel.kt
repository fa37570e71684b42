/*
 * Wraps DynamicRepository story requests for the UI: each public method starts a coroutine in
 * viewModelScope, runs one repository call on Dispatchers.IO and turns the outcome into a LiveData
 * update. Every request takes the same path: a thrown error becomes a ResponseResult through
 * ApiException, and a retCode of 4020 also posts a LoginOutEvent on the default EventBus. The
 * result then goes either to the method's own LiveData or, as its msg, to the inherited
 * _errorLiveData. The methods share only these holders, so overlapping calls of one method post in
 * whichever order their responses arrive.
 */
package com.ixsafen.dynamic.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.dynamic.StoryCommentBean
import com.valsafen.network.business.entity.dynamic.StorySelfInfo
import com.valsafen.network.business.entity.dynamic.StorySingleUserDetail
import com.valsafen.network.business.repository.DynamicRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
/**
 * The repository comes in through the constructor, so whoever creates this ViewModel must supply
 * it.
 */
class StoryViewModel(private val dynamic: DynamicRepository) : BaseViewModel() {

    /**
     * Carries the list position passed to delStoryComment, not a server id.
     */
    private val _delStoryCommentLiveData = MutableLiveData<Int>()
    /**
     * Each public property is the same object as its private MutableLiveData, cast up to LiveData
     * so code outside the class cannot post to it.
     */
    val delStoryCommentLiveData = _delStoryCommentLiveData as LiveData<Int>
    private val _storyCommentListLiveData = MutableLiveData<List<StoryCommentBean>>()
    val storyCommentListLiveData = _storyCommentListLiveData as LiveData<List<StoryCommentBean>>
    private val _storyLikeListLiveData = MutableLiveData<List<StoryCommentBean>>()
    val storyLikeListLiveData = _storyLikeListLiveData as LiveData<List<StoryCommentBean>>
    private val _userStoryInfoLiveData = MutableLiveData<StorySingleUserDetail>()
    val userStoryInfoLiveData = _userStoryInfoLiveData as LiveData<StorySingleUserDetail>
    private val _userAddStoryCommentLiveData = MutableLiveData<StoryCommentBean>()
    val userAddStoryCommentLiveData = _userAddStoryCommentLiveData as LiveData<StoryCommentBean>
    /**
     * true after a successful request with likeStatus 1, false after one with any other status.
     */
    private val _userStoryLikeLiveData = MutableLiveData<Boolean>()
    val userStoryLikeLiveData = _userStoryLikeLiveData as LiveData<Boolean>
    private val _existStoryLiveData = MutableLiveData<StorySelfInfo>()
    val existStoryLiveData = _existStoryLiveData as LiveData<StorySelfInfo>

    //删除动态评论
    fun delStoryComment(storyId: Int, commentId: Int, position: Int) {
        // The coroutine is tied to viewModelScope, so its lifetime ends with the ViewModel.
        viewModelScope.launch {
            val resultBean: ResponseResult<Any> = withContext(Dispatchers.IO) {
                try {
                    // also returns the response unchanged, so the 4020 check is only a side step
                    // and the same response still reaches the success test below.
                    dynamic.delStoryComment(storyId, commentId).also {
                        // A 4020 response gets no other special handling: it still reaches the
                        // else branch below and posts its msg as an error.
                        if (it.retCode == 4020) {
                            EventBus.getDefault().post(LoginOutEvent(type = LOGOUT_TYPE_INVALID, message = it.msg, from = LOGOUT_TYPE_REQUEST))
                        }
                    }
                } catch (e: Throwable) {
                    // Any Throwable from the repository, such as a network or parsing failure, is
                    // turned into a ResponseResult here, so the branch below handles thrown
                    // failures and server error codes the same way.
                    ApiException.build(e).toResponse()
                }
            }
            // Deletion returns ResponseResult<Any>, so only retCode is checked and a success with
            // null data still counts.
            if (resultBean.retCode == REQUEST_SUCCESS) {
                // position is only echoed back and never sent to the repository:
                // delStoryComment(12, 40, 3) posts 3 once the response carries REQUEST_SUCCESS.
                _delStoryCommentLiveData.postValue(position)
            } else {
                _errorLiveData.postValue(resultBean.msg)
            }
        }
    }

    //是否存在发布动态
    fun existStory() {
        viewModelScope.launch {
            val resultBean: ResponseResult<StorySelfInfo> = withContext(Dispatchers.IO) {
                try {
                    dynamic.existStory().also {
                        if (it.retCode == 4020) {
                            EventBus.getDefault().post(LoginOutEvent(type = LOGOUT_TYPE_INVALID, message = it.msg, from = LOGOUT_TYPE_REQUEST))
                        }
                    }
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            // Typed results also need non-null data: a REQUEST_SUCCESS response whose data is null
            // takes the error branch and posts its msg.
            if (resultBean.retCode == REQUEST_SUCCESS && resultBean.data != null) {
                // The !! relies on the null check in the condition above.
                _existStoryLiveData.postValue(resultBean.data!!)
            } else {
                _errorLiveData.postValue(resultBean.msg)
            }
        }
    }

    //查看动态评论
    fun getStoryCommentList(storyId: Int, page: Int, pageSize: Int) {
        viewModelScope.launch {
            val resultBean: ResponseResult<List<StoryCommentBean>> = withContext(Dispatchers.IO) {
                try {
                    dynamic.getStoryCommentList(storyId, page, pageSize).also {
                        if (it.retCode == 4020) {
                            EventBus.getDefault().post(LoginOutEvent(type = LOGOUT_TYPE_INVALID, message = it.msg, from = LOGOUT_TYPE_REQUEST))
                        }
                    }
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            // A page with null data is reported as an error, while an empty list is still posted
            // as a normal result.
            if (resultBean.retCode == REQUEST_SUCCESS && resultBean.data != null) {
                _storyCommentListLiveData.postValue(resultBean.data!!)
            } else {
                _errorLiveData.postValue(resultBean.msg)
            }
        }
    }

    //查看动态点赞
    fun getStoryLikeList(storyId: Int, page: Int, pageSize: Int) {
        viewModelScope.launch {
            val resultBean: ResponseResult<List<StoryCommentBean>> = withContext(Dispatchers.IO) {
                try {
                    dynamic.getStoryLikeList(storyId, page, pageSize).also {
                        if (it.retCode == 4020) {
                            EventBus.getDefault().post(LoginOutEvent(type = LOGOUT_TYPE_INVALID, message = it.msg, from = LOGOUT_TYPE_REQUEST))
                        }
                    }
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            // Likes arrive as StoryCommentBean too but go to their own LiveData, so comment and
            // like lists for one story can be observed separately.
            if (resultBean.retCode == REQUEST_SUCCESS && resultBean.data != null) {
                _storyLikeListLiveData.postValue(resultBean.data!!)
            } else {
                _errorLiveData.postValue(resultBean.msg)
            }
        }
    }

    //查看用户动态数据
    fun getUserStoryInfo(userId: Int, storyId: String?) {
        // Loading is switched on before the coroutine starts; no other method here touches
        // _loadingLiveData.
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val resultBean: ResponseResult<StorySingleUserDetail> = withContext(Dispatchers.IO) {
                try {
                    // storyId is nullable and passed through unchanged.
                    dynamic.getUserStoryInfo(
                        userId,
                        storyId
                    ).also {
                        if (it.retCode == 4020) {
                            EventBus.getDefault().post(LoginOutEvent(type = LOGOUT_TYPE_INVALID, message = it.msg, from = LOGOUT_TYPE_REQUEST))
                        }
                    }
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            // Loading is cleared before the branch, so it is switched off on success and on error
            // alike.
            _loadingLiveData.postValue(false)
            if (resultBean.retCode == REQUEST_SUCCESS && resultBean.data != null) {
                _userStoryInfoLiveData.postValue(resultBean.data!!)
            } else {
                _errorLiveData.postValue(resultBean.msg)
            }
        }
    }

    //动态添加评论
    fun storyAddComment(storyId: Int, commentContent: String, superiorCommentId: Int) {
        viewModelScope.launch {
            val resultBean: ResponseResult<StoryCommentBean> = withContext(Dispatchers.IO) {
                try {
                    // superiorCommentId is passed as given; this method does no checks on it or on
                    // commentContent.
                    dynamic.storyAddComment(storyId, commentContent, superiorCommentId).also {
                        if (it.retCode == 4020) {
                            EventBus.getDefault().post(LoginOutEvent(type = LOGOUT_TYPE_INVALID, message = it.msg, from = LOGOUT_TYPE_REQUEST))
                        }
                    }
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            if (resultBean.retCode == REQUEST_SUCCESS && resultBean.data != null) {
                // The posted bean is the one returned in the response, not one built locally from
                // commentContent.
                _userAddStoryCommentLiveData.postValue(resultBean.data!!)
            } else {
                _errorLiveData.postValue(resultBean.msg)
            }
        }
    }

    //用户动态点赞（取消）
    fun storyLike(storyId: Int, likeStatus: Int) {
        viewModelScope.launch {
            val resultBean: ResponseResult<Any> = withContext(Dispatchers.IO) {
                try {
                    dynamic.storyLike(storyId, likeStatus).also {
                        if (it.retCode == 4020) {
                            EventBus.getDefault().post(LoginOutEvent(type = LOGOUT_TYPE_INVALID, message = it.msg, from = LOGOUT_TYPE_REQUEST))
                        }
                    }
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            if (resultBean.retCode == REQUEST_SUCCESS) {
                // The posted state comes from the argument, not from the response: storyLike(5, 1)
                // posts true, while storyLike(5, 0) or any value other than 1 posts false.
                _userStoryLikeLiveData.postValue(likeStatus == 1)
            } else {
                _errorLiveData.postValue(resultBean.msg)
            }
        }
    }

}
