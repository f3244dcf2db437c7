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
 * Observer shared by several screens. Action fixes both the target's type and the value's type: 0
 * is CountdownDayActivity's day list, 1 is CountdownSettingActivity's save Resource, 2 is
 * SettingActivity's save Resource, 3 is SignatureActivity's list, 4 is CountdownTaskDialog's
 * selected position, 5 is LoginDialog's Resource, 6 is MediaSelectDialog, 7 is SkinSelectDialog's
 * Resource, 8 is UpdateNameDialog's Resource, and any other value is SkinSelectFragment. The
 * target is cast on every call, so an action paired with the wrong target or value throws
 * ClassCastException.
 */
public final class ActivityStateObserver implements Observer {

    public final int action;
    public final Object target;

    public ActivityStateObserver(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (action) {
            case 0: {
                CountdownDayActivity this$0 = (CountdownDayActivity) target;
                List<CountdownDay> countdownDayList = (List<CountdownDay>) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                this$0.getAdapter().setList(countdownDayList);
                break;
            }
            case 1: {
                CountdownSettingActivity this$0 = (CountdownSettingActivity) target;
                Resource it = (Resource) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                Resource.LoadStatus status2 = it.status;
                // Cases 1, 2 and 7 share one pattern. The progress view is visible on LOADING and
                // gone on both SUCCESS and ERROR, with a toast either way.
                switch (status2) {
                    case LOADING: {
                        ActivityCountdownSettingBinding binding5 = this$0.binding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding5.loadingProgress.setVisibility(View.VISIBLE);
                        break;
                    }
                    case SUCCESS: {
                        ActivityCountdownSettingBinding binding8 = this$0.binding;
                        if (binding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding8.loadingProgress.setVisibility(View.GONE);

                        ToastUtils.showShort(R.string.setting_saved);
                        break;
                    }
                    case ERROR: {
                        ActivityCountdownSettingBinding binding6 = this$0.binding;
                        if (binding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding6.loadingProgress.setVisibility(View.GONE);

                        ToastUtils.showShort(R.string.saved_failed);
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            case 2: {
                SettingActivity this$0 = (SettingActivity) target;
                Resource it = (Resource) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                Resource.LoadStatus status = it.status;
                switch (status) {
                    case LOADING: {
                        ActivitySettingBinding binding7 = this$0.binding;
                        if (binding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding7.loadingProgress.setVisibility(View.VISIBLE);
                        break;
                    }
                    case SUCCESS: {
                        ActivitySettingBinding binding = this$0.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.loadingProgress.setVisibility(View.GONE);

                        ToastUtils.showShort(R.string.setting_saved);
                        // Unlike case 1, a successful save here also refreshes the settings
                        // screen.
                        this$0.updateView();
                        break;
                    }
                    case ERROR: {
                        ActivitySettingBinding binding2 = this$0.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding2.loadingProgress.setVisibility(View.GONE);

                        ToastUtils.showShort(R.string.saved_failed);
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            case 3: {
                SignatureActivity this$0 = (SignatureActivity) target;
                List signatureList = (List) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                this$0.getAdapter().setList(signatureList);
                break;
            }
            case 4: {
                CountdownTaskDialog this$0 = (CountdownTaskDialog) target;
                Integer position = (Integer) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // A null position is ignored, so the previous selection stays.
                if (position != null) {
                    int selected = position.intValue();
                    this$0.getAdapter().setSelectedPosition(selected);
                }
                break;
            }
            case 5: {
                LoginDialog this$0 = (LoginDialog) target;
                Resource it = (Resource) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // loadingContainer is shown on LOADING and hidden on SUCCESS and ERROR.
                Resource.LoadStatus status3 = it.status;
                switch (status3) {
                    case LOADING: {
                        DialogLoginBinding binding3 = this$0.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding3.loadingContainer.setVisibility(View.VISIBLE);
                        break;
                    }
                    case SUCCESS: {
                        // 取消Loading框
                        DialogLoginBinding binding4 = this$0.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding4.loadingContainer.setVisibility(View.GONE);

                        ToastUtils.showShort(R.string.login_success);
                        // The callback, which may be null, runs before dismiss() while the dialog
                        // is still showing.
                        LoginDialog.Callback callback = this$0.listener;
                        if (callback != null) {
                            callback.onConfirm();
                        }
                        this$0.dismiss();
                        break;
                    }
                    // On error the loading container is hidden and the dialog stays open,
                    // with only a toast shown.
                    case ERROR:
                        this$0.binding.loadingContainer.setVisibility(View.GONE);
                        ToastUtils.showShort(R.string.login_failed);
                        break;
                    default:
                        break;
                }
                break;
            }
            case 6: {
                MediaSelectDialog this$0 = (MediaSelectDialog) target;
                // The Boolean is never read, so any emission, true or false, closes the dialog.
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                this$0.dismiss();
                break;
            }
            case 7: {
                SkinSelectDialog this$0 = (SkinSelectDialog) target;
                Resource it = (Resource) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                Resource.LoadStatus status4 = it.status;
                switch (status4) {
                    case LOADING: {
                        DialogSkinSelectBinding binding9 = this$0.binding;
                        if (binding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding9.loadingProgress.setVisibility(View.VISIBLE);
                        break;
                    }
                    case SUCCESS: {
                        DialogSkinSelectBinding binding10 = this$0.binding;
                        if (binding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding10.loadingProgress.setVisibility(View.GONE);

                        ToastUtils.showShort(R.string.setting_saved);
                        this$0.getSkinViewModel().loadEvent.postValue(Boolean.TRUE);
                        break;
                    }
                    case ERROR: {
                        DialogSkinSelectBinding binding11 = this$0.binding;
                        if (binding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding11.loadingProgress.setVisibility(View.GONE);

                        ToastUtils.showShort(R.string.saved_failed);
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            case 8: {
                UpdateNameDialog this$0 = (UpdateNameDialog) target;
                Resource it = (Resource) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                Resource.LoadStatus status5 = it.status;
                switch (status5) {
                    case LOADING: {
                        DialogUpdateNameBinding binding12 = this$0.binding;
                        if (binding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // In this dialog, contentLayout is what toggles with loading. It is
                        // visible while LOADING and gone on SUCCESS and ERROR.
                        binding12.contentLayout.setVisibility(View.VISIBLE);
                        break;
                    }
                    case SUCCESS: {
                        // 取消Loading框
                        DialogUpdateNameBinding binding13 = this$0.binding;
                        if (binding13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding13.contentLayout.setVisibility(View.GONE);

                        // The listener, which may be null, is told before dismiss(). An error
                        // leaves the dialog open without any message.
                        UpdateNameDialog.UpdateListener updateListener = this$0.updateListener;
                        if (updateListener != null) {
                            updateListener.onUpdate();
                        }
                        this$0.dismiss();
                        break;
                    }
                    case ERROR: {
                        DialogUpdateNameBinding binding14 = this$0.binding;
                        if (binding14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding14.contentLayout.setVisibility(View.GONE);
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            case 9: {
                SceneVideoChildFragment this$0 = (SceneVideoChildFragment) target;
                List sceneVideoList = (List) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                Intrinsics.stringPlus("initObserver: ", sceneVideoList);
                this$0.getAdapter().setList(sceneVideoList);
                break;
            }
            default: {
                SkinSelectFragment this$0 = (SkinSelectFragment) target;
                // The Boolean is ignored, so any emission redraws the whole skin list.
                Boolean changed = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getAdapter().notifyDataSetChanged();
                break;
            }
        }
    }
}
