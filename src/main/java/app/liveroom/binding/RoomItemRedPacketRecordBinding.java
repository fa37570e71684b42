/*
 * Binds one row of the room_item_red_packet_record layout: an avatar image, a money icon and five
 * texts for count, id, money, money status and nickname, all under a LinearLayout root. bind looks
 * up the seven ids in order and either builds the binding or throws with the first missing id's
 * resource name. inflate only supplies it with a fresh tree.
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

public final class RoomItemRedPacketRecordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView idText;

    @NonNull
    public final ImageView moneyIcon;

    @NonNull
    public final TextView moneyStatusText;

    @NonNull
    public final TextView moneyText;

    @NonNull
    public final TextView nicknameText;

    /**
     * Both images come first, then the five texts in the same order bind looks them up. With five
     * TextView parameters in a row, a swapped argument still compiles and puts, say, the money
     * status into moneyText.
     */
    public RoomItemRedPacketRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, 
            @NonNull ImageView moneyIcon, @NonNull TextView countText, @NonNull TextView idText, 
            @NonNull TextView moneyText, @NonNull TextView moneyStatusText, 
            @NonNull TextView nicknameText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.moneyIcon = moneyIcon;
        this.countText = countText;
        this.idText = idText;
        this.moneyText = moneyText;
        this.moneyStatusText = moneyStatusText;
        this.nicknameText = nicknameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomItemRedPacketRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching gives the row parent-based layout params but returns
        // the row's own root. Attaching happens below only when asked, and parent is not used
        // otherwise.
        View root = inflater.inflate(R.layout.room_item_red_packet_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomItemRedPacketRecordBinding bind(@NonNull View rootView) {
        // id is assigned before every lookup, so a break leaves it naming the view that was
        // missing. Views after that one are not checked.
        int id;
        missingId: {
            id = R.id.iv_avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.iv_money;
            ImageView moneyIcon = ViewBindings.findChildViewById(rootView, id);
            if (moneyIcon == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.tv_id;
            TextView idText = ViewBindings.findChildViewById(rootView, id);
            if (idText == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView moneyText = ViewBindings.findChildViewById(rootView, id);
            if (moneyText == null) {
                break missingId;
            }

            id = R.id.tv_money_status;
            TextView moneyStatusText = ViewBindings.findChildViewById(rootView, id);
            if (moneyStatusText == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
            if (nicknameText == null) {
                break missingId;
            }

            // Arguments match the constructor order. The cast throws ClassCastException if the row
            // root is not a LinearLayout.
            return new RoomItemRedPacketRecordBinding((LinearLayout) rootView, avatar, moneyIcon, countText, idText,
                    moneyText, moneyStatusText, nicknameText);
        }
        // For example, if tv_money_status is missing, the avatar, icon, count, id and money views
        // were all found first, and the message names tv_money_status with its package and type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
