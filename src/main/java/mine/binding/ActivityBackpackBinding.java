/*
 * Holds typed references to the backpack screen's views: avatar, head-wear view, expiry row, title
 * bar and its container, SVGA animation view, tab strip and ViewPager2. inflate builds the view
 * tree from its layout, optionally attaches it to a parent, and passes the root to bind, which
 * resolves all eight children by ID and returns the holder. A missing child stops binding with a
 * NullPointerException naming that ID, and a root that is not a FrameLayout fails with
 * ClassCastException. All fields are final and set once by the constructor.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valsafen.common.widget.UserHeadWearView;
import com.valsafen.mine.R;
import com.valsafen.mine.widget.SVGAAnimView;
import com.valsafen.widget.MCTitlebar;
import com.google.android.material.tabs.TabLayout;

public final class ActivityBackpackBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final LinearLayout expireLayout;
    /**
     * A separate FrameLayout from titleBar; each has its own ID, and bind requires both to be
     * present.
     */
    @NonNull
    public final FrameLayout titleBarLayout;
    @NonNull
    public final SVGAAnimView svgaView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final MCTitlebar titleBar;
    @NonNull
    public final UserHeadWearView userHeadWear;
    @NonNull
    public final ViewPager2 viewPager;

    public ActivityBackpackBinding(@NonNull FrameLayout root, @NonNull ImageView avatar, @NonNull LinearLayout expireLayout, @NonNull FrameLayout titleBarLayout, @NonNull SVGAAnimView svgaView, @NonNull TabLayout tabLayout
            , @NonNull MCTitlebar titleBar, @NonNull UserHeadWearView userHeadWear, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.avatar = avatar;
        this.expireLayout = expireLayout;
        this.titleBarLayout = titleBarLayout;
        this.svgaView = svgaView;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.userHeadWear = userHeadWear;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Children are looked up in field-declaration order, with id updated before each lookup. A
     * null result breaks out of the labeled block carrying the ID of the first absent view, and
     * views after it are never searched. For example, if mine_tab_layout is absent, the four
     * earlier lookups succeed and the error names mine_tab_layout.
     */
    @NonNull
    public static ActivityBackpackBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.mine_iv_avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.mine_layout_backpack_expire;
            LinearLayout expireLayout = ViewBindings.findChildViewById(rootView, id);
            if (expireLayout == null) {
                break missingId;
            }

            id = R.id.mine_layout_title_bar;
            FrameLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleBarLayout == null) {
                break missingId;
            }

            id = R.id.mine_svga_iv;
            SVGAAnimView svgaView = ViewBindings.findChildViewById(rootView, id);
            if (svgaView == null) {
                break missingId;
            }

            id = R.id.mine_tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.mine_title_bar;
            MCTitlebar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.mine_user_head_wear;
            UserHeadWearView userHeadWear = ViewBindings.findChildViewById(rootView, id);
            if (userHeadWear == null) {
                break missingId;
            }

            id = R.id.mine_view_pager2;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityBackpackBinding((FrameLayout) rootView, avatar, expireLayout, titleBarLayout, svgaView, tabLayout
                    , titleBar, userHeadWear, viewPager);
        }
        // getResourceName turns the int ID back into its full package:type/name form for the
        // message; it runs only on the failure path, so a successful bind does no name lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityBackpackBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form: no parent, so no parent layout params, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBackpackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned View is the layout's own root, which bind then
        // casts; addView afterwards keeps that root, but it needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.mine_activity_backpack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
