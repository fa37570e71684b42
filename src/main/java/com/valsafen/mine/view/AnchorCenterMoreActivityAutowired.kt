/*
 * Fills four fields of AnchorCenterMoreActivity whose extra keys differ from the field names:
 * extraDate into extraDate, extraUnionId into unionId, extraUnionName into unionName, and
 * extraCoinBalance into coinBalance.
 */
package com.valsafen.mine.view

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter looks this class up by the name "<Activity>$$ARouter$$Autowired"; a missing extra keeps the field's value.
class `AnchorCenterMoreActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as AnchorCenterMoreActivity
        substitute.extraDate = substitute.intent.getStringExtra("extraDate") ?: substitute.extraDate
        // unionId is the only int here; the other three values are strings.
        substitute.unionId = substitute.intent.getIntExtra("extraUnionId", substitute.unionId)
        substitute.unionName = substitute.intent.getStringExtra("extraUnionName") ?: substitute.unionName
        substitute.coinBalance = substitute.intent.getStringExtra("extraCoinBalance") ?: substitute.coinBalance
    }
}
