/*
 * Routes clicks on the clock screen to one of six actions chosen by kind, all carried out against
 * the owning ClockActivity. The tools dialog, skin dialog and media selection branches first call
 * the activity's checkLogin and do nothing when it returns false. The settings screen, alarm
 * dialog and signature screen open without that check.
 */
package app.clock.handler;

import android.content.Intent;
import android.view.View;

import com.rq.clock.ui.activity.ClockActivity;
import com.rq.clock.ui.activity.SettingActivity;
import com.rq.clock.ui.activity.SignatureActivity;
import com.rq.clock.ui.dialog.AlarmSettingDialog;
import com.rq.clock.ui.dialog.MoreToolDialog;
import com.rq.clock.ui.dialog.SkinSelectDialog;

import kotlin.jvm.internal.Intrinsics;

/** Click handler for the clock screen; {@code kind} selects the action. */
public final class ClockClickListener implements View.OnClickListener {
    /**
     * Set at construction; 0 to 4 pick specific actions, and any other value opens the signature
     * screen.
     */
    public final int kind;
    public final ClockActivity activity;

    public ClockClickListener(ClockActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");

                if (activity.checkLogin()) {
                    new MoreToolDialog().show(activity.getSupportFragmentManager(), "MoreToolDialog");
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");

                activity.startActivity(new Intent(activity, SettingActivity.class));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");

                final AlarmSettingDialog dialog = new AlarmSettingDialog();
                dialog.show(activity.getSupportFragmentManager(), "AlarmSettingDialog");
                // A plain field on the dialog, assigned right after show; the listener holds the
                // activity for the dialog's callback.
                dialog.listener = new AlarmTimeSetListener(activity);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");

                if (activity.checkLogin()) {
                    new SkinSelectDialog().show(activity.getSupportFragmentManager(), "SkinSelectDialog");
                    return;
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(activity, "this$0");

                if (activity.checkLogin()) {
                    // Sets the select event on the media view model rather than opening a dialog
                    // here; whatever observes that event does the opening.
                    activity.getMediaViewModel().selectEvent.setValue(true);
                    return;
                }
                return;
            // Covers kind 5 and any other unmatched value.
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");

                activity.startActivity(new Intent(activity, SignatureActivity.class));
                return;
        }
    }
}
