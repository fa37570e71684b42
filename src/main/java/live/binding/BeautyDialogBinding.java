/*
 * Inflates or wraps the beauty dialog layout and holds typed, non-null references to its root
 * ConstraintLayout, four BeautyItemLayout entries, a SeekBar and a reset TextView. inflate builds
 * the view tree and hands it to bind. bind looks up each child by id in a fixed order and either
 * returns a filled binding or throws, naming the first id it could not find. All fields are final,
 * so a binding stays tied to one view tree for its whole life.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.live.R;
import com.lib.live.view.BeautyItemLayout;

/**
 * 美颜弹窗布局。
 */
public final class BeautyDialogBinding implements ViewBinding
{
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final BeautyItemLayout redItem;

    @androidx.annotation.NonNull
    public final BeautyItemLayout sharpenItem;

    @androidx.annotation.NonNull
    public final BeautyItemLayout smoothItem;

    @androidx.annotation.NonNull
    public final BeautyItemLayout whiteItem;

    @androidx.annotation.NonNull
    public final SeekBar beautySeekBar;

    @androidx.annotation.NonNull
    public final TextView resetText;

    /**
     * Stores the views it is given without any checks; bind is the path that guarantees each one
     * was found in the tree.
     */
    public BeautyDialogBinding( @androidx.annotation.NonNull ConstraintLayout rootView,
        @androidx.annotation.NonNull BeautyItemLayout redItem,
        @androidx.annotation.NonNull BeautyItemLayout sharpenItem,
        @androidx.annotation.NonNull BeautyItemLayout smoothItem,
        @androidx.annotation.NonNull BeautyItemLayout whiteItem,
        @androidx.annotation.NonNull SeekBar beautySeekBar, @androidx.annotation.NonNull TextView resetText )
    {
        this.rootView = rootView;
        this.redItem = redItem;
        this.sharpenItem = sharpenItem;
        this.smoothItem = smoothItem;
        this.whiteItem = whiteItem;
        this.beautySeekBar = beautySeekBar;
        this.resetText = resetText;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static BeautyDialogBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent )
    {
        // Passing false here and adding the view by hand below lets the inflater use parent for
        // layout params while the method keeps the inflated root, not the parent, to bind.
        View root = inflater.inflate( R.layout.live_dialog_beauty, parent, false );
        // parent must be non-null when attachToParent is true, or addView fails with a
        // NullPointerException.
        if ( attachToParent )
        {
            parent.addView( root );
        }
        return bind( root );
    }

    @androidx.annotation.NonNull
    public static BeautyDialogBinding bind( @androidx.annotation.NonNull View rootView )
    {
        // id always holds the last id looked up, so when a lookup comes back null the code after
        // the nested blocks reports exactly that id.
        int id;
        {
            id = R.id.live_ll_beauty_red;
            // Lookups run in this order and stop at the first missing view; if both sharpen and
            // white are missing, only the sharpen id is reported.
            BeautyItemLayout redItem = (BeautyItemLayout) ViewBindings.findChildViewById( rootView, id );
            if ( redItem != null )
            {
                id = R.id.live_ll_beauty_sharpen;
                BeautyItemLayout sharpenItem = (BeautyItemLayout) ViewBindings.findChildViewById( rootView, id );
                if ( sharpenItem != null )
                {
                    id = R.id.live_ll_beauty_smooth;
                    BeautyItemLayout smoothItem = (BeautyItemLayout) ViewBindings.findChildViewById( rootView, id );
                    if ( smoothItem != null )
                    {
                        id = R.id.live_ll_beauty_white;
                        BeautyItemLayout whiteItem = (BeautyItemLayout) ViewBindings.findChildViewById( rootView, id );
                        if ( whiteItem != null )
                        {
                            id = R.id.live_seekbar_beauty;
                            SeekBar beautySeekBar = (SeekBar) ViewBindings.findChildViewById( rootView, id );
                            if ( beautySeekBar != null )
                            {
                                id = R.id.live_tv_beauty_reset;
                                TextView resetText = (TextView) ViewBindings.findChildViewById( rootView, id );
                                if ( resetText != null )
                                {
                                    // The cast requires the layout's root to be a
                                    // ConstraintLayout; any other root type fails here with a
                                    // ClassCastException rather than the missing-view message.
                                    return new BeautyDialogBinding( (ConstraintLayout) rootView,
                                        redItem, sharpenItem, smoothItem, whiteItem, beautySeekBar,
                                        resetText );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; for example, a missing
        // live_ll_beauty_sharpen gives a message ending in id/live_ll_beauty_sharpen.
        String missingId = rootView.getResources().getResourceName( id );
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
    }
}
