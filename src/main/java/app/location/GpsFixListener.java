/*
 * Decides whether GPS has a usable fix by counting satellites with a nonzero signal-to-noise ratio
 * on each GPS status event, then writes the result to LocationState.gpsFixed. It reads status
 * through LocationState.locationManager, which must be set first. Nothing changes unless both
 * location permissions are granted.
 */
package app.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.GpsSatellite;
import android.location.GpsStatus;

import androidx.core.content.ContextCompat;

import java.util.Iterator;

/**
 * GPS定位监听
 */
public final class GpsFixListener implements GpsStatus.Listener {
  public final Context context;

  public GpsFixListener(Context context) {
    this.context = context;
  }

  @Override
  public void onGpsStatusChanged(int event) {
    if (ContextCompat.checkSelfPermission(context
        , Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        && ContextCompat.checkSelfPermission(context
        , Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
      GpsStatus status = LocationState.locationManager.getGpsStatus(null);
      // count stays 0 for every event other than GPS_EVENT_SATELLITE_STATUS, so such events, for
      // example GPS_EVENT_FIRST_FIX, set gpsFixed back to false.
      int count = 0;
      switch (event) {
        case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
          int maxSatellites = status.getMaxSatellites();
          //GPS卫星状态更新
          Iterator<GpsSatellite> iterator = status.getSatellites().iterator();
          while (iterator.hasNext() && count <= maxSatellites) {
            GpsSatellite satellite = iterator.next();
            // Satellites with SNR 0, 25, 31, 0, 18, 40 give count 4, so gpsFixed becomes true.
            if (satellite.getSnr() != 0.0f) {
              count++;
            }
          }
          break;
        default:
          break;
      }
      LocationState.gpsFixed = count > 3;//信噪比不为0的卫星不少于4颗时视为GPS已定位
    }
  }
}
