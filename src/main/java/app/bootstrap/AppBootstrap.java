/*
 * Starts the app's third-party SDKs and in-app providers in one fixed sequence, all built on the
 * application singleton BaseApplication.instance. Results land in static fields of other classes
 * (CountDownTaskProvider.soundPool, LocationHelper.locationClient and locationOption,
 * WeatherConfig, WeixinAuth.api) for later use by the rest of the app. Utils.init runs first
 * because the crash-report step reads the app back through Utils.getApp(). Failures in the
 * location block are swallowed so that weather, WeChat and solar-term setup still run.
 */
package app.bootstrap;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;

import app.ads.AdSdkStartCallback;

import com.blankj.utilcode.util.Utils;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rq.clock.base.BaseApplication;
import com.rq.clock.repo.provider.CountDownTaskProvider;
import com.rq.clock.util.WeixinRegisterReceiver;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.media.WeixinAuth;

import app.provider.HealthWarnState;
import app.provider.DeviceInfo;
import app.provider.LocationHelper;
import app.provider.SceneVideoProvider;
import app.provider.SignatureProvider;
import app.provider.SoundLoadListener;

import location.LocationManager2;
import location.LocationOption;
import app.provider.LocationResultListener;

import kotlin.jvm.internal.Intrinsics;
import weather.WeatherConfig;



public class AppBootstrap {
    /**
     * Call once, after BaseApplication.instance is set; calling again repeats every init and
     * registers one more broadcast receiver each time.
     */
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
        // Start is issued only after init has received the config above; its outcome goes to
        // AdSdkStartCallback.
        TTAdSdk.start(new AdSdkStartCallback());

        ProviderInits.userSession();
        ProviderInits.skins();

        BaseApplication instance = BaseApplication.instance;
        // Throws if the application instance is still null, so a missing instance stops bootstrap
        // here instead of reaching the analytics init.
        Intrinsics.checkNotNull(instance);
        UMConfigure.init(instance, "YOUR_UMENG_APP_KEY", DeviceInfo.INSTANCE.getChannel(), 1, null);

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setProcessEvent(true);
        UMConfigure.setLogEnabled(false);

        // Crash reports carry the same channel as analytics, while the app version is a fixed
        // string rather than read from the package.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(Utils.getApp());
        String channel = DeviceInfo.INSTANCE.getChannel();
        strategy.setAppChannel(channel);
        strategy.setAppVersion("4.3.0");
        CrashReport.initCrashReport(Utils.getApp(), "YOUR_BUGLY_APP_ID", false, strategy);



        SignatureProvider.INSTANCE.init();
        ProviderInits.appConfig();
        ProviderInits.whiteNoise();
        SceneVideoProvider.INSTANCE.init();
        ProviderInits.countdownDays();


        HealthWarnState healthWarnState = HealthWarnState.INSTANCE;
        Handler handler = healthWarnState.getHandler();
        // Only the first warning is scheduled here, delayed by getWarnIntervalMs() on the state's
        // own handler.
        handler.postDelayed(healthWarnState.getWarnTaskHolder().getValue(), healthWarnState.getWarnIntervalMs());
        // Up to five sounds can play at once on the music stream; the pool is stored statically
        // for countdown code, and the load listener is attached before anything is loaded.
        SoundPool pool = new SoundPool.Builder().setMaxStreams(5).setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC).build()).build();
        CountDownTaskProvider.soundPool = pool;
        if (pool != null) {
            pool.setOnLoadCompleteListener(SoundLoadListener.INSTANCE);
        }

        try {
            // Privacy consent flags are set before the client is constructed. Any exception in
            // this block is ignored, which can leave locationClient or locationOption unset.
            LocationManager2.updatePrivacyAgree(BaseApplication.instance, true);
            LocationManager2.updatePrivacyShow(BaseApplication.instance, true, true);
            LocationManager2 locationManager = LocationHelper.locationClient = new LocationManager2(BaseApplication.instance);
            LocationResultListener listener = LocationHelper.defaultCallback;
            locationManager.setLocationListener(listener);


            // Requests a single battery-saving fix with address and no mock locations; the option
            // is only stored in LocationHelper and is not passed to the client here.
            LocationHelper.locationOption = new LocationOption();
            LocationOption locationOption = LocationHelper.locationOption;
            if(locationOption != null) {
                locationOption.locationMode = LocationOption.LocationMode.Battery_Saving;
            }
            if(locationOption != null) {
                locationOption.onceLocation = true;
            }
            if(locationOption != null) {
                locationOption.needAddress = true;
            }
            if(locationOption != null) {
                locationOption.mockEnable = false;
            }
        } catch (Exception ignored) {
        }

        WeatherConfig.publicId = "YOUR_QWEATHER_PUBLIC_ID";
        WeatherConfig.key = "YOUR_QWEATHER_KEY";
        // The weather.api.url system property overrides the default endpoint when set.
        WeatherConfig.baseUrl = System.getProperty("weather.api.url", "https://devapi.qweather.net/v7/sdk/");
        WeatherConfig.context = BaseApplication.instance;

        Context baseContext = BaseApplication.instance;
        Intrinsics.checkNotNull(baseContext);
        // Reuses an existing handle, but registerApp and receiver registration below still run on
        // every call.
        if (WeixinAuth.api == null) {
            WeixinAuth.api = WXAPIFactory.createWXAPI(baseContext, "YOUR_WECHAT_APP_ID", false);
        }
        IWXAPI wxApi = WeixinAuth.api;
        Intrinsics.checkNotNull(wxApi);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // API 26 and up use the overload that takes an export flag; older versions use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            baseContext.registerReceiver(new WeixinRegisterReceiver(), new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), Context.RECEIVER_EXPORTED);
        } else {
            baseContext.registerReceiver(new WeixinRegisterReceiver(), new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }

        ProviderInits.solarTerms();
    }
}
