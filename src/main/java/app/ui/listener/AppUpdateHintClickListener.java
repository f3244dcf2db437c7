/*
 * Handles the app-update hint dialog's buttons: mode 0 closes it, and any other mode tries to
 * install an update package that was already downloaded. The package path is built from the
 * external app files directory and the latest version code in the dialog's AppConfig. Installation
 * starts only if that file exists.
 */
package app.ui.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.rq.clock.ui.dialog.AppUpdateHintDialog;
import app.model.AppConfig;

/**
 * 应用更新提示弹窗控件点击事件监听类
 */
public final class AppUpdateHintClickListener implements View.OnClickListener {

    public final int mode;
    public final AppUpdateHintDialog dialog;

    public AppUpdateHintClickListener(AppUpdateHintDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // 取消
                AppUpdateHintDialog appUpdateHintDialog = this.dialog;
                Intrinsics.checkNotNullParameter(appUpdateHintDialog, "this$0");
                appUpdateHintDialog.dismiss();
                break;
            default:
                // 安装已下载的安装包
                AppUpdateHintDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // With no update info, nothing happens and the dialog stays open.
                AppConfig updateInfo = dialog.updateInfo;
                if (updateInfo != null) {
                    // Builds a path such as <external app files>/apk/com.example.clock_12.apk for
                    // latest version code 12.
                    String pathDir = PathUtils.getExternalAppFilesPath() + "/apk";
                    String apkPath = pathDir + "/com.example.clock_" + updateInfo.getLatestVersionCode() + ".apk";
                    Intrinsics.stringPlus("checkChannelUpdate: apk保存路径 ", apkPath);
                    // A missing file is skipped without notice, and this install branch does not
                    // dismiss the dialog in either case.
                    if (FileUtils.isFileExists(apkPath)) {
                        AppUtils.installApp(apkPath);
                    }
                }
                break;
        }
    }
}
