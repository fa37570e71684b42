/*
 * Binds the live_item_gift_display_card layout, a FrameLayout card showing a gift icon with its
 * shadow, a diamond icon, the gift name, a progress bar with progress text, a top user avatar and
 * two top layouts. inflate creates the card and then calls bind, which can also wrap a card view
 * made elsewhere. bind looks up nine children in a fixed order. It either returns a binding with
 * every field set or throws for the first ID it cannot find.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.live.R;

public final class LiveGiftDisplayCardBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView diamondIcon;
    public final ImageView giftIcon;
    public final ImageView giftShadow;
    public final ImageView topUserAvatar;
    /**
     * progressBar and progressText are separate views; nothing in this class keeps their values in
     * step, so callers set each one.
     */
    public final ProgressBar progressBar;
    /**
     * badgeLayout and countLayout come from the IDs topBadgeLayout and topCountLayout.
     */
    public final LinearLayout badgeLayout;
    public final LinearLayout countLayout;
    public final TextView giftName;
    public final TextView progressText;

    /**
     * Positional parameters with repeated types; bind passes them in the same order as the fields.
     */
    public LiveGiftDisplayCardBinding(FrameLayout root, ImageView diamondIcon, ImageView giftIcon, ImageView giftShadow, ImageView topUserAvatar, ProgressBar progressBar, LinearLayout badgeLayout, LinearLayout countLayout, TextView giftName, TextView progressText) {
        this.root = root;
        this.diamondIcon = diamondIcon;
        this.giftIcon = giftIcon;
        this.giftShadow = giftShadow;
        this.topUserAvatar = topUserAvatar;
        this.progressBar = progressBar;
        this.badgeLayout = badgeLayout;
        this.countLayout = countLayout;
        this.giftName = giftName;
        this.progressText = progressText;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * parent is used by the inflater only for layout parameters. The card is attached through
     * addView, which needs a non-null parent when attachToParent is true.
     */
    public static LiveGiftDisplayCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.live_item_gift_display_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Nine nested lookups; falling out at any level leaves id set to the view that was not found,
     * which the throw reports.
     */
    public static LiveGiftDisplayCardBinding bind(View rootView) {
        int id;
        id = R.id.ivDiamond;
        ImageView diamondIcon = ViewBindings.findChildViewById(rootView, id);
        if (diamondIcon != null) {
            id = R.id.ivGiftIcon;
            ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
            if (giftIcon != null) {
                id = R.id.ivGiftShadow;
                ImageView giftShadow = ViewBindings.findChildViewById(rootView, id);
                if (giftShadow != null) {
                    id = R.id.ivTopUserAvatar;
                    ImageView topUserAvatar = ViewBindings.findChildViewById(rootView, id);
                    if (topUserAvatar != null) {
                        // The layout ID is the lowercase progressbar, unlike the field name
                        // progressBar.
                        id = R.id.progressbar;
                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {
                            id = R.id.topBadgeLayout;
                            LinearLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
                            if (badgeLayout != null) {
                                id = R.id.topCountLayout;
                                LinearLayout countLayout = ViewBindings.findChildViewById(rootView, id);
                                if (countLayout != null) {
                                    id = R.id.tvGiftName;
                                    TextView giftName = ViewBindings.findChildViewById(rootView, id);
                                    if (giftName != null) {
                                        id = R.id.tvProgress;
                                        TextView progressText = ViewBindings.findChildViewById(rootView, id);
                                        if (progressText != null) {
                                            // Reached only when all nine lookups succeed; the cast
                                            // requires the root to be a FrameLayout.
                                            return new LiveGiftDisplayCardBinding((FrameLayout) rootView, diamondIcon, giftIcon, giftShadow, topUserAvatar, progressBar, badgeLayout, countLayout, giftName, progressText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tvGiftName is missing, seven lookups pass, id stays at R.id.tvGiftName, and
        // the message names it in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
