/*
 * Opens the dynamic feed, story and video screens and builds the dynamic list fragments through
 * ARouter paths, mapping each argument to a named extra. Several openers share one route, so the
 * extras sent are the only difference between those calls. DynamicPostActivity is reached by five
 * methods, and DynamicDetailActivity, DynamicFriendSelectActivity and StoryDetailActivity by two
 * each. The object holds no state.
 */
package app.nav

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter

object DynamicRouter {
    /**
     * Sends only the ID; openDynamicDetailWithData opens the same screen and adds the full detail
     * object.
     */
    fun openDynamicDetail(dynamicId: String) {
        ARouter.getInstance().build("/dynamic/activity/DynamicDetailActivity")
            .withString("dynamicId", dynamicId).navigation()
    }

    /**
     * Puts the same dynamicId extra as openDynamicDetail and adds the detail under dynamicDetail.
     */
    fun openDynamicDetailWithData(dynamicId: String, dynamicDetail: Parcelable) {
        ARouter.getInstance().build("/dynamic/activity/DynamicDetailActivity")
            .withString("dynamicId", dynamicId)
            .withParcelable("dynamicDetail", dynamicDetail)
            .navigation()
    }

    fun openDynamicFriendSelect() {
        ARouter.getInstance().build("/dynamic/activity/DynamicFriendSelectActivity").navigation()
    }

    /**
     * The detail is put under the key dynamicInfo, not dynamicDetail as in
     * openDynamicDetailWithData.
     */
    fun openDynamicFriendSelectWithInfo(extraType: Int, dynamicDetail: Parcelable) {
        ARouter.getInstance().build("/dynamic/activity/DynamicFriendSelectActivity")
            .withInt("extraType", extraType)
            .withParcelable("dynamicInfo", dynamicDetail)
            .navigation()
    }

    fun openDynamicMsg() {
        ARouter.getInstance().build("/dynamic/activity/DynamicMsgActivity").navigation()
    }

    fun openDynamicPost() {
        ARouter.getInstance().build("/dynamic/activity/DynamicPostActivity").navigation()
    }

    /**
     * extra_event_type is fixed at 1 whatever the arguments; only the dynamic ID and the upload
     * type vary.
     */
    fun openDynamicPostEvent(dynamicId: Int, uploadType: Int) {
        ARouter.getInstance().build("/dynamic/activity/DynamicPostActivity")
            .withInt("extra_dynamic_id", dynamicId)
            .withInt("extra_event_type", 1)
            .withInt("extra_event_upload_type", uploadType)
            .navigation()
    }

    fun openDynamicPostWithDetail(dynamicDetail: Parcelable) {
        ARouter.getInstance().build("/dynamic/activity/DynamicPostActivity")
            .withParcelable("extra_dynamic_detail", dynamicDetail)
            .navigation()
    }

    fun openVideoPlay(path: String, loadLocal: Boolean) {
        ARouter.getInstance().build("/dynamic/activity/DynamicVideoPlayActivity")
            .withString("mFilePath", path)
            .withBoolean("loadLocal", loadLocal)
            .navigation()
    }

    fun openVideoScroller(dynamicId: String) {
        ARouter.getInstance().build("/dynamic/activity/DynamicVideoScrollerPageActivity")
            .withString("dynamicId", dynamicId).navigation()
    }

    /**
     * The birthday and challenge openers both use extra_file_name and differ only in the path key:
     * extra_birthday_abs_path versus extra_challenge_abs_path.
     */
    fun openPostWithBirthdayPath(absolutePath: String, fileName: String) {
        ARouter.getInstance().build("/dynamic/activity/DynamicPostActivity")
            .withString("extra_birthday_abs_path", absolutePath)
            .withString("extra_file_name", fileName)
            .navigation()
    }

    fun openPostWithChallengePath(absolutePath: String, fileName: String) {
        ARouter.getInstance().build("/dynamic/activity/DynamicPostActivity")
            .withString("extra_challenge_abs_path", absolutePath)
            .withString("extra_file_name", fileName)
            .navigation()
    }

    /**
     * The uid goes under targetUid and the type under extraType. The cast throws if the route
     * yields null or a non-Fragment, as in getDynamicTabFragment.
     */
    fun getDynamicListFragment(uid: Int, type: Int): Fragment {
        return ARouter.getInstance()
            .build("/dynamic/DynamicListFragment")
            .withInt("targetUid", uid)
            .withInt("extraType", type)
            .navigation() as Fragment;
    }

    fun getDynamicTabFragment(): Fragment {
        return ARouter.getInstance()
            .build("/dynamic/DynamicTabFragment")
            .navigation() as Fragment;
    }

    fun openBlockedDynamics() {
        ARouter.getInstance().build("/dynamic/activity/DynamicBlockedActivity").navigation()
    }

    fun openStoryAdd() {
        ARouter.getInstance().build("/dynamic/activity/StoryAddActivity").navigation()
    }

    /**
     * openStoryDetailAt sends these same two extras and adds storyId.
     */
    fun openStoryDetail(userList: String, currentIndex: Int) {
        ARouter.getInstance().build("/dynamic/activity/StoryDetailActivity")
            .withString("listUserString", userList)
            .withInt("currentIndex", currentIndex)
            .navigation()
    }

    fun openStoryDetailAt(userList: String, currentIndex: Int, storyId: String) {
        ARouter.getInstance().build("/dynamic/activity/StoryDetailActivity")
            .withString("listUserString", userList)
            .withInt("currentIndex", currentIndex)
            .withString("storyId", storyId)
            .navigation()
    }

    /**
     * Starts the trimmer for a result, so the outcome comes back to the given activity's
     * onActivityResult under requestCode. Its extra keys are hyphenated, unlike the rest of this
     * object.
     */
    fun openVideoTrimmer(
        context: FragmentActivity,
        videoPath: String,
        videoMaxLength: Int,
        requestCode: Int
    ) {
        ARouter.getInstance().build("/dynamic/trim/VideoTrimmerActivity")
            .withString("video-file-path", videoPath)
            .withInt("video-max-length", videoMaxLength)
            .navigation(
                context,
                requestCode
            )
    }
}
