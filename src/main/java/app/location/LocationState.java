package app.location;

import android.location.LocationListener;
import android.location.LocationManager;

/**
 * 定位状态
 */
public class LocationState {
  public interface LocationCallback {
    void onLocationChanged(double longitude, double latitude);
  }

  /**
   * Set false after the first callback, so later fixes update the coordinates without notifying.
   */
  public static boolean awaitingFirstFix = true; // 是否尚未回调过首次获取到的经纬度信息
  public static boolean gpsFixed = false; // GPS是否已定位（可用卫星数不少于4颗）
  /**
   * Null until the first converted fix. Holds the value rounded to two decimals.
   */
  public static Double longitude; //经度
  public static Double latitude;  //纬度

  public static LocationManager locationManager; //保持单例就可以了
  public static LocationListener locationListener;
}
