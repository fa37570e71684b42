package adapters

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.SectionEntity

abstract class HeaderItemAdapter(val sectionHeaderLayout: Int, data: List<SectionEntity>?) : BaseMultiItemQuickAdapter<SectionEntity, BaseViewHolder>(data) {

    // HEADER_TYPE is the item type bound through convertHeader, NORMAL_TYPE the normal item type
    init {
        addItemType(SectionEntity.HEADER_TYPE, sectionHeaderLayout)
    }

    constructor(sectionHeaderLayout: Int, normalLayout: Int, data: List<SectionEntity>? = null) : this(sectionHeaderLayout, data) {
        setNormalLayout(normalLayout)
    }

    override fun isFixedViewType(type: Int): Boolean {
        return super.isFixedViewType(type) || type == SectionEntity.HEADER_TYPE
    }

    abstract fun convertHeader(helper: BaseViewHolder, item: SectionEntity)

    open fun convertPayloads(helper: BaseViewHolder, item: SectionEntity, payloads: List<Any>){

    }

    fun setNormalLayout(normalLayout:Int){
        addItemType(SectionEntity.NORMAL_TYPE, normalLayout)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder.itemViewType == SectionEntity.HEADER_TYPE ) {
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
            if (holder.itemViewType == SectionEntity.HEADER_TYPE) {
                // Partial updates of HEADER_TYPE rows go to convertPayloads, which does nothing unless
                // overridden.
                convertPayloads(holder, getItem(position - headerLayoutCount) as SectionEntity, payloads)
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }
}
