/*
 * Shows the signed-in user's followed accounts by placing a UserRelationFragment, given the
 * follow-list endpoint path, into the layout's container. The activity itself only sets the title
 * and hosts the fragment.
 */
package com.valsafen.mine.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valsafen.mine.R
import com.valsafen.mine.view.fragment.UserRelationFragment
import dagger.hilt.android.AndroidEntryPoint
import app.mine.binding.FollowsBinding

@AndroidEntryPoint
@Route(path = "/mine/FollowsActivity")
class FollowsActivity : Hilt_FollowsActivity<FollowsBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        initView()

    }

    override fun generateViewBinding(): FollowsBinding {
        return FollowsBinding.inflate(layoutInflater)
    }

    private fun initView() {
        titleBar.setTitle(getString(R.string.mine_followed))
        // replace swaps out any fragment already in the container, such as one restored after
        // recreation, for a fresh instance.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.mine_fl_user_relation_fragment_container,
                UserRelationFragment.newInstance("api/user/userRelation/followList")
            )
            .commitAllowingStateLoss()
    }
}
