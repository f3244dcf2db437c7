/*
 * Handles a switch change in one of two ways picked by type. Type 0 turns a floating clock on or
 * off: switching on first checks overlay permission and then applies the style adapter's selected
 * skin through QuadeRioController, while switching off hides the quadeRio float window and stops
 * its ticker, and both paths then report the new state to the activity. Any other type works on a
 * login dialog: a change made while its loginInProgress flag is set is reverted to the stored
 * agreement state, and the flag is cleared on every call.
 */
package app.clock.handler;

import android.widget.CompoundButton;

import com.rq.clock.databinding.ActivityQuadeRioBinding;
import com.rq.clock.databinding.DialogLoginBinding;
import com.rq.clock.ui.activity.QuadeRioActivity;
import com.rq.clock.ui.adapter.QuadeRioStyleAdapter;
import com.rq.clock.ui.dialog.FloatWindowPermissionDialog;
import com.rq.clock.ui.dialog.LoginDialog;

import app.quaderio.QuadeRioController;
import app.floatwindow.manager.FloatWindowManager;
import app.skin.Skin;
import kotlin.jvm.internal.Intrinsics;

/**
 * Switch listener shared by two screens. Type 0 needs owner to be a QuadeRioActivity; any other
 * type needs a LoginDialog, or the cast throws.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final Object owner;

    public CheckedChangeListener(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.type) {
            case 0:
                QuadeRioActivity activity = (QuadeRioActivity) this.owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.stringPlus("initView: 悬浮时钟 ", isChecked);
                if (isChecked) {
                    // When the overlay check fails, a permission dialog is shown and the switch is
                    // turned back off.
                    if (!permission.OverlayPermissionFragment.canDrawOverlays(activity)) {
                        FloatWindowPermissionDialog floatWindowPermissionDialog = new FloatWindowPermissionDialog();
                        floatWindowPermissionDialog.show(activity.getSupportFragmentManager(), "FloatWindowPermissionDialog");
                        floatWindowPermissionDialog.listener = new QuadeRioPermissionListener(activity);
                        ActivityQuadeRioBinding activityQuadeRioBinding = activity.binding;
                        if (activityQuadeRioBinding == null) {
                            // Kotlin's throwUninitializedPropertyAccessException always throws, so
                            // throw null is never reached; a binding that is not yet set ends the
                            // call with UninitializedPropertyAccessException.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // setChecked(false) fires this listener again with isChecked false. That
                        // nested call runs the off branch and updateQuadeRioState(false) before
                        // this return.
                        activityQuadeRioBinding.enableSwitch.setChecked(false);
                        return;
                    }
                    QuadeRioStyleAdapter adapter = activity.getStyleAdapter();
                    // The skin applied is the adapter item at selectedPosition, so that index must
                    // point at an existing Skin item when the switch is turned on.
                    Skin item = (Skin) adapter.getItem(adapter.selectedPosition);
                    QuadeRioController.INSTANCE.applySkin(item);
                } else {
                    QuadeRioController quadeRioController = QuadeRioController.INSTANCE;
                    // Hiding and unscheduling happen only while the float window is shown;
                    // removeCallbacks drops any pending posts of the ticker runnable from the
                    // controller's shared handler.
                    if (quadeRioController.isFloatWindowShown()) {
                        FloatWindowManager.instance.setVisible("quadeRio", false);
                        QuadeRioController.handler.removeCallbacks(quadeRioController.getTicker());
                    }
                }
                // Reached when the switch is turned on with permission and on every off change,
                // including the nested off call from the permission-denied path.
                activity.updateQuadeRioState(isChecked);
                return;
            default:
                LoginDialog dialog = (LoginDialog) this.owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.stringPlus("initView: ", isChecked);
                if (dialog.loginInProgress) {
                    DialogLoginBinding dialogLoginBinding = dialog.binding;
                    if (dialogLoginBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // setChecked notifies listeners only when the checked state actually changes,
                    // so restoring a value the box already has fires nothing.
                    dialogLoginBinding.agreeCheckBox.setChecked(dialog.agreedToTerms);
                }
                // Cleared on every call, so only the first change after the flag is set gets
                // reverted.
                dialog.loginInProgress = false;
                return;
        }
    }
}
