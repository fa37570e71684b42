/*
 * Lists translation language models and shows each row's download state. A downloaded model shows
 * a check or uncheck icon plus a remove button, a model with download set shows a spinning loading
 * view, and any other model shows a download icon. Full binds ask TranslateModelManager whether
 * the model is downloaded and set the row in its callback. Partial binds carry a "downloadStart"
 * or "downloadSuccess" payload that switches one row without the check. Each spin is stored in the
 * loading view's tag, so the next state change can cancel it.
 */
package app.liveroom.adapter

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import app.liveroom.binding.LiveTranslateItemBinding
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.PrefsHelper
import com.valsafen.liveroom.manager.TranslateModelManager
import com.valsafen.liveroom.R
import com.valsafen.network.business.entity.game.TranslateModel
import view.adapter.BaseBindingAdapter

class TranslateAdapter : BaseBindingAdapter<TranslateModel, LiveTranslateItemBinding>() {

    /**
     * The spin last started. Each loading view also keeps its own spin in its tag, so a row
     * cancels only its own spin.
     */
    private var rotateAnimator: ObjectAnimator? = null
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): LiveTranslateItemBinding {
        return LiveTranslateItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<LiveTranslateItemBinding>, item: TranslateModel) {
        holder.vb.name.text = item.languageDesc
        // Remove and loading are hidden before the download check, so a recycled row drops the
        // previous item's controls before the callback sets them.
        holder.vb.remove.visibility = View.GONE
        holder.vb.loading.visibility = View.GONE
        TranslateModelManager.getInstance().checkModelDownloaded(item.name) { downloaded ->
            if (downloaded){
                (holder.vb.loading.tag as? ObjectAnimator)?.cancel()
                val translateTarget = PrefsHelper.cache.getString("translate_target", "")
                // A row is checked when its name equals the stored translate_target value.
                val result = translateTarget == item.name
                holder.vb.status.setImageResource(if (result)R.drawable.live_icon_translate_check else R.drawable.live_icon_translate_uncheck)
                holder.vb.remove.visibility = View.VISIBLE
                holder.vb.status.visibility = View.VISIBLE
                holder.vb.loading.visibility = View.GONE
            }else{
                // A model not reported as downloaded shows the spinner when item.download is set,
                // and the download icon otherwise.
                if (item.download){
                    holder.vb.status.visibility = View.GONE
                    holder.vb.loading.visibility = View.VISIBLE
                    (holder.vb.loading.tag as? ObjectAnimator)?.cancel()
                    // One full turn every 1000 ms, repeated without end at a linear pace, so the
                    // spin stays steady until something cancels it through the tag.
                    rotateAnimator = ObjectAnimator.ofFloat(holder.vb.loading, "rotation", 0f, 360f)
                    rotateAnimator?.duration = 1000
                    rotateAnimator?.repeatCount = ValueAnimator.INFINITE
                    rotateAnimator?.interpolator = LinearInterpolator()
                    rotateAnimator?.start()
                    holder.vb.loading.tag = rotateAnimator
                }else{
                    holder.vb.loading.visibility = View.GONE
                    holder.vb.status.setImageResource(R.drawable.live_icon_translate_download)
                    holder.vb.status.visibility = View.VISIBLE
                }
                holder.vb.remove.visibility = View.GONE
            }
        }


    }

    /**
     * Partial bind: the base convert runs first, and with no payload there is nothing more to
     * apply.
     */
    override fun convert(holder: VBViewHolder<LiveTranslateItemBinding>, item: TranslateModel, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.isEmpty()) {
            return
        }
        // Only the first payload is read, through toString, so when several payloads arrive
        // together only the first takes effect.
        when (payloads[0].toString()) {
            "downloadStart" -> {
                holder.vb.status.visibility = View.GONE
                holder.vb.loading.visibility = View.VISIBLE
                (holder.vb.loading.tag as? ObjectAnimator)?.cancel()
                rotateAnimator = ObjectAnimator.ofFloat(holder.vb.loading, "rotation", 0f, 360f)
                rotateAnimator?.duration = 1000
                rotateAnimator?.repeatCount = ValueAnimator.INFINITE
                rotateAnimator?.interpolator = LinearInterpolator()
                rotateAnimator?.start()
                holder.vb.loading.tag = rotateAnimator
            }
            "downloadSuccess" -> {
                (holder.vb.loading.tag as? ObjectAnimator)?.cancel()
                // After a fresh download the status always shows unchecked, without reading
                // translate_target as the full bind does.
                holder.vb.status.setImageResource(R.drawable.live_icon_translate_uncheck)
                holder.vb.remove.visibility = View.VISIBLE
                holder.vb.status.visibility = View.VISIBLE
                holder.vb.loading.visibility = View.GONE
            }

        }
    }
}
