/*
 * Lists temperature sensor readings for one vehicle in a RecyclerView. Each row shows the vehicle
 * name, location, date, time and up to four sensor values. The holder hides sensor blocks left
 * unnamed by the portal settings and shows limit icons only when an alert setting exists.
 * bindTemperature then decides for each sensor whether the reading crossed the upper or lower
 * limit, and tapping a location opens a geo query for its text.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.PortalSettings;
import com.oblavia.fleetroot.model.TemperatureSensorAlertSetting;
import com.oblavia.fleetroot.model.TemperatureSensorReport;

import app.util.AppUtils;
import app.util.FleetDisplayUtils;
import app.util.DateUtils;

import java.util.List;

public class TemperatureReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<TemperatureSensorReport>reports;
    public String vehicleName;
    /**
     * May be null; then every limit icon is hidden and no limit checks run.
     */
    public TemperatureSensorAlertSetting alertSetting;

    public TemperatureReportAdapter(Context context, List<TemperatureSensorReport>reports,String vehicleName,TemperatureSensorAlertSetting alertSetting){
        this.context=context;
        this.reports=reports;
        this.vehicleName=vehicleName;
        this.alertSetting=alertSetting;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= DateUtils.inflateView(parent, R.layout.individual_temperature_report, parent, false);

        return new TemperatureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        TemperatureViewHolder viewHolder= (TemperatureViewHolder) holder;
        TemperatureSensorReport report=reports.get(position);

        viewHolder.vehicleNameView.setText(vehicleName);
        // Falls back to "lat,lng" when the place name is null or at most one character long, so a
        // one-letter name is treated as missing.
        viewHolder.locationView.setText((report.getLocationName()!=null && report.getLocationName().length()>1)?report.getLocationName():String.valueOf(report.getLatitude()).concat("," + report.getLongitude()));
        // Date and time come from the same timestamp, split into "dd MMM yyyy" and "hh:mm a"
        // fields.
        viewHolder.dateView.setText(FleetDisplayUtils.formatDateWithPattern(report.getTimestamp(),"dd MMM yyyy"));
        viewHolder.timeView.setText(FleetDisplayUtils.formatDateWithPattern(report.getTimestamp(),"hh:mm a"));

        bindTemperature(viewHolder.temperatureView1,viewHolder.limitIcon1,report.getTempSensor1());
        bindTemperature(viewHolder.temperatureView2,viewHolder.limitIcon2,report.getTempSensor2());
        bindTemperature(viewHolder.temperatureView3,viewHolder.limitIcon3,report.getTempSensor3());
        bindTemperature(viewHolder.temperatureView4,viewHolder.limitIcon4,report.getTempSensor4());
    }

    public final void bindTemperature(TextView temperatureView,ImageView limitIcon,double temperature){
        // Holders are recycled, so the icon is reset to hidden and upright before the checks.
        // Without this reset, a row could keep the arrow from an earlier reading.
        if(alertSetting!=null){
            limitIcon.setVisibility(View.INVISIBLE);
            limitIcon.setRotation(0);
        }
        if(alertSetting!=null && alertSetting.isRaiseIfAboveDegrees()){
            // The check is strictly above the limit: with aboveDegree 80, a reading of 80 leaves
            // the icon hidden and 80.5 shows it.
            limitIcon.setVisibility(temperature>alertSetting.getAboveDegree()?View.VISIBLE:View.INVISIBLE);
        }
        //check the lower limit only when the upper limit left the icon invisible.
        if(alertSetting!=null && alertSetting.isRaiseIfBelowDegrees() && limitIcon.getVisibility()==View.INVISIBLE){
            limitIcon.setVisibility(temperature<alertSetting.getBelowDegree()?View.VISIBLE:View.INVISIBLE);
            // A low reading turns the same icon by 180 degrees, e.g. -10 against belowDegree 2
            // shows an inverted icon.
            limitIcon.setRotation(limitIcon.getVisibility()==View.VISIBLE?180:0);
        }

        // Readings above 100 or below -50 are displayed as 0. The limit checks above already used
        // the unclamped value, so 120 with aboveDegree 80 shows the icon next to "0 °c".
        temperature=(temperature>100 || temperature<-50)?0:temperature;
        temperatureView.setText(String.valueOf(FleetDisplayUtils.roundToInt(temperature)).concat(" °c"));
    }

    @Override
    public int getItemCount() {
        return reports!=null?reports.size():0;
    }

    /**
     * Holds one row's views and handles location taps. It is an inner class so it can read the
     * adapter's context and alertSetting when it is created.
     */
    public class TemperatureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView temperatureView1,temperatureView2,temperatureView3,temperatureView4;
        public TextView temperatureLabel1,temperatureLabel2,temperatureLabel3,temperatureLabel4;
        public ImageView limitIcon1, limitIcon2,limitIcon3,limitIcon4;
        public TextView vehicleNameView,locationView,dateView,timeView;
        public RelativeLayout temperatureLayout1,temperatureLayout2,temperatureLayout3,temperatureLayout4;

        public TemperatureViewHolder(View view) {
            super(view);
            temperatureView1=(TextView)view.findViewById(R.id.tvTemperature1);
            temperatureView2=(TextView)view.findViewById(R.id.tvTemperature2);
            temperatureView3=(TextView)view.findViewById(R.id.tvTemperature3);
            temperatureView4=(TextView)view.findViewById(R.id.tvTemperature4);
            limitIcon1 =(ImageView)view.findViewById(R.id.ivLimit1);
            limitIcon2 =(ImageView)view.findViewById(R.id.ivLimit2);
            limitIcon3 =(ImageView)view.findViewById(R.id.ivLimit3);
            limitIcon4 =(ImageView)view.findViewById(R.id.ivLimit4);
            vehicleNameView=(TextView)view.findViewById(R.id.tvVehicleName);
            locationView=(TextView)view.findViewById(R.id.tvLocation);
            locationView.setOnClickListener(this);

            dateView=(TextView)view.findViewById(R.id.tvDate);
            timeView=(TextView)view.findViewById(R.id.tvTime);

            temperatureLabel1=(TextView)view.findViewById(R.id.tvTemperatureLabel1);
            temperatureLabel2=(TextView)view.findViewById(R.id.tvTemperatureLabel2);
            temperatureLabel3=(TextView)view.findViewById(R.id.tvTemperatureLabel3);
            temperatureLabel4=(TextView)view.findViewById(R.id.tvTemperatureLabel4);
            temperatureLayout1=(RelativeLayout)view.findViewById(R.id.llTemp1);
            temperatureLayout2=(RelativeLayout)view.findViewById(R.id.llTemp2);
            temperatureLayout3=(RelativeLayout)view.findViewById(R.id.llTemp3);
            temperatureLayout4=(RelativeLayout)view.findViewById(R.id.llTemp4);

            // Read once per holder, so a change in the settings reaches only rows created
            // afterwards.
            PortalSettings settings=AppUtils.getPortalSettings(context);

            // With no alert setting, GONE removes the icons from the layout and bindTemperature
            // never touches them. With a setting, they start visible and are reset on every bind.
            limitIcon1.setVisibility(alertSetting!=null?View.VISIBLE:View.GONE);
            limitIcon2.setVisibility(alertSetting!=null?View.VISIBLE:View.GONE);
            limitIcon3.setVisibility(alertSetting!=null?View.VISIBLE:View.GONE);
            limitIcon4.setVisibility(alertSetting!=null?View.VISIBLE:View.GONE);

            // Without portal settings, all four sensor blocks keep their layout labels and stay
            // visible.
            if(settings!=null){
                setTemperatureLabel(temperatureLabel1, FleetDisplayUtils.emptyToNull(settings.getTemperatureSensor1()),temperatureLayout1);
                setTemperatureLabel(temperatureLabel2, FleetDisplayUtils.emptyToNull(settings.getTemperatureSensor2()),temperatureLayout2);
                setTemperatureLabel(temperatureLabel3, FleetDisplayUtils.emptyToNull(settings.getTemperatureSensor3()),temperatureLayout3);
                setTemperatureLabel(temperatureLabel4, FleetDisplayUtils.emptyToNull(settings.getTemperatureSensor4()),temperatureLayout4);
            }
        }

        @Override
        public void onClick(View view) {
            if (view != null) {
                TextView selText = (TextView) view;
                // The row's text, either a place name or "lat,lng", becomes the query of a geo:0,0
                // URI, so a map app searches for it.
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + selText.getText().toString()));
                context.startActivity(intent);
            }
        }
    }

    private void setTemperatureLabel(TextView label,String labelText,RelativeLayout view){
        // A null label hides the sensor's whole block; a non-null one replaces the layout text.
        if(labelText!=null){
            label.setText(labelText);
        }else {
            view.setVisibility(View.GONE);
        }
    }
}
