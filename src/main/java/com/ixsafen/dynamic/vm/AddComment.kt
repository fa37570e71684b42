/*
 * Sends a new comment on a dynamic and turns a successful answer into a local comment entry for
 * the UI. invoke runs AddDynamicCommentCoroutine on the IO dispatcher. It then either posts the
 * response message to the view model's error LiveData, or builds a DynamicCommentListBean and
 * posts it to _dynamicCommentAddLiveData. That bean combines the returned id, the constructor
 * inputs and the current UserSession user.
 */
package com.ixsafen.dynamic.vm

import app.user.UserSession
import com.valsafen.network.business.entity.dynamic.DynamicCommentListBean
import com.valsafen.network.business.entity.dynamic.DynamicFriendSelectTransBean
import com.valsafen.network.business.entity.dynamic.DynamicUserInfoBean
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

class AddComment{

    constructor(
        dynamicId: String,
        content: String,
        atUidListData: ArrayList<DynamicFriendSelectTransBean>,
        viewModel: DynamicViewModel,
        atUidList: String) {
        // The constructor is the only place these fields are set, so their defaults are
        // overwritten before invoke can run.
        this.dynamicId = dynamicId
        this.content = content
        this.atUidListData = atUidListData
        this.viewModel = viewModel
        this.atUidList = atUidList
    }

    private var dynamicId : String=""

    private var content : String=""

    /**
     * This object list is attached to the local entry, while atUidList is the string sent to the
     * server; nothing checks that the two match.
     */
    private var atUidListData: ArrayList<DynamicFriendSelectTransBean> = ArrayList()

    private lateinit var viewModel: DynamicViewModel

    private var atUidList: String=""

    suspend operator fun invoke() {
        val commentReplyBean = withContext(Dispatchers.IO) {
            AddDynamicCommentCoroutine(viewModel,dynamicId,atUidList,content).invoke()
        }
        // A success code with null data still counts as failure, since the new comment id comes
        // from data.
        if(commentReplyBean.retCode != REQUEST_SUCCESS || commentReplyBean.data==null){
            viewModel._errorLiveData.postValue(commentReplyBean.msg)
        }else{
            var dynamicCommentListBean = DynamicCommentListBean()

            // data must be a String id here; any other type throws at this cast.
            dynamicCommentListBean.commentId = commentReplyBean.data as String
            dynamicCommentListBean.dynamicId = this.dynamicId
            dynamicCommentListBean.commentContent = this.content
            dynamicCommentListBean.commentLikeNum = 0
            dynamicCommentListBean.commentReplyNum = 0
            dynamicCommentListBean.like = false
            dynamicCommentListBean.delete = true
            // Stored in whole seconds, e.g. 12_345 ms becomes 12.
            dynamicCommentListBean.addTime = System.currentTimeMillis()/1000

            //用当前登录用户的信息填充新评论的用户数据
            var tmpCommentUser = DynamicUserInfoBean()
            tmpCommentUser.avatar = UserSession.getUserInfo()?.avatar
            tmpCommentUser.nickName = UserSession.getUserInfo()?.userName
            // With no logged-in user, avatar and nickname stay null and uid falls back to 0.
            tmpCommentUser.uid = UserSession.getUserInfo()?.uid ?: 0
            dynamicCommentListBean.commentUserInfo = tmpCommentUser
            dynamicCommentListBean.atUidList = this.atUidListData
            dynamicCommentListBean.replyList = ArrayList()
            viewModel._dynamicCommentAddLiveData.postValue(dynamicCommentListBean)
        }
    }
}
