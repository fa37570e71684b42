/*
 * Builds and sends the app's feed ("dynamic") and story requests through DynamicService, and
 * returns each service call's ResponseResult unchanged. Read calls and deletes pass their
 * arguments straight to a service method as separate parameters. Writes pack their arguments into
 * a Gson JsonObject, hand it to buildRequestBody inherited from BaseRepository, and pass that
 * result to the service. The class holds no state beyond the injected service, so its methods can
 * be called in any order from coroutines. Several methods turn Boolean flags into the integer
 * codes the server expects, and a few leave out fields that carry a sentinel value.
 */
package com.valsafen.network.business.repository

import com.valsafen.network.business.entity.dynamic.DynamicCommentListBean
import com.valsafen.network.business.entity.dynamic.DynamicCommentListChildBean
import com.valsafen.network.business.entity.dynamic.DynamicConfigBean
import com.valsafen.network.business.entity.dynamic.DynamicForwardInfoBean
import com.valsafen.network.business.entity.dynamic.DynamicFriendSelectBean
import com.valsafen.network.business.entity.dynamic.DynamicGiftInfoBean
import com.valsafen.network.business.entity.dynamic.DynamicListBean
import com.valsafen.network.business.entity.dynamic.DynamicNotifyBean
import com.valsafen.network.business.entity.dynamic.DynamicVideoDownloadBean
import com.valsafen.network.business.entity.dynamic.DynamicVoteInfoBean
import com.valsafen.network.business.entity.dynamic.StoryCommentBean
import com.valsafen.network.business.entity.dynamic.StorySelfInfo
import com.valsafen.network.business.entity.dynamic.StorySingleUserDetail
import com.valsafen.network.business.entity.dynamic.StoryUserListBaseInfo
import com.valsafen.network.business.service.DynamicService
import com.valsafen.network.core.ResponseResult
import com.google.gson.JsonObject

import java.util.ArrayList

class DynamicRepository (private val dynamicService: DynamicService): BaseRepository()  {

    //修改动态留言权限
    suspend fun changeDynamicComment(dynamicId: String, status: Int) : ResponseResult<Any> {
        // The Int status goes out unchanged under dynamicCommentLimit, with no mapping or range
        // check here, so the caller must pass a code the server accepts; changeDynamicVisible
        // below works the same way with the key dynamicVisible.
        val data = JsonObject()
        data.addProperty("dynamicId", dynamicId)
        data.addProperty("dynamicCommentLimit", status)
        return dynamicService.changeDynamicComment(buildRequestBody(data))
    }

    //修改动态可见权限
    suspend fun changeDynamicVisible(dynamicId: String, status: Int) : ResponseResult<Any> {
        val data = JsonObject()
        data.addProperty("dynamicId", dynamicId)
        data.addProperty("dynamicVisible", status)
        return dynamicService.changeDynamicVisible(buildRequestBody(data))
    }

    //检测是否可以转发
    suspend fun checkFroward(type: Int, forwardId: String) : ResponseResult<DynamicForwardInfoBean> {
        // Unlike the delete and list calls, this check sends its two values inside a request body
        // rather than as separate service parameters, so both key names must match what the server
        // reads.
        val data = JsonObject()
        data.addProperty("type", type)
        data.addProperty("forwardId", forwardId)
        return dynamicService.checkFroward(buildRequestBody(data))
    }

    //删除直播集评论
    suspend fun delStoryComment(storyId: Int, commentId: Int) : ResponseResult<Any> {
        // Both Int ids go to the service as separate arguments; no body is built for story comment
        // deletion.
        return dynamicService.delStoryComment(storyId, commentId)
    }

    //发布动态评论
    suspend fun dynamicCommentAdd(dynamicId: String, atUidList: String?, commentContent: String) : ResponseResult<String> {
        // A null atUidList is not skipped: Gson's addProperty stores it as JsonNull under the key,
        // whereas dynamicReport leaves absent values out entirely.
        val data = JsonObject()
        data.addProperty("dynamicId", dynamicId)
        data.addProperty("atUidList", atUidList)
        data.addProperty("commentContent", commentContent)
        return dynamicService.dynamicCommentAdd(buildRequestBody(data))
    }

    //删除动态评论
    suspend fun dynamicCommentDel(dynamicId: String, commentId: String) : ResponseResult<Any> {
        // Deletes pass the two String ids straight to the service in this order, dynamicId first,
        // with no body.
        return dynamicService.dynamicCommentDel(dynamicId, commentId)
    }

    //点赞动态评论
    suspend fun dynamicCommentLike(dynamicId: String, commentId: String, status: Boolean) : ResponseResult<Any> {
        val data = JsonObject()
        data.addProperty("dynamicId", dynamicId)
        data.addProperty("commentId", commentId)
        // The Boolean is inverted into the wire code: status true sends likeStatus 0 and false
        // sends 1, so a caller passing true gets 0 in the body.
        data.addProperty("likeStatus", if (status){0} else {1})
        return dynamicService.dynamicCommentLike(buildRequestBody(data))
    }

    //回复动态评论
    suspend fun dynamicCommentReply(dynamicId: String, commentId: String, replyContent: String, atUidList: String, superiorReplyId: Int) : ResponseResult<Int> {
        // Unlike dynamicCommentAdd, atUidList is non-null here, and superiorReplyId is always
        // sent, even for a first-level reply.
        val data = JsonObject()
        data.addProperty("dynamicId", dynamicId)
        data.addProperty("commentId", commentId)
        data.addProperty("replyContent", replyContent)
        data.addProperty("atUidList", atUidList)
        data.addProperty("superiorReplyId", superiorReplyId)
        return dynamicService.dynamicCommentReply(buildRequestBody(data))
    }

    //删除动态评论的回复
    suspend fun dynamicCommentReplyDel(commentId: String, replyId: Int) : ResponseResult<Any> {
        return dynamicService.dynamicCommentReplyDel(commentId, replyId)
    }

    //给动态评论的回复点赞
    suspend fun dynamicCommentReplyLike(commentId: String, replyId: Int, status: Boolean) : ResponseResult<Any> {
        val data = JsonObject()
        data.addProperty("commentId", commentId)
        data.addProperty("replyId", replyId)
        // Same inverted mapping as dynamicCommentLike: status true gives likeStatus 0, false gives
        // 1.
        data.addProperty("likeStatus", if (status){0} else {1})
        return dynamicService.dynamicCommentReplyLike(buildRequestBody(data))
    }
    //删除动态
    suspend fun dynamicDel(dynamicId: String) : ResponseResult<Any> {
        return dynamicService.dynamicDel(dynamicId)
    }

    //动态礼物信息获取
    suspend fun dynamicGetGift() : ResponseResult<List<DynamicGiftInfoBean>> {
        return dynamicService.dynamicGetGift()
    }

    //动态投票信息获取
    suspend fun dynamicGetVote(dynamicId: Int) : ResponseResult<DynamicVoteInfoBean> {
        return dynamicService.dynamicGetVote(dynamicId)
    }

    //隐藏动态
    suspend fun dynamicHide(dynamicId: String, type: Boolean) : ResponseResult<Any> {
        val data = JsonObject()
        data.addProperty("dynamicId", dynamicId)
        // This mapping runs the other way from the like calls: type true sends 1 and false sends
        // 0.
        data.addProperty("type", if (type) {1} else {0})
        return dynamicService.dynamicHide(buildRequestBody(data))
    }

    //点赞动态
    suspend fun dynamicLike(dynamicId: String, likeStatus: Int) : ResponseResult<Any> {
        val data = JsonObject()
        data.addProperty("dynamicId", dynamicId)
        // Unlike the comment-like methods, the feed like takes the Int likeStatus from the caller
        // and sends it unchanged.
        data.addProperty("likeStatus", likeStatus)
        return dynamicService.dynamicLike(buildRequestBody(data))
    }

    //举报
    suspend fun dynamicReport(uid: Int, reportType: Int, sceneType: Int, dynamicId: Int = -1, content: String, picUrlList: List<String>? = null) : ResponseResult<Any> {
        // targetUid, reportType, sceneType and content are always sent; the two optional fields
        // below are added only when they carry a value.
        val data = JsonObject()
        data.addProperty("targetUid", uid)
        data.addProperty("reportType", reportType)
        data.addProperty("sceneType", sceneType)
        data.addProperty("content", content)

        // -1 is the default and means "no dynamic"; it leaves the key out, while any other value,
        // 0 included, is sent.
        if (dynamicId != -1){
            data.addProperty("dynamicId", dynamicId)
        }

        // A null or empty list leaves picUrlList out. Otherwise joinToString uses its default ", "
        // separator, so ["a", "b"] becomes "a, b" with a space, unlike LiveRoomRepository.report,
        // which joins with a bare comma.
        if (!picUrlList.isNullOrEmpty()){
            data.addProperty("picUrlList", picUrlList.joinToString())
        }

        return dynamicService.dynamicReport(buildRequestBody(data))
    }

    //发送礼物
    suspend fun dynamicSendGift(dynamicId: Int, giftId: Int, position: Int) : ResponseResult<Any> {
        val data = JsonObject()
        data.addProperty("dynamicId", dynamicId)
        data.addProperty("giftId", giftId)
        // The position argument is sent under the key "num", so whatever the caller passes as
        // position is read by the server as the gift count.
        data.addProperty("num", position)
        return dynamicService.dynamicSendGift(buildRequestBody(data))
    }

    //发送投票
    suspend fun dynamicSendVote(dynamicId: Int, voteType: Int, voteNum: Int) : ResponseResult<Any> {
        val data = JsonObject()
        data.addProperty("dynamicId", dynamicId)
        data.addProperty("voteType", voteType)
        data.addProperty("voteNum", voteNum)
        return dynamicService.dynamicSendVote(buildRequestBody(data))
    }

    //动态分享数量统计
    suspend fun dynamicShareCount(dynamicId: Int, shareType: Int, num: Int) : ResponseResult<Any> {
        val data = JsonObject()
        data.addProperty("dynamicId", dynamicId)
        data.addProperty("shareType", shareType)
        // dynamicId, shareType and num are sent as given; nothing here accumulates or checks the
        // count.
        data.addProperty("num", num)
        return dynamicService.dynamicShareCount(buildRequestBody(data))
    }

    //动态置顶、取消置顶
    suspend fun dynamicTop(dynamicId: String, top: Boolean) : ResponseResult<Any> {
        val data = JsonObject()
        data.addProperty("dynamicId", dynamicId)
        // top true sends topType 0 (pin) and false sends 1 (unpin), the reverse of a plain
        // true-is-1 mapping.
        data.addProperty("topType", if (top) {0} else {1})
        return dynamicService.dynamicTop(buildRequestBody(data))
    }

    //动态关注 1关注 0取消关注
    suspend fun dynamicUserFollow(userId: Int, status: Int) : ResponseResult<Any> {
        val data = JsonObject()
        // status goes out unchanged, and the user id travels under targetUid; the service method
        // called is dynamicFollowUser.
        data.addProperty("status", status)
        data.addProperty("targetUid", userId)
        return dynamicService.dynamicFollowUser(buildRequestBody(data))
    }

    //视频动态视频信息
    suspend fun dynamicVideoDownload(dynamicId: String) : ResponseResult<DynamicVideoDownloadBean> {
        return dynamicService.dynamicVideoDownload(dynamicId)
    }

    //查询是否有直播集
    suspend fun existStory() : ResponseResult<StorySelfInfo> {
        return dynamicService.existStory()
    }

    //黑名单动态列表
    suspend fun getDynamicBlockedList(pageNo: Int, pageSize: Int) : ResponseResult<List<DynamicListBean>> {
        // pageNo and pageSize reach the service unchanged; the page numbering base is set by the
        // server, not here.
        return dynamicService.getDynamicBlockedList(pageNo, pageSize)
    }

    //动态评论的子回复列表
    suspend fun getDynamicCommentChildList(dynamicId: String, commentId: String) : ResponseResult<ArrayList<DynamicCommentListChildBean>> {
        // Unlike the other lists, this result is typed as java.util.ArrayList, which the file
        // imports explicitly.
        return dynamicService.getDynamicCommentChildList(dynamicId, commentId)
    }

    //动态评论分页列表
    suspend fun getDynamicCommentList(dynamicId: String, pageNo: Int, pageSize: Int) : ResponseResult<List<DynamicCommentListBean>> {
        return dynamicService.getDynamicCommentList(dynamicId, pageNo, pageSize)
    }

    //动态配置信息
    suspend fun getDynamicConfig(eventType: Int) : ResponseResult<DynamicConfigBean> {
        return dynamicService.getDynamicConfig(eventType)
    }

    //动态详情
    suspend fun getDynamicDetail(dynamicId: String, type: Int) : ResponseResult<DynamicListBean> {
        return dynamicService.getDynamicDetail(dynamicId, type)
    }

    //动态分页列表
    suspend fun getDynamicList(dynamicId: String, extraDynamicId: String, type: String, pageNo: Int, pageSize: Int) : ResponseResult<List<DynamicListBean>> {
        // The paging values go out under the keys "page" and "size" rather than pageNo and
        // pageSize, and type is sent as a String.
        val data = JsonObject()
        data.addProperty("dynamicId", dynamicId)
        data.addProperty("type", type)
        data.addProperty("page", pageNo)
        data.addProperty("size", pageSize)
        // Only the exact string "0" drops extraDynamicId; any other value, such as "00", is sent
        // as is.
        if (extraDynamicId != "0"){
            data.addProperty("extraDynamicId", extraDynamicId)
        }

        return dynamicService.getDynamicList(buildRequestBody(data))
    }

    //动态通知列表
    suspend fun getDynamicNotifyList(type: String, pageNo: Int, pageSize: Int) : ResponseResult<List<DynamicNotifyBean>> {
        return dynamicService.getDynamicNotifyList(type, pageNo, pageSize)
    }

    //家族动态分页列表
    suspend fun getFamilyDynamicList(dynamicId: String, familyId: Int, pageNo: Int, pageSize: Int) : ResponseResult<List<DynamicListBean>> {
        // The argument order differs from this method's: the service receives familyId first and
        // dynamicId second.
        return dynamicService.getFamilyDynamicList(familyId, dynamicId, pageNo, pageSize)
    }

    //直播集评论列表
    suspend fun getStoryCommentList(storyId: Int, page: Int, pageSize: Int) : ResponseResult<List<StoryCommentBean>> {
        return dynamicService.getStoryCommentList(storyId, page, pageSize)
    }

    //直播集点赞列表
    suspend fun getStoryLikeList(storyId: Int, page: Int, pageSize: Int) : ResponseResult<List<StoryCommentBean>> {
        return dynamicService.getStoryLikeList(storyId, page, pageSize)
    }

    //直播集列表
    suspend fun getStoryUserList(conditionTime: Int, pageNo: Int, pageSize: Int) : ResponseResult<StoryUserListBaseInfo> {
        // conditionTime, pageNo and pageSize pass straight through; the result is one
        // StoryUserListBaseInfo rather than a list.
        return dynamicService.getStoryUserList(conditionTime, pageNo, pageSize)
    }

    //用户动态列表
    suspend fun getUserDynamicList(dynamicId: String, targetUid: Int, pageNo: Int, pageSize: Int) : ResponseResult<List<DynamicListBean>> {
        // Uses the same page and size keys as getDynamicList, but always sends all four fields and
        // has no extraDynamicId.
        val data = JsonObject()
        data.addProperty("dynamicId", dynamicId)
        data.addProperty("targetUid", targetUid)
        data.addProperty("page", pageNo)
        data.addProperty("size", pageSize)
        return dynamicService.getUserDynamicList(buildRequestBody(data))
    }

    //选择好友列表
    suspend fun getUserRelationInfoList(urlPath: String, pageNo: Int, pageSize: Int, keyword: String) : ResponseResult<List<DynamicFriendSelectBean>> {
        // urlPath is forwarded to the service as its first argument together with paging and
        // keyword; this method does not inspect it.
        return dynamicService.getUserRelationInfoList(urlPath, pageNo, pageSize, keyword)
    }

    //获取用户的直播集
    suspend fun getUserStoryInfo(userId: Int, storyId: String?) : ResponseResult<StorySingleUserDetail> {
        // A null or empty storyId calls the one-argument service overload with only userId;
        // otherwise storyId is passed as well. For example, storyId "" calls
        // getUserStoryInfo(userId).
        return if (storyId.isNullOrEmpty()){
            dynamicService.getUserStoryInfo(userId)
        } else{
            dynamicService.getUserStoryInfo(userId, storyId)
        }
    }

    //直播集发评论
    suspend fun storyAddComment(storyId: Int, commentContent: String, superiorCommentId: Int) : ResponseResult<StoryCommentBean> {
        val data = JsonObject()
        data.addProperty("storyId", storyId)
        data.addProperty("commentContent", commentContent)
        // superiorCommentId is always included, so a top-level comment still needs a value from
        // the caller.
        data.addProperty("superiorCommentId", superiorCommentId)
        return dynamicService.storyAddComment(buildRequestBody(data))
    }

    //点赞直播集
    suspend fun storyLike(storyId: Int, likeStatus: Int) : ResponseResult<Any> {
        val data = JsonObject()
        data.addProperty("storyId", storyId)
        // likeStatus is sent unchanged, like dynamicLike and unlike the Boolean-mapped comment
        // likes.
        data.addProperty("likeStatus", likeStatus)
        return dynamicService.storyLike(buildRequestBody(data))
    }

}
