/*
 * Stand-in for WeChat's sign-in server (https://api.weixin.qq.com/, app/media/WeixinLoginRequest.kt), which can't be
 * had in a run or test. It serves the two calls the app makes, on 127.0.0.1: sns/oauth2/access_token (a one-time
 * code for an access token) and sns/userinfo (the profile for that token), with WeChat's errcode replies for a bad
 * code or token. The WeChat app's part, a user approving the sign-in, is authorize(), which a run or test calls to
 * get the code it then hands to the app in a SendAuth.Resp (authorizeBaseScope(): the user grants only snsapi_base,
 * and the profile call answers 48001). The app reaches it through the system property wechat.api.url.
 */
package clockapi;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class WeixinSignInServer {
    private static WeixinSignInServer shared;

    private final HttpServer http;
    private final Map<String, JsonObject> profilesByCode = new HashMap<>();
    private final Map<String, JsonObject> profilesByToken = new HashMap<>();
    private final Set<String> baseScopeCodes = new HashSet<>();
    private final Set<String> baseScopeTokens = new HashSet<>();

    private WeixinSignInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** One server per test JVM on a free port; sets wechat.api.url, read by WeixinLoginRequest. */
    public static synchronized WeixinSignInServer forTests() throws IOException {
        if (shared == null) {
            shared = new WeixinSignInServer(0);
            System.setProperty("wechat.api.url", "http://127.0.0.1:" + shared.http.getAddress().getPort() + "/");
        }
        return shared;
    }

    /** The user approves the sign-in in the WeChat app: returns the one-time code for this account. */
    public synchronized String authorize(String openId, String nickname, int sex) {
        JsonObject profile = new JsonObject();
        profile.addProperty("openid", openId);
        profile.addProperty("nickname", nickname);
        profile.addProperty("sex", sex);
        profile.addProperty("province", "");
        profile.addProperty("city", "");
        profile.addProperty("country", "");
        profile.addProperty("headimgurl", "");
        profile.addProperty("unionid", "u" + openId);
        String code = ClockApiServer.hex(16);
        profilesByCode.put(code, profile);
        return code;
    }

    /** As authorize, when the user grants only snsapi_base: the code's token gets no profile (errcode 48001). */
    public synchronized String authorizeBaseScope(String openId, String nickname, int sex) {
        String code = authorize(openId, nickname, sex);
        baseScopeCodes.add(code);
        return code;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = ClockApiServer.query(ex);
        JsonObject reply = new JsonObject();
        switch (ex.getRequestURI().getPath()) {
            case "/sns/oauth2/access_token": {
                JsonObject profile = profilesByCode.remove(String.valueOf(q.get("code")));
                if (profile == null || !"authorization_code".equals(q.get("grant_type"))) {
                    error(reply, 40029, "invalid code");
                    break;
                }
                String token = ClockApiServer.hex(24);
                profilesByToken.put(token, profile);
                boolean baseScope = baseScopeCodes.remove(String.valueOf(q.get("code")));
                if (baseScope) baseScopeTokens.add(token);
                reply.addProperty("access_token", token);
                reply.addProperty("expires_in", 7200);
                reply.addProperty("refresh_token", ClockApiServer.hex(24));
                reply.addProperty("openid", profile.get("openid").getAsString());
                reply.addProperty("scope", baseScope ? "snsapi_base" : "snsapi_userinfo");
                reply.addProperty("unionid", profile.get("unionid").getAsString());
                break;
            }
            case "/sns/userinfo": {
                JsonObject profile = profilesByToken.get(String.valueOf(q.get("access_token")));
                if (profile == null || !profile.get("openid").getAsString().equals(q.get("openid"))) {
                    error(reply, 40001, "invalid credential, access_token is invalid or not latest");
                    break;
                }
                if (baseScopeTokens.contains(String.valueOf(q.get("access_token")))) {
                    error(reply, 48001, "api unauthorized");
                    break;
                }
                reply = profile.deepCopy();
                break;
            }
            default:
                error(reply, 40066, "invalid url");
        }
        ClockApiServer.send(ex, 200, "application/json; encoding=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void error(JsonObject reply, int code, String msg) {
        reply.addProperty("errcode", code);
        reply.addProperty("errmsg", msg);
    }
}
