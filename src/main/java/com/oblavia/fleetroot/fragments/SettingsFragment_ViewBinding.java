/*
 * ButterKnife view binding for SettingsFragment, which ButterKnife.bind resolves to this class.
 * The constructor fills the fragment's switch and spinner fields, and unbind clears them once.
 */
package com.oblavia.fleetroot.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblavia.fleetroot.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the layout or has a different view
    // type.
    target.switchCluster = Utils.findRequiredViewAsType(source, R.id.switchCluster, "field 'switchCluster'", Switch.class);
    target.switchVoice = Utils.findRequiredViewAsType(source, R.id.switchVoice, "field 'switchVoice'", Switch.class);
    target.spinnerLanguage = Utils.findRequiredViewAsType(source, R.id.spinnerLanguage, "field 'spinnerLanguage'", Spinner.class);
    // rlLanguage is only required to exist. It is kept in a local and not stored on the fragment.
    RelativeLayout rlLanguage = Utils.findRequiredViewAsType(source, R.id.rlLanguage, "field 'rlLanguage'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchCluster = null;
    target.switchVoice = null;
    target.spinnerLanguage = null;
  }
}
