/*
 * Binds the room_dialog_vote_result layout: a LinearLayout root, three avatar, name and value
 * slots numbered 1 to 3, a close icon and a countdown text. inflate creates the tree and passes it
 * to bind. bind resolves the eleven ids in order and returns a binding holding all of them, or
 * throws a NullPointerException naming the first id it could not find. Callers fill the numbered
 * slots through the public fields.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.live.R;

/**
 * The avatarN, nameN and valueN fields form three parallel slots: index 2 of each belongs
 * together, and the binding itself keeps no other link between them.
 */
public final class RoomVoteResultBinding implements ViewBinding {
	public final LinearLayout root;
	public final ImageView avatar1;
	public final ImageView avatar2;
	public final ImageView avatar3;
	public final ImageView close;
	public final TextView countdown;
	public final TextView name1;
	public final TextView name2;
	public final TextView name3;
	public final TextView value1;
	public final TextView value2;
	public final TextView value3;

	public RoomVoteResultBinding(LinearLayout root, ImageView avatar1, ImageView avatar2, ImageView avatar3, ImageView close, TextView countdown, TextView name1, TextView name2, TextView name3, TextView value1, TextView value2, TextView value3) { this.root = root; this.avatar1 = avatar1; this.avatar2 = avatar2; this.avatar3 = avatar3; this.close = close; this.countdown = countdown; this.name1 = name1; this.name2 = name2; this.name3 = name3; this.value1 = value1; this.value2 = value2; this.value3 = value3; }

	@Override
	public LinearLayout getRoot() { return root; }

	/**
	 * The container only supplies layout params, because attach is false in the inflater call.
	 * addView attaches the view afterwards when attachToParent is true, so the container must then
	 * be non-null.
	 */
	public static RoomVoteResultBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) { View view = inflater.inflate(R.layout.room_dialog_vote_result, container, false); if (attachToParent) { container.addView(view); } return bind(view); }

	public static RoomVoteResultBinding bind(View view) { int id;
// The three avatars are fetched first, then the close icon and the countdown, then the names and
// values. If avatar1 is missing, nothing after it is looked up.
missingId: { id = R.id.room_iv_vote_result_avatar1;
            ImageView avatar1 = ViewBindings.findChildViewById(view, id); if (avatar1 == null) { break missingId; }

            id = R.id.room_iv_vote_result_avatar2;
            ImageView avatar2 = ViewBindings.findChildViewById(view, id); if (avatar2 == null) { break missingId; }

            id = R.id.room_iv_vote_result_avatar3;
            ImageView avatar3 = ViewBindings.findChildViewById(view, id); if (avatar3 == null) { break missingId; }

            id = R.id.room_iv_vote_result_close;
            ImageView close = ViewBindings.findChildViewById(view, id); if (close == null) { break missingId; }

            id = R.id.room_tv_vote_result_countdown;
            TextView countdown = ViewBindings.findChildViewById(view, id); if (countdown == null) { break missingId; }

            id = R.id.room_tv_vote_result_name1;
            TextView name1 = ViewBindings.findChildViewById(view, id); if (name1 == null) { break missingId; }

            id = R.id.room_tv_vote_result_name2;
            TextView name2 = ViewBindings.findChildViewById(view, id); if (name2 == null) { break missingId; }

            id = R.id.room_tv_vote_result_name3;
            TextView name3 = ViewBindings.findChildViewById(view, id); if (name3 == null) { break missingId; }

            id = R.id.room_tv_vote_result_value1;
            TextView value1 = ViewBindings.findChildViewById(view, id); if (value1 == null) { break missingId; }

            id = R.id.room_tv_vote_result_value2;
            TextView value2 = ViewBindings.findChildViewById(view, id); if (value2 == null) { break missingId; }

            id = R.id.room_tv_vote_result_value3;
            TextView value3 = ViewBindings.findChildViewById(view, id); if (value3 == null) { break missingId; }

            // The cast requires a LinearLayout root. The constructor takes the slot views in the
            // same 1, 2, 3 order as the lookups, so a mismatch would only show up as wrong views,
            // not as a compile error.
            return new RoomVoteResultBinding((LinearLayout) view, avatar1, avatar2, avatar3, close, countdown, name1, name2, name3, value1, value2, value3);
        }
        // id is the value set just before the failed lookup. For example, a missing
        // room_tv_vote_result_value3 means the ten views before it were found and the message
        // names value3.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
