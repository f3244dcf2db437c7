/*
 * Persists the settings screen's switches. Each shared instance carries one mode, and on every
 * check change it writes the new state as a boolean to the default SPUtils store under that mode's
 * key. The instances hold no state besides the mode, so one object can serve every switch of its
 * kind.
 */
package app.clock.handler;

import android.widget.CompoundButton;

import com.blankj.utilcode.util.SPUtils;
import com.rq.clock.ui.activity.SettingActivity;
import com.rq.clock.ui.activity.SignatureActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The constant order matches the switch below, from NO_DISTURBING at 0 through
     * RANDOM_SIGNATURE at 10, so adding a constant means a new number and a new case.
     */
    public static final SettingSwitchListener NO_DISTURBING = new SettingSwitchListener(0);
    public static final SettingSwitchListener SIGNATURE = new SettingSwitchListener(1);
    public static final SettingSwitchListener VIBRATION_HINT = new SettingSwitchListener(2);
    public static final SettingSwitchListener SHOW_HEALTH = new SettingSwitchListener(3);
    public static final SettingSwitchListener SCALE = new SettingSwitchListener(4);
    public static final SettingSwitchListener HOUR_24 = new SettingSwitchListener(5);
    public static final SettingSwitchListener SHOW_SECOND = new SettingSwitchListener(6);
    public static final SettingSwitchListener SHOW_DATE = new SettingSwitchListener(7);
    public static final SettingSwitchListener SHOW_WEEK = new SettingSwitchListener(8);
    public static final SettingSwitchListener NOW_TIME = new SettingSwitchListener(9);
    public static final SettingSwitchListener RANDOM_SIGNATURE = new SettingSwitchListener(10);

    /**
     * The public constructor allows more instances, but any mode outside 0 to 9 acts as the
     * random-signature switch.
     */
    public SettingSwitchListener(int m) {
        mode = m;
    }

    public final int mode;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Each case returns after its single write, so there is no fall-through between keys.
        switch (mode) {
            case 0: {
                Intrinsics.stringPlus("initView: 报时免打扰 ", isChecked);
                Intrinsics.stringPlus("changeNoDisturbingState() called with: isNoDisturbing = ", isChecked);
                // A changed key string no longer matches values already saved under the old one.
                SPUtils.getInstance().put("NoDisturbing", isChecked);
                return;
            }
            case 1: {
                Intrinsics.stringPlus("initView: 个性签名 ", isChecked);
                Intrinsics.stringPlus("changeShowSignatureState() called with: isShowSignature = ", isChecked);
                // This key holds only the switch state; the signature text itself is read from
                // SkinModelsignature by the signature screen.
                SPUtils.getInstance().put("Signature", isChecked);
                return;
            }
            case 2: {
                Intrinsics.stringPlus("initView: 整点震动报时 ", isChecked);
                Intrinsics.stringPlus("changeVibrationHintState() called with: isVibrationHint = ", isChecked);
                // Distinct from CountDownTaskProvidervibrationHint, which the countdown settings
                // write for the countdown's own vibration.
                SPUtils.getInstance().put("vibrationHint", isChecked);
                return;
            }
            case 3: {
                Intrinsics.stringPlus("initView: 整点震动报时 ", isChecked);
                Intrinsics.stringPlus("changeShowHealthState() called with: isShowHealth = ", isChecked);
                SPUtils.getInstance().put("ShowHealth", isChecked);
                return;
            }
            case 4: {
                Intrinsics.stringPlus("initView: 缩放 ", isChecked);
                Intrinsics.stringPlus("changeScaleState() called with: isScale = ", isChecked);
                SPUtils.getInstance().put("scale", isChecked);
                return;
            }
            case 5: {
                Intrinsics.stringPlus("initView: 24小时制度 ", isChecked);
                Intrinsics.stringPlus("change24HR() called with: is24HR = ", isChecked);
                SPUtils.getInstance().put("24HR", isChecked);
                return;
            }
            case 6: {
                Intrinsics.stringPlus("initView: 显示秒 ", isChecked);
                Intrinsics.stringPlus("changeShowSecond() called with: isShowSecond = ", isChecked);
                SPUtils.getInstance().put("ShowSecond", isChecked);
                return;
            }
            case 7: {
                Intrinsics.stringPlus("initView: 显示日期 ", isChecked);
                Intrinsics.stringPlus("changeShowDate() called with: isShowDate = ", isChecked);
                SPUtils.getInstance().put("ShowDate", isChecked);
                return;
            }
            case 8: {
                Intrinsics.stringPlus("initView: 显示周 ", isChecked);
                Intrinsics.stringPlus("changeShowWeekState() called with: isShowWeek = ", isChecked);
                SPUtils.getInstance().put("ShowWeek", isChecked);
                return;
            }
            case 9: {
                Intrinsics.stringPlus("initView: 整点报时 ", isChecked);
                Intrinsics.stringPlus("changeNowTimeState() called with: isNowTime = ", isChecked);
                SPUtils.getInstance().put("NowTime", isChecked);
                return;
            }
            default: {
                // Mode 10 and any unknown mode fall here, so a listener built with a stray number
                // writes random_show_signature.
                Intrinsics.stringPlus("changeRandomShowSignatureState() called with: isRandomShowSignature = ", isChecked);
                SPUtils.getInstance().put("random_show_signature", isChecked);
                return;
            }
        }
    }
}
