/*
 * Supplies a default factory method wrapping any j_2 adapter in BaseAdapterWrapper.
 */
package adapter.factory

import adapters.j_2

interface AdapterFactory {
    fun createAdapter(baseQuickAdapter: j_2<*, *>): BaseAdapterWrapper = BaseAdapterWrapper(
        baseQuickAdapter
    )
}
