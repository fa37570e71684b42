/*
 * Wraps a report reason list row whose whole layout is a single TextView. Only the parent-aware
 * inflate is offered, and bind returns that TextView as both root and text.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valsafen.mine.R;

import java.util.Objects;

public final class ItemFamilyReportReasonBinding implements ViewBinding {
    public final TextView rootView;

    public final TextView text;

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    public ItemFamilyReportReasonBinding(TextView rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    /**
     * The view is checked and cast but not searched, so rootView and text are the same object.
     * Null throws NullPointerException with the message rootView, and a root that is not a
     * TextView throws ClassCastException.
     */
    public static ItemFamilyReportReasonBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        TextView text = (TextView) view;
        return new ItemFamilyReportReasonBinding(text, text);
    }

    /**
     * Only the parent-aware form exists, and attachToParent true needs a non-null viewGroup.
     */
    public static ItemFamilyReportReasonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.mine_item_family_report_reason, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
