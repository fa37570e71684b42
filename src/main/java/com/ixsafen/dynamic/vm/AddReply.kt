/*
 * Posts a reply to a comment and turns a successful answer into a local child entry for the UI.
 * invoke calls dynamicCommentReply on the IO dispatcher and posts a LoginOutEvent when retCode is
 * 4020. It converts any thrown Throwable into a ResponseResult via ApiException, so the rest of
 * invoke always has a response to inspect. On failure the message goes to _errorLiveData. On
 * success a DynamicCommentListChildBean is posted with the list position to
 * _dynamicCommentChildAddLiveData.
 */
package com.ixsafen.dynamic.vm

import app.user.UserSession
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.dynamic.DynamicCommentListChildBean
import com.valsafen.network.business.entity.dynamic.DynamicFriendSelectTransBean
import com.valsafen.network.business.entity.dynamic.DynamicUserInfoBean
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

class AddReply{

    constructor(
        commentId: String,
        replyContent: String,
        superiorReplyId: Int,
        superiorName: String,
        atUidListData: ArrayList<DynamicFriendSelectTransBean>,
        viewModel: DynamicViewModel,
        position: Int,
        dynamicId: String,
        atUidList: String) {

        this.commentId = commentId
        this.replyContent = replyContent
        this.superiorReplyId = superiorReplyId
        this.superiorName = superiorName
        this.atUidListData = atUidListData
        this.viewModel = viewModel
        // position is not sent to the server; it is only handed back with the new reply so the
        // observer knows which list item to update.
        this.position = position
        this.dynamicId = dynamicId
        this.atUidList = atUidList
    }

    private var commentId : String=""

    private var replyContent : String=""

    private var superiorReplyId : Int=0

    private var superiorName: String=""

    private var atUidListData: ArrayList<DynamicFriendSelectTransBean> = ArrayList()

    private lateinit var viewModel: DynamicViewModel

    private var position: Int=0

    private var dynamicId: String=""

    /**
     * String form of the mentioned users that is sent to the server; atUidListData is the matching
     * object list kept on the local entry.
     */
    private var atUidList: String=""

    suspend operator fun invoke() {
        val commentReplyBean = withContext(Dispatchers.IO) {
            return@withContext try {
                val resultReply = viewModel.dynamic.dynamicCommentReply(
                    dynamicId,commentId,
                    replyContent,
                    atUidList,
                    superiorReplyId
                )
                // The 4020 check only posts an event; the response is still returned unchanged and
                // handled below like any other result.
                if(resultReply.retCode== 4020){
                    EventBus.getDefault().post(
                        LoginOutEvent(
                            LOGOUT_TYPE_INVALID,
                            resultReply.msg,
                            LOGOUT_TYPE_REQUEST
                        )
                    )
                }
                resultReply
            } catch (t : Throwable) {
                // Network or parsing errors become an error ResponseResult here instead of
                // propagating, so they reach _errorLiveData through the branch below.
                val ex = ApiException.build(t)
                ex.toResponse()
            }
        }
        // A success code with null data is treated as failure, because replyId is read from data.
        if(commentReplyBean.retCode != REQUEST_SUCCESS || commentReplyBean.data==null){
            viewModel._errorLiveData.postValue(commentReplyBean.msg)
        }else{
            val replyData = DynamicCommentListChildBean()

            // Casting to Number instead of Int accepts any numeric type, e.g. 42.0 becomes 42.
            replyData.replyId = (commentReplyBean.data!! as Number).toInt()
            replyData.commentId = this.commentId
            replyData.replyContent = this.replyContent
            replyData.like = false
            replyData.delete = true
            // Stored in whole seconds, e.g. 7_999 ms becomes 7.
            replyData.addTime = System.currentTimeMillis()/1000

            // A superiorReplyId of 0 means no parent reply, so superiorReplyUserInfo is left
            // unset; otherwise only the parent's nickname is filled in.
            if(this.superiorReplyId != 0){
                var replyUser = DynamicUserInfoBean()
                replyUser.nickName = this.superiorName
                replyData.superiorReplyUserInfo=replyUser
            }

            var tmpReplyUser = DynamicUserInfoBean()
            // Unlike the comment path, replyUserInfo is left unset when no user is logged in,
            // rather than filled with null fields and uid 0.
            if(UserSession.getUserInfo() != null){
                tmpReplyUser.avatar = UserSession.getUserInfo()?.avatar
                tmpReplyUser.nickName = UserSession.getUserInfo()?.userName
                tmpReplyUser.uid = UserSession.getUserInfo()?.uid ?: 0
                replyData.replyUserInfo = tmpReplyUser
            }
            replyData.atUidList = this.atUidListData
            viewModel._dynamicCommentChildAddLiveData.postValue(Pair(replyData,position))
        }
    }



}
