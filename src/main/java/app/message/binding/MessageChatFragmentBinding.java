/*
 * Binds the chat screen layout, message_fragment_chat. inflate creates it, and bind finds its two
 * children, a MessageRecyclerView and a BottomInputView, and wraps them with the LinearLayout
 * root. If either id is missing, bind throws a NullPointerException naming that id. The list view
 * is checked first, so it is the one reported when both are absent.
 */
package app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.message.R;
import com.valsafen.message.widget.MessageRecyclerView;
import com.valsafen.message.widget.inputview.BottomInputView;

public final class MessageChatFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MessageRecyclerView recyclerView;

  @NonNull
  public final BottomInputView inputView;

  public MessageChatFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MessageRecyclerView recyclerView, @NonNull BottomInputView inputView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.inputView = inputView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout itself. Attaching happens on the next lines
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.message_fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageChatFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cs_rv_message;
      MessageRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.message_cs_input_view;
      BottomInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new MessageChatFragmentBinding((LinearLayout) rootView, recyclerView, inputView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
