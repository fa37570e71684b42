/*
 * Gives typed access to the account password verification layout. inflate builds
 * mine_activity_account_verify_password without attaching it and passes the root to bind. bind
 * finds the password EditText, the showPassword ImageView and the nextStep TextView, then stores
 * them with the FrameLayout root. Callers then read the public final fields directly.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class ActivityAccountVerifyPasswordBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final EditText password;

    public final ImageView showPassword;

    public final TextView nextStep;

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public ActivityAccountVerifyPasswordBinding(FrameLayout rootView, EditText password, ImageView showPassword, TextView nextStep) {
        this.rootView = rootView;
        this.password = password;
        this.showPassword = showPassword;
        this.nextStep = nextStep;
    }

    /**
     * Each lookup runs only if the previous one found its child. id is reassigned just before each
     * lookup, so when one fails id still holds that child's ID. The root itself must be a
     * FrameLayout, otherwise the cast throws ClassCastException.
     */
    public static ActivityAccountVerifyPasswordBinding bind(View view) {
        int id = R.id.mine_edit_password;
        EditText password = (EditText) ViewBindings.findChildViewById(view, id);
        if (password != null) {
            id = R.id.mine_iv_show_password;
            ImageView showPassword = (ImageView) ViewBindings.findChildViewById(view, id);
            if (showPassword != null) {
                id = R.id.mine_tv_next_step;
                TextView nextStep = (TextView) ViewBindings.findChildViewById(view, id);
                if (nextStep != null) {
                    return new ActivityAccountVerifyPasswordBinding((FrameLayout) view, password, showPassword, nextStep);
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the failing ID into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * With no parent, the root's layout attributes from the XML have nothing to build params
     * against, and the view stays detached.
     */
    public static ActivityAccountVerifyPasswordBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached so viewGroup's layout params apply. Attaching happens through addView only
     * when attachToParent is true, which then needs a non-null viewGroup.
     */
    public static ActivityAccountVerifyPasswordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.mine_activity_account_verify_password, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
