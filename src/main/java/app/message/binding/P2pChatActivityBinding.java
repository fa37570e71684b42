/*
 * Binds the message_activity_p2p_chat layout: a FrameLayout root containing a fragment container
 * and a ChatFloatHintView. Callers either inflate it, which builds the tree and calls bind, or
 * pass an existing root to bind directly. bind requires both children and throws on the first one
 * missing.
 */
package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.message.R;
import com.valsafen.message.widget.ChatFloatHintView;

public final class P2pChatActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Found under the id message_cs_fragment_container. The field name leaves out that id's
     * message_ prefix, so search by the id when tracing layout changes.
     */
    @NonNull
    public final FrameLayout csFragmentContainer;

    @NonNull
    public final ChatFloatHintView csHintView;

    public P2pChatActivityBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout csFragmentContainer, @NonNull ChatFloatHintView csHintView) {
        this.rootView = rootView;
        this.csFragmentContainer = csFragmentContainer;
        this.csHintView = csHintView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static P2pChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout attributes are not applied from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static P2pChatActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.message_activity_p2p_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static P2pChatActivityBinding bind(@NonNull View rootView) {
        int id;
        // There are two required lookups. If the fragment container is missing, id is still
        // R.id.message_cs_fragment_container and the hint view is never searched.
        missingId: {
            id = R.id.message_cs_fragment_container;
            FrameLayout csFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (csFragmentContainer == null) {
                break missingId;
            }

            id = R.id.message_cs_hint_view;
            ChatFloatHintView csHintView = ViewBindings.findChildViewById(rootView, id);
            if (csHintView == null) {
                break missingId;
            }

            return new P2pChatActivityBinding((FrameLayout) rootView, csFragmentContainer,
                    csHintView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
