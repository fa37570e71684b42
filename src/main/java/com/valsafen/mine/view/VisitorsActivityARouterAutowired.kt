/*
 * Copies the "visitorStealth" and "uid" int extras from a VisitorsActivity's intent into its
 * fields, leaving each field unchanged when its extra is absent.
 */
package com.valsafen.mine.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class VisitorsActivityARouterAutowired : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        
        // The cast throws if target is null or not a VisitorsActivity.
        val substitute = target as VisitorsActivity

        // Passing the current field as the default keeps its value when the key is missing.
        substitute.visitorStealth= substitute.intent.getIntExtra("visitorStealth", substitute.visitorStealth)
        substitute.uid= substitute.intent.getIntExtra("uid", substitute.uid)
    }
}
