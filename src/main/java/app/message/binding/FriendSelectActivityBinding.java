/*
 * Binds the message_activity_friend_select layout: a LinearLayout root holding a RecyclerView, a
 * SmartRefreshLayout, an EditText and two TextViews. inflate creates the tree detached, adds it to
 * the parent if asked, then calls bind. bind looks up the five children in a fixed order and
 * throws on the first one missing. The constructor just stores the results, so every field is
 * non-null whenever an instance exists.
 */
package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.message.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FriendSelectActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView commonRecyclerview;

    /**
     * Looked up separately from commonRecyclerview. bind does not check how the two are nested,
     * only that both exist under the root.
     */
    @NonNull
    public final SmartRefreshLayout commonSmartRefreshLayout;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSubmit;

    public FriendSelectActivityBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView commonRecyclerview,
            @NonNull SmartRefreshLayout commonSmartRefreshLayout, @NonNull EditText etContent,
            @NonNull TextView tvCancel, @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.commonRecyclerview = commonRecyclerview;
        this.commonSmartRefreshLayout = commonSmartRefreshLayout;
        this.etContent = etContent;
        this.tvCancel = tvCancel;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FriendSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FriendSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument false keeps the inflater from attaching. The parent, if given, only
        // shapes layout params, and addView below does the attaching.
        View root = inflater.inflate(R.layout.message_activity_friend_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FriendSelectActivityBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup so the error path can name the exact view. If
        // et_content is missing, common_recyclerview and common_smart_refresh_layout have already
        // been found, and the message ends in et_content.
        missingId: {
            id = R.id.common_recyclerview;
            RecyclerView commonRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (commonRecyclerview == null) {
                break missingId;
            }

            id = R.id.common_smart_refresh_layout;
            SmartRefreshLayout commonSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (commonSmartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            return new FriendSelectActivityBinding((LinearLayout) rootView, commonRecyclerview,
                    commonSmartRefreshLayout, etContent, tvCancel, tvSubmit);
        }
        // getResourceName turns the int id into its package:type/entry name, which makes the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
