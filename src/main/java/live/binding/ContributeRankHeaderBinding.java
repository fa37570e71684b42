/*
 * Inflates or wraps the header layout of the contribution rank view, exposing its FrameLayout
 * root, an avatar ImageView, a UserLabelLayout and two TextViews. Callers either inflate, with or
 * without a parent, or call bind on an existing view. Every route ends in bind, which checks the
 * four children in order and throws naming the first missing id.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.UserLabelLayout;
import com.lib.live.R;

/**
 * 贡献排行榜头部布局。
 */
public final class ContributeRankHeaderBinding implements ViewBinding
{
    @androidx.annotation.NonNull
    public final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView avatarImage;

    @androidx.annotation.NonNull
    public final UserLabelLayout rankLabel;

    @androidx.annotation.NonNull
    public final TextView diamondCountText;

    @androidx.annotation.NonNull
    public final TextView userNameText;

    public ContributeRankHeaderBinding( @androidx.annotation.NonNull FrameLayout rootView,
        @androidx.annotation.NonNull ImageView avatarImage,
        @androidx.annotation.NonNull UserLabelLayout rankLabel,
        @androidx.annotation.NonNull TextView diamondCountText,
        @androidx.annotation.NonNull TextView userNameText )
    {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.rankLabel = rankLabel;
        this.diamondCountText = diamondCountText;
        this.userNameText = userNameText;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot()
    {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching, so the root is not attached
     * anywhere and gets no parent-derived layout params.
     */
    @androidx.annotation.NonNull
    public static ContributeRankHeaderBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater )
    {
        return inflate( inflater, null, false );
    }

    @androidx.annotation.NonNull
    public static ContributeRankHeaderBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent )
    {
        // attach is forced to false so the inflated header root comes back and is bound; when
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate( R.layout.live_view_contribute_rank_child_header, parent, false );
        if ( attachToParent )
        {
            parent.addView( root );
        }
        return bind( root );
    }

    @androidx.annotation.NonNull
    public static ContributeRankHeaderBinding bind( @androidx.annotation.NonNull View rootView )
    {
        // Set before each lookup so the final throw names the view that was missing.
        int id;
        {
            id = R.id.live_img_header_avatar;
            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById( rootView, id );
            if ( avatarImage != null )
            {
                id = R.id.live_rv_header_label;
                // The view at live_rv_header_label must be a UserLabelLayout; another type fails
                // this cast with ClassCastException.
                UserLabelLayout rankLabel = (UserLabelLayout) ViewBindings.findChildViewById( rootView, id );
                if ( rankLabel != null )
                {
                    id = R.id.live_tv_header_diamond_count;
                    TextView diamondCountText = (TextView) ViewBindings.findChildViewById( rootView, id );
                    if ( diamondCountText != null )
                    {
                        id = R.id.live_tv_header_user_name;
                        TextView userNameText = (TextView) ViewBindings.findChildViewById( rootView, id );
                        if ( userNameText != null )
                        {
                            // Requires the header root itself to be a FrameLayout.
                            return new ContributeRankHeaderBinding( (FrameLayout) rootView, avatarImage,
                                rankLabel, diamondCountText, userNameText );
                        }
                    }
                }
            }
        }
        // Example: a layout lacking live_tv_header_user_name passes the first three checks and
        // ends here with that id in the message.
        String missingId = rootView.getResources().getResourceName( id );
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
    }
}
