/*
 * Inflates or wraps the challenge success dialog layout and exposes its FrameLayout root plus
 * nineteen child views. These are a share TextView, a close ImageView, three contributor slots
 * each made of a container, an avatar and a label, two reward slots each made of a container, an
 * icon and a name, and two completion TextViews. inflate creates the tree and hands it to bind,
 * which searches for each child in a fixed order and builds the binding only when all nineteen
 * were found. The first missing child stops the search and is named in a NullPointerException.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.live.R;

/**
 * 挑战成功弹窗布局。
 */
public final class ChallengeSuccessBinding implements ViewBinding
{
    /**
     * Root of the layout; the same object bind received, and what getRoot returns.
     */
    @androidx.annotation.NonNull
    public final FrameLayout rootView;

    /**
     * Bound to btnShare and declared as a TextView, so the view with that id must be a TextView or
     * a subclass.
     */
    @androidx.annotation.NonNull
    public final TextView shareButton;

    /**
     * Bound to contributor1Container; contributor containers, avatars and labels all use the same
     * 1 to 3 numbering.
     */
    @androidx.annotation.NonNull
    public final LinearLayout contributor1Container;

    /**
     * Bound to contributor2Container.
     */
    @androidx.annotation.NonNull
    public final LinearLayout contributor2Container;

    /**
     * Bound to contributor3Container, the last container checked before ivClose.
     */
    @androidx.annotation.NonNull
    public final LinearLayout contributor3Container;

    /**
     * Bound to ivClose.
     */
    @androidx.annotation.NonNull
    public final ImageView closeButton;

    /**
     * Bound to ivContributor1; looked up after ivClose and before the other two avatars.
     */
    @androidx.annotation.NonNull
    public final ImageView contributor1Avatar;

    /**
     * Bound to ivContributor2.
     */
    @androidx.annotation.NonNull
    public final ImageView contributor2Avatar;

    /**
     * Bound to ivContributor3.
     */
    @androidx.annotation.NonNull
    public final ImageView contributor3Avatar;

    /**
     * Bound to ivReward1Icon; reward views are numbered 1 and 2 only, so there are two reward
     * slots against three contributor slots.
     */
    @androidx.annotation.NonNull
    public final ImageView reward1Icon;

    /**
     * Bound to ivReward2Icon.
     */
    @androidx.annotation.NonNull
    public final ImageView reward2Icon;

    /**
     * Bound to reward1Container, looked up after both reward icons.
     */
    @androidx.annotation.NonNull
    public final LinearLayout reward1Container;

    /**
     * Bound to reward2Container.
     */
    @androidx.annotation.NonNull
    public final LinearLayout reward2Container;

    /**
     * Bound to tvCompletionText.
     */
    @androidx.annotation.NonNull
    public final TextView completionText;

    /**
     * Bound to tvCompletionTime.
     */
    @androidx.annotation.NonNull
    public final TextView completionTime;

    /**
     * Bound to tvContributor1Label; the three labels are the last group checked before the reward
     * names.
     */
    @androidx.annotation.NonNull
    public final TextView contributor1Label;

    /**
     * Bound to tvContributor2Label.
     */
    @androidx.annotation.NonNull
    public final TextView contributor2Label;

    /**
     * Bound to tvContributor3Label.
     */
    @androidx.annotation.NonNull
    public final TextView contributor3Label;

    /**
     * Bound to tvReward1Name.
     */
    @androidx.annotation.NonNull
    public final TextView reward1Name;

    /**
     * Bound to tvReward2Name, the final lookup in bind; its absence is reported only when every
     * other child was found.
     */
    @androidx.annotation.NonNull
    public final TextView reward2Name;

    /**
     * Parameters arrive in the same order in which bind finds the views, so the call from bind
     * lines up by position; the constructor stores them unchecked.
     */
    public ChallengeSuccessBinding( @androidx.annotation.NonNull FrameLayout rootView,
        @androidx.annotation.NonNull TextView shareButton,
        @androidx.annotation.NonNull LinearLayout contributor1Container,
        @androidx.annotation.NonNull LinearLayout contributor2Container,
        @androidx.annotation.NonNull LinearLayout contributor3Container,
        @androidx.annotation.NonNull ImageView closeButton,
        @androidx.annotation.NonNull ImageView contributor1Avatar,
        @androidx.annotation.NonNull ImageView contributor2Avatar,
        @androidx.annotation.NonNull ImageView contributor3Avatar,
        @androidx.annotation.NonNull ImageView reward1Icon,
        @androidx.annotation.NonNull ImageView reward2Icon,
        @androidx.annotation.NonNull LinearLayout reward1Container,
        @androidx.annotation.NonNull LinearLayout reward2Container,
        @androidx.annotation.NonNull TextView completionText,
        @androidx.annotation.NonNull TextView completionTime,
        @androidx.annotation.NonNull TextView contributor1Label,
        @androidx.annotation.NonNull TextView contributor2Label,
        @androidx.annotation.NonNull TextView contributor3Label,
        @androidx.annotation.NonNull TextView reward1Name,
        @androidx.annotation.NonNull TextView reward2Name )
    {
        // Plain assignments into final fields, so these references cannot be swapped after
        // construction.
        this.rootView = rootView;
        this.shareButton = shareButton;
        this.contributor1Container = contributor1Container;
        this.contributor2Container = contributor2Container;
        this.contributor3Container = contributor3Container;
        this.closeButton = closeButton;
        this.contributor1Avatar = contributor1Avatar;
        this.contributor2Avatar = contributor2Avatar;
        this.contributor3Avatar = contributor3Avatar;
        this.reward1Icon = reward1Icon;
        this.reward2Icon = reward2Icon;
        this.reward1Container = reward1Container;
        this.reward2Container = reward2Container;
        this.completionText = completionText;
        this.completionTime = completionTime;
        this.contributor1Label = contributor1Label;
        this.contributor2Label = contributor2Label;
        this.contributor3Label = contributor3Label;
        this.reward1Name = reward1Name;
        this.reward2Name = reward2Name;
    }

    /**
     * Returns the FrameLayout root, never the parent passed to inflate.
     */
    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot()
    {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ChallengeSuccessBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent )
    {
        // The inflater gets attach false and uses parent only for layout params, so it returns the
        // dialog root itself for bind to check.
        View root = inflater.inflate( R.layout.live_dialog_challenge_success, parent, false );
        // With attachToParent true the root is added to parent, which must then be non-null.
        if ( attachToParent )
        {
            parent.addView( root );
        }
        return bind( root );
    }

    @androidx.annotation.NonNull
    public static ChallengeSuccessBinding bind( @androidx.annotation.NonNull View rootView )
    {
        // Overwritten before every lookup; when a lookup returns null the nesting unwinds with id
        // still naming that view, which the throw at the end uses.
        int id;
        {
            // Lookup order is share, three contributor containers, close, three avatars, two
            // reward icons, two reward containers, completion text and time, three contributor
            // labels, then two reward names.
            id = R.id.btnShare;
            TextView shareButton = (TextView) ViewBindings.findChildViewById( rootView, id );
            if ( shareButton != null )
            {
                id = R.id.contributor1Container;
                // Each cast assumes the view with this id has the declared type; a mismatch throws
                // ClassCastException on this line rather than the missing-view message.
                LinearLayout contributor1Container = (LinearLayout) ViewBindings.findChildViewById( rootView, id );
                if ( contributor1Container != null )
                {
                    id = R.id.contributor2Container;
                    LinearLayout contributor2Container = (LinearLayout) ViewBindings.findChildViewById( rootView, id );
                    if ( contributor2Container != null )
                    {
                        id = R.id.contributor3Container;
                        LinearLayout contributor3Container = (LinearLayout) ViewBindings.findChildViewById( rootView, id );
                        if ( contributor3Container != null )
                        {
                            id = R.id.ivClose;
                            ImageView closeButton = (ImageView) ViewBindings.findChildViewById( rootView, id );
                            if ( closeButton != null )
                            {
                                id = R.id.ivContributor1;
                                ImageView contributor1Avatar = (ImageView) ViewBindings.findChildViewById( rootView, id );
                                if ( contributor1Avatar != null )
                                {
                                    id = R.id.ivContributor2;
                                    ImageView contributor2Avatar = (ImageView) ViewBindings.findChildViewById( rootView, id );
                                    if ( contributor2Avatar != null )
                                    {
                                        id = R.id.ivContributor3;
                                        ImageView contributor3Avatar = (ImageView) ViewBindings.findChildViewById( rootView, id );
                                        if ( contributor3Avatar != null )
                                        {
                                            id = R.id.ivReward1Icon;
                                            ImageView reward1Icon = (ImageView) ViewBindings.findChildViewById( rootView, id );
                                            if ( reward1Icon != null )
                                            {
                                                id = R.id.ivReward2Icon;
                                                ImageView reward2Icon = (ImageView) ViewBindings.findChildViewById( rootView, id );
                                                if ( reward2Icon != null )
                                                {
                                                    id = R.id.reward1Container;
                                                    LinearLayout reward1Container = (LinearLayout) ViewBindings.findChildViewById( rootView, id );
                                                    if ( reward1Container != null )
                                                    {
                                                        id = R.id.reward2Container;
                                                        LinearLayout reward2Container = (LinearLayout) ViewBindings.findChildViewById( rootView, id );
                                                        if ( reward2Container != null )
                                                        {
                                                            id = R.id.tvCompletionText;
                                                            TextView completionText = (TextView) ViewBindings.findChildViewById( rootView, id );
                                                            if ( completionText != null )
                                                            {
                                                                id = R.id.tvCompletionTime;
                                                                TextView completionTime = (TextView) ViewBindings.findChildViewById( rootView, id );
                                                                if ( completionTime != null )
                                                                {
                                                                    id = R.id.tvContributor1Label;
                                                                    TextView contributor1Label = (TextView) ViewBindings.findChildViewById( rootView, id );
                                                                    if ( contributor1Label != null )
                                                                    {
                                                                        id = R.id.tvContributor2Label;
                                                                        TextView contributor2Label = (TextView) ViewBindings.findChildViewById( rootView, id );
                                                                        if ( contributor2Label != null )
                                                                        {
                                                                            id = R.id.tvContributor3Label;
                                                                            TextView contributor3Label = (TextView) ViewBindings.findChildViewById( rootView, id );
                                                                            if ( contributor3Label != null )
                                                                            {
                                                                                id = R.id.tvReward1Name;
                                                                                TextView reward1Name = (TextView) ViewBindings.findChildViewById( rootView, id );
                                                                                if ( reward1Name != null )
                                                                                {
                                                                                    id = R.id.tvReward2Name;
                                                                                    TextView reward2Name = (TextView) ViewBindings.findChildViewById( rootView, id );
                                                                                    if ( reward2Name != null )
                                                                                    {
                                                                                        // Reached only when all nineteen lookups succeeded;
                                                                                        // rootView must be a FrameLayout or this cast throws
                                                                                        // ClassCastException.
                                                                                        return new ChallengeSuccessBinding( (FrameLayout) rootView,
                                                                                            shareButton,
                                                                                            contributor1Container,
                                                                                            contributor2Container,
                                                                                            contributor3Container,
                                                                                            closeButton,
                                                                                            contributor1Avatar,
                                                                                            contributor2Avatar,
                                                                                            contributor3Avatar,
                                                                                            reward1Icon,
                                                                                            reward2Icon,
                                                                                            reward1Container,
                                                                                            reward2Container,
                                                                                            completionText,
                                                                                            completionTime,
                                                                                            contributor1Label,
                                                                                            contributor2Label,
                                                                                            contributor3Label,
                                                                                            reward1Name,
                                                                                            reward2Name );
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if everything up to tvCompletionText is found but tvCompletionTime is absent,
        // id holds tvCompletionTime here and the message ends in id/tvCompletionTime; later views
        // are never checked.
        String missingId = rootView.getResources().getResourceName( id );
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
    }
}
