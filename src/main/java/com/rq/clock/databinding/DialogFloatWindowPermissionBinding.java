package com.rq.clock.databinding;

/**
 * Binding for the overlay permission dialog, keeping the open-settings action and the content
 * text.
 */
public final class DialogFloatWindowPermissionBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.FrameLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.TextView btnOpenSetting;

  @androidx.annotation.NonNull
  public final android.widget.TextView dialogContent;

  /**
   * The three TextView parameters are told apart only by position, so btnOpenSetting must come
   * before dialogContent.
   */
  public DialogFloatWindowPermissionBinding(
      @androidx.annotation.NonNull android.widget.FrameLayout rootView,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout container,
      @androidx.annotation.NonNull android.widget.TextView btnOpenSetting,
      @androidx.annotation.NonNull android.widget.TextView dialogContent,
      @androidx.annotation.NonNull android.widget.TextView dialogTitle) {
    this.rootView = rootView;
    this.btnOpenSetting = btnOpenSetting;
    this.dialogContent = dialogContent;
  }

  /**
   * Returns the dialog root given at construction.
   */
  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return rootView;
  }

}
