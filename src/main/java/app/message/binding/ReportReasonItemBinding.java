/*
 * Binds the message_item_report_reason layout, whose root is a single TextView exposed both as
 * rootView and as text. bind needs no child lookups: it null-checks and casts the root.
 */
package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsafen.message.R;

public final class ReportReasonItemBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView text;

    public ReportReasonItemBinding(@NonNull TextView rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportReasonItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // If attaching is requested, addView does it after a detached inflate, and that needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.message_item_report_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportReasonItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // text and rootView are the same TextView. A root of any other class throws
        // ClassCastException here.
        TextView text = (TextView) rootView;

        return new ReportReasonItemBinding((TextView) rootView, text);
    }
}
