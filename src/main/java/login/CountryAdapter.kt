/*
 * Binds a country list that mixes section headers and country rows, with one layout for each kind.
 * Both binders cast the list item to CountryInfo, so every entry must be one.
 */
package login

import android.widget.ImageView
import adapters.HeaderItemAdapter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.login.R
import com.valsafen.network.business.entity.CountryInfo
import com.chad.library.adapter.base.entity.SectionEntity

class CountryAdapter : HeaderItemAdapter(R.layout.login_item_phone_country_section, R.layout.login_item_phone_country) {

    override fun convertHeader(holder: BaseViewHolder, adapterItem: SectionEntity) {
        bindSectionItem(holder, adapterItem as CountryInfo)
    }

    override fun convert(holder: BaseViewHolder, item: SectionEntity) {
        bindCountryItem(holder, item as CountryInfo)
    }

    fun bindCountryItem(holder: BaseViewHolder, item: CountryInfo) {
        holder.setText(R.id.login_tv_item_country_name, item.names)
        // sid is shown as text through toString.
        holder.setText(R.id.login_tv_item_country_code, item.sid.toString())
        // Glide.with throws for a destroyed Activity, so the flag loads only while
        // ContextUtils.isActivityAlive(context) reports the context alive. Otherwise the image
        // view is left untouched.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context)
                    .load(item.pic)
                    .into(holder.getView<ImageView>(R.id.login_iv_item_national_flag))
        }
    }

    fun bindSectionItem(helper: BaseViewHolder, item: CountryInfo) {
        helper.setText(R.id.login_tv_item_country_section, item.section)
    }
}
