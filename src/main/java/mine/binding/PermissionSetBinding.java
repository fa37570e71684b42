/*
 * Binds the views of the mine_activity_permission_set layout, which holds four permission rows
 * (audio, bluetooth, camera and file). Each row has a LinearLayout field and a TextView field.
 * Both inflate overloads produce the root and hand it to bind. bind checks all eight children and
 * either returns a binding or throws, naming the first missing id. getRoot returns the
 * LinearLayout root that bind cast the given view to.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class PermissionSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from R.id.mine_layout_audio_permission; the matching text field for the same permission
   * comes from R.id.mine_tv_audio_permission, and the other three permissions follow the same
   * pairing.
   */
  @NonNull
  public final LinearLayout audioPermissionLayout;

  @NonNull
  public final LinearLayout bluetoothPermissionLayout;

  @NonNull
  public final LinearLayout cameraPermissionLayout;

  @NonNull
  public final LinearLayout filePermissionLayout;

  @NonNull
  public final TextView audioPermissionText;

  @NonNull
  public final TextView bluetoothPermissionText;

  @NonNull
  public final TextView cameraPermissionText;

  @NonNull
  public final TextView filePermissionText;

  /**
   * Stores the eight child views and the root without checking them; bind is the path that
   * confirms each one exists.
   */
  public PermissionSetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audioPermissionLayout,
      @NonNull LinearLayout bluetoothPermissionLayout,
      @NonNull LinearLayout cameraPermissionLayout, @NonNull LinearLayout filePermissionLayout,
      @NonNull TextView audioPermissionText, @NonNull TextView bluetoothPermissionText,
      @NonNull TextView cameraPermissionText, @NonNull TextView filePermissionText) {
    this.rootView = rootView;
    this.audioPermissionLayout = audioPermissionLayout;
    this.bluetoothPermissionLayout = bluetoothPermissionLayout;
    this.cameraPermissionLayout = cameraPermissionLayout;
    this.filePermissionLayout = filePermissionLayout;
    this.audioPermissionText = audioPermissionText;
    this.bluetoothPermissionText = bluetoothPermissionText;
    this.cameraPermissionText = cameraPermissionText;
    this.filePermissionText = filePermissionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving it to the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means a non-null parent only supplies layout parameters. Attaching happens
    // below, and attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.mine_activity_permission_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionSetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // All four layouts are looked up before any of the four texts. So if both
    // mine_layout_file_permission and mine_tv_audio_permission are missing, the break happens at
    // the layout, and the error names R.id.mine_layout_file_permission even though the text lookup
    // would also fail.
    missingId: {
      id = R.id.mine_layout_audio_permission;
      LinearLayout audioPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioPermissionLayout == null) {
        break missingId;
      }

      id = R.id.mine_layout_bluetooth_permission;
      LinearLayout bluetoothPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothPermissionLayout == null) {
        break missingId;
      }

      id = R.id.mine_layout_camera_permission;
      LinearLayout cameraPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermissionLayout == null) {
        break missingId;
      }

      id = R.id.mine_layout_file_permission;
      LinearLayout filePermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (filePermissionLayout == null) {
        break missingId;
      }

      id = R.id.mine_tv_audio_permission;
      TextView audioPermissionText = ViewBindings.findChildViewById(rootView, id);
      if (audioPermissionText == null) {
        break missingId;
      }

      id = R.id.mine_tv_bluetooth_permission;
      TextView bluetoothPermissionText = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothPermissionText == null) {
        break missingId;
      }

      id = R.id.mine_tv_camera_permission;
      TextView cameraPermissionText = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermissionText == null) {
        break missingId;
      }

      id = R.id.mine_tv_file_permission;
      TextView filePermissionText = ViewBindings.findChildViewById(rootView, id);
      if (filePermissionText == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. The cast requires the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new PermissionSetBinding((LinearLayout) rootView, audioPermissionLayout,
          bluetoothPermissionLayout, cameraPermissionLayout, filePermissionLayout,
          audioPermissionText, bluetoothPermissionText, cameraPermissionText, filePermissionText);
    }
    // getResourceName converts the id left by the break into its resource name, which is appended
    // to the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
