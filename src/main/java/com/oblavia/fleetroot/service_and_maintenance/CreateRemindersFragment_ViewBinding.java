/*
 * Connects CreateRemindersFragment's two view fields to its layout when ButterKnife.bind builds it
 * with the fragment and root view. Each lookup throws if the id is missing or has another view
 * type, and unbind clears both fields once, throwing on a second call.
 */
package com.oblavia.fleetroot.service_and_maintenance;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.oblavia.fleetroot.R;

public class CreateRemindersFragment_ViewBinding implements Unbinder {
  public CreateRemindersFragment target;

  public CreateRemindersFragment_ViewBinding(CreateRemindersFragment target, View source) {
    this.target = target;

    target.tabLayoutReminder = Utils.findRequiredViewAsType(source, R.id.tabLayoutReminder, "field 'tabLayoutReminder'", TabLayout.class);
    target.vpReminder = Utils.findRequiredViewAsType(source, R.id.vpReminder, "field 'vpReminder'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CreateRemindersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutReminder = null;
    target.vpReminder = null;
  }
}
