/*
 * Shows a headwear decoration either as a Glide-loaded image or as an SVGA animation, chosen by
 * whether the URL contains "svga", with sizes and margins from the UserHeadWearView styleable.
 * setHeadWear stores the URL and rebuilds: old content is released, children removed and a fresh
 * child added. Unlike UserHeadWearView, a parsed animation always starts playing. On attach, this
 * view turns off clipping on itself and each ancestor so the decoration can draw beyond its
 * bounds.
 */
package com.valsafen.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.valsafen.common.R
import com.valsafen.common.utils.ContextUtils
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

/**
 * 用户头像挂件
 */
class UserHeadWearView35 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Pixel defaults used when an attribute is absent; the attribute set is the one
     * UserHeadWearView reads, so both accept identical XML.
     */
    private var ivWidth = 100f
    private var ivHeight = 100f
    private var ivMarginStart = 0f
    private var ivMarginEnd = 0f
    private var ivMarginTop = 0f
    private var ivMarginBottom = 0f

    private var svgaWidth = 100f
    private var svgaHeight = 100f
    private var svgaMarginStart = 0f
    private var svgaMarginEnd = 0f
    private var svgaMarginTop = 0f
    private var svgaMarginBottom = 0f

    private var headWearUrl: String? = null
    private var ivHeadWear: ImageView? = null
    private var svgaHeadWear: SVGAImageView? = null

    init {
        // Lets children with negative margins or sizes larger than this frame draw outside it;
        // ancestors are handled in enableParentClipping.
        clipChildren = false
        clipToPadding = false
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.UserHeadWearView)

        // Only attributes present in XML or style are visited, e.g. setting only svga_width leaves
        // svga_height at 100f.
        for (i in 0 until array.indexCount) {
            val attr = array.getIndex(i)
            when (attr) {
                R.styleable.UserHeadWearView_iv_width -> {
                    ivWidth = array.getDimension(attr, 100f)
                }

                R.styleable.UserHeadWearView_iv_height -> {
                    ivHeight = array.getDimension(attr, 100f)
                }

                R.styleable.UserHeadWearView_iv_marginStart -> {
                    ivMarginStart = array.getDimension(attr, 0f)
                }

                R.styleable.UserHeadWearView_iv_marginEnd -> {
                    ivMarginEnd = array.getDimension(attr, 0f)
                }

                R.styleable.UserHeadWearView_iv_marginTop -> {
                    ivMarginTop = array.getDimension(attr, 0f)
                }

                R.styleable.UserHeadWearView_iv_marginBottom -> {
                    ivMarginBottom = array.getDimension(attr, 0f)
                }

                R.styleable.UserHeadWearView_svga_width -> {
                    svgaWidth = array.getDimension(attr, 100f)
                }

                R.styleable.UserHeadWearView_svga_height -> {
                    svgaHeight = array.getDimension(attr, 100f)
                }

                R.styleable.UserHeadWearView_svga_marginStart -> {
                    svgaMarginStart = array.getDimension(attr, 0f)
                }

                R.styleable.UserHeadWearView_svga_marginEnd -> {
                    svgaMarginEnd = array.getDimension(attr, 0f)
                }

                R.styleable.UserHeadWearView_svga_marginTop -> {
                    svgaMarginTop = array.getDimension(attr, 0f)
                }

                R.styleable.UserHeadWearView_svga_marginBottom -> {
                    svgaMarginBottom = array.getDimension(attr, 0f)
                }
            }
        }

        array.recycle()
    }

    private fun loadHeadWear() {
        // With a null URL, run is called on clearHeadWear's Unit result, so its body acts on this
        // view: content released, children removed, view hidden.
        headWearUrl ?: return clearHeadWear().run {
            removeAllViews()
            visibility = GONE
        }
        clearHeadWear()
        removeAllViews()

        // An empty string hides the view after the old content has already been released, and
        // builds nothing.
        if (headWearUrl!!.isEmpty()) {
            visibility = GONE
            return
        }
        // A substring test: any URL containing "svga" takes the animation branch, everything else
        // goes to Glide.
        if (headWearUrl!!.contains("svga")) {
            val parser = SVGAParser.shareParser()
            val svgaImageView = SVGAImageView(context).apply {
                layoutParams =
                    LayoutParams(svgaWidth.toInt(), svgaHeight.toInt()).apply {
                        marginStart = svgaMarginStart.toInt()
                        marginEnd = svgaMarginEnd.toInt()
                        topMargin = svgaMarginTop.toInt()
                        bottomMargin = svgaMarginBottom.toInt()
                    }
                clearsAfterDetached = true
                fillMode = SVGAImageView.FillMode.Clear
            }
            addView(svgaImageView)
            // Decoding is asynchronous; the result arrives in the callback below, and onError
            // leaves the view as it is.
            parser.decodeFromURL(URL(headWearUrl), object : SVGAParser.ParseCompletion {
                override fun onError() {
                }

                override fun onComplete(videoItem: SVGAVideoEntity) {
                    // No children means a later null or empty URL has already emptied the view, so
                    // the parsed result is not shown.
                    if (childCount == 0) {
                        return
                    }
                    svgaImageView.setImageDrawable(SVGADrawable(videoItem))
                    // Starts playback unconditionally; this class has no switch to hold it.
                    svgaImageView.startAnimation()
                    visibility = VISIBLE
                }
            })
            svgaHeadWear = svgaImageView
        } else {
            // If the activity is no longer alive, the old children are gone but nothing replaces
            // them and visibility stays unchanged.
            if (ContextUtils.isActivityAlive(context)){
                val imageView = ImageView(context).apply {
                    layoutParams = LayoutParams(ivWidth.toInt(), ivHeight.toInt()).apply {
                        marginStart = ivMarginStart.toInt()
                        marginEnd = ivMarginEnd.toInt()
                        topMargin = ivMarginTop.toInt()
                        bottomMargin = ivMarginBottom.toInt()
                    }
                }
                addView(imageView)
                Glide.with(imageView)
                    .load(headWearUrl)
                    .placeholder(ColorDrawable(Color.TRANSPARENT))
                    .into(imageView)
                // Shown immediately with a transparent placeholder while Glide loads.
                visibility = VISIBLE
                ivHeadWear = imageView
            }
        }
    }

    /**
     * Releases content of the last built children but leaves views and visibility alone;
     * loadHeadWear removes the views right after.
     */
    private fun clearHeadWear() {
        ivHeadWear?.let {
            Glide.with(context)
                .clear(it)
        }
        svgaHeadWear?.let {
            it.clear()
        }
    }

    // 允许挂件绘制超出所有父布局的范围
    private fun enableParentClipping() {
        // Walks up from the direct parent and stops at the first parent that is not a ViewGroup,
        // at the top of the hierarchy; the changed settings stay on the ancestors after detach.
        var parentView = this.parent
        while (parentView is ViewGroup){
            parentView.clipChildren = false
            parentView.clipToPadding = false
            parentView = parentView.parent
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on attach, when the chain up to the window root is in place; every reattach repeats
        // it.
        enableParentClipping()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun setHeadWear(headWearUrl: String?) {
        this.headWearUrl = headWearUrl
        loadHeadWear()
    }

    companion object
}
