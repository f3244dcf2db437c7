/*
 * Shared long-press handler that reads the current user from the session and, when one is signed
 * in, copies that user's id as text to the clipboard and toasts it; with no user nothing happens.
 */
package app.clock.handler;

import android.view.View;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.session.UserSession;
import app.model.UserInfo;

public final class CopyIdLongClickListener implements View.OnLongClickListener {

    public static final CopyIdLongClickListener INSTANCE = new CopyIdLongClickListener();

    @Override
    public final boolean onLongClick(View view) {
        UserInfo userInfo = UserSession.INSTANCE.getUserInfo();
        if (userInfo != null) {
            ClipboardUtils.copyText(String.valueOf(userInfo.getId()));
            ToastUtils.showShort("id：" + userInfo.getId() + " 已复制", new Object[0]);
        }
        // False leaves the long press unconsumed.
        return false;
    }
}
