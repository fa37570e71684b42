/*
 * Posts a reply to a dynamic comment and, on success, builds the new reply locally so it can be
 * shown without fetching the list again. The network call runs on Dispatchers.IO. The outcome
 * leaves only through the view model's LiveData: either the new child bean paired with the
 * caller's position, or the error message.
 */
package com.ixsafen.dynamic.vm

import app.user.UserSession
import com.valsafen.network.business.entity.dynamic.DynamicCommentListChildBean
import com.valsafen.network.business.entity.dynamic.DynamicFriendSelectTransBean
import com.valsafen.network.business.entity.dynamic.DynamicUserInfoBean
import com.valsafen.network.core.ResponseResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DynamicCommentReplyTask(
    private val commentId: String,
    private val replyContent: String,
    private val superiorReplyId: Int,
    private val superiorName: String,
    private val atUidListData: ArrayList<DynamicFriendSelectTransBean>,
    private val viewModel: DynamicViewModel,
    private val position: Int,
    private val dynamicId: String,
    private val atUidList: String
) {
    suspend operator fun invoke() {
        val replyCall: ResponseResult<Int?> = withContext(Dispatchers.IO) {
            viewModel.dynamicCommentReplyCall(
                dynamicId,
                commentId,
                replyContent,
                atUidList,
                superiorReplyId
            )
        }

        // Success needs both code 200 and a returned reply id. Any other outcome, including 200
        // with null data, is posted as an error.
        if (replyCall.retCode == 200 && replyCall.data != null) {
            val dynamicCommentListChildBean = with(DynamicCommentListChildBean()) {
                val result = this
                result.replyId = (replyCall.data!! as Number).toInt()
                result.commentId = this@DynamicCommentReplyTask.commentId
                result.replyContent = this@DynamicCommentReplyTask.replyContent
                // The new reply starts unliked, with delete set to true.
                result.like = false
                result.delete = true
                // Stored in whole seconds, e.g. 1234567 ms gives 1234.
                result.addTime = System.currentTimeMillis() / 1000
                // With superiorReplyId 0 no superior user is attached; otherwise only its nickname
                // is filled in.
                if (superiorReplyId != 0) {
                    val superiorUserInfo = with(DynamicUserInfoBean()) {
                        nickName = superiorName
                        this
                    }
                    result.superiorReplyUserInfo = superiorUserInfo
                }
                val replyUserInfo = with(DynamicUserInfoBean()) {
                    val user = UserSession.getUserInfo()
                    // With no user in the session, replyUserInfo is left unset on the bean.
                    if (user != null) {
                        avatar = user.avatar
                        nickName = user.userName
                        uid = user.uid
                        result.replyUserInfo = this
                    }
                    this
                }
                result.atUidList = atUidListData
                this
            }
            // postValue works from any thread; position is handed back unchanged with the bean.
            viewModel._dynamicCommentChildAddLiveData.postValue(Pair(dynamicCommentListChildBean, position))
        } else {
            viewModel._errorLiveData.postValue(replyCall.msg)
        }
    }
}
