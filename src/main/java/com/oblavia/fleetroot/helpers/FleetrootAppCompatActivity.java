/*
 * Base activity giving screens a shared logout, error toasts and one progress dialog. showError
 * chooses between a connectivity toast, logout on a 401, or showing the message itself. logout
 * wipes the userinfo preferences, cancels notification 0 and opens LoginActivity. The progress
 * dialog sits in a static field shared by every subclass. showProgress shows it, and
 * dismissDialogTask closes it 25 seconds after showing or 1.5 seconds after an activity stops.
 */
package com.oblavia.fleetroot.helpers;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.login.LoginActivity;

public class FleetrootAppCompatActivity extends AppCompatActivity {

  public Handler handler = new Handler();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /** The screens show their titles in their toolbars' own views, so the action bar's title stays off. */
  @Override
  public void setSupportActionBar(Toolbar toolbar) {
    super.setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
  }

  /**
   * Returns false if any step throws; steps that already ran, such as clearing preferences, are
   * not undone.
   */
  public boolean logout() {
    try {
      SharedPreferences sharedPref = getSharedPreferences(getString(R.string.userinfo), MODE_PRIVATE);
      SharedPreferences.Editor prefEditor = sharedPref.edit();
      prefEditor.clear();
      prefEditor.apply();

      NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Service.NOTIFICATION_SERVICE);
      if (notificationManager != null)
        notificationManager.cancel(0);

      finish();
      startActivity(new Intent(this, LoginActivity.class));
      overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
    return true;
  }

  /**
   * The checks run in order, so a message containing both the fixed substring and "401" gets only
   * the connectivity toast. A null message shows nothing.
   */
  public void showError(String errorMsg) {
    try {
      if (errorMsg != null && errorMsg.contains("api.service.example")) {
        Toast.makeText(this, getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
      } else if (errorMsg != null && errorMsg.contains("401")) {
        this.logout();
      } else if (errorMsg != null) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void postDismissDelayed() {
    handler.postDelayed(dismissDialogTask, 1500);
  }

  public void showProgressNotCancelable() {
    showProgress(false);
  }

  /**
   * Static, so a dialog opened by one activity is still seen by the next, and showProgress there
   * returns early instead of opening a second one.
   */
  public static ProgressDialog progressDialog;

  public void showProgress(boolean cancelable) {

    try {
      // A dialog that is still showing is kept and the call returns early. One that exists but is
      // hidden is dismissed and replaced.
      if (progressDialog != null) {
        if (progressDialog.isShowing()) return;
        progressDialog.dismiss();
        progressDialog = null;
      }
      progressDialog = new ProgressDialog(this);
      progressDialog.show();
      progressDialog.setCancelable(cancelable);
      progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      progressDialog.setContentView(R.layout.progressbar_layout);
      // Restarts the 25000 ms timeout so each new dialog gets the full time before
      // dismissDialogTask closes it.
      handler.removeCallbacks(dismissDialogTask);
      handler.postDelayed(dismissDialogTask, 25000);
    } catch (Exception e) {

    }

  }

  /**
   * Always nulls the static field, even when the dialog was already hidden, so the next
   * showProgress builds a new one.
   */
  public Runnable dismissDialogTask = new Runnable() {
    @Override
    public void run() {
      try {
        if (progressDialog != null && progressDialog.isShowing()) {
          progressDialog.dismiss();
        }
        progressDialog = null;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  };

  /**
   * Schedules dismissal 1500 ms after stopping, on this activity's handler, so a dialog left open
   * when the screen goes away closes shortly after.
   */
  @Override
  public void onStop() {
    postDismissDelayed();
    super.onStop();
  }
}
