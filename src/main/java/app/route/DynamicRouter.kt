/*
 * Opens the dynamic-feed screens and builds its fragments by ARouter path, each method building
 * one route and attaching its arguments as named extras. A detail screen opens either by id alone
 * or with a Parcelable under "dynamicDetail", both on the same path. The fragment getters cast the
 * navigation result, so they throw when the route yields null or a non-Fragment.
 */
package app.route

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

object DynamicRouter {

    fun openDynamicDetail(dynamicId: String) {
        ARouter.getInstance().build("/dynamic/activity/DynamicDetailActivity")
            .withString("dynamicId", dynamicId)
            .navigation()
    }

    /**
     * Uses the same route as openDynamicDetail, adding the dynamicDetail Parcelable beside the id.
     */
    fun openDynamicDetailWithData(dynamicId: String, dynamicDetail: Parcelable) {
        ARouter.getInstance().build("/dynamic/activity/DynamicDetailActivity")
            .withString("dynamicId", dynamicId)
            .withParcelable("dynamicDetail", dynamicDetail)
            .navigation()
    }

    fun openDynamicVideo(path: String, loadLocal: Boolean) {
        ARouter.getInstance().build("/dynamic/activity/DynamicVideoPlayActivity")
            .withString("mFilePath", path)
            .withBoolean("loadLocal", loadLocal)
            .navigation()
    }

    /**
     * targetUid is set as an Int argument on the fragment route before the result is cast.
     */
    fun getDynamicListFragment(targetUid: Int): Fragment {
        return ARouter.getInstance().build("/dynamic/DynamicListFragment")
            .withInt("targetUid", targetUid)
            .navigation() as Fragment
    }

    fun openDynamicFriendSelect() {
        ARouter.getInstance().build("/dynamic/activity/DynamicFriendSelectActivity").navigation()
    }

    fun openDynamicMsg() {
        ARouter.getInstance().build("/dynamic/activity/DynamicMsgActivity").navigation()
    }

    fun openDynamicPost() {
        ARouter.getInstance().build("/dynamic/activity/DynamicPostActivity").navigation()
    }

    fun getDynamicTabFragment(): Fragment {
        return ARouter.getInstance().build("/dynamic/DynamicTabFragment").navigation() as Fragment
    }

}
