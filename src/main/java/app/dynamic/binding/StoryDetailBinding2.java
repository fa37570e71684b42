/*
 * Wraps the fragment_story_detail layout: a FrameLayout root with an empty-state container and its
 * close and create controls, a TabLayout and a ViewPager2. inflate creates the tree and passes it
 * to bind, which resolves five child ids in order. bind throws at the first one that is missing,
 * and otherwise returns a binding whose final fields all refer to views.
 */
package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixsafen.dynamic.R;
import com.google.android.material.tabs.TabLayout;

public final class StoryDetailBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView dynamicIvEmptyClose;

    @NonNull
    public final FrameLayout emptyContainer;

    @NonNull
    public final RelativeLayout dynamicRlEmptyCreate;

    @NonNull
    public final TabLayout pageTabLayout;

    @NonNull
    public final ViewPager2 storyViewPager;

    /**
     * Arguments are positional; emptyContainer and rootView are both FrameLayout, so their order
     * matters even though both compile in either slot.
     */
    public StoryDetailBinding2(@NonNull FrameLayout rootView, @NonNull ImageView dynamicIvEmptyClose,
            @NonNull FrameLayout emptyContainer, @NonNull RelativeLayout dynamicRlEmptyCreate,
            @NonNull TabLayout pageTabLayout, @NonNull ViewPager2 storyViewPager) {
        this.rootView = rootView;
        this.dynamicIvEmptyClose = dynamicIvEmptyClose;
        this.emptyContainer = emptyContainer;
        this.dynamicRlEmptyCreate = dynamicRlEmptyCreate;
        this.pageTabLayout = pageTabLayout;
        this.storyViewPager = storyViewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoryDetailBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies LayoutParams only; attachment, if asked for, happens below, and a null
        // parent with attachToParent true throws NullPointerException in addView.
        View root = inflater.inflate(R.layout.fragment_story_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoryDetailBinding2 bind(@NonNull View rootView) {
        int id;
        // Ids are tried in name order, and the first null exits the block with id still holding
        // that id. For example, a layout lacking both dynamic_tl_page and dynamic_vp_story_child
        // fails naming dynamic_tl_page.
        missingId: {
            id = R.id.dynamic_iv_empty_close;
            ImageView dynamicIvEmptyClose = ViewBindings.findChildViewById(rootView, id);
            if (dynamicIvEmptyClose == null) {
                break missingId;
            }

            id = R.id.dynamic_rl_empty_container;
            // Bound as FrameLayout; the layout must declare that class or a subclass under
            // dynamic_rl_empty_container, or this assignment throws ClassCastException.
            FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (emptyContainer == null) {
                break missingId;
            }

            id = R.id.dynamic_rl_empty_create;
            RelativeLayout dynamicRlEmptyCreate = ViewBindings.findChildViewById(rootView, id);
            if (dynamicRlEmptyCreate == null) {
                break missingId;
            }

            id = R.id.dynamic_tl_page;
            TabLayout pageTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (pageTabLayout == null) {
                break missingId;
            }

            id = R.id.dynamic_vp_story_child;
            ViewPager2 storyViewPager = ViewBindings.findChildViewById(rootView, id);
            if (storyViewPager == null) {
                break missingId;
            }

            // Reached only when all five views were found; the root is cast to FrameLayout.
            return new StoryDetailBinding2((FrameLayout) rootView, dynamicIvEmptyClose, emptyContainer,
                    dynamicRlEmptyCreate, pageTabLayout, storyViewPager);
        }
        // The full resource name of the missing id goes into the message; an id unknown to the
        // resources makes getResourceName throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
