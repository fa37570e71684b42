/*
 * Holds typed references to a pager, a delete icon, a bottom bar and a send label found under a
 * RelativeLayout root. inflate builds the view tree from one layout resource and hands its root to
 * bind. bind resolves each child by ID and either returns a filled binding or throws, naming the
 * first ID it could not find. The constructor sets all fields once, and they are never reassigned.
 */
package app.widget.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valsafen.widget.R;

public final class DynamicEmojiParentBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ViewPager2 pager;

  public final ImageView emojiDelete;

  public final LinearLayout emojiBottom;

  public final TextView sendText;

  public DynamicEmojiParentBinding(RelativeLayout rootView, ViewPager2 pager, ImageView emojiDelete,
      LinearLayout emojiBottom, TextView sendText) {
    this.rootView = rootView;
    this.pager = pager;
    this.emojiDelete = emojiDelete;
    this.emojiBottom = emojiBottom;
    this.sendText = sendText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DynamicEmojiParentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params derived
    // from parent, while attaching is left to the next step. If attachToParent is true, parent
    // must be non-null or addView fails.
    View view = inflater.inflate(R.layout.widget_fragment_dynamic_emoji_parent, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static DynamicEmojiParentBinding bind(View rootView) {
    // Looks up each required child; the first missing one leaves the block and throws.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the ID that failed.
      // For example, a missing send label leaves it at R.id.widget_tv_send.
      id = R.id.vp_emoji;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.widget_iv_emoji_delete;
      ImageView emojiDelete = ViewBindings.findChildViewById(rootView, id);
      if (emojiDelete == null) {
        break missingId;
      }

      id = R.id.widget_rl_emoji_bottom;
      LinearLayout emojiBottom = ViewBindings.findChildViewById(rootView, id);
      if (emojiBottom == null) {
        break missingId;
      }

      id = R.id.widget_tv_send;
      TextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root class raises
      // ClassCastException here.
      return new DynamicEmojiParentBinding((RelativeLayout) rootView, pager, emojiDelete,
          emojiBottom, sendText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
