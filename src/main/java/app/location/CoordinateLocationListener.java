/*
 * Takes location fixes from Android's LocationManager and converts only the points inside a fixed
 * longitude/latitude box. Each converted point is rounded to two decimals and written to the
 * static fields of LocationState. Only the first stored point reaches the callback, guarded by
 * LocationState.awaitingFirstFix, so later fixes only refresh those shared fields. When the
 * network or GPS provider becomes enabled, it registers LocationState.locationListener on
 * LocationState.locationManager, so both must be set before provider events arrive.
 */
package app.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import weather.WeatherLocationListener;

/**
 * 接收定位得到的坐标，进行坐标系转换[WGS-84 转 GCJ-02]，结果保存在 LocationState 中
 */
public final class CoordinateLocationListener implements LocationListener {
  public final LocationState.LocationCallback listener;
  public final Context context;

  /**
   * listener must be a WeatherLocationListener, because onLocationChanged casts it before the
   * first-fix callback; context is used only for the permission checks in onProviderEnabled.
   */
  public CoordinateLocationListener(LocationState.LocationCallback listener, Context context) {
    this.listener = listener;
    this.context = context;
  }

  @Override
  public void onLocationChanged(Location location) {
    if (location != null) {
      double la, lo;
      lo = location.getLongitude();//经度
      la = location.getLatitude(); //纬度
      //坐标系转换[WGS-84 转 GCJ-02]
      double[] loXy;
      // Points outside the box (longitude 72.004 to 137.8347, latitude 0.8293 to 55.8271, bounds
      // included) are dropped rather than passed through: longitude 10.0 gives loXy null, so
      // LocationState keeps its previous values and no callback fires.
      if (!(lo < 72.004) && !(lo > 137.8347) && !(la < 0.8293) && !(la > 55.8271)) { //满足范围转换
        // Both offsets are computed relative to longitude 105 and latitude 35; a fix at 116.4,
        // 39.9 gives x = 11.4 and y = 4.9.
        double x = lo - 105.0D;
        double y = la - 35.0D;

        //计算经度偏移量
        double dx = 300.0D + x + 2.0D * y + 0.1D * x * x + 0.1D * x * y + 0.1D * Math.sqrt(
            Math.abs(x));
        dx += (20.0D * Math.sin(6.0D * x * Math.PI) + 20.0D * Math.sin(2.0D * x * Math.PI)) * 2.0D / 3.0D;
        dx += (20.0D * Math.sin(x * Math.PI) + 40.0D * Math.sin(x / 3.0D * Math.PI)) * 2.0D / 3.0D;
        dx += (150.0D * Math.sin(x / 12.0D * Math.PI) + 300.0D * Math.sin(x / 30.0D * Math.PI)) * 2.0D / 3.0D;

        //计算纬度偏移量
        double dy = -100.0D + 2.0D * x + 3.0D * y + 0.2D * y * y + 0.1D * x * y + 0.2D * Math.sqrt(
            Math.abs(x));
        dy += (20.0D * Math.sin(6.0D * x * Math.PI) + 20.0D * Math.sin(2.0D * x * Math.PI)) * 2.0D / 3.0D;
        dy += (20.0D * Math.sin(y * Math.PI) + 40.0D * Math.sin(y / 3.0D * Math.PI)) * 2.0D / 3.0D;
        dy += (160.0D * Math.sin(y / 12.0D * Math.PI) + 320.0D * Math.sin(y * Math.PI / 30.0D)) * 2.0D / 3.0D;

        double radLat = la / 180.0D * Math.PI;
        double magic = Math.sin(radLat);

        magic = 1.0D - 0.006693421622965943D * magic * magic;
        double sqrtMagic = Math.sqrt(magic);

        // Both sums are scaled into degrees before being added to lo and la; dx is also divided by
        // cos(radLat), so the same dx sum moves longitude further at higher latitudes.
        dx = dx * 180.0D / (Math.cos(radLat) * (6378245.0D / sqrtMagic) * Math.PI);
        dy = dy * 180.0D / (6335552.717000426D / (magic * sqrtMagic) * Math.PI);
        loXy = new double[]{lo + dx, la + dy};
      } else {
        loXy = null;
      }
      if (loXy != null && loXy.length == 2) {
        //转换后的坐标
        LocationState.longitude = loXy[0]; //经度
        LocationState.latitude = loXy[1];  //纬度
        //保留两位小数（固定使用点作为小数分隔符，便于再次解析）
        DecimalFormat decimalFormat = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
        String longitudeText = decimalFormat.format(LocationState.longitude);
        String latitudeText = decimalFormat.format(LocationState.latitude);
        LocationState.longitude = Double.parseDouble(longitudeText);
        LocationState.latitude = Double.parseDouble(latitudeText);
        //向上层调用者通知
        if (LocationState.awaitingFirstFix) {
          //只触发一次回调
          LocationState.awaitingFirstFix = false;
          ((WeatherLocationListener) listener).onLocationChanged(LocationState.longitude, LocationState.latitude);
        }
      }
    }
  }

  /**
   * Updates are registered only when both permissions are granted and the provider is network or
   * GPS; any other provider or a missing permission registers nothing. Updates come every 15000 ms
   * with a 0 m minimum distance and go to LocationState.locationListener, not necessarily to this
   * instance.
   */
  @Override
  public void onProviderEnabled(String provider) {
    //赋予了定位权限
    if (ContextCompat.checkSelfPermission(context,
        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(context,
            Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

      //网络提供商监听定位
      if (LocationManager.NETWORK_PROVIDER.equals(provider)) {
        LocationState.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
            15 * 1000L, 0.0F, LocationState.locationListener);

        //GPS提供商监听定位
      } else if (LocationManager.GPS_PROVIDER.equals(provider)) {
        LocationState.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
            15 * 1000L, 0.0F, LocationState.locationListener);

      }
    }
  }

  @Override
  public void onStatusChanged(String provider, int status, Bundle extras) {

  }

  @Override
  public void onProviderDisabled(String provider) {

  }
}
