/*
 * Inflates the health reminder layout and resolves its three child views by id, failing fast when
 * one is absent. inflate always inflates detached and attaches by hand afterwards, then looks the
 * views up in a fixed order. The first missing view aborts construction, so a returned binding
 * never holds a missing view.
 */
package com.rq.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rq.clock.R;

/**
 * Binding for the health reminder dialog: the reminder's picture, its title and the done button.
 */
public final class DialogHealthHelperWarnBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final TextView messageText;
  @NonNull
  public final TextView okButton;

  public DialogHealthHelperWarnBinding(@NonNull LinearLayout root, @NonNull ImageView iconImage,
      @NonNull TextView messageText, @NonNull TextView okButton) {
    this.root = root;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Passing false to inflate and then calling addView still lets a non-null parent supply layout
   * params while this method controls attachment. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static DialogHealthHelperWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.dialog_health_helper_warn, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // id always holds the id being looked up, so on failure it names the first missing view. For
    // example, if iv_remind is found but tv_remind_content is not, the nesting stops there and the
    // message reports tv_remind_content.
    int id = R.id.iv_remind;
    ImageView iconImage = ViewBindings.findChildViewById(view, id);
    if (iconImage != null) {
      id = R.id.tv_remind_content;
      TextView messageText = ViewBindings.findChildViewById(view, id);
      if (messageText != null) {
        id = R.id.tv_complete;
        TextView okButton = ViewBindings.findChildViewById(view, id);
        if (okButton != null) {
          return new DialogHealthHelperWarnBinding((LinearLayout) view, iconImage, messageText, okButton);
        }
      }
    }
    // getResourceName turns the int id into its package-qualified resource name for the exception
    // message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
