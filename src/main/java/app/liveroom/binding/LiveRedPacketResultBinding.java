/*
 * Binds the red packet result layout. inflate builds the view tree, and bind resolves six children
 * under the root by id and wraps them, with the root, in final fields. The one-argument inflate is
 * a shortcut for inflating with no parent and no attachment. Every inflate path ends in bind, so
 * the same missing-view checks apply however the binding is created.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

/**
 * Binding类，用于live_activity_red_packet_get_result.xml，对应红包结果页面
 */
public final class LiveRedPacketResultBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView count;

    @NonNull
    public final TextView diamond;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final RecyclerView recordList;

    public LiveRedPacketResultBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView backButton,
            @NonNull ImageView avatar,
            @NonNull TextView count,
            @NonNull TextView diamond,
            @NonNull TextView nickname,
            @NonNull RecyclerView recordList) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.avatar = avatar;
        this.count = count;
        this.diamond = diamond;
        this.nickname = nickname;
        this.recordList = recordList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent and false, the inflater has no container to derive layout params from, so
     * the root's layout_ attributes are not applied until it is added to one.
     */
    @NonNull
    public static LiveRedPacketResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRedPacketResultBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false here so that inflate returns the layout root; attaching is done
        // separately below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.live_activity_red_packet_get_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveRedPacketResultBinding bind(@NonNull View rootView) {
        // Children are checked in this order and viewId follows each step, so the exception names
        // the first absent id; for instance, a layout lacking both live_tv_count and rv_record
        // reports live_tv_count.
        int viewId = R.id.iv_back;
        ImageView backButton = ViewBindings.findChildViewById(rootView, viewId);
        if (backButton != null) {
            viewId = R.id.live_iv_avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, viewId);
            if (avatar != null) {
                viewId = R.id.live_tv_count;
                TextView count = ViewBindings.findChildViewById(rootView, viewId);
                if (count != null) {
                    viewId = R.id.live_tv_diamond;
                    TextView diamond = ViewBindings.findChildViewById(rootView, viewId);
                    if (diamond != null) {
                        viewId = R.id.live_tv_nickname;
                        TextView nickname = ViewBindings.findChildViewById(rootView, viewId);
                        if (nickname != null) {
                            viewId = R.id.rv_record;
                            RecyclerView recordList = ViewBindings.findChildViewById(rootView, viewId);
                            if (recordList != null) {
                                // Runs only after all six views resolved; the root cast throws
                                // ClassCastException for any root that is not a FrameLayout.
                                return new LiveRedPacketResultBinding(
                                        (FrameLayout) rootView,
                                        backButton,
                                        avatar,
                                        count,
                                        diamond,
                                        nickname,
                                        recordList);
                            }
                        }
                    }
                }
            }
        }
        // The message is built from the resource entry name of viewId rather than the raw integer.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
