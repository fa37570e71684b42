/*
 * Shows the friends list by placing a UserRelationFragment, given the friends-list endpoint path,
 * into the container. It uses the same container id and fragment as FollowsActivity, and only the
 * endpoint path and title differ.
 */
package com.valsafen.mine.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valsafen.mine.R
import com.valsafen.mine.view.fragment.UserRelationFragment
import dagger.hilt.android.AndroidEntryPoint
import mine.binding.FriendsActivityBinding

@AndroidEntryPoint
@Route(path = "/mine/FriendsActivity")
class FriendsActivity : Hilt_FriendsActivity<FriendsActivityBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        initView()

    }

    override fun generateViewBinding(): FriendsActivityBinding {
        return FriendsActivityBinding.inflate(layoutInflater)
    }

    private fun initView() {
        titleBar.setTitle(getString(R.string.mine_friends))
        // commitAllowingStateLoss still commits if state has already been saved, and the
        // transaction is then lost if the activity is later restored.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.mine_fl_user_relation_fragment_container,
                UserRelationFragment.newInstance("api/user/userRelation/friendsList")
            )
            .commitAllowingStateLoss()
    }
}
