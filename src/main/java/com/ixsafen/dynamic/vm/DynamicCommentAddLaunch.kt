/*
 * Adds a comment from a coroutine in viewModelScope, running the request on the IO dispatcher. On
 * success it builds a local comment entry from the inputs and the current user and posts it to
 * commentDetailData. Otherwise it sends the server message to errorLiveData.
 */
package com.ixsafen.dynamic.vm

import androidx.lifecycle.viewModelScope
import com.valsafen.common.manager.UserInfoManager
import com.valsafen.network.business.entity.dynamic.DynamicCommentListBean
import com.valsafen.network.business.entity.dynamic.DynamicFriendSelectTransBean
import com.valsafen.network.business.entity.dynamic.DynamicUserInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun DynamicViewModel.dynamicCommentAddLaunch(dynamicId : String, content : String, atUidListData : ArrayList<DynamicFriendSelectTransBean>, atUidList : String) {
    viewModelScope.launch {
        val result = withContext(Dispatchers.IO) {
            dynamicCommentAddCall(dynamicId, content, atUidList)
        }
        // Success needs both code 200 and a non-null id, so a 200 with null data is reported as an
        // error.
        if (result.retCode == 200 && result.data != null) {
            val commentData = DynamicCommentListBean()
            commentData.commentId = result.data
            commentData.dynamicId = dynamicId
            commentData.commentContent = content
            commentData.commentLikeNum = 0
            commentData.commentReplyNum = 0
            commentData.like = false
            commentData.delete = true
            // Dividing milliseconds by 1000 gives whole seconds, so 5500 ms becomes 5.
            commentData.addTime = System.currentTimeMillis() / 1000

            val userInfoBean = DynamicUserInfoBean()
            // This requires a logged-in user, because currentUser is force-unwrapped with !! here
            // and on the next two lines.
            userInfoBean.avatar = UserInfoManager.instance.currentUser!!.avatar
            userInfoBean.nickName = UserInfoManager.instance.currentUser!!.userName
            userInfoBean.uid = UserInfoManager.instance.currentUser!!.uid
            commentData.commentUserInfo = userInfoBean
            commentData.atUidList = atUidListData
            commentData.replyList = arrayListOf()

            commentDetailData.postValue(commentData)
        }else{
            errorLiveData.postValue(result.msg)
        }
    }
}
