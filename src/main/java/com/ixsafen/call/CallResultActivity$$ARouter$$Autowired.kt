/*
 * Fills CallResultActivity's callId from the intent's "oid" int extra when ARouter injects it,
 * keeping the current callId when the extra is absent.
 */
package com.ixsafen.call

import com.alibaba.android.arouter.facade.template.ISyringe

/** What ARouter's compiler makes of CallResultActivity's @Autowired field: "oid" into callId. */
class `CallResultActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as CallResultActivity
        substitute.callId = substitute.intent.getIntExtra("oid", substitute.callId)
    }
}
