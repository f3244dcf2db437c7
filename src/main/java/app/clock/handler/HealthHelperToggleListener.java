/*
 * Applies the on/off switches of the health reminder screen and saves their state with SPUtils.
 * There is one listener per switch, and the constructor's type code chooses the reminder. Turning
 * a switch on reads the interval from its text field. Empty text or a value under 10 resets the
 * field to 10, stores 10 as the interval and unchecks the switch; a valid value is stored and the
 * field is coloured #F2B03E. Turning a switch off colours the field #666666. After that the on/off
 * flag is stored under the reminder's own key, except on the reset paths, which return early and
 * leave the flag to the unchecking call.
 */
package app.clock.handler;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.rq.clock.R;
import com.rq.clock.databinding.ActivityHealthHelperBinding;
import com.rq.clock.ui.activity.HealthHelperActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * All four branches take the same steps and differ only in the text field, the switch and the pair
 * of preference keys: drink_water_time and is_drink_water, over_looking_time and is_over_looking,
 * stand_time and is_stand, and levator_anus_time and is_levator_anus.
 */
public final class HealthHelperToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 to 2 pick the first three reminders; every other value, such as 3 or -1, runs the last
     * branch.
     */
    public final int type;
    public final HealthHelperActivity activity;

    public HealthHelperToggleListener(HealthHelperActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        HealthHelperActivity activity;
        // Property name placed in the UninitializedPropertyAccessException that is thrown whenever
        // binding is still null.
        String bindingName = "binding";
        String ownerName = "this$0";
        String timeText;
        int minutes;
        ActivityHealthHelperBinding binding;
        // type picks the reminder: 0 drink water, 1 over looking, 2 stand, else levator anus
        switch (this.type) {
            case 0:
                activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, ownerName);
                // Turning a switch on must pass validation before the flag is saved; turning it
                // off skips validation entirely.
                if (isChecked) {
                    binding = activity.binding;
                    if (binding != null) {
                        // The interval is read from the field at the moment the switch flips, so
                        // text edited afterwards is not saved by this listener.
                        timeText = binding.etDrinkWaterTime.getText().toString();
                        // Empty text is handled like a value that is too small, except that no
                        // toast is shown: the field is refilled with 10 and the switch is turned
                        // back off.
                        if (TextUtils.isEmpty(timeText)) {
                            binding = activity.binding;
                            if (binding != null) {
                                binding.etDrinkWaterTime.setText("10");
                                // The default 10 is saved too, so the stored interval matches the
                                // refilled field even though the switch ends up off.
                                SPUtils.getInstance().put("drink_water_time", 10);
                                Intrinsics.stringPlus("setDrinkWaterTime: 设置提醒喝水时间 ", 10);
                                binding = activity.binding;
                                if (binding != null) {
                                    // setChecked(false) on a checked switch changes its state. If
                                    // this listener is registered on that switch, it runs again
                                    // with isChecked false, which greys the text and stores is_drink_water
                                    // false. The return skips the flag write for the rejected
                                    // true.
                                    binding.switchDrinkWater.setChecked(false);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                            throw null;
                        }
                        // Integer.parseInt throws a NumberFormatException for text that is not a
                        // decimal int, such as "1.5" or "99999999999"; a leading sign is accepted,
                        // so "+15" gives 15.
                        minutes = Integer.parseInt(timeText);
                        // 10 is the minimum: "7" gives 7, so the toast appears and the field
                        // resets to 10, while "10" passes because 10 < 10 is false. A negative
                        // entry such as "-5" also takes this branch.
                        if (minutes < 10) {
                            ToastUtils.showShort(R.string.toast_health_helper_warn_time_min);
                            binding = activity.binding;
                            if (binding != null) {
                                binding.etDrinkWaterTime.setText("10");
                                SPUtils.getInstance().put("drink_water_time", 10);
                                Intrinsics.stringPlus("setDrinkWaterTime: 设置提醒喝水时间 ", 10);
                                binding = activity.binding;
                                if (binding != null) {
                                    binding.switchDrinkWater.setChecked(false);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                            throw null;
                        } else {
                            // For example, "25" saves 25 under drink_water_time and colours the
                            // field #F2B03E; execution then continues to store is_drink_water as
                            // true.
                            SPUtils.getInstance().put("drink_water_time", minutes);
                            Intrinsics.stringPlus("setDrinkWaterTime: 设置提醒喝水时间 ", minutes);
                            binding = activity.binding;
                            if (binding != null) {
                                binding.etDrinkWaterTime.setTextColor(Color.parseColor("#F2B03E"));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                        throw null;
                    }
                } else {
                    binding = activity.binding;
                    if (binding != null) {
                        // Turning the switch off only greys the field; the interval stored earlier
                        // under drink_water_time is not touched.
                        binding.etDrinkWaterTime.setTextColor(Color.parseColor("#666666"));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                        throw null;
                    }
                }
                // The stored flag always equals isChecked on the paths that reach here.
                SPUtils.getInstance().put("is_drink_water", isChecked);
                Intrinsics.stringPlus("setWarnDrinkWater: 设置是否提醒喝水 ", isChecked);
                return;
            case 1:
                activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, ownerName);
                if (isChecked) {
                    binding = activity.binding;
                    if (binding != null) {
                        // Same steps as the drink water branch, applied to the over looking field
                        // and switch; for example, "007" parses to 7, which is below the minimum,
                        // so the field falls back to 10 and the switch is turned off.
                        timeText = binding.etOverLookingTime.getText().toString();
                        if (TextUtils.isEmpty(timeText)) {
                            binding = activity.binding;
                            if (binding != null) {
                                binding.etOverLookingTime.setText("10");
                                SPUtils.getInstance().put("over_looking_time", 10);
                                Intrinsics.stringPlus("setOverLookingTime: 设置提醒远眺时间 ", 10);
                                binding = activity.binding;
                                if (binding != null) {
                                    binding.switchOverLooking.setChecked(false);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                            throw null;
                        }
                        minutes = Integer.parseInt(timeText);
                        if (minutes < 10) {
                            // All four reminders share this toast string and the same minimum of
                            // 10.
                            ToastUtils.showShort(R.string.toast_health_helper_warn_time_min);
                            binding = activity.binding;
                            if (binding != null) {
                                binding.etOverLookingTime.setText("10");
                                SPUtils.getInstance().put("over_looking_time", 10);
                                Intrinsics.stringPlus("setOverLookingTime: 设置提醒远眺时间 ", 10);
                                binding = activity.binding;
                                if (binding != null) {
                                    binding.switchOverLooking.setChecked(false);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                            throw null;
                        } else {
                            // For example, "30" saves 30 under over_looking_time and keeps the
                            // switch on.
                            SPUtils.getInstance().put("over_looking_time", minutes);
                            Intrinsics.stringPlus("setOverLookingTime: 设置提醒远眺时间 ", minutes);
                            binding = activity.binding;
                            if (binding != null) {
                                binding.etOverLookingTime.setTextColor(Color.parseColor("#F2B03E"));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                        throw null;
                    }
                } else {
                    binding = activity.binding;
                    if (binding != null) {
                        binding.etOverLookingTime.setTextColor(Color.parseColor("#666666"));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                        throw null;
                    }
                }
                // On the on path this line is reached only after an interval of at least 10 was
                // saved under over_looking_time; on the off path it stores false.
                SPUtils.getInstance().put("is_over_looking", isChecked);
                Intrinsics.stringPlus("setWarnOverLooking: 设置是否提醒远眺 ", isChecked);
                return;
            case 2:
                activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, ownerName);
                if (isChecked) {
                    binding = activity.binding;
                    if (binding != null) {
                        // The stand reminder keeps its interval under stand_time and its flag
                        // under is_stand.
                        timeText = binding.etStandTime.getText().toString();
                        if (TextUtils.isEmpty(timeText)) {
                            binding = activity.binding;
                            if (binding != null) {
                                binding.etStandTime.setText("10");
                                SPUtils.getInstance().put("stand_time", 10);
                                Intrinsics.stringPlus("setStandTime: 设置提醒远眺时间 ", 10);
                                binding = activity.binding;
                                if (binding != null) {
                                    binding.switchStand.setChecked(false);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                            throw null;
                        }
                        // "10" is the smallest value accepted here and is saved unchanged; "9" is
                        // reset to 10 and the switch is unchecked.
                        minutes = Integer.parseInt(timeText);
                        if (minutes < 10) {
                            ToastUtils.showShort(R.string.toast_health_helper_warn_time_min);
                            binding = activity.binding;
                            if (binding != null) {
                                binding.etStandTime.setText("10");
                                SPUtils.getInstance().put("stand_time", 10);
                                Intrinsics.stringPlus("setStandTime: 设置提醒远眺时间 ", 10);
                                binding = activity.binding;
                                if (binding != null) {
                                    binding.switchStand.setChecked(false);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                            throw null;
                        } else {
                            SPUtils.getInstance().put("stand_time", minutes);
                            Intrinsics.stringPlus("setStandTime: 设置提醒远眺时间 ", minutes);
                            binding = activity.binding;
                            if (binding != null) {
                                binding.etStandTime.setTextColor(Color.parseColor("#F2B03E"));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                        throw null;
                    }
                } else {
                    binding = activity.binding;
                    if (binding != null) {
                        // Every switched-off field gets the grey #666666, and every accepted one
                        // the #F2B03E set above, so the field colour shows the switch state.
                        binding.etStandTime.setTextColor(Color.parseColor("#666666"));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                        throw null;
                    }
                }
                // Stored last, after any interval write, so a true value here always follows a
                // saved stand_time of at least 10.
                SPUtils.getInstance().put("is_stand", isChecked);
                Intrinsics.stringPlus("setWarnStand: 设置是否提醒远眺 ", isChecked);
                return;
            default:
                activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, ownerName);
                if (isChecked) {
                    binding = activity.binding;
                    if (binding != null) {
                        // Every type outside 0 to 2 lands here and drives the levator anus field
                        // and switch.
                        timeText = binding.etLevatorAnusTime.getText().toString();
                        if (TextUtils.isEmpty(timeText)) {
                            binding = activity.binding;
                            if (binding != null) {
                                binding.etLevatorAnusTime.setText("10");
                                SPUtils.getInstance().put("levator_anus_time", 10);
                                Intrinsics.stringPlus("setLevatorAnusTime: 设置提醒提肛时间 ", 10);
                                binding = activity.binding;
                                if (binding != null) {
                                    binding.switchLevatorAnus.setChecked(false);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                            throw null;
                        }
                        // The text is not trimmed before parsing, so a space, as in " 15", makes
                        // parseInt throw.
                        minutes = Integer.parseInt(timeText);
                        if (minutes < 10) {
                            ToastUtils.showShort(R.string.toast_health_helper_warn_time_min);
                            binding = activity.binding;
                            if (binding != null) {
                                binding.etLevatorAnusTime.setText("10");
                                SPUtils.getInstance().put("levator_anus_time", 10);
                                Intrinsics.stringPlus("setLevatorAnusTime: 设置提醒提肛时间 ", 10);
                                binding = activity.binding;
                                if (binding != null) {
                                    // The reset value 10 is both saved under levator_anus_time and
                                    // shown in the field before the switch is unchecked, so the
                                    // field and storage agree.
                                    binding.switchLevatorAnus.setChecked(false);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                            throw null;
                        } else {
                            SPUtils.getInstance().put("levator_anus_time", minutes);
                            Intrinsics.stringPlus("setLevatorAnusTime: 设置提醒提肛时间 ", minutes);
                            binding = activity.binding;
                            if (binding != null) {
                                binding.etLevatorAnusTime.setTextColor(Color.parseColor("#F2B03E"));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                        throw null;
                    }
                } else {
                    binding = activity.binding;
                    if (binding != null) {
                        binding.etLevatorAnusTime.setTextColor(Color.parseColor("#666666"));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                        throw null;
                    }
                }
                // Reached only after a valid interval was saved or after the switch was turned
                // off, so is_levator_anus is written as true only right after an interval of at
                // least 10.
                SPUtils.getInstance().put("is_levator_anus", isChecked);
                Intrinsics.stringPlus("setWarnLevatorAnus: 设置是否提醒提肛 ", isChecked);
                return;
        }
    }
}
