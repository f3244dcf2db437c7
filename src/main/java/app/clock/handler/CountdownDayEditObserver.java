/*
 * Reacts to values emitted by the countdown-day edit screen's observed data, choosing the reaction
 * by the mode fixed at construction. Modes 0 and 1 open the delete-confirmation and target-time
 * dialogs and attach listeners that call back into the same activity. Modes 2 and 3 and any other
 * value treat the emitted value as the success flag of an add, edit or delete: they toast the
 * result and close the activity only on success.
 */
package app.clock.handler;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.rq.clock.R;
import com.rq.clock.ui.activity.CountdownDayEditActivity;
import com.rq.clock.ui.dialog.CountdownDayDeleteDialog;
import com.rq.clock.ui.dialog.CountdownDayTimeDialog;

public final class CountdownDayEditObserver implements Observer {
    public final int mode;
    public final CountdownDayEditActivity activity;

    public CountdownDayEditObserver(CountdownDayEditActivity host, int m) {
        mode = m;
        activity = host;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0: {
                CountdownDayEditActivity activity = this.activity;
                Boolean bool = (Boolean) obj;
                CountdownDayDeleteDialog countdownDayDeleteDialog = new CountdownDayDeleteDialog();
                countdownDayDeleteDialog.show(activity.getSupportFragmentManager(), "CountdownDayDeleteDialog");
                CountdownDayDeleteListener listener = new CountdownDayDeleteListener(activity);
                // show() only schedules the fragment transaction, so assigning the listener right
                // after it still takes effect before the user can choose.
                countdownDayDeleteDialog.listener = listener;
                return;
            }
            case 1: {
                CountdownDayEditActivity activity = this.activity;
                Boolean bool = (Boolean) obj;
                long timeMillis = activity.targetTime;
                Bundle bundle = new Bundle();
                // The dialog receives the activity's current target time under target_time, so it
                // opens at the value already chosen.
                bundle.putLong("target_time", timeMillis);
                CountdownDayTimeDialog dialog = new CountdownDayTimeDialog();
                dialog.setArguments(bundle);
                dialog.show(activity.getSupportFragmentManager(), "CountdownDayTimeDialog");
                CountdownDayDateListener callback = new CountdownDayDateListener(activity);
                dialog.timeListener = callback;
                return;
            }
            case 2: {
                CountdownDayEditActivity activity = this.activity;
                Boolean bool = (Boolean) obj;
                // The value must be a non-null Boolean here: null would throw on unboxing, and any
                // other type would throw on the cast.
                if (bool) {
                    ToastUtils.showShort(R.string.mt_countdown_set_add_success);
                    activity.finish();
                } else {
                    ToastUtils.showShort(R.string.mt_countdown_set_add_fail);
                }
                return;
            }
            case 3: {
                CountdownDayEditActivity activity = this.activity;
                Boolean bool = (Boolean) obj;
                if (bool) {
                    ToastUtils.showShort(R.string.mt_countdown_set_edit_success);
                    activity.finish();
                } else {
                    ToastUtils.showShort(R.string.mt_countdown_set_edit_fail);
                }
                return;
            }
            // Any mode other than 0 to 3 is handled as the delete result.
            default: {
                CountdownDayEditActivity activity = this.activity;
                Boolean bool = (Boolean) obj;
                if (bool) {
                    ToastUtils.showShort(R.string.mt_countdown_set_delete_success);
                    activity.finish();
                } else {
                    ToastUtils.showShort(R.string.mt_countdown_set_delete_fail);
                }
            }
        }
    }
}
