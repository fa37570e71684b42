/*
 * Binds a RelativeLayout root to its pager, a delete icon, four ImageView tabs and a
 * RelativeLayout bottom bar. inflate creates the tree and delegates to bind, which checks seven
 * children in a fixed order and either builds the binding or throws naming the first absent ID. It
 * looks up R.id.vp_emoji, R.id.widget_iv_emoji_delete and R.id.widget_rl_emoji_bottom just as
 * DynamicEmojiParentBinding does, but here the bottom bar is typed as a RelativeLayout rather than
 * a LinearLayout.
 */
package app.widget.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valsafen.widget.R;

public final class EmojiParentBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ViewPager2 pager;

  public final ImageView emojiDelete;

  public final ImageView emojiNormal;

  public final ImageView emojiMonkey;

  public final ImageView emojiYellowFace;

  public final ImageView emojiVip;

  public final RelativeLayout emojiBottom;

  public EmojiParentBinding(RelativeLayout rootView, ViewPager2 pager, ImageView emojiDelete,
      ImageView emojiNormal, ImageView emojiMonkey, ImageView emojiYellowFace, ImageView emojiVip,
      RelativeLayout emojiBottom) {
    this.rootView = rootView;
    this.pager = pager;
    this.emojiDelete = emojiDelete;
    this.emojiNormal = emojiNormal;
    this.emojiMonkey = emojiMonkey;
    this.emojiYellowFace = emojiYellowFace;
    this.emojiVip = emojiVip;
    this.emojiBottom = emojiBottom;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static EmojiParentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is added to parent by hand below rather than by the inflater; with attachToParent
    // true, a null parent fails at addView.
    View view = inflater.inflate(R.layout.widget_fragment_emoji_parent, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static EmojiParentBinding bind(View rootView) {
    // Looks up each required child; the first missing one leaves the block and throws.
    int id;
    missingId: {
      // Checks run top to bottom, so if both the pager and the VIP icon are absent, the message
      // names R.id.vp_emoji and the remaining IDs are never looked up.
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

      id = R.id.widget_iv_emoji_normal;
      ImageView emojiNormal = ViewBindings.findChildViewById(rootView, id);
      if (emojiNormal == null) {
        break missingId;
      }

      id = R.id.widget_iv_emoji_normal_monkey;
      ImageView emojiMonkey = ViewBindings.findChildViewById(rootView, id);
      if (emojiMonkey == null) {
        break missingId;
      }

      id = R.id.widget_iv_emoji_normal_yellow_face;
      ImageView emojiYellowFace = ViewBindings.findChildViewById(rootView, id);
      if (emojiYellowFace == null) {
        break missingId;
      }

      id = R.id.widget_iv_emoji_vip;
      ImageView emojiVip = ViewBindings.findChildViewById(rootView, id);
      if (emojiVip == null) {
        break missingId;
      }

      id = R.id.widget_rl_emoji_bottom;
      // The generic lookup is assigned to a RelativeLayout, so a view of another class with this
      // ID fails with ClassCastException rather than the missing-view error.
      RelativeLayout emojiBottom = ViewBindings.findChildViewById(rootView, id);
      if (emojiBottom == null) {
        break missingId;
      }

      // Reached only once all seven lookups succeed; the root must itself be a RelativeLayout for
      // the cast.
      return new EmojiParentBinding((RelativeLayout) rootView, pager, emojiDelete, emojiNormal,
          emojiMonkey, emojiYellowFace, emojiVip, emojiBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
