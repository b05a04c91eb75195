/*
 * Orders GPS records by the time in their timestamp strings, oldest first, for use when sorting
 * lists. Both timestamps are parsed with the shared format on every comparison, and a parse
 * failure is logged and leaves that side null.
 */
package app.util;

import com.oblavia.fleetroot.model.GpsRecord;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class GpsRecordComparator {

    /**
     * One shared SimpleDateFormat serves every comparison, so sorts must not run on several
     * threads at once.
     */
    public static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

    public static Comparator<GpsRecord> GPS_RECORD_COMPARATOR = new Comparator<GpsRecord>() {

        public int compare(GpsRecord gpsR1, GpsRecord gpsR2) {
            String dateStart = gpsR1.getTimeStamp();
            String dateEnd = gpsR2.getTimeStamp();
            Date startDate1 = null, endDate1 = null;
            try {
                startDate1 = DATE_FORMAT.parse(dateStart);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                endDate1 = DATE_FORMAT.parse(dateEnd);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A record without a usable time sorts after those with one.
            if (startDate1 == null || endDate1 == null) {
                // Two unparsable records compare equal; a null against a date gives 1, and a date
                // against a null gives -1.
                return startDate1 == endDate1 ? 0 : (startDate1 == null ? 1 : -1);
            }
            return startDate1.compareTo(endDate1);
        }
    };
}
