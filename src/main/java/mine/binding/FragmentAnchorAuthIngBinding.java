/*
 * Gives typed access to the anchor authentication in-progress fragment layout. inflate builds
 * mine_fragment_anchor_auth_ing detached, and bind resolves seven children by ID: four ImageViews,
 * two TextViews and a ScrollView. It keeps them with the FrameLayout root in public final fields.
 * The child IDs, their lookup order and the field set are identical to
 * FragmentAnchorAuthNotPassedBinding, and only the inflated layout resource differs, so each of
 * the two layouts must contain all seven IDs.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class FragmentAnchorAuthIngBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ImageView identityCertification;

    public final ImageView ing;

    public final ImageView nameCertification;

    public final ImageView stepBaseline;

    public final TextView authTip1;

    public final TextView confirm;

    public final ScrollView scrollView;

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public FragmentAnchorAuthIngBinding(FrameLayout rootView, ImageView identityCertification, ImageView ing, ImageView nameCertification, ImageView stepBaseline, TextView authTip1, TextView confirm, ScrollView scrollView) {
        this.rootView = rootView;
        this.identityCertification = identityCertification;
        this.ing = ing;
        this.nameCertification = nameCertification;
        this.stepBaseline = stepBaseline;
        this.authTip1 = authTip1;
        this.confirm = confirm;
        this.scrollView = scrollView;
    }

    /**
     * Seven nested lookups run, each guarded by a null check. id is set just before each lookup,
     * so after a miss it holds the ID that failed. For example, if the first four children are
     * found but mine_tv_auth_1 is absent, the remaining lookups are skipped and the exception
     * names mine_tv_auth_1.
     */
    public static FragmentAnchorAuthIngBinding bind(View view) {
        int id = R.id.mine_iv_identity_certification;
        ImageView identityCertification = (ImageView) ViewBindings.findChildViewById(view, id);
        if (identityCertification != null) {
            id = R.id.mine_iv_ing;
            ImageView ing = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ing != null) {
                id = R.id.mine_iv_name_certification;
                ImageView nameCertification = (ImageView) ViewBindings.findChildViewById(view, id);
                if (nameCertification != null) {
                    id = R.id.mine_step_baseline;
                    ImageView stepBaseline = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (stepBaseline != null) {
                        id = R.id.mine_tv_auth_1;
                        TextView authTip1 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (authTip1 != null) {
                            id = R.id.mine_tv_confirm;
                            TextView confirm = (TextView) ViewBindings.findChildViewById(view, id);
                            if (confirm != null) {
                                id = R.id.scroll_view;
                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
                                if (scrollView != null) {
                                    // The root is cast last, after every child was found; a root
                                    // that is not a FrameLayout throws ClassCastException here.
                                    return new FragmentAnchorAuthIngBinding((FrameLayout) view, identityCertification, ing, nameCertification, stepBaseline, authTip1, confirm, scrollView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through to here; getResourceName expands the ID into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * No-parent shortcut: the root's layout attributes get no parent params, and the view is left
     * detached.
     */
    public static FragmentAnchorAuthIngBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot stays false so the parent only supplies layout params. addView then attaches
     * once when attachToParent is true, and attachToParent true with a null viewGroup throws.
     */
    public static FragmentAnchorAuthIngBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.mine_fragment_anchor_auth_ing, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
