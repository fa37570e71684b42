/*
 * Default method wraps the given j_2 adapter in a new RechargeAdapter.
 */
package adapter.factory

import adapters.j_2

interface RechargeAdapterFactory {
    fun createRechargeAdapter(baseQuickAdapter: j_2<*, *>): RechargeAdapter = RechargeAdapter(baseQuickAdapter)
}
