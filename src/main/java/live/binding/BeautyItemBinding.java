/*
 * Inflates or wraps the layout for one beauty option, exposing its LinearLayout root, a type icon
 * and three TextViews for selected state, type and value. inflate builds the tree and passes it to
 * bind. bind looks up the four children in order and either returns a binding whose fields are all
 * non-null or throws naming the first id not found.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.live.R;

/**
 * 单条美颜项布局。
 */
public final class BeautyItemBinding implements ViewBinding
{
    @androidx.annotation.NonNull
    public final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView beautyTypeIcon;

    @androidx.annotation.NonNull
    public final TextView selectedText;

    @androidx.annotation.NonNull
    public final TextView typeText;

    @androidx.annotation.NonNull
    public final TextView valueText;

    /**
     * Stores the given views without any checks; use bind to get the guarantee that each was found
     * in the tree.
     */
    public BeautyItemBinding( @androidx.annotation.NonNull LinearLayout rootView,
        @androidx.annotation.NonNull ImageView beautyTypeIcon,
        @androidx.annotation.NonNull TextView selectedText, @androidx.annotation.NonNull TextView typeText,
        @androidx.annotation.NonNull TextView valueText )
    {
        this.rootView = rootView;
        this.beautyTypeIcon = beautyTypeIcon;
        this.selectedText = selectedText;
        this.typeText = typeText;
        this.valueText = valueText;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot()
    {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static BeautyItemBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent )
    {
        // Attach is always false for the inflater so it returns the item root itself; with
        // attachToParent true the root is then added to parent, which must be non-null.
        View root = inflater.inflate( R.layout.live_layout_beauty_item, parent, false );
        if ( attachToParent )
        {
            parent.addView( root );
        }
        return bind( root );
    }

    @androidx.annotation.NonNull
    public static BeautyItemBinding bind( @androidx.annotation.NonNull View rootView )
    {
        // Updated before each lookup so that, at the throw, it names the view that was missing.
        int id;
        {
            id = R.id.live_iv_beauty_type;
            ImageView beautyTypeIcon = (ImageView) ViewBindings.findChildViewById( rootView, id );
            if ( beautyTypeIcon != null )
            {
                id = R.id.live_tv_beauty_selected;
                TextView selectedText = (TextView) ViewBindings.findChildViewById( rootView, id );
                if ( selectedText != null )
                {
                    id = R.id.live_tv_beauty_type;
                    TextView typeText = (TextView) ViewBindings.findChildViewById( rootView, id );
                    if ( typeText != null )
                    {
                        id = R.id.live_tv_beauty_value;
                        TextView valueText = (TextView) ViewBindings.findChildViewById( rootView, id );
                        if ( valueText != null )
                        {
                            // The cast needs the layout root to be a LinearLayout, otherwise a
                            // ClassCastException occurs instead of the missing-view error.
                            return new BeautyItemBinding( (LinearLayout) rootView, beautyTypeIcon,
                                selectedText, typeText, valueText );
                        }
                    }
                }
            }
        }
        // With the icon present but live_tv_beauty_selected absent, checking stops at the second
        // lookup and this reports the selected-text id.
        String missingId = rootView.getResources().getResourceName( id );
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
    }
}
