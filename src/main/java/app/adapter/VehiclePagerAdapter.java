/*
 * Shows one GpsRecord per ViewPager page, each page being a vehicle detail card. The card holds a
 * status icon and label, the vehicle name, odometer, speed, fuel, temperature readings and a
 * location line. instantiateItem inflates the page, adds it to the container and returns the View
 * itself as the page key, which destroyItem later removes. Which blocks appear depends on
 * FleetDisplayUtils.getSelectionPadding and on the portal settings read through
 * AppUtils.getPortalSettings. Taps on the vehicle name reach clickListener, when one is set.
 */
package app.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.GpsRecord;
import com.oblavia.fleetroot.model.PortalSettings;

import app.util.FleetDisplayUtils;
import app.util.AppUtils;
import app.callbacks2.ItemClickCallback;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class VehiclePagerAdapter extends PagerAdapter implements
        View.OnClickListener {
    public List<GpsRecord> records = new ArrayList<>();
    public Context context;
    public ItemClickCallback clickListener;

    /**
     * The list is stored as given, not copied, so later changes made by the caller change the
     * count that getCount() returns.
     */
    public VehiclePagerAdapter(Context context, List<GpsRecord> records) {
        this.records = records;
        this.context = context;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns the inflated page itself as its key, so a page matches its key only by
        // object identity.
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.individual_vehicle_details_mapview,
                container, false);
        // The page is added to the container here, and destroyItem removes that same View object again.
        container.addView(view);

        // The pager's position indexes records directly, so the list must not shrink after
        // getCount unless notifyDataSetChanged is called.
        GpsRecord record = records.get(position);

        LinearLayout status = view.findViewById(R.id.llStatus);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            status.setElevation(8);
        }

        TextView tvVehicleTimeStamp = view.findViewById(R.id.tvVehicleTimeStamp);
        TextView tvVehicleNumber = view.findViewById(R.id.tvVehicleNumber);
        // The adapter itself handles the click, so every page reports the same position 0 through
        // onClick, whichever vehicle it shows.
        tvVehicleNumber.setOnClickListener(this);
        TextView tvLocation = view.findViewById(R.id.tvLocation);

        TextView tvOdometer = view.findViewById(R.id.tvVehicleOdometer);
        TextView tvSpeed = view.findViewById(R.id.tvVehicleSpeed);
        TextView tvFuel = view.findViewById(R.id.tvFuelLevel);
        TextView tvTemp1 = view.findViewById(R.id.tvTemperature1);
        LinearLayout llTemp1 = view.findViewById(R.id.llTemp1);
        TextView tvTemp2 = view.findViewById(R.id.tvTemperature2);
        LinearLayout llTemp2 = view.findViewById(R.id.llTemp2);
        TextView tvTemp3 = view.findViewById(R.id.tvTemperature3);

        ImageView ivTempreature = view.findViewById(R.id.ivTemperature);
        LinearLayout rlTemperatureSensor = view.findViewById(R.id.rlTemperatureSensor);
        LinearLayout llFuel = view.findViewById(R.id.llFuel);
        LinearLayout llSpeed = view.findViewById(R.id.llSpeed);
        LinearLayout llOdeometer = view.findViewById(R.id.llOdeometer);
        ImageView status_icon = view.findViewById(R.id.ivStatus);
        status_icon.setImageResource(FleetDisplayUtils.getStatusIcon(record.getTrackingStatus()));
        tvVehicleTimeStamp.setText(FleetDisplayUtils.getVehicleStatusLabel(record.getTrackingStatus(), context));
        tvVehicleNumber.setText(record.getVehicleName());
        // Distance and speed pass through roundToInt before display, while the fuel level is shown
        // as stored.
        tvOdometer.setText(String.valueOf(FleetDisplayUtils.roundToInt(record.getDistanceCovered())));
        tvSpeed.setText(String.valueOf(FleetDisplayUtils.roundToInt(record.getSpeed())));
        tvFuel.setText(String.valueOf(record.getFuelLevel()));
        // The visibility of the fuel, odometer and speed blocks comes from getSelectionPadding
        // with arguments 8, 6 and 4. Its result goes straight into setVisibility, so it must be a
        // View visibility constant.
        llFuel.setVisibility(FleetDisplayUtils.getSelectionPadding(8));
        llOdeometer.setVisibility(FleetDisplayUtils.getSelectionPadding(6));
        llSpeed.setVisibility(FleetDisplayUtils.getSelectionPadding(4));

        PortalSettings settings = AppUtils.getPortalSettings(context);

        // The temperature block is hidden only when all four sensor settings are null; one
        // configured sensor is enough to show it. settings itself must not be null.
        if (settings.getTemperatureSensor1() == null && settings.getTemperatureSensor2() == null && settings.getTemperatureSensor3() == null && settings.getTemperatureSensor4() == null) {
            rlTemperatureSensor.setVisibility(View.GONE);
        } else {
            rlTemperatureSensor.setVisibility(View.VISIBLE);
        }
        // Readings above 100 or below -50 become 0 before rounding, so 120.4 shows "0 °c" while
        // 36.6 shows its rounded value followed by " °c".
        tvTemp1.setText(String.valueOf(FleetDisplayUtils.roundToInt(clampTemperature(record.getTemperatureSensor1()))).concat(" °c"));
        tvTemp2.setText(String.valueOf(FleetDisplayUtils.roundToInt(clampTemperature(record.getTemperatureSensor2()))).concat(" °c"));
        tvTemp3.setText(String.valueOf(FleetDisplayUtils.roundToInt(clampTemperature(record.getTemperatureSensor3()))).concat(" °c"));

        // A non-empty location is rendered from HTML in toolbar_blue. An empty one falls back to
        // coordinates built from latitude and longitude, shown in toolbar_red. getCurrentLocation
        // must not return null, since isEmpty is called on it.
        if (!record.getCurrentLocation().isEmpty()) {
            tvLocation.setText(Html.fromHtml(record.getCurrentLocation()));
            tvLocation.setTextColor(context.getResources().getColor(R.color.toolbar_blue));
        } else {
            tvLocation.setText(FleetDisplayUtils.formatCoordinates(record.getLatitude(), record.getLongitude()));
            tvLocation.setTextColor(context.getResources().getColor(R.color.toolbar_red));
        }
        // Temperature rows 1 and 2 are shown or hidden through getSelectionPadding with 23 and 24,
        // the same way as the other blocks.
        llTemp1.setVisibility(FleetDisplayUtils.getSelectionPadding(23));
        llTemp2.setVisibility(FleetDisplayUtils.getSelectionPadding(24));

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        container.removeView((View) obj);
    }

    /**
     * The bounds themselves pass, so -50 and 100 are kept while -50.1 and 100.1 become 0. An
     * out-of-range reading therefore looks the same as a real reading of 0.
     */
    public final double clampTemperature(double temperature) {
        if (temperature > 100 || temperature < -50) {
            return 0;
        }
        return temperature;
    }

    public void onClick(View view) {
        // With no listener set, taps on the vehicle name are ignored.
        if (clickListener != null) {
            clickListener.onItemClick(view, 0);
        }
    }

}
