package adapters

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import entity.AdapterItem

abstract class HeaderItemAdapter(val y: Int, data: List<AdapterItem>?) : BaseItemAdapter(data) {

    // -99 is the item type bound through convert, -100 the footer type
    init {
        addItemType(-99, y)
    }

    constructor(y: Int, footerLayout: Int, data: List<AdapterItem>? = null) : this(y, data) {
        addFooter(footerLayout)
    }

    override fun isFixedViewType(type: Int): Boolean {
        return super.isFixedViewType(type) || type == -99
    }

    abstract fun convert(helper: BaseViewHolder, item: AdapterItem)

    open fun convertPayloads(helper: BaseViewHolder, item: AdapterItem, payloads: List<Any>){

    }

    fun addFooter(footerLayout:Int){
        addItemType(-100, footerLayout)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, i: Int) {
        if (holder.itemViewType == -99 ) {
            // Adapter positions count header rows, so subtract them to index the data; with one
            // header, position 1 is item 0.
            convert(holder, getItem(i - headerLayoutCount) as AdapterItem)
        }else {
            super.onBindViewHolder(holder, i)
        }

    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {

        // No payloads means a full rebind, which goes through the two-argument overload and so
        // reaches convert.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            if (holder.itemViewType == -99) {
                // Partial updates of -99 rows go to convertPayloads, which does nothing unless
                // overridden.
                convertPayloads(holder, getItem(position - headerLayoutCount) as AdapterItem, payloads)
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }
}
