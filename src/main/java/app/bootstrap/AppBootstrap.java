package app.bootstrap;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.text.TextUtils;

import app.ads.AdSdkStartCallback;

import com.blankj.utilcode.util.Utils;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rq.clock.base.BaseApplication;
import com.rq.clock.repo.provider.CountDownTaskProvider;
import com.rq.clock.repo.provider.CountdownDayProvider;
import com.rq.clock.util.WeixinUtilsInitReceiver1;
import com.rq.clock.util.WeixinUtilsInitReceiver2;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.media.WeixinAuth;

import app.provider.CountdownDayInitJob;
import app.provider.HealthWarnState;
import app.provider.DeviceInfo;
import app.provider.LocationHelper;
import app.provider.SceneVideoInitCoroutine;
import app.provider.SceneVideoProvider;
import app.provider.SignatureInitCoroutine;
import app.provider.SignatureProvider;
import app.provider.SkinInitCoroutine;
import app.provider.SkinProvider;
import app.provider.SolarTermInitCoroutine;
import app.provider.SolarTermProvider;
import app.provider.SoundLoadListener;
import app.provider.AppConfigInitCoroutine;
import app.provider.AppConfigProvider;
import app.provider.WhiteNoiseInitCoroutine;
import app.provider.WhiteNoiseProvider;

import location.LocationManager2;
import location.LocationOption;
import app.provider.LocationListener2;

import app.stat.StatConfig;

import checks.NullChecks;
import weather.WeatherConfig;

import app.sdkutil.Logger;
import app.sdkutil.StorageInfo;

import app.oaid.OaidHelper;
import app.oaid.OaidObserver;

import app.session.UserSession;
import app.session.UserSessionInitCoroutine;


import java.io.File;
import java.lang.reflect.Method;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AppBootstrap {
    public static byte[] cipherIv;
    public static String[] keyParts = {"kp6SsA", "cHE4dQ", "JKekrA", "XBxOHQ", "CSnpKw", "VwcThw", "wkp6Sg", "1cHE4Q"};

    // Swaps each pair of adjacent bits, rotates left by the part index, and emits the four bytes as chars.
    public static String buildKey(int[] parts) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            int mask = 1;
            for (int n = 0; n < 15; n++) mask = (mask << 2) | 1;
            int swapped = ((parts[i] & mask) << 1) | ((mask << 1) & parts[i]) >>> 1;
            int m2 = 0;
            for (int n = 0; n < i; n++) m2 = (m2 >> 1) | 0x80000000;
            int rotated = (swapped << i) | ((swapped & m2) >>> (32 - i));
            char[] chars = new char[4];
            for (int byteIdx = 0; byteIdx < 4; byteIdx++) {
                chars[chars.length - byteIdx - 1] = (char) ((rotated >>> (byteIdx * 8)) & 0xff);
                StringBuilder bits = new StringBuilder(" ");
                for (int b = 0; b < 32; b++) {
                   int bitVal = 0x80000000 >>> b;
                    bits.append((bitVal & chars[chars.length - byteIdx - 1]) >>> (31 - b));
                }
            }
            sb.append(new String(chars));
        }
        return sb.toString();
    }

    public static byte[] encrypt(byte[] data) {
        try {
            if (AppBootstrap.cipherIv == null) {
                AppBootstrap.cipherIv = CodecUtil.decode("YAAAAAAAAAAAAAAAAAAAAAA").getBytes();
            }
            IvParameterSpec iv = new IvParameterSpec(AppBootstrap.cipherIv);
            int[] parts = new int[8];
            for (int i = 0; i < AppBootstrap.keyParts.length; i++) {
                byte[] b = StringDecoder.decode(AppBootstrap.keyParts[i]);
                parts[i] = ((b[3] & 0xFF) | ((b[2] & 0xFF) << 8) | ((b[1] & 0xFF) << 16) | ((b[0] & 0xFF) << 24));
            }
            String key = buildKey(parts);
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("UTF-8"), CodecUtil.decode("EQUVT"));
            Cipher cipher = Cipher.getInstance(CodecUtil.decode("CQUVTL0NCQy9QS0NTNVBhZGRpbmc"));
            cipher.init(1, keySpec, iv);
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getOaid(Context context) {
        OaidHelper helper = OaidHelper.getInstance(context);
        Objects.requireNonNull(helper);
        if (OaidHelper.isSupported) {
            String oaid = OaidHelper.oaid;
            if (oaid == null) {
                helper.requestId(0, null);
                if (OaidHelper.observer == null) {
                    Context ctx = OaidHelper.appContext;
                    OaidHelper.observer = new OaidObserver(OaidHelper.instance, 0, null);
                    ctx.getContentResolver().registerContentObserver(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"), true, OaidHelper.observer);
                }
                return OaidHelper.oaid;
            }
            return oaid;
        }
        return null;
    }
    public static StorageInfo getStorageInfo() {
        boolean available = false;
        String state = Environment.getExternalStorageState();
        if ("mounted".equals(state) || "mounted_ro".equals(state)) available = true;
        if (!available) return null;
        File root = Environment.getExternalStorageDirectory();
        StorageInfo info = new StorageInfo();
        info.directory = root;
        StatFs stat = new StatFs(root.getAbsolutePath());
        long block = stat.getBlockSize();
        long total = stat.getBlockCount();
        long avail = stat.getAvailableBlocks();
        info.totalBytes = total * block;
        info.availableBytes = avail * block;
        return info;
    }
    public static boolean qqReportEnabled;
    public static Method statEnableMethod;
    public static Class statClass;
    public static Method initMethod;
    public static Class qqReportClass;
    public static Method qqReportMethod;

    public static void applyTaStatus(Context context, StatConfig config) {
        try {
            if (!com.tencent.open.utils.a.b(context, config.appId).e("Common_ta_enable")) {
                statEnableMethod.invoke(statClass, false);
            } else {
                statEnableMethod.invoke(statClass, true);
            }
        } catch (Exception e) {
            Logger.error("OpenConfig", "checkStatStatus exception: " + e.toString());
        }
    }
    public static void reportQq(Context context, StatConfig config) {
        if (!TextUtils.isEmpty(config.openId)) {
            NullChecks.getInstance().report(config.openId, config.appId, "2", "1", "11", "0", "0", "0");
        }

        if (!qqReportEnabled) return;

        applyTaStatus(context, config);

        String openId = config.openId;
        if (openId != null) {
            try {
                qqReportMethod.invoke(qqReportClass, context, openId);
            } catch (Exception e) {
                Logger.error("OpenConfig", "reportQQ exception: " + e.toString());
            }
        }
    }

    public static final void initSdks() {
        Utils.init(BaseApplication.instance);
        Context context = BaseApplication.instance;
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId("YOUR_PANGLE_APP_ID")
                .useTextureView(true)
                .allowShowNotify(true)
                .debug(false)
                .directDownloadNetworkType(4, 3, 5, 6)
                .supportMultiProcess(false)
                .build());
        TTAdSdk.start(new AdSdkStartCallback());

        UserSession session = UserSession.INSTANCE;
        com.google.gson.internal.m_2.n(UserSession.scope, null, null, new UserSessionInitCoroutine(null), 3, null);

        SkinProvider skinProvider = SkinProvider.instance;
        com.google.gson.internal.m_2.n(SkinProvider.scope, null, null, new SkinInitCoroutine(null), 3, null);

        BaseApplication instance = BaseApplication.instance;
        NullChecks.checkNotNull(instance);
        DeviceInfo deviceInfo = DeviceInfo.instance;
        UMConfigure.init(instance, "YOUR_UMENG_APP_KEY", DeviceInfo.getChannel(), 1, null);

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setProcessEvent(true);
        UMConfigure.setLogEnabled(false);

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(Utils.getApp());
        String channel = DeviceInfo.getChannel();
        strategy.setAppChannel(channel);
        strategy.setAppVersion("4.3.0");
        CrashReport.initCrashReport(Utils.getApp(), "YOUR_BUGLY_APP_ID", false, strategy);



        SignatureProvider signatureProvider = SignatureProvider.INSTANCE;
        com.google.gson.internal.m_2.n(SignatureProvider.scope, null, null, new SignatureInitCoroutine(null), 3, null);

        AppConfigProvider appConfigProvider = AppConfigProvider.INSTANCE;
        com.google.gson.internal.m_2.n(AppConfigProvider.scope, null, null, new AppConfigInitCoroutine(null), 3, null);

        WhiteNoiseProvider whiteNoiseProvider = WhiteNoiseProvider.INSTANCE;
        com.google.gson.internal.m_2.n(WhiteNoiseProvider.scope, null, null, new WhiteNoiseInitCoroutine(null), 3, null);

        SceneVideoProvider sceneVideoProvider = SceneVideoProvider.INSTANCE;
        com.google.gson.internal.m_2.n(SceneVideoProvider.scope, null, null, new SceneVideoInitCoroutine(null), 3, null);

        CountdownDayProvider countdownDayProvider = CountdownDayProvider.INSTANCE;
        Objects.requireNonNull(countdownDayProvider);
        com.google.gson.internal.m_2.n(CountdownDayProvider.scope, null, null, new CountdownDayInitJob(null), 3, null);


        HealthWarnState healthWarnState = HealthWarnState.INSTANCE;
        Handler handler = healthWarnState.getHandler();
        Object value = healthWarnState.getWarnTaskHolder().getValue();
        handler.postDelayed((Runnable) value, healthWarnState.getWarnIntervalMs());
        CountDownTaskProvider countDownTaskProvider = CountDownTaskProvider.INSTANCE;
        Objects.requireNonNull(countDownTaskProvider);
        SoundPool pool = new SoundPool.Builder().setMaxStreams(5).setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(3).build()).build();
        CountDownTaskProvider.soundPool = pool;
        SoundPool soundPool = pool;
        if (soundPool != null) {
            soundPool.setOnLoadCompleteListener(SoundLoadListener.INSTANCE);
        }

        LocationHelper locationHelper = LocationHelper.INSTANCE;
        try {
            LocationManager2.updatePrivacyAgree(BaseApplication.instance, true);
            LocationManager2.updatePrivacyShow(BaseApplication.instance, true, true);
            LocationManager2 locationManager = LocationHelper.locationClient = new LocationManager2(BaseApplication.instance);
            LocationListener2 listener = LocationHelper.defaultCallback;
            try {
                if (listener == null) throw new IllegalArgumentException("listener参数不能为null");
                LocationClient client = locationManager.client;
                if (client != null) {
                    try {
                        client.sendCommand(1002, listener, 0L);
                    } catch (Throwable e) {
                        String where = "setLocationListener";
                        CrashLogger.logError(e, "ALManager", where);
                    }
                }
            } catch (Throwable e) {
                String where = "sLocL";
                CrashLogger.logError(e, "AMClt", where);
            }


            LocationHelper.locationListener = new LocationOption();
            LocationOption locationListener = LocationHelper.locationListener;
            if(locationListener != null) {
                locationListener.locationMode = LocationOption.LocationMode.Battery_Saving;
            }
            LocationOption locationListener2 = LocationHelper.locationListener;
            if(locationListener2 != null) {
                locationListener2.onceLocation = true;
            }
            LocationOption locationListener3 = LocationHelper.locationListener;
            if(locationListener3 != null) {
                locationListener3.needAddress = true;
            }
            LocationOption locationListener4 = LocationHelper.locationListener;
            if(locationListener4 != null) {
                locationListener4.mockEnable = false;
            }
        } catch (Exception ignored) {
        }

        WeatherConfig.publicId = "YOUR_QWEATHER_PUBLIC_ID";
        WeatherConfig.key = "YOUR_QWEATHER_KEY";
        WeatherConfig.baseUrl = System.getProperty("weather.api.url", "https://devapi.qweather.net/v7/sdk/");
        WeatherConfig.context = BaseApplication.instance;

        Context baseContext = BaseApplication.instance;
        NullChecks.checkNotNull(baseContext);
        if (WeixinAuth.api == null) {
            WeixinAuth.api = WXAPIFactory.createWXAPI(baseContext, "YOUR_WECHAT_APP_ID", false);
        }
        IWXAPI wxApi = WeixinAuth.api;
        NullChecks.checkNotNull(wxApi);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        if (Build.VERSION.SDK_INT >= 26) {
            baseContext.registerReceiver(new WeixinUtilsInitReceiver1(), new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), 2);
        } else {
            baseContext.registerReceiver(new WeixinUtilsInitReceiver2(), new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }

        SolarTermProvider solarTermProvider = SolarTermProvider.INSTANCE;
        com.google.gson.internal.m_2.n(SolarTermProvider.scope, null, null, new SolarTermInitCoroutine(null), 3, null);
    }
}
