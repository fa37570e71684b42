/*
 * Copies the share extras from FriendSelectActivity's intent into its fields. extraType keeps its
 * current value when the extra is absent, while a missing activityAnnounceInfo sets that field to
 * null.
 */
package com.valsafen.message.view

import com.alibaba.android.arouter.facade.template.ISyringe

/** What ARouter's compiler makes of FriendSelectActivity's @Autowired fields: the announcement to share and the share type. */
class `FriendSelectActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as FriendSelectActivity
        substitute.activityAnnounceInfo = substitute.intent.getParcelableExtra("activityAnnounceInfo")
        substitute.extraType = substitute.intent.getIntExtra("extraType", substitute.extraType)
    }
}
