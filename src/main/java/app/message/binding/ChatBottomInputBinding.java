/*
 * Gives typed access to the chat input bar: a LinearLayout root holding messageInput, sendBtn and
 * sendContainer, banCountTv, the camera, emoji, gift, picture and voice image views, and their
 * FrameLayout menus and containers. inflate creates the layout without attaching it, optionally
 * adds it to the parent, then calls bind. bind looks up sixteen child views by id in a fixed order
 * and throws on the first one it cannot find, so a binding built by bind never holds a null view.
 * Every field is final and set once in the constructor.
 */
package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.message.R;

public final class ChatBottomInputBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView cameraBtn;

  @NonNull
  public final ImageView emojiBtn;

  @NonNull
  public final ImageView giftBtn;

  @NonNull
  public final ImageView picBtn;

  /**
   * The messageInput view.
   */
  @NonNull
  public final EditText messageInput;

  @NonNull
  public final ImageView voiceBtn;

  @NonNull
  public final FrameLayout hideContainer;

  /**
   * LinearLayout found under id cs_ll_input_bottom_btns; like every other field it is resolved
   * once in bind and never reassigned.
   */
  @NonNull
  public final LinearLayout bottomBtns;

  @NonNull
  public final FrameLayout cameraMenu;

  @NonNull
  public final FrameLayout giftMenu;

  @NonNull
  public final FrameLayout picMenu;

  @NonNull
  public final FrameLayout voiceMenu;

  /**
   * The sendBtn view.
   */
  @NonNull
  public final ImageView sendBtn;

  /**
   * The sendContainer view.
   */
  @NonNull
  public final LinearLayout sendContainer;

  /**
   * TextView found under id message_cs_tv_ban_count; it is required just like the buttons and
   * menus.
   */
  @NonNull
  public final TextView banCountTv;

  @NonNull
  public final FrameLayout emojiMenu;

  /**
   * Takes the root and the sixteen child views in the same order bind passes them; it stores them
   * without checks, so code calling it directly must supply non-null views itself.
   */
  public ChatBottomInputBinding(@NonNull LinearLayout root, @NonNull ImageView cameraBtn,
      @NonNull ImageView emojiBtn, @NonNull ImageView giftBtn, @NonNull ImageView picBtn,
      @NonNull EditText messageInput, @NonNull ImageView voiceBtn,
      @NonNull FrameLayout hideContainer, @NonNull LinearLayout bottomBtns,
      @NonNull FrameLayout cameraMenu, @NonNull FrameLayout giftMenu,
      @NonNull FrameLayout picMenu, @NonNull FrameLayout voiceMenu,
      @NonNull ImageView sendBtn, @NonNull LinearLayout sendContainer,
      @NonNull TextView banCountTv, @NonNull FrameLayout emojiMenu) {
    this.root = root;
    this.cameraBtn = cameraBtn;
    this.emojiBtn = emojiBtn;
    this.giftBtn = giftBtn;
    this.picBtn = picBtn;
    this.messageInput = messageInput;
    this.voiceBtn = voiceBtn;
    this.hideContainer = hideContainer;
    this.bottomBtns = bottomBtns;
    this.cameraMenu = cameraMenu;
    this.giftMenu = giftMenu;
    this.picMenu = picMenu;
    this.voiceMenu = voiceMenu;
    this.sendBtn = sendBtn;
    this.sendContainer = sendContainer;
    this.banCountTv = banCountTv;
    this.emojiMenu = emojiMenu;
  }

  /**
   * Bind view.
   */
  @NonNull
  public static ChatBottomInputBinding bind(@NonNull View rootView) {
    // id is reused for every lookup so that, when a view is missing, the exception message
    // resolves the resource name of exactly the id that failed.
    int id;
    id = R.id.cs_btn_menu_camera;
    // findChildViewById searches the children of rootView, not rootView itself; a null result
    // means no descendant has this id or rootView is not a ViewGroup. A view of another type under
    // this id throws ClassCastException at the assignment.
    ImageView cameraBtn = ViewBindings.findChildViewById(rootView, id);
    if (cameraBtn == null) {
      // Fails fast: the first missing view aborts binding, so later lookups are not attempted and
      // the error names only that one id.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.cs_btn_menu_emoji;
    ImageView emojiBtn = ViewBindings.findChildViewById(rootView, id);
    if (emojiBtn == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.cs_btn_menu_gift;
    ImageView giftBtn = ViewBindings.findChildViewById(rootView, id);
    if (giftBtn == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.cs_btn_menu_pic;
    ImageView picBtn = ViewBindings.findChildViewById(rootView, id);
    if (picBtn == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.cs_edt_message_input;
    EditText messageInput = ViewBindings.findChildViewById(rootView, id);
    if (messageInput == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.cs_iv_message_voice;
    ImageView voiceBtn = ViewBindings.findChildViewById(rootView, id);
    if (voiceBtn == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.cs_layout_message_hide_container;
    FrameLayout hideContainer = ViewBindings.findChildViewById(rootView, id);
    if (hideContainer == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.cs_ll_input_bottom_btns;
    LinearLayout bottomBtns = ViewBindings.findChildViewById(rootView, id);
    if (bottomBtns == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.cs_ll_menu_camera;
    FrameLayout cameraMenu = ViewBindings.findChildViewById(rootView, id);
    if (cameraMenu == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.cs_ll_menu_gift;
    FrameLayout giftMenu = ViewBindings.findChildViewById(rootView, id);
    if (giftMenu == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.cs_ll_menu_pic;
    FrameLayout picMenu = ViewBindings.findChildViewById(rootView, id);
    if (picMenu == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.cs_ll_menu_voice;
    FrameLayout voiceMenu = ViewBindings.findChildViewById(rootView, id);
    if (voiceMenu == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    // sendBtn and sendContainer use ids with the message_cs prefix while the buttons above use cs_
    // ids; both sets must exist in the same inflated layout.
    id = R.id.message_cs_iv_send;
    ImageView sendBtn = ViewBindings.findChildViewById(rootView, id);
    if (sendBtn == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.message_cs_ll_send_container;
    LinearLayout sendContainer = ViewBindings.findChildViewById(rootView, id);
    if (sendContainer == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.message_cs_tv_ban_count;
    TextView banCountTv = ViewBindings.findChildViewById(rootView, id);
    if (banCountTv == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.message_fl_menu_emoji;
    FrameLayout emojiMenu = ViewBindings.findChildViewById(rootView, id);
    if (emojiMenu == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    // The root is cast only after all lookups pass, so a wrong root type surfaces as
    // ClassCastException rather than a missing-view error. Argument order must match the
    // constructor exactly, since many parameters share ImageView or FrameLayout types and a swap
    // would still compile.
    return new ChatBottomInputBinding((LinearLayout) rootView, cameraBtn, emojiBtn, giftBtn, picBtn, messageInput, voiceBtn, hideContainer, bottomBtns, cameraMenu, giftMenu, picMenu, voiceMenu, sendBtn, sendContainer, banCountTv, emojiMenu);
  }

  /**
   * Inflate with parent.
   */
  @NonNull
  public static ChatBottomInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // that parent without attaching it yet.
    View rootView = inflater.inflate(R.layout.message_cs_layout_chat_bottom_input, parent, false);
    // When attachToRoot is true, parent must be non-null because addView is called on it directly;
    // the view is added before bind runs, so it stays attached even if bind then throws.
    if (attachToRoot) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Returns the LinearLayout root, narrowing the View return type of ViewBinding.getRoot.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
