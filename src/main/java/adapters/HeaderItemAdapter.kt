package adapters

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.SectionEntity

abstract class HeaderItemAdapter(val sectionHeaderLayout: Int, data: List<SectionEntity>?) : BaseMultiItemQuickAdapter<SectionEntity, BaseViewHolder>(data) {

    // -99 is the item type bound through convertHeader, -100 the normal item type
    init {
        addItemType(-99, sectionHeaderLayout)
    }

    constructor(sectionHeaderLayout: Int, normalLayout: Int, data: List<SectionEntity>? = null) : this(sectionHeaderLayout, data) {
        setNormalLayout(normalLayout)
    }

    override fun isFixedViewType(type: Int): Boolean {
        return super.isFixedViewType(type) || type == -99
    }

    abstract fun convertHeader(helper: BaseViewHolder, item: SectionEntity)

    open fun convertPayloads(helper: BaseViewHolder, item: SectionEntity, payloads: List<Any>){

    }

    fun setNormalLayout(normalLayout:Int){
        addItemType(-100, normalLayout)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder.itemViewType == -99 ) {
            // Adapter positions count header rows, so subtract them to index the data; with one
            // header, position 1 is item 0.
            convertHeader(holder, getItem(position - headerLayoutCount) as SectionEntity)
        }else {
            super.onBindViewHolder(holder, position)
        }

    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {

        // No payloads means a full rebind, which goes through the two-argument overload and so
        // reaches convertHeader.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            if (holder.itemViewType == -99) {
                // Partial updates of -99 rows go to convertPayloads, which does nothing unless
                // overridden.
                convertPayloads(holder, getItem(position - headerLayoutCount) as SectionEntity, payloads)
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }
}
