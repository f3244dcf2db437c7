// Stand-in for the QQ open SDK's UserInfo (get_user_info request), written from the app's calls.
// It answers with the profile of the account handed to Tencent.qqAppAnswers, when the token is that
// account's; otherwise with QQ's error reply (a non-zero ret and its msg, no profile) for a bad or
// expired token, which the SDK hands to onComplete as it does every reply of QQ's server.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        JSONObject profile = Tencent.profileFor(token.getOpenId(), token.getAccessToken());
        JSONObject answer;
        try {
            if (profile == null || !token.isSessionValid()) {
                answer = new JSONObject().put("ret", 100016).put("msg", "access token check failed");
            } else {
                answer = new JSONObject(profile.toString()).put("ret", 0).put("msg", "");
            }
        } catch (JSONException e) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(new UiError(-4, e.getMessage(), String.valueOf(profile))));
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(answer));
    }
}
