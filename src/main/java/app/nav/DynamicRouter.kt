package app.nav

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import q.ARouterProxy

object DynamicRouter {
    fun openDynamicDetail(dynamicId: String) {
        ARouterProxy.router.build("/dynamic/activity/DynamicDetailActivity")
            .withString("dynamicId", dynamicId).navigation()
    }

    fun openDynamicDetailWithData(dynamicId: String, dynamicDetail: Parcelable) {
        ARouterProxy.router.build("/dynamic/activity/DynamicDetailActivity")
            .withString("dynamicId", dynamicId)
            .withParcelable("dynamicDetail", dynamicDetail)
            .navigation()
    }

    fun openDynamicFriendSelect() {
        ARouterProxy.router.build("/dynamic/activity/DynamicFriendSelectActivity").navigation()
    }

    /**
     * The detail is stored under "dynamicInfo" here. The detail screen uses "dynamicDetail" and
     * the post screen uses "extra_dynamic_detail".
     */
    fun openDynamicFriendSelectWithInfo(extraType: Int, dynamicDetail: Parcelable) {
        ARouterProxy.router.build("/dynamic/activity/DynamicFriendSelectActivity")
            .withInt("extraType", extraType)
            .withParcelable("dynamicInfo", dynamicDetail)
            .navigation()
    }

    fun openDynamicMsg() {
        ARouterProxy.router.build("/dynamic/activity/DynamicMsgActivity").navigation()
    }

    fun openDynamicPost() {
        ARouterProxy.router.build("/dynamic/activity/DynamicPostActivity").navigation()
    }

    fun openDynamicPostEvent(dynamicId: Int, uploadType: Int) {
        // extra_event_type is always 1 on this route. Only dynamicId and uploadType vary per call.
        ARouterProxy.router.build("/dynamic/activity/DynamicPostActivity")
            .withInt("extra_dynamic_id", dynamicId)
            .withInt("extra_event_type", 1)
            .withInt("extra_event_upload_type", uploadType)
            .navigation()
    }

    /**
     * This is the same destination as openDynamicPost. Only the extras differ, so their keys must
     * stay in step with the post screen.
     */
    fun openDynamicPostWithDetail(dynamicDetail: Parcelable) {
        ARouterProxy.router.build("/dynamic/activity/DynamicPostActivity")
            .withParcelable("extra_dynamic_detail", dynamicDetail)
            .navigation()
    }

    fun openVideoPlay(path: String, loadLocal: Boolean) {
        ARouterProxy.router.build("/dynamic/activity/DynamicVideoPlayActivity")
            .withString("mFilePath", path)
            .withBoolean("loadLocal", loadLocal)
            .navigation()
    }

    fun openVideoScroller(dynamicId: String) {
        ARouterProxy.router.build("/dynamic/activity/DynamicVideoScrollerPageActivity")
            .withString("dynamicId", dynamicId).navigation()
    }

    /**
     * The birthday and challenge routes share "extra_file_name" and differ only in the path key.
     */
    fun openPostWithBirthdayPath(absolutePath: String, fileName: String) {
        ARouterProxy.router.build("/dynamic/activity/DynamicPostActivity")
            .withString("extra_birthday_abs_path", absolutePath)
            .withString("extra_file_name", fileName)
            .navigation()
    }

    fun openPostWithChallengePath(absolutePath: String, fileName: String) {
        ARouterProxy.router.build("/dynamic/activity/DynamicPostActivity")
            .withString("extra_challenge_abs_path", absolutePath)
            .withString("extra_file_name", fileName)
            .navigation()
    }

    /**
     * The cast throws if navigation returns null or a non-Fragment. targetUid and extraType are
     * always sent.
     */
    fun getDynamicListFragment(uid: Int, type: Int): Fragment {
        return ARouterProxy.router
            .build("/dynamic/DynamicListFragment")
            .withInt("targetUid", uid)
            .withInt("extraType", type)
            .navigation() as Fragment;
    }

    fun getDynamicTabFragment(): Fragment {
        return ARouterProxy.router
            .build("/dynamic/DynamicTabFragment")
            .navigation() as Fragment;
    }

    fun openBlockedDynamics() {
        ARouterProxy.router.build("/dynamic/activity/DynamicBlockedActivity").navigation()
    }

    fun openStoryAdd() {
        ARouterProxy.router.build("/dynamic/activity/StoryAddActivity").navigation()
    }

    fun openStoryDetail(userList: String, currentIndex: Int) {
        ARouterProxy.router.build("/dynamic/activity/StoryDetailActivity")
            .withString("listUserString", userList)
            .withInt("currentIndex", currentIndex)
            .navigation()
    }

    /**
     * This is the same as openStoryDetail plus a storyId extra. currentIndex indexes into the list
     * carried by userList.
     */
    fun openStoryDetailAt(userList: String, currentIndex: Int, storyId: String) {
        ARouterProxy.router.build("/dynamic/activity/StoryDetailActivity")
            .withString("listUserString", userList)
            .withInt("currentIndex", currentIndex)
            .withString("storyId", storyId)
            .navigation()
    }

    /**
     * The result comes back to context under requestCode. The hyphenated keys differ from the
     * style used on every other route here.
     */
    fun openVideoTrimmer(
        context: FragmentActivity,
        videoPath: String,
        videoMaxLength: Int,
        requestCode: Int
    ) {
        ARouterProxy.router.build("/dynamic/trim/VideoTrimmerActivity")
            .withString("video-file-path", videoPath)
            .withInt("video-max-length", videoMaxLength)
            .navigation(
                context,
                requestCode
            )
    }
}
