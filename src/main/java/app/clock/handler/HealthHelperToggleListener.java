package app.clock.handler;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.rq.clock.databinding.ActivityHealthHelperBinding;
import com.rq.clock.ui.activity.HealthHelperActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * One instance serves one reminder switch on the health helper screen. type picks the text field,
 * the time key and the is_* flag key that it writes.
 */
public final class HealthHelperToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final HealthHelperActivity activity;

    public HealthHelperToggleListener(HealthHelperActivity healthHelperActivity, int i) {
        this.type = i;
        this.activity = healthHelperActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        HealthHelperActivity healthHelperActivity;
        String str = "binding";
        String str2 = "this$0";
        String obj;
        int parseInt;
        ActivityHealthHelperBinding activityHealthHelperBinding;
        // type picks the reminder: 0 drink water, 1 over looking, 2 stand, else levator anus
        switch (this.type) {
            case 0:
                healthHelperActivity = this.activity;
                Intrinsics.checkNotNullParameter(healthHelperActivity, str2);
                if (z) {
                    // The binding is read again from the activity before each use. If it is null
                    // at any step, the branch ends in throw null instead of skipping that step.
                    activityHealthHelperBinding = healthHelperActivity.binding;
                    if (activityHealthHelperBinding != null) {
                        obj = activityHealthHelperBinding.etDrinkWaterTime.getText().toString();
                        // Empty text can't be parsed, so it takes the reset path without a toast:
                        // the field and drink_water_time become 10 and the switch goes back off.
                        if (TextUtils.isEmpty(obj)) {
                            activityHealthHelperBinding = healthHelperActivity.binding;
                            if (activityHealthHelperBinding != null) {
                                activityHealthHelperBinding.etDrinkWaterTime.setText("10");
                                SPUtils.getInstance().put("drink_water_time", 10);
                                Intrinsics.stringPlus("setDrinkWaterTime: 设置提醒喝水时间 ", 10);
                                activityHealthHelperBinding = healthHelperActivity.binding;
                                if (activityHealthHelperBinding != null) {
                                    // setChecked(false) on a checked switch changes its state. If
                                    // this listener is registered on that switch, it runs again
                                    // with z false, which greys the text and stores is_drink_water
                                    // false. The return skips the flag write for the rejected
                                    // true.
                                    activityHealthHelperBinding.switchDrinkWater.setChecked(false);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException(str);
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException(str);
                            throw null;
                        }
                        // Integer.parseInt throws NumberFormatException for text that isn't a
                        // number or that is beyond int range, and nothing here catches it.
                        parseInt = Integer.parseInt(obj);
                        // 10 is the lowest accepted interval. Example: "7" shows the toast,
                        // rewrites the field to "10", stores 10 and turns the switch off, while
                        // "25" stores 25 and the switch stays on. Zero and negative values also
                        // take this path.
                        if (parseInt < 10) {
                            ToastUtils.showShort(2131820916);
                            activityHealthHelperBinding = healthHelperActivity.binding;
                            if (activityHealthHelperBinding != null) {
                                activityHealthHelperBinding.etDrinkWaterTime.setText("10");
                                SPUtils.getInstance().put("drink_water_time", 10);
                                Intrinsics.stringPlus("setDrinkWaterTime: 设置提醒喝水时间 ", 10);
                                activityHealthHelperBinding = healthHelperActivity.binding;
                                if (activityHealthHelperBinding != null) {
                                    activityHealthHelperBinding.switchDrinkWater.setChecked(false);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException(str);
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException(str);
                            throw null;
                        } else {
                            // The time is stored first, then the field gets the highlight colour,
                            // then is_drink_water true is written below.
                            SPUtils.getInstance().put("drink_water_time", parseInt);
                            Intrinsics.stringPlus("setDrinkWaterTime: 设置提醒喝水时间 ", parseInt);
                            activityHealthHelperBinding = healthHelperActivity.binding;
                            if (activityHealthHelperBinding != null) {
                                activityHealthHelperBinding.etDrinkWaterTime.setTextColor(Color.parseColor("#F2B03E"));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(str);
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(str);
                        throw null;
                    }
                } else {
                    // Switching off leaves the stored time as it was; only the text colour
                    // changes.
                    activityHealthHelperBinding = healthHelperActivity.binding;
                    if (activityHealthHelperBinding != null) {
                        activityHealthHelperBinding.etDrinkWaterTime.setTextColor(Color.parseColor("#666666"));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(str);
                        throw null;
                    }
                }
                // The stored flag always equals z on the paths that reach here.
                SPUtils.getInstance().put("is_drink_water", z);
                Intrinsics.stringPlus("setWarnDrinkWater: 设置是否提醒喝水 ", z);
                return;
            case 1:
                healthHelperActivity = this.activity;
                Intrinsics.checkNotNullParameter(healthHelperActivity, str2);
                // Same rule as type 0, using etOverLookingTime, over_looking_time and
                // is_over_looking.
                if (z) {
                    activityHealthHelperBinding = healthHelperActivity.binding;
                    if (activityHealthHelperBinding != null) {
                        obj = activityHealthHelperBinding.etOverLookingTime.getText().toString();
                        if (TextUtils.isEmpty(obj)) {
                            activityHealthHelperBinding = healthHelperActivity.binding;
                            if (activityHealthHelperBinding != null) {
                                activityHealthHelperBinding.etOverLookingTime.setText("10");
                                SPUtils.getInstance().put("over_looking_time", 10);
                                Intrinsics.stringPlus("setOverLookingTime: 设置提醒远眺时间 ", 10);
                                activityHealthHelperBinding = healthHelperActivity.binding;
                                if (activityHealthHelperBinding != null) {
                                    activityHealthHelperBinding.switchOverLooking.setChecked(false);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException(str);
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException(str);
                            throw null;
                        }
                        parseInt = Integer.parseInt(obj);
                        // Same minimum of 10 as type 0; a smaller value resets to 10 and unchecks
                        // switchOverLooking.
                        if (parseInt < 10) {
                            ToastUtils.showShort(2131820916);
                            activityHealthHelperBinding = healthHelperActivity.binding;
                            if (activityHealthHelperBinding != null) {
                                activityHealthHelperBinding.etOverLookingTime.setText("10");
                                SPUtils.getInstance().put("over_looking_time", 10);
                                Intrinsics.stringPlus("setOverLookingTime: 设置提醒远眺时间 ", 10);
                                activityHealthHelperBinding = healthHelperActivity.binding;
                                if (activityHealthHelperBinding != null) {
                                    activityHealthHelperBinding.switchOverLooking.setChecked(false);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException(str);
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException(str);
                            throw null;
                        } else {
                            SPUtils.getInstance().put("over_looking_time", parseInt);
                            Intrinsics.stringPlus("setOverLookingTime: 设置提醒远眺时间 ", parseInt);
                            activityHealthHelperBinding = healthHelperActivity.binding;
                            if (activityHealthHelperBinding != null) {
                                activityHealthHelperBinding.etOverLookingTime.setTextColor(Color.parseColor("#F2B03E"));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(str);
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(str);
                        throw null;
                    }
                } else {
                    activityHealthHelperBinding = healthHelperActivity.binding;
                    if (activityHealthHelperBinding != null) {
                        activityHealthHelperBinding.etOverLookingTime.setTextColor(Color.parseColor("#666666"));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(str);
                        throw null;
                    }
                }
                SPUtils.getInstance().put("is_over_looking", z);
                Intrinsics.stringPlus("setWarnOverLooking: 设置是否提醒远眺 ", z);
                return;
            case 2:
                healthHelperActivity = this.activity;
                Intrinsics.checkNotNullParameter(healthHelperActivity, str2);
                // Same rule as type 0, using etStandTime, stand_time and is_stand.
                if (z) {
                    activityHealthHelperBinding = healthHelperActivity.binding;
                    if (activityHealthHelperBinding != null) {
                        obj = activityHealthHelperBinding.etStandTime.getText().toString();
                        if (TextUtils.isEmpty(obj)) {
                            activityHealthHelperBinding = healthHelperActivity.binding;
                            if (activityHealthHelperBinding != null) {
                                activityHealthHelperBinding.etStandTime.setText("10");
                                SPUtils.getInstance().put("stand_time", 10);
                                Intrinsics.stringPlus("setStandTime: 设置提醒远眺时间 ", 10);
                                activityHealthHelperBinding = healthHelperActivity.binding;
                                if (activityHealthHelperBinding != null) {
                                    activityHealthHelperBinding.switchStand.setChecked(false);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException(str);
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException(str);
                            throw null;
                        }
                        parseInt = Integer.parseInt(obj);
                        // Same minimum of 10; a smaller value resets to 10 and unchecks
                        // switchStand.
                        if (parseInt < 10) {
                            ToastUtils.showShort(2131820916);
                            activityHealthHelperBinding = healthHelperActivity.binding;
                            if (activityHealthHelperBinding != null) {
                                activityHealthHelperBinding.etStandTime.setText("10");
                                SPUtils.getInstance().put("stand_time", 10);
                                Intrinsics.stringPlus("setStandTime: 设置提醒远眺时间 ", 10);
                                activityHealthHelperBinding = healthHelperActivity.binding;
                                if (activityHealthHelperBinding != null) {
                                    activityHealthHelperBinding.switchStand.setChecked(false);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException(str);
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException(str);
                            throw null;
                        } else {
                            SPUtils.getInstance().put("stand_time", parseInt);
                            Intrinsics.stringPlus("setStandTime: 设置提醒远眺时间 ", parseInt);
                            activityHealthHelperBinding = healthHelperActivity.binding;
                            if (activityHealthHelperBinding != null) {
                                activityHealthHelperBinding.etStandTime.setTextColor(Color.parseColor("#F2B03E"));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(str);
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(str);
                        throw null;
                    }
                } else {
                    activityHealthHelperBinding = healthHelperActivity.binding;
                    if (activityHealthHelperBinding != null) {
                        activityHealthHelperBinding.etStandTime.setTextColor(Color.parseColor("#666666"));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(str);
                        throw null;
                    }
                }
                SPUtils.getInstance().put("is_stand", z);
                Intrinsics.stringPlus("setWarnStand: 设置是否提醒远眺 ", z);
                return;
            // The default branch runs for every type other than 0, 1 and 2, not only 3.
            default:
                healthHelperActivity = this.activity;
                Intrinsics.checkNotNullParameter(healthHelperActivity, str2);
                // Same rule as type 0, using etLevatorAnusTime, levator_anus_time and
                // is_levator_anus.
                if (z) {
                    activityHealthHelperBinding = healthHelperActivity.binding;
                    if (activityHealthHelperBinding != null) {
                        obj = activityHealthHelperBinding.etLevatorAnusTime.getText().toString();
                        if (TextUtils.isEmpty(obj)) {
                            activityHealthHelperBinding = healthHelperActivity.binding;
                            if (activityHealthHelperBinding != null) {
                                activityHealthHelperBinding.etLevatorAnusTime.setText("10");
                                SPUtils.getInstance().put("levator_anus_time", 10);
                                Intrinsics.stringPlus("setLevatorAnusTime: 设置提醒提肛时间 ", 10);
                                activityHealthHelperBinding = healthHelperActivity.binding;
                                if (activityHealthHelperBinding != null) {
                                    activityHealthHelperBinding.switchLevatorAnus.setChecked(false);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException(str);
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException(str);
                            throw null;
                        }
                        parseInt = Integer.parseInt(obj);
                        // Same minimum of 10; a smaller value resets to 10 and unchecks
                        // switchLevatorAnus.
                        if (parseInt < 10) {
                            ToastUtils.showShort(2131820916);
                            activityHealthHelperBinding = healthHelperActivity.binding;
                            if (activityHealthHelperBinding != null) {
                                activityHealthHelperBinding.etLevatorAnusTime.setText("10");
                                SPUtils.getInstance().put("levator_anus_time", 10);
                                Intrinsics.stringPlus("setLevatorAnusTime: 设置提醒提肛时间 ", 10);
                                activityHealthHelperBinding = healthHelperActivity.binding;
                                if (activityHealthHelperBinding != null) {
                                    activityHealthHelperBinding.switchLevatorAnus.setChecked(false);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException(str);
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException(str);
                            throw null;
                        } else {
                            SPUtils.getInstance().put("levator_anus_time", parseInt);
                            Intrinsics.stringPlus("setLevatorAnusTime: 设置提醒提肛时间 ", parseInt);
                            activityHealthHelperBinding = healthHelperActivity.binding;
                            if (activityHealthHelperBinding != null) {
                                activityHealthHelperBinding.etLevatorAnusTime.setTextColor(Color.parseColor("#F2B03E"));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(str);
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(str);
                        throw null;
                    }
                } else {
                    activityHealthHelperBinding = healthHelperActivity.binding;
                    if (activityHealthHelperBinding != null) {
                        activityHealthHelperBinding.etLevatorAnusTime.setTextColor(Color.parseColor("#666666"));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(str);
                        throw null;
                    }
                }
                SPUtils.getInstance().put("is_levator_anus", z);
                Intrinsics.stringPlus("setWarnLevatorAnus: 设置是否提醒提肛 ", z);
                return;
        }
    }
}
