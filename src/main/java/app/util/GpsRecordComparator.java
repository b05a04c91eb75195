package app.util;

import com.oblavia.fleetroot.model.GpsRecord;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class GpsRecordComparator {

    public static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

    public static Comparator<GpsRecord> GPS_RECORD_COMPARATOR = new Comparator<GpsRecord>() {

        public int compare(GpsRecord gpsR1, GpsRecord gpsR2) {
            String dateStart = gpsR1.getTimeStamp();
            String dateEnd = gpsR2.getTimeStamp();
            try {
                final Date startDate1 = DATE_FORMAT.parse(dateStart);
                final Date endDate1 = DATE_FORMAT.parse(dateEnd);
                if (startDate1 == null || endDate1 == null) {
                  return 0;
                } else {
                    return startDate1.compareTo(endDate1);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    };
}
