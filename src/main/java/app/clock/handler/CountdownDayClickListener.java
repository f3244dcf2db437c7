/*
 * Handles clicks on the countdown-day list screen. Action 0 closes the activity. Any other action
 * opens the editor, unless a non-VIP user already has at least one day, in which case a membership
 * prompt dialog is shown instead.
 */
package app.clock.handler;

import android.content.Intent;
import android.view.View;

import com.rq.clock.ui.activity.CountdownDayActivity;
import com.rq.clock.ui.activity.CountdownDayEditActivity;
import com.rq.clock.ui.dialog.OpenVipHintDialog;

import app.session.UserSession;
import kotlin.jvm.internal.Intrinsics;

public final class CountdownDayClickListener implements View.OnClickListener {

    public final int action;
    public final CountdownDayActivity activity;

    public CountdownDayClickListener(CountdownDayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                CountdownDayActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }
            default: {
                CountdownDayActivity this$0 = activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // 非会员已有日子时，提示开通会员
                if (this$0.getAdapter().getData().size() >= 1 && !UserSession.INSTANCE.isVip()) {
                    new OpenVipHintDialog().show(this$0.getSupportFragmentManager(), "OpenVipHintDialog");
                } else {
                    // VIP users, and anyone whose list is still empty, get
                    // CountdownDayEditActivity started by an Intent that carries no extras.
                    this$0.startActivity(new Intent(this$0, CountdownDayEditActivity.class));
                }
                break;
            }
        }
    }

}
