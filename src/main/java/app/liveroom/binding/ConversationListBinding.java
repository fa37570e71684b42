/*
 * Binds the views of the live_dialog_conversation_list layout to final typed fields so that
 * callers look each one up only once. inflate inflates the layout without attaching it, adds it to
 * the parent if asked, and passes it to bind. bind finds the three required children by ID in a
 * fixed order. It either builds the binding or throws an exception that names the first ID it
 * could not find. The root must be a RelativeLayout because bind casts it to that type.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

public final class ConversationListBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final FrameLayout liveFlMessageContainer;
    public final ImageView    liveIvMessageBack;
    public final FrameLayout liveP2pTitle;

    public ConversationListBinding(RelativeLayout rootView, FrameLayout liveFlMessageContainer, ImageView liveIvMessageBack, FrameLayout liveP2pTitle) {
        this.rootView = rootView;
        this.liveFlMessageContainer = liveFlMessageContainer;
        this.liveIvMessageBack = liveIvMessageBack;
        this.liveP2pTitle = liveP2pTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ConversationListBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block and skips the return. id still holds
        // the ID that was just tried, so the throw below names that exact view.
        missingId: {
            id = R.id.live_fl_message_container;
            FrameLayout liveFlMessageContainer = ViewBindings.findChildViewById(rootView, id);
            if (liveFlMessageContainer == null) {
                break missingId;
            }

            id = R.id.live_iv_message_back;
            ImageView liveIvMessageBack = ViewBindings.findChildViewById(rootView, id);
            if (liveIvMessageBack == null) {
                break missingId;
            }

            id = R.id.live_p2p_title;
            FrameLayout liveP2pTitle = ViewBindings.findChildViewById(rootView, id);
            if (liveP2pTitle == null) {
                break missingId;
            }

            return new ConversationListBinding((RelativeLayout) rootView, liveFlMessageContainer,
                    liveIvMessageBack, liveP2pTitle);
        }
        // getResourceName returns the full package:type/entry form. For example, if the back image
        // is missing, the message ends in id/live_iv_message_back.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ConversationListBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        // With attachToParent false here, a non-null parent can supply layout params while bind
        // still gets the layout's own root. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.live_dialog_conversation_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
