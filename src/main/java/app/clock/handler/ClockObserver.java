/*
 * Reacts to values observed on the clock screen, choosing the handling by kind and casting the
 * incoming object to the type that branch expects. The media branches save the chosen white noise
 * or scene video as JSON in shared preferences, then ask the activity to restart music or the
 * video background. The string branch writes into the binding's text view, and three boolean
 * branches only trigger a refresh of skin, background or digit colour. The weather branch either
 * submits a request for a named location or, when the name is empty, sets up the shared
 * LocationState once and reports rounded coordinates to a WeatherLocationListener. Any other kind
 * opens the media selection dialog.
 */
package app.clock.handler;

import android.content.Context;
import android.location.LocationManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.rq.clock.databinding.ActivityClockBinding;
import com.rq.clock.ui.activity.ClockActivity;
import com.rq.clock.ui.dialog.MediaSelectDialog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import client.WeatherClientProvider;
import app.location.CoordinateLocationListener;
import app.location.GpsFixListener;
import app.location.LocationState;
import app.model.SceneVideo;
import app.model.WhiteNoise;
import model.Language;
import model.Unit;
import app.provider.SceneVideoProvider;
import app.provider.WhiteNoiseProvider;
import weather.WeatherClient;
import weather.WeatherLocationListener;
import weather.WeatherRequest;

/** Observer for the clock screen; {@code kind} selects which observed value is handled. */
public final class ClockObserver implements Observer {
    /**
     * Set at construction; each branch casts the value to a fixed type, so pairing a kind with the
     * wrong observed type throws ClassCastException in onChanged.
     */
    public final int kind;
    public final ClockActivity activity;

    public ClockObserver(ClockActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                WhiteNoise whiteNoise = (WhiteNoise) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // A null value is ignored, leaving stored and playing media unchanged.
                if (whiteNoise != null) {
                    WhiteNoiseProvider whiteNoiseProvider = WhiteNoiseProvider.INSTANCE;
                    Intrinsics.stringPlus("setCurrentWhiteNoise() called with: setCurrentWhiteNoise = ", whiteNoise);
                    // Saved under the provider name plus a suffix, before the activity restarts
                    // the music.
                    SPUtils.getInstance().put("WhiteNoiseProvider" + "white_noises", GsonUtils.toJson(whiteNoise));
                    activity.playBackgroundMusic();
                    return;
                }
                return;
            case 1:
                SceneVideo sceneVideo = (SceneVideo) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                if (sceneVideo != null) {
                    SceneVideoProvider sceneVideoProvider = SceneVideoProvider.INSTANCE;
                    Intrinsics.stringPlus("setCurrentSceneVideo() called with: setCurrentSceneVideo = ", sceneVideo);
                    // Same store-then-refresh order as the white-noise branch, under the scene
                    // video key.
                    SPUtils.getInstance().put("SceneVideoProvider" + "scene_video", GsonUtils.toJson(sceneVideo));
                    activity.initVideoBackground();
                    return;
                }
                return;
            case 2:
                String text = (String) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                ActivityClockBinding activityClockBinding = activity.binding;
                // binding is a late-initialised property; reaching this before it is set throws
                // the uninitialised-property exception instead of a plain null pointer.
                if (activityClockBinding != null) {
                    activityClockBinding.textContent.setText(text);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 3:
                Boolean skinChanged = (Boolean) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // The boolean is only a signal; any value, even false, triggers the refresh.
                activity.initSkinTheme();
                return;
            case 4:
                Boolean backgroundChanged = (Boolean) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                activity.initBackground();
                return;
            case 5:
                Boolean colorChanged = (Boolean) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                activity.applyDigitColor();
                return;
            case 6:
                String country = (String) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Both lookup paths below use simplified Chinese and metric units, and results go
                // to a WeatherLoadCallback bound to the activity.
                WeatherLoadCallback weatherLoadCallback = new WeatherLoadCallback(activity);
                Language language = Language.ZH_HANS;
                Unit unit = Unit.METRIC;

                // Without a location name the weather is looked up by the device position.
                if (TextUtils.isEmpty(country)) {
                    WeatherClient client = WeatherClientProvider.get(activity);
                    Context context = client.context;
                    WeatherLocationListener weatherLocationListener = new WeatherLocationListener(client, weatherLoadCallback, language, unit);
                    boolean hasPermission = true;
                    // The location manager and listener live in static LocationState and are
                    // created once: this outer check skips the lock when they exist, and the inner
                    // check under the lock stops two callers from both creating them.
                    if (LocationState.locationManager == null) {
                        // ContextCompat returns 0 for a granted permission; both fine and coarse
                        // location are required, or setup is skipped.
                        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != 0 || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                            hasPermission = false;
                        }

                        if (hasPermission) {
                            synchronized (LocationState.class) {
                                if (LocationState.locationManager == null) {
                                    LocationState.locationManager = (LocationManager) context.getSystemService("location");
                                    // The coordinate listener wraps only the
                                    // WeatherLocationListener of the call that first creates it;
                                    // later calls skip creation and keep this one.
                                    LocationState.locationListener = new CoordinateLocationListener(weatherLocationListener, context);
                                    GpsFixListener gpsFixListener = new GpsFixListener(context);

                                    if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0 && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                                        LocationState.locationManager.addGpsStatusListener(gpsFixListener);
                                        if (LocationState.locationManager.isProviderEnabled("gps")) {
                                            // Asks for updates every 15000 ms with no minimum
                                            // distance, from each provider that is enabled.
                                            LocationState.locationManager.requestLocationUpdates("gps", 15000L, 0.0f, LocationState.locationListener);
                                        }
                                        if (LocationState.locationManager.isProviderEnabled("network")) {
                                            LocationState.locationManager.requestLocationUpdates("network", 15000L, 0.0f, LocationState.locationListener);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    int checkSelfPermission = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION");
                    // granted is 1 only when both permissions are held, otherwise 0.
                    int granted = (checkSelfPermission != 0 || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != 0) ? 0 : 1;

                    if (granted != 0) {
                        // Updates are requested again on every call, so each empty value observed
                        // registers the static listener with the enabled providers once more.
                        boolean gpsEnabled = LocationState.locationManager.isProviderEnabled("gps");
                        if (gpsEnabled) {
                            LocationState.locationManager.requestLocationUpdates("gps", 15000L, 0.0f, LocationState.locationListener);
                        }
                        boolean networkEnabled = LocationState.locationManager.isProviderEnabled("network");
                        if (networkEnabled) {
                            LocationState.locationManager.requestLocationUpdates("network", 15000L, 0.0f, LocationState.locationListener);
                        }

                        if (networkEnabled || gpsEnabled) {
                            // Once a fix exists, each coordinate is rounded to two decimals and
                            // stored back before the lookup. For example, 1.23456 becomes "1.23"
                            // (always with a point, so it parses again), which is stored as 1.23.
                            if (!LocationState.awaitingFirstFix) {
                                DecimalFormat decimalFormat = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
                                String roundedLongitude = decimalFormat.format(LocationState.longitude.doubleValue());
                                String roundedLatitude = decimalFormat.format(LocationState.latitude.doubleValue());

                                LocationState.longitude = Double.parseDouble(roundedLongitude);
                                LocationState.latitude = Double.parseDouble(roundedLatitude);
                                // Longitude is passed first, then latitude.
                                weatherLocationListener.onLocationChanged(LocationState.longitude, LocationState.latitude);
                                return;
                            } else if (!networkEnabled && !LocationState.gpsFixed) {
                                Intrinsics.stringPlus("initWeather() onError: ", new Throwable(" GPS is error [ low power ] "));
                                return;
                            }
                        } else {
                            // Neither provider is enabled, so no lookup happens.
                            Intrinsics.stringPlus("initWeather() onError: ", new Throwable(" GPS is error [ not open ] "));
                            return;
                        }
                    } else {
                        // One or both location permissions are missing, so no lookup happens.
                        Intrinsics.stringPlus("initWeather() onError: ", new Throwable(" GPS is error [ no access ] "));
                        return;
                    }
                    return;
                } else {
                    // With a location name the request is submitted directly, skipping all
                    // location setup.
                    WeatherClient weatherClient = WeatherClientProvider.get(activity);
                    Objects.requireNonNull(weatherClient);
                    weatherClient.submit(new WeatherRequest(weatherClient, country, language, unit, weatherLoadCallback));
                    return;
                }
            default:
                Boolean selectRequested = (Boolean) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // The dialog starts from the current white noise and scene video;
                // ClockMediaDismissListener, assigned after show, handles its dismissal.
                final MediaSelectDialog mediaSelectDialog = MediaSelectDialog.newInstance(WhiteNoiseProvider.INSTANCE.getCurrentWhiteNoise(), SceneVideoProvider.INSTANCE.getCurrentSceneVideo());

                mediaSelectDialog.show(activity.getSupportFragmentManager(), "WhiteNoiseDialog");
                mediaSelectDialog.dismissListener = new ClockMediaDismissListener(activity);
                return;
        }
    }
}
