/*
 * Binds the message_item_official_notice layout, a FrameLayout root with a detail container, a
 * cover image and four text views. inflate builds the view detached from any parent, adds it when
 * asked, and passes the root to bind. bind looks up the six required children in order. The
 * constructor receives them only when all exist; otherwise a NullPointerException names the first
 * missing id.
 */
package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.message.R;

public final class OfficialNoticeItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * A child container, separate from rootView. It is found by id rather than taken from the
     * root.
     */
    @NonNull
    public final LinearLayout messageLlOfficialDetail;

    @NonNull
    public final ImageView messageNoticeIvCover;

    @NonNull
    public final TextView messageNoticeTvContent;

    @NonNull
    public final TextView messageNoticeTvTitle;

    @NonNull
    public final TextView messageTvTime;

    @NonNull
    public final TextView messageTvViewDetail;

    public OfficialNoticeItemBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout messageLlOfficialDetail, @NonNull ImageView messageNoticeIvCover,
            @NonNull TextView messageNoticeTvContent, @NonNull TextView messageNoticeTvTitle,
            @NonNull TextView messageTvTime, @NonNull TextView messageTvViewDetail) {
        this.rootView = rootView;
        this.messageLlOfficialDetail = messageLlOfficialDetail;
        this.messageNoticeIvCover = messageNoticeIvCover;
        this.messageNoticeTvContent = messageNoticeTvContent;
        this.messageNoticeTvTitle = messageNoticeTvTitle;
        this.messageTvTime = messageTvTime;
        this.messageTvViewDetail = messageTvViewDetail;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OfficialNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view separately keeps both paths the same: the binding
        // is built from the same root whether or not it was attached.
        View root = inflater.inflate(R.layout.message_item_official_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OfficialNoticeItemBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order decides which id is reported when several are missing. If both
        // message_notice_tv_title and message_tv_time are absent, the title is checked first and
        // becomes the reported id.
        missingId: {
            id = R.id.message_ll_official_detail;
            LinearLayout messageLlOfficialDetail = ViewBindings.findChildViewById(rootView, id);
            if (messageLlOfficialDetail == null) {
                break missingId;
            }

            id = R.id.message_notice_iv_cover;
            ImageView messageNoticeIvCover = ViewBindings.findChildViewById(rootView, id);
            if (messageNoticeIvCover == null) {
                break missingId;
            }

            id = R.id.message_notice_tv_content;
            TextView messageNoticeTvContent = ViewBindings.findChildViewById(rootView, id);
            if (messageNoticeTvContent == null) {
                break missingId;
            }

            id = R.id.message_notice_tv_title;
            TextView messageNoticeTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (messageNoticeTvTitle == null) {
                break missingId;
            }

            id = R.id.message_tv_time;
            TextView messageTvTime = ViewBindings.findChildViewById(rootView, id);
            if (messageTvTime == null) {
                break missingId;
            }

            id = R.id.message_tv_view_detail;
            TextView messageTvViewDetail = ViewBindings.findChildViewById(rootView, id);
            if (messageTvViewDetail == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout. Any other root type throws
            // ClassCastException here, after all children were found.
            return new OfficialNoticeItemBinding((FrameLayout) rootView, messageLlOfficialDetail,
                    messageNoticeIvCover, messageNoticeTvContent, messageNoticeTvTitle,
                    messageTvTime, messageTvViewDetail);
        }
        // The message carries the id's resource name, not its raw int, so the missing view can be
        // identified from the log.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
