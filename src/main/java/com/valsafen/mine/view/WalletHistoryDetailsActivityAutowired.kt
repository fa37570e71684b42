/*
 * Copies the "id" int extra of a WalletHistoryDetailsActivity's launch intent into its detailId
 * field.
 */
package com.valsafen.mine.view

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter looks this class up by the name "<Activity>$$ARouter$$Autowired"; a missing extra keeps the field's value.
class `WalletHistoryDetailsActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        // Any other target type, or null, makes this cast throw.
        val substitute = target as WalletHistoryDetailsActivity
        substitute.detailId = substitute.intent.getIntExtra("id", substitute.detailId)
    }
}
