/*
 * Wraps the gift playback layout, whose root FrameLayout holds three animation containers of
 * different kinds. bind takes the root itself as container, then finds the vap, video and SVGA
 * layouts by id, throwing with the first id it cannot find.
 */
package app.widget.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.SvgaAnimLayout;
import com.valsafen.common.widget.VapAnimLayout;
import com.valsafen.common.widget.VideoAnimLayout;
import com.valsafen.widget.R;

public final class PlayGiftBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root to both fields, so code may use either
   * one.
   */
  public final FrameLayout container;

  public final VapAnimLayout vapGiftContainer;

  public final VideoAnimLayout videoGiftContainer;

  public final SvgaAnimLayout widgetSvga;

  public PlayGiftBinding(FrameLayout rootView, FrameLayout container,
      VapAnimLayout vapGiftContainer, VideoAnimLayout videoGiftContainer,
      SvgaAnimLayout widgetSvga) {
    this.rootView = rootView;
    this.container = container;
    this.vapGiftContainer = vapGiftContainer;
    this.videoGiftContainer = videoGiftContainer;
    this.widgetSvga = widgetSvga;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static PlayGiftBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_dialog_play_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PlayGiftBinding bind(View rootView) {
    // Any missing child view breaks out to the exception below with its id.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another class throws ClassCastException
      // even when all children exist; it is not looked up by id, so it has no missing-id check.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.live_container_vap_gift;
      VapAnimLayout vapGiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (vapGiftContainer == null) {
        break missingId;
      }

      id = R.id.live_container_video_gift;
      VideoAnimLayout videoGiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoGiftContainer == null) {
        break missingId;
      }

      id = R.id.widget_svga;
      SvgaAnimLayout widgetSvga = ViewBindings.findChildViewById(rootView, id);
      if (widgetSvga == null) {
        break missingId;
      }

      // The root is cast a second time here; container already holds it, so this cast cannot fail.
      return new PlayGiftBinding((FrameLayout) rootView, container, vapGiftContainer,
          videoGiftContainer, widgetSvga);
    }
    // When only widget_svga is absent, id still holds R.id.widget_svga from its assignment, and
    // that is the resource name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
