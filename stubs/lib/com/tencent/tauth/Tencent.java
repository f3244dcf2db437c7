// Stand-in for the QQ open SDK's Tencent entry point (Maven Central does not serve the SDK), written
// from the app's calls in QqEnterActivity (which inlines them under shrunk names).
// login() answers the listener as the QQ app would for the account a run or test hands to
// qqAppAnswers(...); with no account handed, the login reports cancel.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    public static final int REQUEST_LOGIN = 11101;

    private static String answerOpenId;
    private static String answerToken;
    private static String answerExpiresIn;
    private static JSONObject answerProfile;

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public static synchronized Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    /**
     * Stand-in hook for a run or a test: from now on the QQ app answers a login with this account
     * (expiresIn in seconds) and get_user_info with this profile. Null openId: nobody is signed in to QQ.
     */
    public static synchronized void qqAppAnswers(String openId, String accessToken, String expiresIn, JSONObject profile) {
        answerOpenId = openId;
        answerToken = accessToken;
        answerExpiresIn = expiresIn;
        answerProfile = profile;
    }

    /** The handed account's profile if openId and token are that account's, else null (used by UserInfo). */
    public static synchronized JSONObject profileFor(String openId, String accessToken) {
        if (answerOpenId == null || !answerOpenId.equals(openId) || !String.valueOf(answerToken).equals(accessToken)) {
            return null;
        }
        return answerProfile;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        JSONObject answer = null;
        synchronized (Tencent.class) {
            if (answerOpenId != null) {
                answer = new JSONObject();
                try {
                    answer.put("ret", 0);
                    answer.put("openid", answerOpenId);
                    answer.put("access_token", answerToken);
                    answer.put("expires_in", answerExpiresIn);
                    answer.put("msg", "");
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        JSONObject result = answer;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result != null) {
                listener.onComplete(result);
            } else {
                listener.onCancel();
            }
        });
        return 0;
    }

    /** Hands a login result that came back through onActivityResult to the listener. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.onCancel();
        } else if (data == null) {
            listener.onError(new UiError(-6, "onActivityResult intent data is null.", "onActivityResult intent data is null."));
        } else {
            int code = data.getIntExtra("key_error_code", 0);
            if (code != 0) {
                listener.onError(new UiError(code, data.getStringExtra("key_error_msg"), data.getStringExtra("key_error_detail")));
                return true;
            }
            String response = data.getStringExtra("key_response");
            try {
                listener.onComplete(response == null ? new JSONObject() : new JSONObject(response));
            } catch (JSONException e) {
                listener.onError(new UiError(-4, "服务器返回数据格式有误!", response));
            }
        }
        return true;
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return token;
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    /** True when a QQ client (QQ, TIM or QQ Lite) is installed. */
    public boolean isSupportSSOLogin(Activity activity) {
        PackageManager pm = activity.getPackageManager();
        for (String pkg : new String[]{"com.tencent.mobileqq", "com.tencent.tim", "com.tencent.qqlite"}) {
            try {
                pm.getPackageInfo(pkg, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
                // try the next client
            }
        }
        return false;
    }

    public void releaseResource() {
    }
}
