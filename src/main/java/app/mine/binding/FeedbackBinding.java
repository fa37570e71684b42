/*
 * Binds the mine_activity_feedback layout: a LinearLayout root with five descendants, namely three
 * TextViews, an EditText and a TelephoneInputLayout. The inflate overloads create the tree and
 * pass the root to bind. bind resolves each child by ID in a fixed order and throws a
 * NullPointerException for the first one not found. A built instance has every field set to a
 * non-null view.
 */
package app.mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsafen.common.widget.TelephoneInputLayout;
import com.valsafen.mine.R;

public final class FeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contactInformation;

  @NonNull
  public final EditText editInfo;

  @NonNull
  public final TextView feedbackContent;

  @NonNull
  public final TelephoneInputLayout feedbackPhoneLayout;

  @NonNull
  public final TextView submitButton;

  private FeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactInformation, @NonNull EditText editInfo,
      @NonNull TextView feedbackContent, @NonNull TelephoneInputLayout feedbackPhoneLayout,
      @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.contactInformation = contactInformation;
    this.editInfo = editInfo;
    this.feedbackContent = feedbackContent;
    this.feedbackPhoneLayout = feedbackPhoneLayout;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the root itself. A true attachToParent then adds
    // it by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.mine_activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is overwritten before every lookup. When a check fails and breaks out, id names that
    // view. For example, with mine_edit_info absent, the message names mine_edit_info, and the
    // later three are not searched.
    missingId: {
      id = R.id.mine_contact_information;
      TextView contactInformation = ViewBindings.findChildViewById(rootView, id);
      if (contactInformation == null) {
        break missingId;
      }

      id = R.id.mine_edit_info;
      EditText editInfo = ViewBindings.findChildViewById(rootView, id);
      if (editInfo == null) {
        break missingId;
      }

      id = R.id.mine_feedback_content;
      TextView feedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.mine_feedback_phone_layout;
      // The generic lookup casts to TelephoneInputLayout at this assignment, so a view with this
      // ID but another class throws ClassCastException instead of the missing-view error.
      TelephoneInputLayout feedbackPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPhoneLayout == null) {
        break missingId;
      }

      id = R.id.mine_tv_submit;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FeedbackBinding((LinearLayout) rootView, contactInformation, editInfo,
          feedbackContent, feedbackPhoneLayout, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
