/*
 * Shows message text with a toggle TextView for collapsing and expanding it. Both child views come
 * from an inflated layout. When the laid-out text spans more than one line, the toggle is shown.
 * In the collapsed state the content is forced to a single ellipsized line. The expanded flag
 * records the current state, and each toggle click flips it. The line count is only known after
 * layout, so both checks are posted to the content view rather than run at once.
 */
package com.valsafen.liveroom.widget;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsafen.liveroom.R;

/**
 * 可展开/收起的文本视图组件
 * 用于显示可能较长的消息内容，支持折叠/展开切换
 */
public class ExpandableTextView extends LinearLayout {
    
    public TextView contentView;
    public TextView toggleView;
    public boolean expanded = false;

    public ExpandableTextView(Context context) {
        super(context);
        initView(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    
    public final void initView(Context context) {
        // 加载布局
        inflate(context, R.layout.live_view_expandable_text, this);
        
        contentView = findViewById(R.id.tv_content);
        toggleView = findViewById(R.id.tv_toggle);
        
        // 检查文本是否需要折叠
        contentView.post(this::updateToggleVisibility);
        
        toggleView.setOnClickListener(v -> toggleExpanded());
    }
    
    public final void updateToggleVisibility() {
        Layout layout = contentView.getLayout();
        // If the view is still not laid out when the runnable runs, nothing changes and the toggle
        // keeps its layout-defined visibility.
        if (layout != null) {
            // 如果文本行数大于1行，显示切换按钮
            if (layout.getLineCount() > 1) {
                toggleView.setVisibility(View.VISIBLE);
            } else {
                toggleView.setVisibility(View.GONE);
            }
        }
    }
    
    public final void toggleExpanded() {
        // The true branch collapses to one line with an end ellipsis and switches the label to the
        // open text. The else branch lifts the line limit and shows the close text.
        if (expanded) {
            // 收起
            contentView.setMaxLines(1);
            toggleView.setText(getContext().getString(R.string.live_message_open));
            contentView.setSingleLine(true);
            contentView.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            // 展开
            contentView.setMaxLines(Integer.MAX_VALUE);
            toggleView.setText(getContext().getString(R.string.live_message_close));
            contentView.setSingleLine(false);
        }
        // Flipped after the view is updated, so the flag always describes the state now on screen.
        expanded = !expanded;
    }
    
    /**
     * 设置文本内容
     */
    public void setText(CharSequence text) {
        contentView.setText(text);
        // Resets to unlimited lines before measuring. Otherwise text set on a collapsed view would
        // report one line and wrongly hide the toggle.
        contentView.setSingleLine(false);
        contentView.setMaxLines(Integer.MAX_VALUE);
        
        // 在文本设置完成后更新切换按钮可见性
        contentView.post(() -> {
            Layout layout = contentView.getLayout();
            if (layout != null) {
                // 如果文本行数大于1行，显示切换按钮
                if (layout.getLineCount() > 1) {
                    toggleView.setVisibility(View.VISIBLE);
                    // 默认为折叠状态
                    contentView.setMaxLines(1);
                    toggleView.setText(getContext().getString(R.string.live_message_open));
                    contentView.setSingleLine(true);
                    contentView.setEllipsize(TextUtils.TruncateAt.END);
                    // Any new multi-line text starts collapsed, whatever state the previous text
                    // was in, so the next click expands it.
                    expanded = false;
                } else {
                    // Short text hides the toggle and is shown without line limits.
                    toggleView.setVisibility(View.GONE);
                }
            }
        });
    }
}
