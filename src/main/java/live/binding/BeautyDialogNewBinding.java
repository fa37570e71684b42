/*
 * Inflates or wraps the tabbed beauty dialog layout, exposing its FrameLayout root, a TabLayout, a
 * reset TextView and a ViewPager2. inflate creates the tree and passes it to bind, which checks
 * the three children in turn and throws naming the first absent id.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lib.live.R;

/**
 * 美颜弹窗布局（Tab 展示）。
 */
public final class BeautyDialogNewBinding implements ViewBinding
{
    @androidx.annotation.NonNull
    public final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final TabLayout tabLayout;

    @androidx.annotation.NonNull
    public final TextView resetText;

    @androidx.annotation.NonNull
    public final ViewPager2 viewPager;

    public BeautyDialogNewBinding( @androidx.annotation.NonNull FrameLayout rootView,
        @androidx.annotation.NonNull TabLayout tabLayout, @androidx.annotation.NonNull TextView resetText,
        @androidx.annotation.NonNull ViewPager2 viewPager )
    {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.resetText = resetText;
        this.viewPager = viewPager;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot()
    {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static BeautyDialogNewBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent )
    {
        // Inflating with attach set to false keeps the returned view as the layout root so bind
        // receives it; attaching happens below only on request, and then parent must not be null.
        View root = inflater.inflate( R.layout.live_dialog_beauty_new, parent, false );
        if ( attachToParent )
        {
            parent.addView( root );
        }
        return bind( root );
    }

    @androidx.annotation.NonNull
    public static BeautyDialogNewBinding bind( @androidx.annotation.NonNull View rootView )
    {
        // Holds the id being looked up, so the thrown message names whichever of tab, reset or
        // pager was not found first.
        int id;
        {
            id = R.id.live_tab_beauty;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById( rootView, id );
            if ( tabLayout != null )
            {
                id = R.id.live_tv_beauty_reset;
                TextView resetText = (TextView) ViewBindings.findChildViewById( rootView, id );
                if ( resetText != null )
                {
                    id = R.id.live_vp_beauty;
                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById( rootView, id );
                    if ( viewPager != null )
                    {
                        // rootView must be a FrameLayout; another root type throws
                        // ClassCastException here.
                        return new BeautyDialogNewBinding( (FrameLayout) rootView, tabLayout, resetText,
                            viewPager );
                    }
                }
            }
        }
        // Example: if only live_vp_beauty is missing, id still holds it here and the message ends
        // with id/live_vp_beauty.
        String missingId = rootView.getResources().getResourceName( id );
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
    }
}
