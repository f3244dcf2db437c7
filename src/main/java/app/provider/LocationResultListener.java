/*
 * Singleton location callback that builds a multi-line text report of each result. On success it
 * marks the location helper stopped, lists coordinates, accuracy, speed, bearing, satellites,
 * address fields and fix time, and posts "longitude,latitude" to the helper's live data. On
 * failure it lists the error code, info and detail instead. Both paths then append the quality
 * report and the time the callback ran.
 */
package app.provider;

import com.blankj.utilcode.util.TimeUtils;
import location.LocationData;
import location.LocationListener;
import kotlin.jvm.internal.Intrinsics;

public final class LocationResultListener implements LocationListener {
    public static final LocationResultListener INSTANCE = new LocationResultListener();


    @Override
    public void onLocationChanged(LocationData location) {
        StringBuilder sb = new StringBuilder();
        // Zero means success. Any other code takes the failure branch, which leaves the helper's
        // stopped flag and live data untouched.
        if (location.errorCode == 0) {
            // The helper is marked stopped as soon as a fix succeeds, before the report is built.
            LocationHelper.INSTANCE.setStopped(true);

            //定位成功回调信息，设置相关消息
            sb.append("定位成功").append("\n");
            sb.append("定位类型: ").append(location.locationType).append("\n");
            sb.append("经    度    : ").append(location.longitude).append("\n");
            sb.append("纬    度    : ").append(location.latitude).append("\n");
            sb.append("精    度    : ").append(location.getAccuracy()).append("米").append("\n");
            sb.append("提供者    : ").append(location.getProvider()).append("\n");

            sb.append("速    度    : ").append(location.getSpeed()).append("米/秒").append("\n");
            sb.append("角    度    : ").append(location.getBearing()).append("\n");
            // 获取当前提供定位服务的卫星个数
            sb.append("星    数    : ").append(location.satellites).append("\n");
            sb.append("国    家    : ").append(location.country).append("\n");

            sb.append("省            : ").append(location.province).append("\n");
            sb.append("市            : ").append(location.city).append("\n");
            sb.append("城市编码 : ").append(location.cityCode).append("\n");
            sb.append("区            : ").append(location.district).append("\n");
            sb.append("区域 码   : ").append(location.adCode).append("\n");
            sb.append("地    址    : ").append(location.address).append("\n");
            sb.append("兴趣点    : ").append(location.poiName).append("\n");
            // The fix time uses the same pattern as the callback time appended at the end of the
            // report.
            sb.append("定位时间: ").append(TimeUtils.millis2String(location.getTime(),
                    "yyyy MM dd HH:mm:ss")).append("\n");

            // postValue lets this update come from a thread other than main. Observers receive
            // longitude then latitude joined by a comma, e.g. 1.5,2.5.
            LocationHelper.INSTANCE.getLocationLiveData().postValue(location.longitude + "," + location.latitude);
        } else {
            // 定位失败
            sb.append("定位失败").append("\n");
            sb.append("错误码:").append(location.errorCode).append("\n");
            sb.append("错误信息:").append(location.getErrorInfo()).append("\n");
            sb.append("错误描述:").append(location.errorDetail).append("\n");
        }

        // This part is appended on success and failure alike, so qualityReport is dereferenced in
        // both cases.
        sb.append("***定位质量报告***").append("\n");
        sb.append("* WIFI开关：").append(location.qualityReport.wifiEnabled ? "开启" : "关闭").append("\n");
        sb.append("* 网络类型：").append(location.qualityReport.networkType).append("\n");
        sb.append("* 网络耗时：").append(location.qualityReport.networkTime).append("\n");
        sb.append("****************").append("\n");
        //定位之后的回调时间
        sb.append("回调时间: ").append(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy MM dd HH:mm" +
                ":ss")).append("\n");

        Intrinsics.stringPlus("onLocationChanged: ", sb);
    }
}
