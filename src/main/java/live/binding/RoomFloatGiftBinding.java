/*
 * Inflates or wraps the floating gift layout and exposes its LinearLayout root and eleven
 * children: two layout containers, three ImageViews, a LinearLayout, four TextViews and a
 * LuckyWingAnimView. inflate produces the tree and passes it to bind, which looks the children up
 * in a fixed order and returns a binding only when every one is present. A missing child ends the
 * search at once with a NullPointerException naming its id.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.live.R;
import com.lib.live.view.LuckyWingAnimView;

/**
 * 礼物飘窗布局。
 */
public final class RoomFloatGiftBinding implements ViewBinding
{
    /**
     * The root passed to bind, returned unchanged by getRoot.
     */
    @androidx.annotation.NonNull
    public final LinearLayout rootView;

    /**
     * Bound to live_cl_gift_info, the first view bind checks.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout giftInfo;

    /**
     * Bound to live_cl_gift_info_container and cast to FrameLayout, so the view with that id must
     * be a FrameLayout.
     */
    @androidx.annotation.NonNull
    public final FrameLayout giftInfoContainer;

    /**
     * Bound to live_img_top_gift.
     */
    @androidx.annotation.NonNull
    public final ImageView topGiftImage;

    @androidx.annotation.NonNull
    public final ImageView giftIcon;

    @androidx.annotation.NonNull
    public final ImageView giftSentAvatar;

    /**
     * Bound to live_ll_lucky_win; luckyWinAmountText and luckyWingAnim are looked up by their own
     * ids, not found through this layout.
     */
    @androidx.annotation.NonNull
    public final LinearLayout luckyWinLayout;

    @androidx.annotation.NonNull
    public final TextView giftNameText;

    @androidx.annotation.NonNull
    public final TextView giftSentCountText;

    @androidx.annotation.NonNull
    public final TextView giftSentNameText;

    @androidx.annotation.NonNull
    public final TextView luckyWinAmountText;

    /**
     * Bound to lucky_wing_anim, the last lookup in bind, so it is checked only once all ten other
     * children were found.
     */
    @androidx.annotation.NonNull
    public final LuckyWingAnimView luckyWingAnim;

    /**
     * Stores the views in the order bind passes them, with no null or type checks of its own.
     */
    public RoomFloatGiftBinding( @androidx.annotation.NonNull LinearLayout rootView,
        @androidx.annotation.NonNull ConstraintLayout giftInfo,
        @androidx.annotation.NonNull FrameLayout giftInfoContainer,
        @androidx.annotation.NonNull ImageView topGiftImage, @androidx.annotation.NonNull ImageView giftIcon,
        @androidx.annotation.NonNull ImageView giftSentAvatar,
        @androidx.annotation.NonNull LinearLayout luckyWinLayout,
        @androidx.annotation.NonNull TextView giftNameText,
        @androidx.annotation.NonNull TextView giftSentCountText,
        @androidx.annotation.NonNull TextView giftSentNameText,
        @androidx.annotation.NonNull TextView luckyWinAmountText,
        @androidx.annotation.NonNull LuckyWingAnimView luckyWingAnim )
    {
        this.rootView = rootView;
        this.giftInfo = giftInfo;
        this.giftInfoContainer = giftInfoContainer;
        this.topGiftImage = topGiftImage;
        this.giftIcon = giftIcon;
        this.giftSentAvatar = giftSentAvatar;
        this.luckyWinLayout = luckyWinLayout;
        this.giftNameText = giftNameText;
        this.giftSentCountText = giftSentCountText;
        this.giftSentNameText = giftSentNameText;
        this.luckyWinAmountText = luckyWinAmountText;
        this.luckyWingAnim = luckyWingAnim;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot()
    {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static RoomFloatGiftBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent )
    {
        // attach false makes the inflater return the gift layout root for bind; parent, when
        // given, only supplies layout params at this step.
        View root = inflater.inflate( R.layout.live_layout_room_float_gift, parent, false );
        // parent.addView runs only on request, and then parent must be non-null.
        if ( attachToParent )
        {
            parent.addView( root );
        }
        return bind( root );
    }

    @androidx.annotation.NonNull
    public static RoomFloatGiftBinding bind( @androidx.annotation.NonNull View rootView )
    {
        // Reassigned before each lookup, so its value at the throw identifies the first child not
        // found.
        int id;
        {
            id = R.id.live_cl_gift_info;
            // Each cast assumes the view with that id is of the declared class; a different class
            // throws ClassCastException here instead of the missing-view message.
            ConstraintLayout giftInfo = (ConstraintLayout) ViewBindings.findChildViewById( rootView, id );
            if ( giftInfo != null )
            {
                id = R.id.live_cl_gift_info_container;
                FrameLayout giftInfoContainer = (FrameLayout) ViewBindings.findChildViewById( rootView, id );
                if ( giftInfoContainer != null )
                {
                    id = R.id.live_img_top_gift;
                    ImageView topGiftImage = (ImageView) ViewBindings.findChildViewById( rootView, id );
                    if ( topGiftImage != null )
                    {
                        id = R.id.live_iv_gift_icon;
                        ImageView giftIcon = (ImageView) ViewBindings.findChildViewById( rootView, id );
                        if ( giftIcon != null )
                        {
                            id = R.id.live_iv_gift_sent_avatar;
                            ImageView giftSentAvatar = (ImageView) ViewBindings.findChildViewById( rootView, id );
                            if ( giftSentAvatar != null )
                            {
                                id = R.id.live_ll_lucky_win;
                                LinearLayout luckyWinLayout = (LinearLayout) ViewBindings.findChildViewById( rootView, id );
                                if ( luckyWinLayout != null )
                                {
                                    id = R.id.live_tv_gift_name;
                                    TextView giftNameText = (TextView) ViewBindings.findChildViewById( rootView, id );
                                    if ( giftNameText != null )
                                    {
                                        id = R.id.live_tv_gift_sent_count;
                                        TextView giftSentCountText = (TextView) ViewBindings.findChildViewById( rootView, id );
                                        if ( giftSentCountText != null )
                                        {
                                            id = R.id.live_tv_gift_sent_name;
                                            TextView giftSentNameText = (TextView) ViewBindings.findChildViewById( rootView, id );
                                            if ( giftSentNameText != null )
                                            {
                                                id = R.id.live_tv_lucky_win_amount;
                                                TextView luckyWinAmountText = (TextView) ViewBindings.findChildViewById( rootView, id );
                                                if ( luckyWinAmountText != null )
                                                {
                                                    id = R.id.lucky_wing_anim;
                                                    LuckyWingAnimView luckyWingAnim = (LuckyWingAnimView) ViewBindings.findChildViewById( rootView, id );
                                                    if ( luckyWingAnim != null )
                                                    {
                                                        // All eleven children were found; the root itself
                                                        // must be a LinearLayout for this cast.
                                                        return new RoomFloatGiftBinding( (LinearLayout) rootView,
                                                            giftInfo, giftInfoContainer, topGiftImage, giftIcon,
                                                            giftSentAvatar, luckyWinLayout, giftNameText, giftSentCountText,
                                                            giftSentNameText, luckyWinAmountText, luckyWingAnim );
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with live_tv_gift_name absent, the six lookups before it succeed, id holds
        // live_tv_gift_name, and the message ends in id/live_tv_gift_name.
        String missingId = rootView.getResources().getResourceName( id );
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
    }
}
