/*
 * Holds direct references to the views of the message_activity_announce layout, so callers do not
 * need repeated lookups. A caller gets an instance either from inflate, which builds the layout
 * and hands the root to bind, or from bind on a view that is already inflated. bind resolves four
 * child views by id and stops with a NullPointerException naming the first one it cannot find. The
 * constructor only stores what bind found, and every field is final, so one instance stays tied to
 * one view tree.
 */
package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valsafen.message.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityAnnounceBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the view it receives to LinearLayout, so a layout
     * with any other root type throws ClassCastException there.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView messageIvAdd;

    @NonNull
    public final ImageView messageIvBack;

    @NonNull
    public final TabLayout messageTabActivityAnnounce;

    @NonNull
    public final ViewPager2 messageVpActivityAnnounce;

    public ActivityAnnounceBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView messageIvAdd, @NonNull ImageView messageIvBack,
            @NonNull TabLayout messageTabActivityAnnounce,
            @NonNull ViewPager2 messageVpActivityAnnounce) {
        this.rootView = rootView;
        this.messageIvAdd = messageIvAdd;
        this.messageIvBack = messageIvBack;
        this.messageTabActivityAnnounce = messageTabActivityAnnounce;
        this.messageVpActivityAnnounce = messageVpActivityAnnounce;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree. With no parent, the root element's layout attributes are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAnnounceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and added by hand afterwards, so a given parent
        // still supplies layout params. Passing attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.message_activity_announce, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAnnounceBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id before searching, so a break leaves id holding the view that
        // was missing. For example, if message_iv_back is absent, the exception names
        // message_iv_back, not message_iv_add.
        missingId: {
            id = R.id.message_iv_add;
            ImageView messageIvAdd = ViewBindings.findChildViewById(rootView, id);
            if (messageIvAdd == null) {
                break missingId;
            }

            id = R.id.message_iv_back;
            ImageView messageIvBack = ViewBindings.findChildViewById(rootView, id);
            if (messageIvBack == null) {
                break missingId;
            }

            id = R.id.message_tab_activity_announce;
            TabLayout messageTabActivityAnnounce = ViewBindings.findChildViewById(rootView, id);
            if (messageTabActivityAnnounce == null) {
                break missingId;
            }

            id = R.id.message_vp_activity_announce;
            ViewPager2 messageVpActivityAnnounce = ViewBindings.findChildViewById(rootView, id);
            if (messageVpActivityAnnounce == null) {
                break missingId;
            }

            return new ActivityAnnounceBinding((LinearLayout) rootView, messageIvAdd, messageIvBack,
                    messageTabActivityAnnounce, messageVpActivityAnnounce);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
