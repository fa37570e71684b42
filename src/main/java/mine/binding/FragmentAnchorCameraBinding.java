/*
 * Maps the camera screen layout onto typed references. Inflate builds the
 * mine_fragment_anchor_camera tree, and bind finds eleven required children and stores them with
 * the FrameLayout root in final fields. Those children include a CameraX PreviewView, several
 * image views, a mask layer and a hint text. Nothing here starts a camera or sets listeners; the
 * binding only locates views.
 */
package mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.mine.R;

public final class FragmentAnchorCameraBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutMask;

  @NonNull
  public final ImageView mineIvAlbum;

  @NonNull
  public final ImageView mineIvCameraClose;

  @NonNull
  public final ImageView mineIvFlashLamp;

  /**
   * Declared as plain View, so any view class carrying mine_iv_focus_point satisfies the lookup.
   * Code that needs ImageView methods has to cast it itself.
   */
  @NonNull
  public final View mineIvFocusPoint;

  @NonNull
  public final ImageView mineIvMask;

  @NonNull
  public final ImageView mineIvTakePhoto;

  @NonNull
  public final ImageView mineIvTurn;

  @NonNull
  public final RelativeLayout mineTitleBar;

  @NonNull
  public final TextView mineTvHint;

  /**
   * A CameraX PreviewView. Bind only checks that it exists, so a Preview use case still has to be
   * given its surface provider before any frames show.
   */
  @NonNull
  public final PreviewView viewFinder;

  public FragmentAnchorCameraBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutMask, @NonNull ImageView mineIvAlbum,
      @NonNull ImageView mineIvCameraClose, @NonNull ImageView mineIvFlashLamp,
      @NonNull View mineIvFocusPoint, @NonNull ImageView mineIvMask,
      @NonNull ImageView mineIvTakePhoto, @NonNull ImageView mineIvTurn,
      @NonNull RelativeLayout mineTitleBar, @NonNull TextView mineTvHint,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.layoutMask = layoutMask;
    this.mineIvAlbum = mineIvAlbum;
    this.mineIvCameraClose = mineIvCameraClose;
    this.mineIvFlashLamp = mineIvFlashLamp;
    this.mineIvFocusPoint = mineIvFocusPoint;
    this.mineIvMask = mineIvMask;
    this.mineIvTakePhoto = mineIvTakePhoto;
    this.mineIvTurn = mineIvTurn;
    this.mineTitleBar = mineTitleBar;
    this.mineTvHint = mineTvHint;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnchorCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnchorCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than the parent,
    // which bind then casts to FrameLayout. Attaching, if requested, happens on the next line.
    View root = inflater.inflate(R.layout.mine_fragment_anchor_camera, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnchorCameraBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Any failed lookup breaks out with id still naming that lookup. Lookups go alphabetically by
    // field name, so layout_mask is checked first and view_finder last.
    missingId: {
      id = R.id.layout_mask;
      FrameLayout layoutMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutMask == null) {
        break missingId;
      }

      id = R.id.mine_iv_album;
      ImageView mineIvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (mineIvAlbum == null) {
        break missingId;
      }

      id = R.id.mine_iv_camera_close;
      ImageView mineIvCameraClose = ViewBindings.findChildViewById(rootView, id);
      if (mineIvCameraClose == null) {
        break missingId;
      }

      id = R.id.mine_iv_flash_lamp;
      ImageView mineIvFlashLamp = ViewBindings.findChildViewById(rootView, id);
      if (mineIvFlashLamp == null) {
        break missingId;
      }

      id = R.id.mine_iv_focus_point;
      View mineIvFocusPoint = ViewBindings.findChildViewById(rootView, id);
      if (mineIvFocusPoint == null) {
        break missingId;
      }

      id = R.id.mine_iv_mask;
      ImageView mineIvMask = ViewBindings.findChildViewById(rootView, id);
      if (mineIvMask == null) {
        break missingId;
      }

      id = R.id.mine_iv_take_photo;
      ImageView mineIvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (mineIvTakePhoto == null) {
        break missingId;
      }

      id = R.id.mine_iv_turn;
      ImageView mineIvTurn = ViewBindings.findChildViewById(rootView, id);
      if (mineIvTurn == null) {
        break missingId;
      }

      id = R.id.mine_title_bar;
      RelativeLayout mineTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mineTitleBar == null) {
        break missingId;
      }

      id = R.id.mine_tv_hint;
      TextView mineTvHint = ViewBindings.findChildViewById(rootView, id);
      if (mineTvHint == null) {
        break missingId;
      }

      // If only the preview were missing, all ten earlier checks would pass and the exception
      // would name view_finder.
      id = R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The root cast happens only after all eleven children are found, so a non-FrameLayout root
      // surfaces as ClassCastException here.
      return new FragmentAnchorCameraBinding((FrameLayout) rootView, layoutMask, mineIvAlbum,
          mineIvCameraClose, mineIvFlashLamp, mineIvFocusPoint, mineIvMask, mineIvTakePhoto,
          mineIvTurn, mineTitleBar, mineTvHint, viewFinder);
    }
    // getResourceName converts the numeric id to its package:type/entry name for the message. The
    // constructor call is skipped, so no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
