// Part of the stand-in for the location SDK (see LocationManager2): one fix or one failure, with the fields the
// app's listener reads. The address fields stay null: the stand-in looks up no address.
package location;

import android.location.Location;

public class LocationData extends Location {
    public int errorCode;
    public String errorDetail;
    public int locationType;
    public double longitude;
    public double latitude;
    public int satellites;
    public String country, province, city, cityCode, district, adCode, address, poiName;
    public final QualityReport qualityReport = new QualityReport();

    public static class QualityReport {
        public boolean wifiEnabled;
        public String networkType;
        public long networkTime;
    }

    LocationData(Location fix) {
        super(fix);
        longitude = fix.getLongitude();
        latitude = fix.getLatitude();
        locationType = "gps".equals(fix.getProvider()) ? 1 : 6;
        if (fix.getExtras() != null) satellites = fix.getExtras().getInt("satellites");
    }

    LocationData(int errorCode, String errorDetail) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorDetail = errorDetail;
    }

    public String getErrorInfo() {
        return errorCode == 0 ? "success" : errorDetail;
    }
}
