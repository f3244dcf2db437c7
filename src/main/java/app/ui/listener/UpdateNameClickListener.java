/*
 * Handles the rename dialog: action 0 closes it, and any other action reads the entered name and,
 * if it is non-empty, launches an update job in the view model's scope with that name and the view
 * model.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.rq.clock.databinding.DialogUpdateNameBinding;
import com.rq.clock.ui.dialog.UpdateNameDialog;
import com.rq.clock.viewmodel.OpenVipViewModel;

import app.countdown.UpdateUserInfoJob;

public final class UpdateNameClickListener implements View.OnClickListener {
    public final UpdateNameDialog dialog;

    public final int action;

    public UpdateNameClickListener(UpdateNameDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                DialogUpdateNameBinding binding = this.dialog.binding;
                String name = binding.nameEdit.getText().toString();
                // An empty name only closes the dialog and starts no job.
                if (TextUtils.isEmpty(name)) {
                    this.dialog.dismiss();
                } else {
                    // A non-empty name leaves the dialog open here, since this branch never calls
                    // dismiss.
                    OpenVipViewModel viewModel = this.dialog.getViewModel();
                    // Update the user name in the view model's coroutine scope
                    UpdateUserInfoJob.launchIn(ViewModelKt.getViewModelScope(viewModel), name, viewModel);
                }
                break;
        }
    }
}
