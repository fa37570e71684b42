/*
 * Hosts a UserRelationFragment for the fans list and hands it the request path for that list.
 */
package com.valsafen.mine.view

import android.os.Bundle
import mine.binding.FansBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valsafen.mine.R
import com.valsafen.mine.view.fragment.UserRelationFragment
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/mine/FansActivity")
@AndroidEntryPoint
class FansActivity : Hilt_FansActivity<FansBinding>() {

    private fun initView() {
        titleBar.setTitle(getString(R.string.mine_fans))
        // Runs on every onCreate, including after recreation, so a fresh fragment replaces any
        // restored one. commitAllowingStateLoss lets the commit go ahead even after state has been
        // saved.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.mine_fl_user_relation_fragment_container,
                UserRelationFragment.newInstance("api/user/userRelation/fansList")
            )
            .commitAllowingStateLoss()
    }

    override fun generateViewBinding(): FansBinding {
        return FansBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        initView()
    }

}
