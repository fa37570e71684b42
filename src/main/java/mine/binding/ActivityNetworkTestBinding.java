/*
 * Gives typed access to the network test screen. inflate builds mine_activity_netwrok_test
 * detached and passes its root to bind. bind resolves five children by ID (the operate TextView,
 * the initLayout RelativeLayout, the initTextView ImageView, the NetTestProgressView and the
 * resultText TextView) and stores them with the LinearLayout root. Calling code then works through
 * these public fields.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;
import com.valsafen.mine.widget.NetTestProgressView;

public final class ActivityNetworkTestBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView operate;

    public final RelativeLayout initLayout;

    public final ImageView initTextView;

    /**
     * This is a custom view type, so the XML element with progress_view must be a
     * NetTestProgressView or bind's cast throws ClassCastException.
     */
    public final NetTestProgressView progressView;

    public final TextView resultText;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public ActivityNetworkTestBinding(LinearLayout rootView, TextView operate, RelativeLayout initLayout, ImageView initTextView, NetTestProgressView progressView, TextView resultText) {
        this.rootView = rootView;
        this.operate = operate;
        this.initLayout = initLayout;
        this.initTextView = initTextView;
        this.progressView = progressView;
        this.resultText = resultText;
    }

    /**
     * Lookups are nested, so each runs only after the previous child was found. id is updated
     * right before each lookup, so on failure it names the first missing child. For example, if
     * btn_operate and init_layout_view are found but init_text_view is not, the exception reports
     * init_text_view's resource name and the later lookups never run.
     */
    public static ActivityNetworkTestBinding bind(View view) {
        int id = R.id.btn_operate;
        TextView operate = (TextView) ViewBindings.findChildViewById(view, id);
        if (operate != null) {
            id = R.id.init_layout_view;
            RelativeLayout initLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (initLayout != null) {
                id = R.id.init_text_view;
                ImageView initTextView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (initTextView != null) {
                    id = R.id.progress_view;
                    NetTestProgressView progressView = (NetTestProgressView) ViewBindings.findChildViewById(view, id);
                    if (progressView != null) {
                        id = R.id.result_tv;
                        TextView resultText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (resultText != null) {
                            return new ActivityNetworkTestBinding((LinearLayout) view, operate, initLayout, initTextView, progressView, resultText);
                        }
                    }
                }
            }
        }
        // Thrown only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Parent-less shortcut; the view is returned unattached.
     */
    public static ActivityNetworkTestBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached and adds to viewGroup only when attachToParent is true. attachToParent true with a null viewGroup
     * throws.
     */
    public static ActivityNetworkTestBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.mine_activity_netwrok_test, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
