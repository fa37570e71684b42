/*
 * Sets AnchorCameraActivity's type from the extra "type". Unlike the account screens' type, this
 * one is a string and is read with getStringExtra.
 */
package com.valsafen.mine.view

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter looks this class up by the name "<Activity>$$ARouter$$Autowired"; a missing extra keeps the field's value.
class `AnchorCameraActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as AnchorCameraActivity
        substitute.type = substitute.intent.getStringExtra("type") ?: substitute.type
    }
}
