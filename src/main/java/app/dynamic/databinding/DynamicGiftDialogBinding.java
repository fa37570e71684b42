/*
 * Binds the gift dialog layout and exposes its views as public final fields. The root is a
 * FrameLayout holding an image, four TextViews, two LinearLayouts and a RelativeLayout. inflate
 * reads dialog_dynamic_gift and passes the root to bind. bind resolves eight ids one after another
 * and builds the binding only when every lookup has returned a view, so no field is null once an
 * instance exists. The lookups stop at the first miss, and the exception names only that id.
 */
package app.dynamic.databinding;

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

/**
 * 礼物弹窗
 */
public final class DynamicGiftDialogBinding implements ViewBinding {
    /**
     * The view given to bind, cast to FrameLayout; getRoot returns this same reference.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView giftImage;

    @NonNull
    public final TextView giftNameText;

    @NonNull
    public final TextView giftNumText;

    @NonNull
    public final TextView giftPriceText;

    /**
     * Found by its own id like every other field. bind does not check whether this view sits
     * inside giftNumParentLayout or numLayout.
     */
    @NonNull
    public final LinearLayout giftNumChildLayout;

    @NonNull
    public final LinearLayout giftNumParentLayout;

    @NonNull
    public final RelativeLayout numLayout;

    @NonNull
    public final TextView sendGiftText;

    private DynamicGiftDialogBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView giftImage, @NonNull TextView giftNameText,
            @NonNull TextView giftNumText, @NonNull TextView giftPriceText,
            @NonNull LinearLayout giftNumChildLayout, @NonNull LinearLayout giftNumParentLayout,
            @NonNull RelativeLayout numLayout, @NonNull TextView sendGiftText) {
        this.rootView = rootView;
        this.giftImage = giftImage;
        this.giftNameText = giftNameText;
        this.giftNumText = giftNumText;
        this.giftPriceText = giftPriceText;
        this.giftNumChildLayout = giftNumChildLayout;
        this.giftNumParentLayout = giftNumParentLayout;
        this.numLayout = numLayout;
        this.sendGiftText = sendGiftText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DynamicGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root's layout_ attributes are not
        // applied until the view is placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DynamicGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater. The parent only supplies layout
        // parameters, and attaching happens by hand. If attachToParent is true and parent is null,
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_dynamic_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DynamicGiftDialogBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its id can be reported.
        int id;
        // The lookup order decides which id is reported. For example, if both gift_num_tv and
        // send_gift_tv are absent, only gift_num_tv is named, because the block is left at the
        // first null.
        missingId: {
            id = R.id.gift_iv;
            ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
            if (giftImage == null) {
                break missingId;
            }

            id = R.id.gift_name_tv;
            TextView giftNameText = ViewBindings.findChildViewById(rootView, id);
            if (giftNameText == null) {
                break missingId;
            }

            id = R.id.gift_num_tv;
            TextView giftNumText = ViewBindings.findChildViewById(rootView, id);
            if (giftNumText == null) {
                break missingId;
            }

            id = R.id.gift_price_tv;
            TextView giftPriceText = ViewBindings.findChildViewById(rootView, id);
            if (giftPriceText == null) {
                break missingId;
            }

            id = R.id.layout_gift_num_child;
            LinearLayout giftNumChildLayout = ViewBindings.findChildViewById(rootView, id);
            if (giftNumChildLayout == null) {
                break missingId;
            }

            id = R.id.layout_gift_num_parent;
            LinearLayout giftNumParentLayout = ViewBindings.findChildViewById(rootView, id);
            if (giftNumParentLayout == null) {
                break missingId;
            }

            id = R.id.layout_num;
            RelativeLayout numLayout = ViewBindings.findChildViewById(rootView, id);
            if (numLayout == null) {
                break missingId;
            }

            id = R.id.send_gift_tv;
            TextView sendGiftText = ViewBindings.findChildViewById(rootView, id);
            if (sendGiftText == null) {
                break missingId;
            }

            // The FrameLayout cast is reached only after all eight lookups succeed. A root of
            // another type throws a ClassCastException here instead of the missing-view exception.
            return new DynamicGiftDialogBinding((FrameLayout) rootView, giftImage, giftNameText,
                    giftNumText, giftPriceText, giftNumChildLayout, giftNumParentLayout, numLayout,
                    sendGiftText);
        }
        // The message carries the full package:type/entry resource name of the first absent view,
        // such as one ending in id/gift_iv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
