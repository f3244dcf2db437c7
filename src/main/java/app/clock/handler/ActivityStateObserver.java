/*
 * Routes LiveData updates to one of eleven screens, choosing the branch by the action code given
 * at construction and casting the stored target to that branch's activity, dialog or fragment
 * type. List payloads (actions 0, 3 and 9) are handed to an adapter as a whole. Resource payloads
 * (actions 1, 2, 5, 7 and 8) drive a loading view through LOADING, SUCCESS and ERROR, then show a
 * toast, call a listener or dismiss. The remaining branches react to a position or a flag. The
 * caller alone keeps the action and the target type paired, and the target's binding must already
 * be set when a Resource branch runs.
 */
package app.clock.handler;

import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.rq.clock.R;
import com.rq.clock.databinding.ActivityCountdownSettingBinding;
import com.rq.clock.databinding.ActivitySettingBinding;
import com.rq.clock.databinding.DialogLoginBinding;
import com.rq.clock.databinding.DialogSkinSelectBinding;
import com.rq.clock.databinding.DialogUpdateNameBinding;
import com.rq.clock.ui.activity.CountdownDayActivity;
import com.rq.clock.ui.activity.CountdownSettingActivity;
import com.rq.clock.ui.activity.SettingActivity;
import com.rq.clock.ui.activity.SignatureActivity;
import com.rq.clock.ui.dialog.CountdownTaskDialog;
import com.rq.clock.ui.dialog.LoginDialog;
import com.rq.clock.ui.dialog.MediaSelectDialog;
import com.rq.clock.ui.dialog.SkinSelectDialog;
import com.rq.clock.ui.dialog.UpdateNameDialog;
import com.rq.clock.ui.fragment.media.SceneVideoChildFragment;
import com.rq.clock.ui.fragment.skin.SkinSelectFragment;
import com.rq.clock.viewmodel.SkinViewModel;

import app.model.CountdownDay;
import app.resource.Resource;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * One instance serves one screen for as long as it observes; the class is reused with a different
 * action code instead of one observer class per screen.
 */
public final class ActivityStateObserver implements Observer {

    /**
     * Picks the branch in onChanged: codes 0 to 9 each have a case, and any other value reaches
     * the default branch, which treats target as a SkinSelectFragment.
     */
    public final int action;
    /**
     * Held as Object and cast on every change, so its runtime type must match what the action's
     * case expects, or the cast throws ClassCastException.
     */
    public final Object target;

    public ActivityStateObserver(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        // The payload type also follows the action: a List for 0, 3 and 9, a Resource for 1, 2, 5,
        // 7 and 8, an Integer for 4, and a Boolean for 6 and the default.
        switch (action) {
            case 0: {
                CountdownDayActivity activity = (CountdownDayActivity) target;
                List<CountdownDay> countdownDayList = (List<CountdownDay>) obj;
                // Rejects a null target right after the cast; every case repeats this check before
                // it touches its target.
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // The emitted list is passed to the adapter as a whole; nothing is appended or
                // merged here.
                activity.getAdapter().setList(countdownDayList);
                break;
            }
            case 1: {
                CountdownSettingActivity activity = (CountdownSettingActivity) target;
                Resource it = (Resource) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                Resource.LoadStatus status = it.status;
                // A null status would make this enum switch throw NullPointerException; any status
                // other than the three handled ones falls to default and leaves the screen
                // unchanged.
                switch (status) {
                    case LOADING: {
                        ActivityCountdownSettingBinding binding = activity.binding;
                        if (binding == null) {
                            // throwUninitializedPropertyAccessException always throws, so the
                            // throw null after it is never reached and only ends the branch; the
                            // same pair recurs below.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.loadingProgress.setVisibility(View.VISIBLE);
                        break;
                    }
                    case SUCCESS: {
                        ActivityCountdownSettingBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // On SUCCESS the progress bar is hidden first, then the toast confirms the
                        // save, and the screen stays open.
                        binding.loadingProgress.setVisibility(View.GONE);

                        ToastUtils.showShort(R.string.setting_saved);
                        break;
                    }
                    case ERROR: {
                        ActivityCountdownSettingBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // ERROR also hides the progress bar, so after either terminal status it is
                        // GONE; only LOADING shows it.
                        binding.loadingProgress.setVisibility(View.GONE);

                        ToastUtils.showShort(R.string.saved_failed);
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            case 2: {
                SettingActivity activity = (SettingActivity) target;
                Resource it = (Resource) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                Resource.LoadStatus status = it.status;
                switch (status) {
                    case LOADING: {
                        ActivitySettingBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.loadingProgress.setVisibility(View.VISIBLE);
                        break;
                    }
                    case SUCCESS: {
                        ActivitySettingBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.loadingProgress.setVisibility(View.GONE);

                        ToastUtils.showShort(R.string.setting_saved);
                        // Unlike the countdown settings case, SettingActivity redraws its views
                        // after a successful save; on ERROR nothing is redrawn.
                        activity.updateView();
                        break;
                    }
                    case ERROR: {
                        ActivitySettingBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.loadingProgress.setVisibility(View.GONE);

                        ToastUtils.showShort(R.string.saved_failed);
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            case 3: {
                SignatureActivity activity = (SignatureActivity) target;
                List signatureList = (List) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                activity.getAdapter().setList(signatureList);
                break;
            }
            case 4: {
                CountdownTaskDialog dialog = (CountdownTaskDialog) target;
                Integer position = (Integer) obj;
                Intrinsics.checkNotNullParameter(dialog, "this$0");

                // A null position is ignored and the adapter keeps its earlier selection;
                // otherwise the unboxed value is passed on with no range test here.
                if (position != null) {
                    int selected = position.intValue();
                    dialog.getAdapter().setSelectedPosition(selected);
                }
                break;
            }
            case 5: {
                LoginDialog dialog = (LoginDialog) target;
                Resource it = (Resource) obj;
                Intrinsics.checkNotNullParameter(dialog, "this$0");

                // loadingContainer is shown on LOADING and hidden on SUCCESS and ERROR.
                Resource.LoadStatus status = it.status;
                switch (status) {
                    case LOADING: {
                        DialogLoginBinding binding = dialog.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.loadingContainer.setVisibility(View.VISIBLE);
                        break;
                    }
                    case SUCCESS: {
                        // 取消Loading框
                        DialogLoginBinding binding = dialog.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.loadingContainer.setVisibility(View.GONE);

                        ToastUtils.showShort(R.string.login_success);
                        // The listener is optional. When it is set, onConfirm runs before dismiss,
                        // while the dialog is still showing.
                        LoginDialog.Callback callback = dialog.listener;
                        if (callback != null) {
                            callback.onConfirm();
                        }
                        dialog.dismiss();
                        break;
                    }
                    // On error the loading container is hidden and the dialog stays open,
                    // with only a toast shown.
                    case ERROR:
                        dialog.binding.loadingContainer.setVisibility(View.GONE);
                        ToastUtils.showShort(R.string.login_failed);
                        break;
                    default:
                        break;
                }
                break;
            }
            case 6: {
                MediaSelectDialog dialog = (MediaSelectDialog) target;
                // The Boolean's value is never read: any emission, true or false, closes the
                // dialog.
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(dialog, "this$0");

                dialog.dismiss();
                break;
            }
            case 7: {
                SkinSelectDialog dialog = (SkinSelectDialog) target;
                Resource it = (Resource) obj;
                Intrinsics.checkNotNullParameter(dialog, "this$0");

                Resource.LoadStatus status = it.status;
                switch (status) {
                    case LOADING: {
                        DialogSkinSelectBinding binding = dialog.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.loadingProgress.setVisibility(View.VISIBLE);
                        break;
                    }
                    case SUCCESS: {
                        DialogSkinSelectBinding binding = dialog.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.loadingProgress.setVisibility(View.GONE);

                        ToastUtils.showShort(R.string.setting_saved);
                        // After a skin is saved, TRUE is posted to the view model's loadEvent;
                        // postValue hands it to the main thread, so its observers run after this
                        // method has returned.
                        dialog.getSkinViewModel().loadEvent.postValue(Boolean.TRUE);
                        break;
                    }
                    case ERROR: {
                        DialogSkinSelectBinding binding = dialog.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.loadingProgress.setVisibility(View.GONE);

                        ToastUtils.showShort(R.string.saved_failed);
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            case 8: {
                UpdateNameDialog dialog = (UpdateNameDialog) target;
                Resource it = (Resource) obj;
                Intrinsics.checkNotNullParameter(dialog, "this$0");

                Resource.LoadStatus status = it.status;
                switch (status) {
                    case LOADING: {
                        DialogUpdateNameBinding binding = dialog.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // In this dialog contentLayout serves as the loading view: it is made
                        // VISIBLE on LOADING and GONE on SUCCESS and ERROR.
                        binding.contentLayout.setVisibility(View.VISIBLE);
                        break;
                    }
                    case SUCCESS: {
                        // 取消Loading框
                        DialogUpdateNameBinding binding = dialog.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.contentLayout.setVisibility(View.GONE);

                        // updateListener, if set, is told of the change before the dialog is
                        // dismissed.
                        UpdateNameDialog.UpdateListener updateListener = dialog.updateListener;
                        if (updateListener != null) {
                            updateListener.onUpdate();
                        }
                        dialog.dismiss();
                        break;
                    }
                    case ERROR: {
                        DialogUpdateNameBinding binding = dialog.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // ERROR hides contentLayout with no toast and no dismiss, so the dialog
                        // stays open.
                        binding.contentLayout.setVisibility(View.GONE);
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            case 9: {
                SceneVideoChildFragment fragment = (SceneVideoChildFragment) target;
                List sceneVideoList = (List) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                Intrinsics.stringPlus("initObserver: ", sceneVideoList);
                // Same whole-list handling as actions 0 and 3, applied to the scene video
                // fragment's adapter.
                fragment.getAdapter().setList(sceneVideoList);
                break;
            }
            // Reached by every action code outside 0 to 9. The Boolean is not inspected; each
            // emission rebinds all adapter rows through notifyDataSetChanged.
            default: {
                SkinSelectFragment fragment = (SkinSelectFragment) target;
                Boolean changed = (Boolean) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getAdapter().notifyDataSetChanged();
                break;
            }
        }
    }
}
