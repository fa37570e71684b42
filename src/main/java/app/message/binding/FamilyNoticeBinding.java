/*
 * Gives typed access to the views of a system notice card rooted in a FrameLayout: agree and
 * cancel buttons, an avatar, a container layout, content, time and title text, and a view-detail
 * layout with its own text. inflate builds the card from its layout and hands it to bind, and bind
 * can also wrap an existing card view. bind looks up the nine children in a fixed order and throws
 * on the first one that is missing, so each field of a returned holder refers to a found view.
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

/**
 * Family system notice card.
 */
public final class FamilyNoticeBinding implements ViewBinding {
    public final FrameLayout root;
    /**
     * agreeButton and cancelButton are bound as TextViews, so the views with those ids must be
     * TextViews or a subclass of TextView.
     */
    public final TextView agreeButton;
    public final TextView cancelButton;
    public final ImageView avatar;
    public final LinearLayout container;
    public final TextView content;
    public final TextView time;
    public final TextView title;
    public final LinearLayout viewDetailLayout;
    public final TextView viewDetail;

    public FamilyNoticeBinding(FrameLayout root, TextView agreeButton, TextView cancelButton,
                               ImageView avatar, LinearLayout container, TextView content,
                               TextView time, TextView title, LinearLayout viewDetailLayout,
                               TextView viewDetail) {
        this.root = root;
        this.agreeButton = agreeButton;
        this.cancelButton = cancelButton;
        this.avatar = avatar;
        this.container = container;
        this.content = content;
        this.time = time;
        this.title = title;
        this.viewDetailLayout = viewDetailLayout;
        this.viewDetail = viewDetail;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FamilyNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The card is inflated unattached so the inflater returns it rather than the parent;
        // parent, when given, only supplies layout params.
        View view = inflater.inflate(R.layout.message_item_family_notice, parent, false);
        // A true attachToParent needs a non-null parent because addView is then called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FamilyNoticeBinding bind(@NonNull View view) {
        // id tracks the id currently being looked up so the exception can name the child that was
        // not found.
        int id;
        id = R.id.message_sys_notice_agree;
        TextView agreeButton = ViewBindings.findChildViewById(view, id);
        if (agreeButton != null) {
            id = R.id.message_sys_notice_cancel;
            TextView cancelButton = ViewBindings.findChildViewById(view, id);
            if (cancelButton != null) {
                id = R.id.message_sys_notice_img_avatar;
                ImageView avatar = ViewBindings.findChildViewById(view, id);
                if (avatar != null) {
                    id = R.id.message_sys_notice_ll_container;
                    LinearLayout container = ViewBindings.findChildViewById(view, id);
                    if (container != null) {
                        id = R.id.message_sys_notice_tv_content;
                        TextView content = ViewBindings.findChildViewById(view, id);
                        if (content != null) {
                            id = R.id.message_sys_notice_tv_time;
                            TextView time = ViewBindings.findChildViewById(view, id);
                            if (time != null) {
                                id = R.id.message_sys_notice_tv_title;
                                TextView title = ViewBindings.findChildViewById(view, id);
                                if (title != null) {
                                    id = R.id.message_sys_notice_tv_view_detail;
                                    // This id is read as a LinearLayout while the next one is read
                                    // as a TextView; each lookup's declared type must match the
                                    // view in the layout, or the assignment throws
                                    // ClassCastException.
                                    LinearLayout viewDetailLayout = ViewBindings.findChildViewById(view, id);
                                    if (viewDetailLayout != null) {
                                        id = R.id.message_tv_view_detail;
                                        TextView viewDetail = ViewBindings.findChildViewById(view, id);
                                        if (viewDetail != null) {
                                            // The root view must be a FrameLayout; any other root
                                            // type fails this cast after all lookups succeeded.
                                            return new FamilyNoticeBinding(
                                                    (FrameLayout) view,
                                                    agreeButton,
                                                    cancelButton,
                                                    avatar,
                                                    container,
                                                    content,
                                                    time,
                                                    title,
                                                    viewDetailLayout,
                                                    viewDetail);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to message_sys_notice_tv_title is found but
        // message_sys_notice_tv_view_detail is missing, the message ends with that id's resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
