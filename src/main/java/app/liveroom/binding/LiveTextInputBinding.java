/*
 * Binds the text input dialog layout and exposes its EditText and confirm TextView; inflate
 * creates the FrameLayout root and always delegates to bind, which resolves both children or
 * throws.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

/**
 * Binding类，用于live_dialog_text_input.xml，对应文本输入对话框
 */
public final class LiveTextInputBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final EditText input;

    @NonNull
    public final TextView confirm;

    public LiveTextInputBinding(
            @NonNull FrameLayout rootView,
            @NonNull EditText input,
            @NonNull TextView confirm) {
        this.rootView = rootView;
        this.input = input;
        this.confirm = confirm;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveTextInputBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so that inflate returns the dialog root, not parent; the optional
        // addView afterwards requires parent to be non-null.
        View root = inflater.inflate(R.layout.live_dialog_text_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveTextInputBinding bind(@NonNull View rootView) {
        // Lookup order matters only for the message: a layout missing both views reports
        // live_edt_input, because viewId has not yet moved on when the first lookup fails.
        int viewId = R.id.live_edt_input;
        // The generic result is cast to EditText at this assignment, so a different view class
        // under that id fails with ClassCastException.
        EditText input = ViewBindings.findChildViewById(rootView, viewId);
        if (input != null) {
            viewId = R.id.live_tv_input_confirm;
            TextView confirm = ViewBindings.findChildViewById(rootView, viewId);
            if (confirm != null) {
                return new LiveTextInputBinding((FrameLayout) rootView, input, confirm);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
