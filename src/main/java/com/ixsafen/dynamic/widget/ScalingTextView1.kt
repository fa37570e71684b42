/*
 * Shows a text body that is cut to a fixed number of lines with a clickable open token, or shown
 * in full with a close token, and taps switch between the two. setTextContent loads new content
 * and resets the view to collapsed. The next measure pass then appends the right token as a
 * colored span and measures again. onTouchEvent decides from the tapped character whether to
 * toggle or open the item's detail, and toggleExpanded changes the max lines so that the next
 * layout rebuilds the text. The collapsed flag and spannedText are shared by all these steps.
 */
package com.ixsafen.dynamic.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.nav.DynamicRouter
import com.ixsafen.dynamic.R
import com.valsafen.network.business.entity.dynamic.DynamicListBean

class ScalingTextView1(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {


    /**
     * Holds the text without tokens; the expanded branch rebuilds its text from this, not from the
     * truncated display text.
     */
    private var contentText: String //原始文字内容

    @ColorInt
    private var linkColor: Int //链接文字颜色

    /** 展开和收起共用的链接 */
    private val linkSpan: LinkSpan
    /**
     * Last text built with a token; null means the plain content is shown, which lets short
     * content skip the token.
     */
    private var spannedText: SpannableString? = null
    private var dynamicBean: DynamicListBean? = null //dynamic数据

    //收起后显示多少行
    private var collapsedMaxLines = 5 //收起后显示多少行
    private var collapsed = true //初始默认收起状态

    private val openToken = context.getString(R.string.dynamic_list_context_open)
    private val closeToken = context.getString(R.string.dynamic_list_context_close)


    /**
     * Its onClick does nothing, so the span only marks the token's range; clicks are handled in
     * onTouchEvent.
     */
    class LinkSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // 点击由 onTouchEvent 处理
        }

        override fun updateDrawState(ds: TextPaint) {

            ds.color = Color.BLUE // 设置标签的颜色，这里为蓝色
        }


    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.scaling_text_view)
        contentText = a.getString(R.styleable.scaling_text_view_content_text).toString()
        linkColor = a.getColor(
            R.styleable.scaling_text_view_content_text_color,
            ContextCompat.getColor(context, R.color.dynamic_color_00EFFF)
        )
        setText(contentText);
        linkSpan = LinkSpan()
    }

    fun toggleExpanded() {
        if (collapsed) {
            setMaxLines(Integer.MAX_VALUE);
            collapsed = false;

        } else {
            // One extra line past collapsedMaxLines leaves room for the token line added after the
            // cut text.
            setMaxLines(collapsedMaxLines + 1);
            collapsed = true;
        }
    }

    /************   控制最大能容纳行数  ************/
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //当最终行小于最大容纳行
        if(layout.lineCount <= collapsedMaxLines && spannedText==null){

            return;
        }
        // Example: with collapsedMaxLines 5 and an 8-line layout, this cuts at the end of line
        // index 4 and adds a newline plus openToken.
        if(layout!=null && layout.lineCount>collapsedMaxLines && collapsed){

            val lineEndIndex= layout.getLineEnd(collapsedMaxLines - 1)

            var text = text.subSequence(0, lineEndIndex).toString()+"\n"+openToken;
            spannedText =SpannableString(text);
            spannedText!!.setSpan(linkSpan, text.indexOf(openToken), text.indexOf(openToken)+openToken.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //文字着色，因为ClickableSpan已让文字更改颜色
            spannedText?.setSpan(ForegroundColorSpan(linkColor), text.indexOf(openToken), ((text.indexOf(openToken)+openToken.length)),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The new text changes the height, so measuring runs again below.
            setText(spannedText);
            setMovementMethod(LinkMovementMethod.getInstance());
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }else if(layout!=null && collapsed==false){

            // The close token always goes on its own line after the full content.
            var text = contentText +"\n"+closeToken
            spannedText =SpannableString(text);
            spannedText!!.setSpan(linkSpan, text.indexOf(closeToken), text.indexOf(closeToken)+closeToken.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannedText?.setSpan(ForegroundColorSpan(linkColor), text.indexOf(closeToken), ((text.indexOf(closeToken)+closeToken.length)),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //文字着色，因为ClickableSpan已让文字更改颜色
            setText(spannedText);
            setMovementMethod(LinkMovementMethod.getInstance());
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event!!.action == MotionEvent.ACTION_UP) {
            val offset = getOffsetForPosition(event.x, event.y)
            val text = getText()
            if (offset >= 0 && offset < text!!.length) {
                val chat = text[offset]
                // A tap toggles only if the tapped character also occurs in a token and lies
                // within the last openToken.length characters. For example, with a 100-character
                // text and a 2-character token, only offsets 98 and 99 qualify.
                if ((openToken.contains(chat.toString()) || closeToken.contains(chat.toString())) && offset >= text!!.length - openToken.length) {
                    toggleExpanded();
                } else {
                    //跳转到dynamic detail
                    if(dynamicBean != null) {

                        DynamicRouter.openDynamicDetailWithData(dynamicBean!!.dynamicId, dynamicBean!!)
                    }

                }
            }
        }
        // Passing the event on keeps LinkMovementMethod's own span handling.
        return super.onTouchEvent(event)
        }

    /*****************
     *********  设置内容和原始dynamicData数据********
     */
    fun setTextContent(item: DynamicListBean) {
        // Resetting here lets the next measure pass build the token text from the new content.
        spannedText = null;
        if (!collapsed) {
            setMaxLines(collapsedMaxLines + 1);
            collapsed = true;
        }
        contentText = item.dynamicContent
        setText(contentText)
        // Stored for the detail route used by taps outside the token.
        dynamicBean = item
    }
}
