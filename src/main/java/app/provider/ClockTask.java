/*
 * One Runnable class whose int type picks a provider action. Type 0 marks the clock provider
 * ready. Type 1 clears the countdown handler's pending work. Type 2 computes the year's elapsed
 * progress, reports it to the listener and posts the provider's update runnable again. Type 3 and
 * any other value do nothing. The shared instances are built once and can be posted any number of
 * times.
 */
package app.provider;

import com.blankj.utilcode.util.TimeUtils;
import com.rq.clock.repo.provider.ClockProvider;
import com.rq.clock.repo.provider.CountDownTaskProvider;
import com.rq.clock.repo.provider.CountdownDayProvider;
import kotlin.jvm.internal.Intrinsics;

public final class ClockTask implements Runnable {

    public static final ClockTask markReadyTask = new ClockTask(0);

    public static final ClockTask cancelCountDownTask = new ClockTask(1);

    public static final ClockTask updateCountdownDayTask = new ClockTask(2);

    public static final ClockTask unusedTask = new ClockTask(3);

    public final int type;

    public ClockTask(int type) {
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                ClockProvider.ready = true;
                break;
            case 1: {
                // A null token removes every pending callback and message on that handler.
                CountDownTaskProvider.handler.removeCallbacksAndMessages(null);
                break;
            }
            case 2:
                long nowMills = TimeUtils.getNowMills();
                Intrinsics.stringPlus("runnable: 当前时间毫秒数 ", nowMills);
                long distance =
                        nowMills
                                - CountdownDayProvider.INSTANCE.getYearStartMillis();
                // This is the fraction of the year elapsed, as distance over the year's length in
                // milliseconds. For example, a year running from 0 to 1000 with now at 250 gives
                // 0.25. The 1d factor forces double division.
                double progress =
                        1d * distance /
                                (CountdownDayProvider.INSTANCE.getYearEndMillis() -
                                        CountdownDayProvider.INSTANCE.getYearStartMillis());
                if (CountdownDayProvider.listener != null)
                    CountdownDayProvider.listener.onProgress(distance, progress);
                // Posts the provider's update runnable to run in 50 ms, so progress keeps updating
                // while that runnable stays queued on the handler.
                CountdownDayProvider.handler.postDelayed(
                        CountdownDayProvider.INSTANCE.getUpdateRunnable(),
                        50
                );
                break;
            case 3:
            default:
                break;
        }
    }
}
