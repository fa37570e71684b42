/*
 * Wraps one inflated game panel item. inflate creates the layout view and hands it to bind, which
 * finds the icon, red point and name views under the root and stores them, with the root, in final
 * fields. Callers either inflate a fresh item or bind a view they already hold, then reach the
 * children through the fields without further lookups.
 */
package app.liveroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.liveroom.R;

/**
 * Binding类，用于live_item_panel_game.xml，对应游戏面板单项布局
 */
public final class LiveGameItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView gameIcon;

    @NonNull
    public final ImageView redPoint;

    @NonNull
    public final TextView gameName;

    /**
     * Stores the given views as they are, without checking them; bind is the path that verifies
     * each one exists.
     */
    public LiveGameItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView gameIcon,
            @NonNull ImageView redPoint,
            @NonNull TextView gameName) {
        this.rootView = rootView;
        this.gameIcon = gameIcon;
        this.redPoint = redPoint;
        this.gameName = gameName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveGameItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root, while false keeps
        // inflate returning the item root rather than the parent; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.live_item_panel_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveGameItemBinding bind(@NonNull View rootView) {
        int viewId = R.id.live_iv_item_game_icon;
        ImageView gameIcon = ViewBindings.findChildViewById(rootView, viewId);
        if (gameIcon != null) {
            viewId = R.id.live_tool_setting_red_point;
            ImageView redPoint = ViewBindings.findChildViewById(rootView, viewId);
            if (redPoint != null) {
                viewId = R.id.live_tv_item_game_name;
                TextView gameName = ViewBindings.findChildViewById(rootView, viewId);
                if (gameName != null) {
                    return new LiveGameItemBinding((LinearLayout) rootView, gameIcon, redPoint, gameName);
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
