/*
 * Inflates or wraps the challenge record dialog layout and exposes its FrameLayout root, a back
 * ImageView and a RecyclerView. bind looks up the two children by id, back button first, and
 * throws naming the first one it cannot find.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.live.R;

/**
 * 挑战记录弹窗布局。
 */
public final class ChallengeRecordBinding implements ViewBinding
{
    @androidx.annotation.NonNull
    public final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView backButton;

    @androidx.annotation.NonNull
    public final RecyclerView recordsList;

    public ChallengeRecordBinding( @androidx.annotation.NonNull FrameLayout rootView,
        @androidx.annotation.NonNull ImageView backButton,
        @androidx.annotation.NonNull RecyclerView recordsList )
    {
        this.rootView = rootView;
        this.backButton = backButton;
        this.recordsList = recordsList;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot()
    {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ChallengeRecordBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent )
    {
        // Inflates without attaching so the layout root, not parent, is returned and bound; when
        // attachToParent is true, parent must not be null for the addView below.
        View root = inflater.inflate( R.layout.live_dialog_challenge_record, parent, false );
        if ( attachToParent )
        {
            parent.addView( root );
        }
        return bind( root );
    }

    @androidx.annotation.NonNull
    public static ChallengeRecordBinding bind( @androidx.annotation.NonNull View rootView )
    {
        // Tracks the id of the current lookup so the error after the blocks names the missing
        // view, iv_back or rvChallengeRecords.
        int id;
        {
            id = R.id.iv_back;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById( rootView, id );
            if ( backButton != null )
            {
                id = R.id.rvChallengeRecords;
                RecyclerView recordsList = (RecyclerView) ViewBindings.findChildViewById( rootView, id );
                if ( recordsList != null )
                {
                    // rootView is cast to FrameLayout; any other root class throws
                    // ClassCastException.
                    return new ChallengeRecordBinding( (FrameLayout) rootView, backButton, recordsList );
                }
            }
        }
        // If both children are missing, only iv_back is reported, since the lookup stops at the
        // first null.
        String missingId = rootView.getResources().getResourceName( id );
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
    }
}
