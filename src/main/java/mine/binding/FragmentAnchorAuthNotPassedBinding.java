/*
 * Gives typed access to the anchor authentication not-passed fragment layout. inflate builds
 * mine_fragment_anchor_auth_not_passed with no attachment, then bind looks up seven required
 * children and wraps them with the FrameLayout root. The IDs, their order and the fields match
 * FragmentAnchorAuthIngBinding exactly. Even so, the two classes share no common type beyond
 * ViewBinding.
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

public final class FragmentAnchorAuthNotPassedBinding implements ViewBinding {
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

    public FragmentAnchorAuthNotPassedBinding(FrameLayout rootView, ImageView identityCertification, ImageView ing, ImageView nameCertification, ImageView stepBaseline, TextView authTip1, TextView confirm, ScrollView scrollView) {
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
     * Walks the seven IDs from mine_iv_identity_certification to scroll_view, descending one
     * nesting level per found child. id always holds the ID of the lookup in progress. For
     * example, if mine_iv_ing is missing, only the first lookup succeeded and the message names
     * mine_iv_ing.
     */
    public static FragmentAnchorAuthNotPassedBinding bind(View view) {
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
                                // ScrollView is the last lookup; reaching it means the six earlier
                                // children all exist.
                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
                                if (scrollView != null) {
                                    // A root that is not a FrameLayout fails this cast with
                                    // ClassCastException even when all children exist.
                                    return new FragmentAnchorAuthNotPassedBinding((FrameLayout) view, identityCertification, ing, nameCertification, stepBaseline, authTip1, confirm, scrollView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached through a null lookup; the message carries the full resource name of the
        // missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Convenience form with no parent: nothing supplies layout params and nothing is attached.
     */
    public static FragmentAnchorAuthNotPassedBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot stays false and addView attaches explicitly when attachToParent is true. attachToParent true requires a
     * non-null viewGroup.
     */
    public static FragmentAnchorAuthNotPassedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.mine_fragment_anchor_auth_not_passed, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
