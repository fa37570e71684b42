/*
 * Shows post text capped at a line count with a trailing expand label, and when expanded shows the
 * full text with a trailing collapse label. onMeasure rewrites the displayed text. While collapsed
 * and overflowing, it cuts the text and appends openText; while expanded, it appends closeText to
 * contentText, colours the label range and measures again. onTouchEvent treats a tap on the last
 * characters as a toggle and any other tap as opening the post's detail page through
 * DynamicRouter. setTextContent clears linkText and collapses the view, so onMeasure starts over
 * for each new item.
 */
package com.ixsafen.dynamic.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.ixsafen.dynamic.R
import com.valsafen.network.business.entity.dynamic.DynamicListBean
import app.nav.DynamicRouter

//自定义实现的内容可展开收起
class ScalingTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {


    /**
     * Line limit used while collapsed. onMeasure reads it directly, but the TextView's own limit
     * changes only when toggleExpand or setTextContent applies it.
     */
    private var maxLines = 5

    /**
     * Full untruncated text; the expanded branch of onMeasure rebuilds from it rather than from
     * the displayed, possibly cut, text.
     */
    var contentText = ""
    /**
     * Null until onMeasure first adds a label; while it is non-null, onMeasure keeps reapplying
     * labels even when the text fits.
     */
    private var linkText: SpannableString? = null
    private val linkSpan: ClickableColorSpan = ClickableColorSpan()
    private val openText: String = context.getString(R.string.dynamic_list_context_open)
    private val closeText: String = context.getString(R.string.dynamic_list_context_close)
    private var collapsed = true // 是否收起
    private var dynamicId: String? = null // 动态ID
    private var dynamicItem: DynamicListBean? = null
    private var contentColor: Int

    /**
     * 切换展开/收起状态
     */
    fun toggleExpand() {

        if (collapsed) {
            // Changing the line limit triggers a new layout, and onMeasure then swaps in the
            // matching label.
            setMaxLines(Integer.MAX_VALUE)

            collapsed = false
        } else {
            setMaxLines(maxLines)
            collapsed = true
        }

    }

    /**
     * 处理文本点击事件
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event!!.action == MotionEvent.ACTION_UP) {
            val position = getOffsetForPosition(event.x, event.y)
            val text = this@ScalingTextView.text
            if (position >= 0 && position < text.length) {
                val clickedText = text[position].toString()
                // 点击展开/收起按钮
                if ((openText.contains(clickedText) || closeText.contains(clickedText)) && position >= text.length - openText.length) {
                    toggleExpand()
                } else { // 点击内容文本
                    // The full item is preferred; the bare id is used only when no item was set.
                    dynamicItem?.let {
                        DynamicRouter.openDynamicDetailWithData(it.dynamicId, it)
                    } ?: run {
                        dynamicId?.let {

                            DynamicRouter.openDynamicDetail(it)
                        }
                    }
                }
            }

        }

        // The event still goes to TextView, so LinkMovementMethod can process the label span.
        return super.onTouchEvent(event)
    }

    /**
     * 测量视图大小并处理文本展开/收起样式
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 行数未超出且未设置过展开/收起文本时无需处理
        if (layout.lineCount > maxLines || linkText != null) {
            if (layout != null && layout.lineCount > maxLines && collapsed) {
                val lineEnd = layout.getLineEnd(maxLines - 1)
                val indexEnd = lineEnd - openText.length
                var start: Int

                // 截取展开文本并插入"展开"按钮
                var newStart: CharSequence? = null
                newStart = if (indexEnd > 1) {
                    text.subSequence(0, indexEnd)
                } else {
                    text.subSequence(0, lineEnd - 1)
                }
                val newText = newStart.toString() + openText
                start = newText.indexOf(openText, 0, false)
                linkText = SpannableString(newText)

                linkText?.setSpan(linkSpan, start, start + openText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                linkText?.setSpan(ForegroundColorSpan(contentColor), start, start + openText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                this@ScalingTextView.text = linkText
                this@ScalingTextView.movementMethod = LinkMovementMethod.getInstance()
                // Measured again because the text changed; the shorter text then fits, so later
                // passes leave it unchanged until the state toggles.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            } else if (layout != null && !collapsed) {
                // Built from contentText rather than the shown text, so the part cut while
                // collapsed comes back.
                val newText = contentText + closeText
                val start = newText.indexOf(closeText, 0, false)
                linkText = SpannableString(newText)
                linkText?.setSpan(linkSpan, start, start + closeText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                linkText?.setSpan(ForegroundColorSpan(contentColor), start, start + closeText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                this@ScalingTextView.text = linkText
                this@ScalingTextView.movementMethod = LinkMovementMethod.getInstance()
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    // 自定义 ClickableSpan 实现文本颜色和点击效果
    private class ClickableColorSpan : ClickableSpan() {
        /**
         * Tap handling is done in onTouchEvent; this span only marks the label range.
         */
        override fun onClick(widget: View) {

        }

        override fun updateDrawState(ds: TextPaint) {

            ds.color = Color.BLUE
        }
    }


    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.scaling_text_view)
        contentText = "${typedArray.getString(R.styleable.scaling_text_view_content_text)}"
        // The label colour falls back to a colour resource when the attribute is absent.
        contentColor = typedArray.getColor(R.styleable.scaling_text_view_content_text_color, ContextCompat.getColor(context, R.color.dynamic_color_00EFFF))
        setText(contentText)
    }


    fun setMaxLine(maxLine: Int) {
        maxLines = maxLine

    }

    /**
     * 设置文本内容
     */
    fun setTextContent(item: DynamicListBean) {
        // Clearing linkText makes onMeasure re-check line count for the new content. A view left
        // expanded is collapsed again, so the new item starts collapsed.
        linkText = null
        if (!collapsed) {
            setMaxLines(maxLines)
            collapsed = true
        }
        contentText = item.dynamicContent
        text = item.dynamicContent
        dynamicItem = item
        dynamicId = item.dynamicId

    }
}
