/*
 * Gives typed access to the gift dialog layout: the gift image, the name, count and price texts,
 * three nested count layouts and the send text. inflate creates the layout and passes its root to
 * bind. bind finds each of the eight views by ID in a fixed order and builds the binding only when
 * all are present. Otherwise it throws an exception naming the first ID not found. The
 * one-argument inflate is a shortcut with no parent and no attachment.
 */
package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.dynamic.R;

public final class DynamicGiftBinding implements ViewBinding {
    /**
     * Root passed to bind; it is cast to FrameLayout, so the layout's top element must be a
     * FrameLayout.
     */
    public final FrameLayout rootView;

    public final ImageView giftImage;
    public final TextView giftNameText;
    public final TextView giftNumText;
    public final TextView giftPriceText;
    public final LinearLayout numChildLayout;
    public final LinearLayout numParentLayout;
    public final RelativeLayout numLayout;
    public final TextView sendGiftText;

    public DynamicGiftBinding(FrameLayout rootView, ImageView giftImage, TextView giftNameText,
                               TextView giftNumText, TextView giftPriceText,
                               LinearLayout numChildLayout, LinearLayout numParentLayout,
                               RelativeLayout numLayout, TextView sendGiftText) {
        this.rootView = rootView;
        this.giftImage = giftImage;
        this.giftNameText = giftNameText;
        this.giftNumText = giftNumText;
        this.giftPriceText = giftPriceText;
        this.numChildLayout = numChildLayout;
        this.numParentLayout = numParentLayout;
        this.numLayout = numLayout;
        this.sendGiftText = sendGiftText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DynamicGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no parent to build layout parameters from, so the
        // root's layout attributes are not applied until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DynamicGiftBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the new root itself rather than parent;
        // attaching happens below only on request.
        View root = inflater.inflate(R.layout.dialog_dynamic_gift, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DynamicGiftBinding bind(@NonNull View view) {
        // id always holds the ID of the lookup in progress, so after a failed lookup it names that
        // view in the exception. For example, if gift_price_tv is absent, the chain stops there
        // and the message names gift_price_tv, even if layout_num is also missing.
        int id = R.id.gift_iv;
        ImageView giftImage = ViewBindings.findChildViewById(view, id);
        if (giftImage != null) {
            id = R.id.gift_name_tv;
            TextView giftName = ViewBindings.findChildViewById(view, id);
            if (giftName != null) {
                id = R.id.gift_num_tv;
                TextView giftNum = ViewBindings.findChildViewById(view, id);
                if (giftNum != null) {
                    id = R.id.gift_price_tv;
                    TextView giftPrice = ViewBindings.findChildViewById(view, id);
                    if (giftPrice != null) {
                        id = R.id.layout_gift_num_child;
                        LinearLayout numChild = ViewBindings.findChildViewById(view, id);
                        if (numChild != null) {
                            id = R.id.layout_gift_num_parent;
                            LinearLayout numParent = ViewBindings.findChildViewById(view, id);
                            if (numParent != null) {
                                id = R.id.layout_num;
                                RelativeLayout numLayout = ViewBindings.findChildViewById(view, id);
                                if (numLayout != null) {
                                    id = R.id.send_gift_tv;
                                    TextView sendGift = ViewBindings.findChildViewById(view, id);
                                    if (sendGift != null) {
                                        // All eight lookups succeeded; the cast requires the
                                        // layout root to be a FrameLayout.
                                        return new DynamicGiftBinding((FrameLayout) view, giftImage, giftName,
                                                giftNum, giftPrice, numChild, numParent, numLayout, sendGift);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Turns the failing ID into its resource name so the exception says which view the layout
        // lacks.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
