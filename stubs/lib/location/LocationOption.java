// Part of the stand-in for the location SDK (see LocationManager2): the options AppBootstrap sets.
package location;

public class LocationOption {
    public enum LocationMode {
        /** Network provider only, no GPS. */
        Battery_Saving
    }

    public LocationMode locationMode;
    /** Stop after the first fix. */
    public boolean onceLocation;
    public boolean needAddress;
    public boolean mockEnable;
}
