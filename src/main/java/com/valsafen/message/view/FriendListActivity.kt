/*
 * Hosts the friend list screen behind the ARouter path below. It inflates its binding, sets the
 * title bar to message_send_to and places a new FriendFragment in the list container.
 */
package com.valsafen.message.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import app.message.binding.FriendListActivityBinding
import com.valsafen.common.utils.ContextUtils
import com.valsafen.message.R
import dagger.hilt.android.AndroidEntryPoint
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/message/FriendListActivity")
@AndroidEntryPoint
class FriendListActivity : Hilt_FriendListActivity<FriendListActivityBinding>() {


    override fun generateViewBinding(): FriendListActivityBinding {
        return FriendListActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        titleBar.setTitle(ContextUtils.getString(R.string.message_send_to))
        // Replace puts a fresh fragment in the container on every onCreate.
        // commitAllowingStateLoss lets the commit proceed even after the activity's state has been
        // saved.
        supportFragmentManager.beginTransaction().replace(
            R.id.message_fl_friend_list_container,
            FriendFragment.createInstance()
        ).commitAllowingStateLoss()
    }


}
