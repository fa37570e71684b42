/*
 * Copies intent extras into the AudienceLiveFinishActivity fields, one block per field. Each read
 * passes the field's current value as the default, so a missing extra leaves the field unchanged.
 * The extra "isFollow" fills followed. Every other key matches its field name. It reads
 * target.intent, so it only works once the activity has its intent, as in onCreate.
 */
package com.valsafen.liveroom.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Copies the route extras from the launching intent into the activity's fields.
class `AudienceLiveFinishActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        `object`?.let { `target` ->
            if (`target` as AudienceLiveFinishActivity != null) {
                `target`.roomId = `target`.intent.getIntExtra("roomId", `target`.roomId)
            }
        }
        // After the !! here, object is known to be non-null in the blocks that follow.
        `object`!!.let {
            if (`object` as AudienceLiveFinishActivity != null) {
                `object`.hostId = `object`.intent.getIntExtra("hostId", `object`.hostId)
            }
        }
        `object`.let { `target` ->
            if (`target` as AudienceLiveFinishActivity != null) {
                // Strings are read through extras. If there are no extras, or the extra is
                // missing, the elvis keeps the current value.
                `target`.hostAvatar = `target`.intent.extras?.getString("hostAvatar", `target`.hostAvatar) ?: `target`.hostAvatar
            }
        }

        `object`.let { `target` ->
            if (`target` as AudienceLiveFinishActivity != null) {
                `target`.hostName = `target`.intent.extras?.getString("hostName", `target`.hostName) ?: `target`.hostName
            }
        }

        `object`.let { `target` ->
            if (`target` as AudienceLiveFinishActivity != null) {
                // The key is "isFollow", not the field name.
                `target`.followed = `target`.intent.getBooleanExtra("isFollow", `target`.followed)
            }
        }
        `object`.let { `target` ->
            if (`target` as AudienceLiveFinishActivity != null) {
                `target`.roomAudienceCount = `target`.intent.getIntExtra("roomAudienceCount", `target`.roomAudienceCount)
            }
        }

    }

}
