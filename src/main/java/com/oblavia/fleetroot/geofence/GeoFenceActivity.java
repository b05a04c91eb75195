/*
 * Hosts a GeoFenceFragment for either one vehicle or all vehicles. onCreate takes the intent's
 * "Bundle" extra, titles the toolbar with the vehicle it carries or an all-vehicles label, and
 * hands the same bundle to the fragment as its arguments. Going back, from the toolbar arrow or
 * the system, closes this screen and opens MainActivity. onStart recolours the status bar and
 * toolbar.
 */
package com.oblavia.fleetroot.geofence;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.geofence.GeoFenceFragment;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.main.MainActivity;
import com.oblavia.fleetroot.model.GpsRecord;

import app.util.AppUtils;

public class GeoFenceActivity extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener {
  public Bundle bundle;
  public Toolbar toolbar;
  public TextView titleView;
  public GpsRecord vehicle;
  public Window window;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_geo_fence);

    bundle = new Bundle();
    // getBundleExtra returns null when the intent lacks that extra, so bundle can end up null; the
    // later read is guarded for that case.
    if(getIntent() != null)
      bundle = getIntent().getBundleExtra("Bundle");
    toolbar = findViewById(R.id.toolbar_alert_details);
    // Assumes the toolbar's first child is the title TextView. The text set here is replaced below
    // once the vehicle is known.
    titleView = (TextView) toolbar.getChildAt(0);
    titleView.setText(getString(R.string.alertDetails));
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);

    // Android 5.0 and above
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      toolbar.setElevation(8);
    }

    toolbar.setNavigationIcon(R.drawable.ic_arrow_left);
    toolbar.setNavigationOnClickListener(view -> onBackPressed());

    if(bundle != null)
      vehicle = bundle.getParcelable("Vehicle");
    // With no bundle or no "Vehicle" parcelable, the title falls back to the all-vehicles string.
    titleView.setText(vehicle != null ? vehicle.getVehicleName() : getString(R.string.allvehicle));

    GeoFenceFragment fragment = new GeoFenceFragment();
    fragment.setArguments(bundle);
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    // replace removes any fragment already in the container, such as one restored after
    // recreation, so only one GeoFenceFragment is shown.
    fragmentTransaction.replace(R.id.container, fragment, GeoFenceFragment.class.getName());
    fragmentTransaction.commit();
  }

  @Override
  public void onBackStackChanged() {
  }

  /**
   * Opens MainActivity explicitly instead of returning to the previous screen, with a slide from
   * the left.
   */
  @Override
  public void onBackPressed() {
    finish();
    startActivity(new Intent(this, MainActivity.class));
    overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
  }

  @Override
  public void onStart() {
    super.onStart();
    window = getWindow();

    // Android 5.0 and above
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.setStatusBarColor(AppUtils.getStatusBarColor(this));
    }
    // Colours are read from AppUtils each time the activity becomes visible, not only once at
    // creation.
    toolbar.setBackgroundColor(AppUtils.getPrimaryColor(this));
  }
}
