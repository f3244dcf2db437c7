// Stand-in for the location SDK client (AMapLocationClient-like) that AppBootstrap sets up and LocationHelper starts;
// the SDK is not served. Written from the app's calls: it hands on to Android's LocationManager (network provider
// in Battery_Saving mode, else gps and network) and reports each fix, or why there is none, to the listener as
// LocationData. Coordinates are passed on as the device gives them; no address is looked up.
package location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationManager2 {
    private static boolean privacyAgreed;

    private final Context context;
    private final LocationManager system;
    private final android.location.LocationListener updates = this::deliver;
    private LocationListener listener;
    private LocationOption option = new LocationOption();

    public LocationManager2(Context context) {
        this.context = context.getApplicationContext();
        system = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The SDK refuses to locate until the user has agreed to the privacy terms. */
    public static void updatePrivacyAgree(Context context, boolean agreed) {
        privacyAgreed = agreed;
    }

    public static void updatePrivacyShow(Context context, boolean contains, boolean shown) {
    }

    public void setLocationListener(LocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(LocationListener listener) {
        if (this.listener == listener) this.listener = null;
    }

    public void setLocationOption(LocationOption option) {
        if (option != null) this.option = option;
    }

    public void startLocation() {
        if (listener == null) return;
        if (!privacyAgreed) {
            fail(555570, "privacy terms not agreed");
            return;
        }
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            fail(12, "location permission missing");
            return;
        }
        List<String> providers = new ArrayList<>();
        if (option.locationMode != LocationOption.LocationMode.Battery_Saving) providers.add(LocationManager.GPS_PROVIDER);
        providers.add(LocationManager.NETWORK_PROVIDER);
        boolean started = false;
        for (String provider : providers) {
            if (system.isProviderEnabled(provider)) {
                system.requestLocationUpdates(provider, 2000L, 0f, updates, Looper.getMainLooper());
                started = true;
            }
        }
        if (!started) fail(13, "location providers switched off");
    }

    public void stopLocation() {
        system.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(Location fix) {
        if (option.onceLocation) stopLocation();
        if (listener != null) listener.onLocationChanged(new LocationData(fix));
    }

    private void fail(int code, String detail) {
        listener.onLocationChanged(new LocationData(code, detail));
    }
}
