/*
 * Binds the translate activity screen: back button, description text and a RecyclerView list under
 * a LinearLayout root. Both inflate overloads route through bind, which resolves the three
 * children in order and fails on the first one missing. The activity can use getRoot as its
 * content view and reach the children through the fields.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

/**
 * {@code R.layout.room_activity_translate} 的 ViewBinding
 */
public final class TranslateActivityBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final TextView translateDesc;
    public final RecyclerView translateList;

    public TranslateActivityBinding(LinearLayout root,
            ImageView backButton,
            TextView translateDesc,
            RecyclerView translateList) {
        this.root = root;
        this.backButton = backButton;
        this.translateDesc = translateDesc;
        this.translateList = translateList;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TranslateActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false skips addView, so this overload is suited to
        // activity content, where no container exists yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TranslateActivityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the screen root. If attachToParent is true,
        // the view is added to parent by hand, which requires parent to be non-null.
        View view = inflater.inflate(R.layout.room_activity_translate, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static TranslateActivityBinding bind(@NonNull View rootView) {
        // This id has no live_ prefix, unlike live_tv_translate_desc below; whichever lookup fails
        // first, its own name appears in the thrown message.
        int id = R.id.iv_back;
        ImageView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.live_tv_translate_desc;
        TextView translateDesc = ViewBindings.findChildViewById(rootView, id);
        if (translateDesc == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.rv_translate;
        RecyclerView translateList = ViewBindings.findChildViewById(rootView, id);
        if (translateList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root is cast only after the three lookups pass; a non-LinearLayout root throws
        // ClassCastException here.
        return new TranslateActivityBinding((LinearLayout) rootView,
            backButton,
            translateDesc,
            translateList);
    }
}
