/*
 * Binds the live_dialog_fans_club_edit layout: a LinearLayout root with name and price EditTexts,
 * back and more ImageViews, and cancel and confirm TextViews. inflate creates the tree and
 * delegates to bind. bind checks the six ids in order and returns a binding only when every one is
 * present. Otherwise it throws a NullPointerException naming the first one not found.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.live.R;

public final class LiveFansClubEditBinding implements ViewBinding {
	public final LinearLayout root;
	public final EditText nameInput;
	public final EditText priceInput;
	public final ImageView backButton;
	public final ImageView moreButton;
	public final TextView cancelText;
	public final TextView confirmText;

	public LiveFansClubEditBinding(LinearLayout root, EditText nameInput, EditText priceInput, ImageView backButton, ImageView moreButton, TextView cancelText, TextView confirmText) { this.root = root; this.nameInput = nameInput; this.priceInput = priceInput; this.backButton = backButton; this.moreButton = moreButton; this.cancelText = cancelText; this.confirmText = confirmText; }

	@Override
	public LinearLayout getRoot() { return root; }

	/**
	 * The container supplies layout params without the root being attached. If attachToParent is
	 * true, the view is added with addView afterwards, which requires a non-null container.
	 */
	public static LiveFansClubEditBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) { View view = inflater.inflate(R.layout.live_dialog_fans_club_edit, container, false); if (attachToParent) { container.addView(view); } return bind(view); }

	public static LiveFansClubEditBinding bind(View view) { int id;
missingId: { id = R.id.et_name;
            EditText nameInput = ViewBindings.findChildViewById(view, id); if (nameInput == null) { break missingId; }

            id = R.id.et_price;
            EditText priceInput = ViewBindings.findChildViewById(view, id); if (priceInput == null) { break missingId; }

            // fans_club_img_back and fans_club_img_more are also looked up by LiveFansClubBinding.
            // Each binding searches only under the root it was given, so the two bindings get
            // separate views.
            id = R.id.fans_club_img_back;
            ImageView backButton = ViewBindings.findChildViewById(view, id); if (backButton == null) { break missingId; }

            id = R.id.fans_club_img_more;
            ImageView moreButton = ViewBindings.findChildViewById(view, id); if (moreButton == null) { break missingId; }

            id = R.id.fans_club_tv_cancel;
            TextView cancelText = ViewBindings.findChildViewById(view, id); if (cancelText == null) { break missingId; }

            id = R.id.fans_club_tv_confirm;
            TextView confirmText = ViewBindings.findChildViewById(view, id); if (confirmText == null) { break missingId; }

            return new LiveFansClubEditBinding((LinearLayout) view, nameInput, priceInput, backButton, moreButton, cancelText, confirmText);
        }
        // id holds the id of the lookup that returned null, so the exception names exactly the
        // view that is absent from this layout.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
