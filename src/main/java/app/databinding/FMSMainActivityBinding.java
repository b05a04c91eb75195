/*
 * Binds the main activity layout: a drawer layout with its navigation view, and a view-model
 * variable set through the abstract setViewModel. The constructor also receives the content frame,
 * the toolbar and the organisation text view, but keeps only the drawer and the navigation view as
 * public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.oblavia.fleetroot.fms.main.FMSMainActivityViewModel;

public abstract class FMSMainActivityBinding extends ViewDataBinding {

    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    // variables
    public FMSMainActivityViewModel mViewModel;

    public FMSMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout contentMain, DrawerLayout drawerLayout, NavigationView navigationView
        , Toolbar toolbar, TextView tvSelectedOrg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
    }
    public abstract void setViewModel(FMSMainActivityViewModel ViewModel);
}
