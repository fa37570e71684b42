/*
 * Wraps the live_dialog_date_time_picker layout: a LinearLayout root holding cancel and confirm
 * TextViews and an MCDateTimePickerView. Callers either inflate the layout or pass an existing
 * view to bind. bind fetches the three children in order and stops at the first one that is
 * absent, so a caller gets either a complete binding or a NullPointerException naming the missing
 * id.
 */
package live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.live.R;
import com.lib.live.widget.MCDateTimePickerView;

public final class LiveDateTimePickerBinding implements ViewBinding {
	public final LinearLayout root;
	public final TextView cancelButton;
	public final TextView confirmButton;
	public final MCDateTimePickerView timePicker;

	public LiveDateTimePickerBinding(LinearLayout root, TextView cancelButton, TextView confirmButton, MCDateTimePickerView timePicker) { this.root = root; this.cancelButton = cancelButton; this.confirmButton = confirmButton; this.timePicker = timePicker; }

	@Override
	public LinearLayout getRoot() { return root; }

	/**
	 * The container is passed with attach set to false, so the inflater can build layout params
	 * for the root without adding it. Attaching is done afterwards by addView, so container must
	 * be non-null whenever attachToParent is true.
	 */
	public static LiveDateTimePickerBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) { View view = inflater.inflate(R.layout.live_dialog_date_time_picker, container, false); if (attachToParent) { container.addView(view); } return bind(view); }

	public static LiveDateTimePickerBinding bind(View view) { int id;
missingId: { id = R.id.btn_cancel;
            TextView cancelButton = ViewBindings.findChildViewById(view, id); if (cancelButton == null) { break missingId; }

            id = R.id.btn_confirm;
            TextView confirmButton = ViewBindings.findChildViewById(view, id); if (confirmButton == null) { break missingId; }

            id = R.id.time_picker;
            MCDateTimePickerView timePicker = ViewBindings.findChildViewById(view, id); if (timePicker == null) { break missingId; }

            // The cast assumes the layout root is a LinearLayout. Any other root type fails here
            // with a ClassCastException, not with the missing-id error.
            return new LiveDateTimePickerBinding((LinearLayout) view, cancelButton, confirmButton, timePicker);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
