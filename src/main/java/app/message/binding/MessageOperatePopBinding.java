/*
 * Gives typed access to a message operation popup: a LinearLayout root with copy, delete and
 * recall labels and two plain View children, line1 and line2. The one-argument inflate builds it
 * with no parent, and every inflate path ends in bind, which throws unless all five children are
 * found.
 */
package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.message.R;

/**
 * Message operation popup.
 */
public final class MessageOperatePopBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * line1 and line2 are bound as plain Views, so a view of any type with those ids passes the
     * lookup.
     */
    public final View line1;
    public final View line2;
    public final TextView copyText;
    public final TextView deleteText;
    public final TextView recallText;

    public MessageOperatePopBinding(LinearLayout root, View line1, View line2,
                                    TextView copyText, TextView deleteText, TextView recallText) {
        this.root = root;
        this.line1 = line1;
        this.line2 = line2;
        this.copyText = copyText;
        this.deleteText = deleteText;
        this.recallText = recallText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MessageOperatePopBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached, so the caller places the root view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageOperatePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToParent is applied with addView below rather than by the inflater, so the popup
        // root, not parent, is returned and bound.
        View view = inflater.inflate(R.layout.message_layout_msg_operate_pop, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MessageOperatePopBinding bind(@NonNull View view) {
        // id follows the lookups so the exception below names the first child that could not be
        // found, for example the recall label if only it is missing.
        int id;
        id = R.id.message_line1;
        View line1 = ViewBindings.findChildViewById(view, id);
        if (line1 != null) {
            id = R.id.message_line2;
            View line2 = ViewBindings.findChildViewById(view, id);
            if (line2 != null) {
                id = R.id.message_tv_copy;
                TextView copyText = ViewBindings.findChildViewById(view, id);
                if (copyText != null) {
                    id = R.id.message_tv_delete;
                    TextView deleteText = ViewBindings.findChildViewById(view, id);
                    if (deleteText != null) {
                        id = R.id.message_tv_recall;
                        TextView recallText = ViewBindings.findChildViewById(view, id);
                        if (recallText != null) {
                            // The root must be a LinearLayout for this cast to succeed.
                            return new MessageOperatePopBinding(
                                    (LinearLayout) view,
                                    line1,
                                    line2,
                                    copyText,
                                    deleteText,
                                    recallText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
