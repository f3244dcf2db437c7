// Part of the stand-in for the location SDK (see LocationManager2): the listener the app hands its fixes to.
package location;

public interface LocationListener {
    void onLocationChanged(LocationData location);
}
