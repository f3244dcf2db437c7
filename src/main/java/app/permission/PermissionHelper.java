/*
 * Checks and requests Android runtime permissions. hasPermissions reports whether every listed
 * permission is granted. For a PictureCameraActivity, requestPermissions calls onGranted at once
 * when nothing is missing or the platform is below API 23. Otherwise it stores the callback on the
 * activity and asks the system only for the permissions still denied, with request code 10086.
 * getInstance lazily creates one shared helper.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.luck.lib.camerax.PictureCameraActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PermissionHelper {

    public static PermissionHelper instance;

    /**
     * An empty array returns true, since the loop finds nothing denied.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context.getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static PermissionHelper getInstance() {
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                if (instance == null) {
                    instance = new PermissionHelper();
                }
            }
        }
        return instance;
    }

    public void requestPermissions(Activity context, String[] permission, PermissionCallback callback) {
        Collection<String[]> needRequest = new ArrayList<>();
        needRequest.add(permission);
        // Only a PictureCameraActivity is handled; for any other activity the method returns
        // without calling the callback.
        if (context instanceof PictureCameraActivity) {
            // SDK版本小于23时无需动态申请权限
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                callback.onGranted();
                return;
            }

            List<String> deniedPermissions = new ArrayList<>();
            for (String[] ps : needRequest) {
                for (String p : ps) {

                    if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(p);
                    }
                }
            }

            // 存在 未授予的权限
            if (deniedPermissions.size() > 0) {
                ((PictureCameraActivity) context).a_4 = callback;
                String[] deniedPermissionArray = new String[deniedPermissions.size()];
                deniedPermissions.toArray(deniedPermissionArray);
                // Only the denied subset is requested: with CAMERA granted and RECORD_AUDIO
                // denied, the array holds just RECORD_AUDIO, and the system's answer for code
                // 10086 comes back to the activity.
                ActivityCompat.requestPermissions(context, deniedPermissionArray, 10086);
            }
            // 没有 未授予的权限
            else {
                callback.onGranted();
            }
        }
    }
}
