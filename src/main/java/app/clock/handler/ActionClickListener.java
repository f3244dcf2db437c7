/*
 * Maps a small integer code to one click action used across the app, so ten shared constants of a
 * single listener class can serve many buttons. onClick switches on the code. The countdown and
 * timer toggles either stop a running provider, or set its static running flag, notify its
 * optional listener and post its tick runnable on its handler. Other codes reset those providers,
 * clear the stored login data and relaunch, hide the floating clock and remove its ticker, bring
 * the app forward, or request location permission. Every branch returns straight after its action,
 * and any code outside 0 to 8 falls to the permission request.
 */
package app.clock.handler;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.rq.clock.R;
import com.rq.clock.repo.provider.CountDownTaskProvider;
import com.rq.clock.repo.provider.TimerProvider;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import app.quaderio.QuadeRioController;
import app.floatwindow.manager.FloatWindowManager;
import app.provider.SolarTermProvider;
import app.session.UserSession;

/** Shared click handlers that need no owner; each constant runs one action. */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Set at construction and never changed; each value from 0 to 9 belongs to one constant below,
     * and onClick reads it to pick the branch.
     */
    public final int code;

    public ActionClickListener(int code) {
        this.code = code;
    }

    /**
     * A constant's number is the code that onClick switches on, so changing these numbers changes
     * which action a view runs.
     */
    public static final ActionClickListener INIT_VIEW = new ActionClickListener(0);
    public static final ActionClickListener COUNTDOWN_TOGGLE = new ActionClickListener(1);
    public static final ActionClickListener COUNTDOWN_RESET = new ActionClickListener(2);
    public static final ActionClickListener TIMER_TOGGLE = new ActionClickListener(3);
    public static final ActionClickListener TIMER_RESET = new ActionClickListener(4);
    public static final ActionClickListener LOGOUT = new ActionClickListener(5);
    public static final ActionClickListener SKIN_SELECT = new ActionClickListener(6);
    public static final ActionClickListener FLOAT_CLOCK_STOP = new ActionClickListener(7);
    public static final ActionClickListener APP_LAUNCH = new ActionClickListener(8);
    public static final ActionClickListener LOCATION_PERMISSION = new ActionClickListener(9);

    @Override
    public final void onClick(View view) {
        switch (this.code) {
            // Posts true to the solar-term event only when a solar term text exists; with an empty
            // or null term nothing is posted.
            case 0:
                SolarTermProvider solarTermProvider = SolarTermProvider.INSTANCE;
                Intrinsics.stringPlus("initView: ", solarTermProvider.getSolarTerm());
                if (!TextUtils.isEmpty(solarTermProvider.getSolarTerm())) {
                    SolarTermProvider.solarTermEvent.postValue(true);
                    return;
                }
                return;
            case 1:
                CountDownTaskProvider countDownTaskProvider = CountDownTaskProvider.INSTANCE;
                Objects.requireNonNull(countDownTaskProvider);

                // The static running flag is the only toggle state: when true this press stops the
                // countdown, otherwise the flag is set to true before the listener is told and the
                // tick runnable is posted.
                if (CountDownTaskProvider.running) {
                    countDownTaskProvider.stopCountDown();
                    return;
                } else {
                    CountDownTaskProvider.running = true;
                    CountDownTaskProvider.TickListener tickListener = CountDownTaskProvider.listener;

                    // With no listener registered, the countdown still starts but no UI callback
                    // is made.
                    if (tickListener != null) {
                        tickListener.onRunningChanged(true);
                    }
                    CountDownTaskProvider.handler.post(countDownTaskProvider.getTickRunnable());
                    return;
                }
            case 2:
                CountDownTaskProvider.INSTANCE.resetTimer();
                return;
            case 3:
                TimerProvider timerProvider = TimerProvider.INSTANCE;
                Objects.requireNonNull(timerProvider);

                // Same toggle pattern as the countdown, driven by the timer provider's own static
                // flag, listener and handler.
                if (TimerProvider.running) {
                    timerProvider.stopTimer();
                    return;
                } else {
                    TimerProvider.running = true;
                    TimerProvider.TimerListener timerListener = TimerProvider.listener;
                    if (timerListener != null) {
                        timerListener.onRunningChanged(true);
                    }
                    TimerProvider.handler.post(timerProvider.getTickRunnable());
                    return;
                }
            case 4:
                TimerProvider.INSTANCE.resetTimer();
                return;
            case 5:
                UserSession userSession = UserSession.INSTANCE;
                SPUtils spUtils = SPUtils.getInstance();

                // Removes the three stored session entries first, so the relaunched app starts
                // without them.
                spUtils.remove("login_info");
                spUtils.remove("user_token");
                spUtils.remove("user_info");
                AppUtils.relaunchApp();
                return;
            case 6:
                return;
            case 7:
                QuadeRioController quadeRioController = QuadeRioController.INSTANCE;
                // Hides the floating window registered under this key and removes pending ticker
                // posts from the controller's handler, so the hidden clock stops updating.
                FloatWindowManager.instance.setVisible("quadeRio", false);
                QuadeRioController.handler.removeCallbacks(quadeRioController.getTicker());
                return;
            case 8:
                QuadeRioController floatOpenController = QuadeRioController.INSTANCE;
                // In the background, shows a hint and launches this package; already in the
                // foreground, only a toast saying the floating clock is running appears.
                if (!AppUtils.isAppForeground()) {
                    ToastUtils.showShort(R.string.open_clock_to_manage);
                    AppUtils.launchApp("com.rq.clock");
                    return;
                }
                ToastUtils.showShort(R.string.tip_float_clock_running);
                return;
            default:
                // Reached by LOCATION_PERMISSION and by any code outside 0 to 8;
                // LocationPermissionCallback receives the result.
                PermissionUtils.permission("LOCATION").callback(new LocationPermissionCallback()).request();
                return;
        }
    }
}
