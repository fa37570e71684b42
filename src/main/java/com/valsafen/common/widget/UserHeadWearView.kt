/*
 * Shows a headwear decoration either as a static image loaded with Glide or as an SVGA animation,
 * chosen from the URL passed to setHeadWear. Sizes and margins for each kind come from XML
 * attributes read once in init. Each setHeadWear call releases the previous content, removes the
 * children and builds a new one. The SVGA case parses asynchronously and makes the view visible
 * only on success, and startAnimStatus is checked at that moment to decide whether playback
 * begins.
 */
package com.valsafen.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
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

class UserHeadWearView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * A 100px size and zero margins apply whenever the matching attribute is absent from the XML.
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
    /**
     * References to the last built children, kept so clearHeadWear can release their content;
     * neither is reset when the other kind is loaded.
     */
    private var svgaHeadWear: SVGAImageView? = null
    /**
     * Read only when a parse completes, so calling setStartAnimStatus after setHeadWear but before
     * the parse finishes still takes effect.
     */
    private var startAnimStatus: Boolean = true

    init {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.UserHeadWearView)

        // Iterating indexCount visits only attributes set in XML or style, so unset ones keep
        // their field defaults; getDimension returns pixels, later truncated by toInt, e.g. 40.7px
        // becomes 40.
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
        // For null, run executes on clearHeadWear's Unit result, so removeAllViews and visibility
        // resolve to this view: old content is released, children removed and the view hidden.
        headWearUrl ?: return clearHeadWear().run {
            removeAllViews()
            visibility = GONE
        }
        clearHeadWear()
        removeAllViews()

        // An empty string hides the view after the old headwear is already cleared, and builds
        // nothing.
        if (headWearUrl!!.isEmpty()) {
            visibility = GONE
            return
        }
        // Any URL containing "svga" anywhere, such as a path ending in frame.svga, takes the
        // animation branch; everything else goes to Glide.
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
            // The URL constructor throws MalformedURLException for a string without a known
            // protocol, after the new view has been added; decoding reports back through the
            // callback below.
            parser.decodeFromURL(URL(headWearUrl), object : SVGAParser.ParseCompletion {
                override fun onError() {
                }

                // svgaImageView loses its parent once a later setHeadWear call removes it. The view
                // is shown only after a successful parse, and onError leaves visibility as it was.
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    // 视图已被移除时释放解析结果
                    if (svgaImageView.parent !== this@UserHeadWearView) {
                        videoItem.clear()
                        return
                    }
                    svgaImageView.setImageDrawable(SVGADrawable(videoItem))
                    if (startAnimStatus) {
                        svgaImageView.startAnimation()
                    }
                    visibility = VISIBLE
                }
            })
            svgaHeadWear = svgaImageView
        } else {
            // When the activity is no longer alive, no image view is added and visibility stays as
            // it was, though the old children were already removed.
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
                // Unlike the animation branch, the view becomes visible at once, before Glide
                // finishes, with a transparent placeholder shown meanwhile.
                visibility = VISIBLE
                ivHeadWear = imageView
            }
        }
    }

    /**
     * Public so callers can release loaded content without changing the URL; it neither removes
     * views nor changes visibility.
     */
    fun clearHeadWear() {
        ivHeadWear?.let {
            Glide.with(context)
                .clear(it)
        }
        svgaHeadWear?.let {
            it.clear()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Every call rebuilds the child, even when the URL equals the current one.
     */
    fun setHeadWear(headWearUrl: String?) {
        this.headWearUrl = headWearUrl
        loadHeadWear()
    }

    fun setStartAnimStatus(status: Boolean) {
        startAnimStatus = status
    }

    companion object
}
