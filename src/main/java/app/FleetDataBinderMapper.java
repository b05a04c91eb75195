/*
 * Turns an inflated layout's root view into the data-binding object for that layout. It resolves
 * first by Android resource id and then by the root's tag. The static block fills layoutIds,
 * mapping each R.layout id to a local index from 1 to 125. getDataBinder looks up that index,
 * requires a non-null tag, and picks a range of 50 indexes: 1 to 50 and 51 to 100 go to switches
 * inside getDataBinder, and 101 to 125 go to getDataBinderByTag. Each case builds its binding only
 * when the tag equals "layout/<name>_0" for that layout, and otherwise throws
 * IllegalArgumentException; getLayoutId, convertBrIdToString and collectDependencies serve the
 * reverse lookups and the dependency list.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.databinding.DashboardBinding;
import app.databinding.ChartFilterBinding;
import app.databinding.IssueItemBinding;
import app.databinding.LoginBindingImpl;
import app.databinding.ActivityFmsMainBinding;
import app.databinding.WizardPagerBinding;
import app.databinding.ImageActivityBinding;
import app.databinding.AssignedVehicleListBinding;
import app.databinding.PhotoCameraBinding;
import app.databinding.ItemClickBinding;
import app.databinding.ActionButtonsBinding;
import app.databinding.BottomsheetVehicleDetailsBindingImpl;
import app.databinding.VehicleAssignmentFormBinding;
import app.databinding.ExpenseFormBinding;
import app.databinding.AssignDriverBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.DialogEnterTextBindingImpl;
import app.databinding.GenerateLinkBinding;
import app.databinding.SignatureDialogBinding;
import app.databinding.DialogUpdateStatusBindingImpl;
import app.databinding.ChartCardBindingImpl;
import app.databinding.AlertsListBinding;
import app.databinding.SchoolListBinding;
import app.databinding.TabLayoutReminderBinding;
import app.databinding.DashboardTabsBinding;
import app.databinding.FragmentDashboardFmsBindingImpl;
import app.databinding.VehicleFilterBinding;
import app.databinding.DashboardBindingImpl;
import app.databinding.FragmentDeliveryViewBindingImpl;
import app.databinding.VehicleBinding;
import app.databinding.FilterChipsBinding;
import app.databinding.EnterpriseDashboardBinding;
import app.databinding.FilterDateBinding;
import app.databinding.PerformanceSummaryBindingImpl;
import app.databinding.VehicleCardsBinding;
import app.databinding.IdCardRespondBinding;
import app.databinding.StudentDetailBinding;
import app.databinding.IncidentResponseBinding;
import app.databinding.FragmentIncpectionListBindingImpl;
import app.databinding.InspectionDetailBinding;
import app.databinding.InspectionDetailBindingImpl;
import app.databinding.StudentCardBinding;
import app.databinding.GpsTrackBinding;
import app.databinding.FragmentMapViewBindingImpl;
import app.databinding.ExpenseBinding;
import app.databinding.AddExpenseBinding;
import app.databinding.FuelEntryBindingImpl;
import app.databinding.AddRenewalBinding;
import app.databinding.AddServiceBinding;
import app.databinding.StudentListBinding;
import app.databinding.ReminderTabsBinding;
import app.databinding.VehicleRenewalBinding;
import app.databinding.FragmentRenewalDoneBindingImpl;
import app.databinding.ReportsBinding;
import app.databinding.HomeBinding;
import app.databinding.ServiceListBinding;
import app.databinding.FragmentServiceDoneBindingImpl;
import app.databinding.ServiceHistoryBinding;
import app.databinding.FragmentServiceMaintainceDashboardBindingImpl;
import app.databinding.SettingsBindingImpl;
import app.databinding.TaskDetailBinding;
import app.databinding.ReassignBinding;
import app.databinding.RoutePointBinding;
import app.databinding.TaskSummaryBinding;
import app.databinding.FilterChartBinding;
import app.databinding.DashboardSummaryBinding;
import app.databinding.ProfileBinding;
import app.databinding.VehicleEditBinding;
import app.databinding.VehicleItemBinding;
import app.databinding.EmptyLayoutBinding;
import app.databinding.FragmentVehiclesBindingImpl;
import app.databinding.IncidentBinding;
import app.databinding.IgnitionReportBindingImpl;
import app.databinding.AlertCountBinding;
import app.databinding.IndividualAssignedVehiclesBindingImpl;
import app.databinding.ChangeLocationItemBinding;
import app.databinding.SummaryItemBinding;
import app.databinding.ValueBinding;
import app.databinding.IndividualDeliveryPerformanceSummaryBindingImpl;
import app.databinding.IndividualDeliverySummaryReportBindingImpl;
import app.databinding.DriverItemBinding;
import app.databinding.TeamDriverItemBinding;
import app.databinding.IndividualEditInspectionItemBindingImpl;
import app.databinding.ExpenseSummaryBinding;
import app.databinding.ExpenseItemBinding;
import app.databinding.IndividualFmsVehicleListBindingImpl;
import app.databinding.IdCardDetailBinding;
import app.databinding.IncidentReportItemBinding;
import app.databinding.InspectionCardBinding;
import app.databinding.IndividualIssueVehicleListBindingImpl;
import app.databinding.InspectionItemBindingImpl;
import app.databinding.IndividualLeaveRequestsBindingImpl;
import app.databinding.IndividualMiscellExpenseBindingImpl;
import app.databinding.VehicleCardBinding;
import app.databinding.IndividualOrderItemsBindingImpl;
import app.databinding.RefuelLogItemBinding;
import app.databinding.IndividualReminderBindingImpl;
import app.databinding.RenewalItemBinding;
import app.databinding.RenewalReminderItemBinding;
import app.databinding.VehicleCheckBinding;
import app.databinding.IndividualSelectedVehiclesBindingImpl;
import app.databinding.IndividualServiceHistoryBindingImpl;
import app.databinding.RoutePointItemBindingImpl;
import app.databinding.ClusterItemBinding;
import app.databinding.VehicleTaskItemBinding;
import app.databinding.TollBinding;
import app.databinding.IndividualTopGeoLocationsBindingImpl;
import app.databinding.TrafficFineBindingImpl;
import app.databinding.TripItemBinding;
import app.databinding.VehicleListBinding;
import app.databinding.IndividualVehicleListFmsBindingImpl;
import app.databinding.IssueListBinding;
import app.databinding.IssueFormBinding;
import app.databinding.LayoutAlertDialogBindingImpl;
import app.databinding.VehicleStatusCountBinding;
import app.databinding.ReminderItemBindingImpl;
import app.databinding.SchoolFilterBinding;
import app.databinding.LayoutTollsTrafficBindingImpl;
import app.databinding.RecyclerBinding;
import app.databinding.TripListBinding;
import app.databinding.VehicleListBindingImpl;
import app.databinding.FragmentValdaNixBinding;
import app.databinding.FmsToolbarBinding;
import app.databinding.AppBarTabsBinding;
import app.databinding.VehicleFormBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper, which the data binding framework calls with a layout
 * resource id, expecting a binding or null. The only state is the static layoutIds table, written
 * during class initialization. The methods here only read it, so an instance holds nothing of its
 * own.
 */
public class FleetDataBinderMapper extends DataBinderMapper {
    /**
     * Keys are R.layout resource ids and values are local indexes 1 to 125; the initial capacity
     * of 125 equals the number of puts in the static block. SparseIntArray.get returns 0 for an
     * absent key, which is why every reader treats 0 or less as an unknown layout. This field
     * initializer comes before the static block in the source, so Java runs it first and the block
     * finds a constructed array. A put of an index above 125 without a matching case would make
     * getDataBinder return null for that layout.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(125);
    
    /**
     * Works in three steps. It turns layoutId into a local index through layoutIds, rejects an
     * untagged root, then chooses a branch from the index's range of 50 and compares the root's
     * tag with the one string that index accepts. The result is a new binding on success and null
     * when the layout id has no entry in the table. A missing or mismatched tag raises an
     * exception instead.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View root, int layoutId) {
        // Left null only when a switch matches no case. Indexes 1 to 100 each have a case, so for
        // those indexes the method either assigns a binding here or throws before returning.
        ViewDataBinding viewDataBinding = null;
        // For example, if layoutId is R.layout.toolbar, the static block stored 123 for it, so
        // localizedLayoutId is 123; an id that was never put gives 0.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Returning null rather than throwing tells the caller this mapper has no binding for the
        // id. The static block stores no negative value, but the test covers that too.
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The tag is checked once here, so every equals in the cases below compares against a
        // non-null value. A tag that is not a String, or the String of another layout, passes this
        // test and is caught by the individual case instead. This RuntimeException differs from
        // the IllegalArgumentException the cases throw for a wrong tag.
        if (root.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // layouts are dispatched in blocks of 50
        int i = (localizedLayoutId - 1) / 50;
        // Worked values of i: index 1 gives 0/50 = 0, 50 gives 49/50 = 0, 51 gives 50/50 = 1, 100
        // gives 99/50 = 1, 101 gives 100/50 = 2 and 125 gives 124/50 = 2. Subtracting 1 before
        // dividing keeps 50 and 100 in the lower range; without it, 50 would give 1 and find no
        // case there. Index 0 never gets this far because of the earlier test, so i is never
        // negative.
        if (i != 0) {
            // Range 1 covers indexes 51 to 100 with a switch written inline in this method, while
            // range 2 is handed to getDataBinderByTag.
            if (i == 1) {
                // There is no default case. Each index from 51 to 100 has a case, and any index
                // outside that range gives an i other than 1, so it never enters this switch.
                switch (localizedLayoutId) {
                    // Every case has the same shape. The break inside the if leaves the whole
                    // switch after the binding is assigned, and a failed equals falls through to
                    // the throw, so control never drops into the next case.
                    case 51:
                        // Calling equals on the literal with the tag as argument means a
                        // non-String tag, such as an Integer, simply does not match. It leads to
                        // the throw rather than a ClassCastException. The "_0" suffix is part of
                        // the exact string that must match.
                        if ("layout/fragment_reminders_0".equals(root.getTag())) {
                            // fragment_reminders uses ReminderTabsBinding, while
                            // fragment_create_reminders at index 24 uses TabLayoutReminderBinding.
                            // These are distinct classes for distinct layouts.
                            viewDataBinding = new ReminderTabsBinding(dataBindingComponent, root);
                            break;
                        }
                        // Thrown when layoutId named fragment_reminders but the root carries
                        // another tag, for instance a root inflated from a different layout. The
                        // message embeds the received tag through string concatenation, which
                        // prints its toString.
                        throw new IllegalArgumentException("The tag for fragment_reminders is invalid. Received: " + root.getTag());
                    case 52:
                        if ("layout/fragment_renewal_0".equals(root.getTag())) {
                            viewDataBinding = new VehicleRenewalBinding(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for fragment_renewal is invalid. Received: " + root.getTag());
                    case 53:
                        if ("layout/fragment_renewal_done_0".equals(root.getTag())) {
                            viewDataBinding = new FragmentRenewalDoneBindingImpl(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for fragment_renewal_done is invalid. Received: " + root.getTag());
                    case 54:
                        if ("layout/fragment_reports_0".equals(root.getTag())) {
                            viewDataBinding = new ReportsBinding(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for fragment_reports is invalid. Received: " + root.getTag());
                    case 55:
                        if ("layout/fragment_school_services_0".equals(root.getTag())) {
                            // fragment_school_services is bound by HomeBinding, while
                            // FragmentValdaNixBinding belongs to school_dashboard_fragment
                            // at index 122. The tag string, not the class name, decides which
                            // layout a binding class serves.
                            viewDataBinding = new HomeBinding(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for fragment_school_services is invalid. Received: " + root.getTag());
                    case 56:
                        if ("layout/fragment_service_0".equals(root.getTag())) {
                            viewDataBinding = new ServiceListBinding(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for fragment_service is invalid. Received: " + root.getTag());
                    case 57:
                        if ("layout/fragment_service_done_0".equals(root.getTag())) {
                            viewDataBinding = new FragmentServiceDoneBindingImpl(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for fragment_service_done is invalid. Received: " + root.getTag());
                    case 58:
                        if ("layout/fragment_service_histroy_0".equals(root.getTag())) {
                            viewDataBinding = new ServiceHistoryBinding(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for fragment_service_histroy is invalid. Received: " + root.getTag());
                    case 59:
                        if ("layout/fragment_service_maintaince_dashboard_0".equals(root.getTag())) {
                            viewDataBinding = new FragmentServiceMaintainceDashboardBindingImpl(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for fragment_service_maintaince_dashboard is invalid. Received: " + root.getTag());
                    case 60:
                        if ("layout/fragment_settings_0".equals(root.getTag())) {
                            viewDataBinding = new SettingsBindingImpl(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + root.getTag());
                    case 61:
                        if ("layout/fragment_task_details_0".equals(root.getTag())) {
                            viewDataBinding = new TaskDetailBinding(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for fragment_task_details is invalid. Received: " + root.getTag());
                    case 62:
                        if ("layout/fragment_task_list_0".equals(root.getTag())) {
                            viewDataBinding = new ReassignBinding(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for fragment_task_list is invalid. Received: " + root.getTag());
                    case 63:
                        if ("layout/fragment_task_route_info_0".equals(root.getTag())) {
                            // fragment_task_route_info is bound by RoutePointBinding, a separate
                            // class from RoutePointItemBindingImpl, which serves
                            // individual_task_details at index 103.
                            viewDataBinding = new RoutePointBinding(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for fragment_task_route_info is invalid. Received: " + root.getTag());
                    case 64:
                        if ("layout/fragment_task_view_0".equals(root.getTag())) {
                            viewDataBinding = new TaskSummaryBinding(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for fragment_task_view is invalid. Received: " + root.getTag());
                    case 65:
                        if ("layout/fragment_trend_line_chart_0".equals(root.getTag())) {
                            viewDataBinding = new FilterChartBinding(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for fragment_trend_line_chart is invalid. Received: " + root.getTag());
                    case 66:
                        if ("layout/fragment_trip_view_0".equals(root.getTag())) {
                            viewDataBinding = new DashboardSummaryBinding(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for fragment_trip_view is invalid. Received: " + root.getTag());
                    case 67:
                        if ("layout/fragment_user_profile_0".equals(root.getTag())) {
                            viewDataBinding = new ProfileBinding(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + root.getTag());
                    // fragment_vehicle_additional is bound by VehicleEditBinding, while
                    // vehicle_edit_fragment at index 125 is bound by VehicleFormBinding. The
                    // layout whose name contains "vehicle_edit" is therefore not the one using
                    // VehicleEditBinding.
                    case 68:
                        if ("layout/fragment_vehicle_additional_0".equals(root.getTag())) {
                            viewDataBinding = new VehicleEditBinding(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for fragment_vehicle_additional is invalid. Received: " + root.getTag());
                    case 69:
                        // Three layouts contain "vehicle_details" and each has its own class.
                        // activity_vehicle_details at index 6 uses WizardPagerBinding, this one
                        // uses VehicleItemBinding, and layout_vehicle_details at index 121 uses
                        // VehicleListBindingImpl.
                        if ("layout/fragment_vehicle_details_0".equals(root.getTag())) {
                            viewDataBinding = new VehicleItemBinding(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for fragment_vehicle_details is invalid. Received: " + root.getTag());
                    case 70:
                        if ("layout/fragment_vehicle_list_0".equals(root.getTag())) {
                            viewDataBinding = new EmptyLayoutBinding(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for fragment_vehicle_list is invalid. Received: " + root.getTag());
                    case 71:
                        if ("layout/fragment_vehicles_0".equals(root.getTag())) {
                            viewDataBinding = new FragmentVehiclesBindingImpl(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for fragment_vehicles is invalid. Received: " + root.getTag());
                    case 72:
                        if ("layout/incidents_home_fragment_0".equals(root.getTag())) {
                            viewDataBinding = new IncidentBinding(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for incidents_home_fragment is invalid. Received: " + root.getTag());
                    case 73:
                        if ("layout/indi_report_ignition_stoppage_new_0".equals(root.getTag())) {
                            viewDataBinding = new IgnitionReportBindingImpl(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for indi_report_ignition_stoppage_new is invalid. Received: " + root.getTag());
                    case 74:
                        if ("layout/individual_alert_settting_0".equals(root.getTag())) {
                            viewDataBinding = new AlertCountBinding(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for individual_alert_settting is invalid. Received: " + root.getTag());
                    case 75:
                        if ("layout/individual_assigned_vehicles_0".equals(root.getTag())) {
                            viewDataBinding = new IndividualAssignedVehiclesBindingImpl(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for individual_assigned_vehicles is invalid. Received: " + root.getTag());
                    case 76:
                        if ("layout/individual_change_location_request_0".equals(root.getTag())) {
                            viewDataBinding = new ChangeLocationItemBinding(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for individual_change_location_request is invalid. Received: " + root.getTag());
                    case 77:
                        if ("layout/individual_child_expense_report_0".equals(root.getTag())) {
                            viewDataBinding = new SummaryItemBinding(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for individual_child_expense_report is invalid. Received: " + root.getTag());
                    case 78:
                        if ("layout/individual_dashboard_reminder_0".equals(root.getTag())) {
                            viewDataBinding = new ValueBinding(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for individual_dashboard_reminder is invalid. Received: " + root.getTag());
                    case 79:
                        if ("layout/individual_delivery_performance_summary_0".equals(root.getTag())) {
                            viewDataBinding = new IndividualDeliveryPerformanceSummaryBindingImpl(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for individual_delivery_performance_summary is invalid. Received: " + root.getTag());
                    case 80:
                        if ("layout/individual_delivery_summary_report_0".equals(root.getTag())) {
                            viewDataBinding = new IndividualDeliverySummaryReportBindingImpl(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for individual_delivery_summary_report is invalid. Received: " + root.getTag());
                    case 81:
                        if ("layout/individual_driver_list_0".equals(root.getTag())) {
                            viewDataBinding = new DriverItemBinding(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for individual_driver_list is invalid. Received: " + root.getTag());
                    case 82:
                        if ("layout/individual_drivers_deliverydashboard_0".equals(root.getTag())) {
                            viewDataBinding = new TeamDriverItemBinding(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for individual_drivers_deliverydashboard is invalid. Received: " + root.getTag());
                    case 83:
                        if ("layout/individual_edit_inspection_item_0".equals(root.getTag())) {
                            viewDataBinding = new IndividualEditInspectionItemBindingImpl(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for individual_edit_inspection_item is invalid. Received: " + root.getTag());
                    case 84:
                        if ("layout/individual_expenditure_0".equals(root.getTag())) {
                            viewDataBinding = new ExpenseSummaryBinding(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for individual_expenditure is invalid. Received: " + root.getTag());
                    case 85:
                        if ("layout/individual_expense_report_title_0".equals(root.getTag())) {
                            viewDataBinding = new ExpenseItemBinding(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for individual_expense_report_title is invalid. Received: " + root.getTag());
                    case 86:
                        if ("layout/individual_fms_vehicle_list_0".equals(root.getTag())) {
                            viewDataBinding = new IndividualFmsVehicleListBindingImpl(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for individual_fms_vehicle_list is invalid. Received: " + root.getTag());
                    case 87:
                        if ("layout/individual_id_card_request_0".equals(root.getTag())) {
                            viewDataBinding = new IdCardDetailBinding(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for individual_id_card_request is invalid. Received: " + root.getTag());
                    case 88:
                        if ("layout/individual_incident_list_0".equals(root.getTag())) {
                            viewDataBinding = new IncidentReportItemBinding(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for individual_incident_list is invalid. Received: " + root.getTag());
                    case 89:
                        if ("layout/individual_inspection_list_0".equals(root.getTag())) {
                            viewDataBinding = new InspectionCardBinding(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for individual_inspection_list is invalid. Received: " + root.getTag());
                    case 90:
                        if ("layout/individual_issue_vehicle_list_0".equals(root.getTag())) {
                            viewDataBinding = new IndividualIssueVehicleListBindingImpl(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for individual_issue_vehicle_list is invalid. Received: " + root.getTag());
                    case 91:
                        if ("layout/individual_item_checklist_0".equals(root.getTag())) {
                            viewDataBinding = new InspectionItemBindingImpl(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for individual_item_checklist is invalid. Received: " + root.getTag());
                    case 92:
                        if ("layout/individual_leave_requests_0".equals(root.getTag())) {
                            viewDataBinding = new IndividualLeaveRequestsBindingImpl(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for individual_leave_requests is invalid. Received: " + root.getTag());
                    case 93:
                        if ("layout/individual_miscell_expense_0".equals(root.getTag())) {
                            viewDataBinding = new IndividualMiscellExpenseBindingImpl(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for individual_miscell_expense is invalid. Received: " + root.getTag());
                    case 94:
                        if ("layout/individual_new_vehicles_0".equals(root.getTag())) {
                            viewDataBinding = new VehicleCardBinding(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for individual_new_vehicles is invalid. Received: " + root.getTag());
                    case 95:
                        if ("layout/individual_order_items_0".equals(root.getTag())) {
                            viewDataBinding = new IndividualOrderItemsBindingImpl(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for individual_order_items is invalid. Received: " + root.getTag());
                    case 96:
                        if ("layout/individual_refuel_log_0".equals(root.getTag())) {
                            viewDataBinding = new RefuelLogItemBinding(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for individual_refuel_log is invalid. Received: " + root.getTag());
                    case 97:
                        if ("layout/individual_reminder_0".equals(root.getTag())) {
                            viewDataBinding = new IndividualReminderBindingImpl(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for individual_reminder is invalid. Received: " + root.getTag());
                    case 98:
                        if ("layout/individual_renewal_0".equals(root.getTag())) {
                            viewDataBinding = new RenewalItemBinding(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for individual_renewal is invalid. Received: " + root.getTag());
                    case 99:
                        if ("layout/individual_renewal_history_0".equals(root.getTag())) {
                            viewDataBinding = new RenewalReminderItemBinding(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for individual_renewal_history is invalid. Received: " + root.getTag());
                    // Index 100 is the last case of range 1: (100 - 1) / 50 = 1. The next index,
                    // 101, gives 2 and is handled by getDataBinderByTag, so moving a layout across
                    // 100 or 50 also moves its case to another branch.
                    case 100:
                        if ("layout/individual_select_vehicle_0".equals(root.getTag())) {
                            viewDataBinding = new VehicleCheckBinding(dataBindingComponent, root);
                            break;
                        }
                        throw new IllegalArgumentException("The tag for individual_select_vehicle is invalid. Received: " + root.getTag());
                }
            } else if (i != 2) {
                // Reached only when i is 3 or more, which needs an index above 150. The static
                // block stores none, and a layout given such an index would get null here rather
                // than a binding.
                return null;
            } else {
                // Range 2 passes the tag as an Object. getDataBinderByTag returns the binding
                // directly, returns null for an index with no case, and throws on a mismatched
                // tag, so viewDataBinding ends up holding either a binding or null.
                viewDataBinding = getDataBinderByTag(dataBindingComponent, root, localizedLayoutId, root.getTag());
            }
            // Returning here keeps the range-0 switch below from running for indexes 51 and up;
            // control reaches that switch only when i is 0.
            return viewDataBinding;
        }
        // Range 0 covers indexes 1 to 50. Every index there has a case and there is no default, so
        // this switch ends either with a binding assigned or with a throw.
        switch (localizedLayoutId) {
            // Index 1 is the smallest value the static block stores. It belongs to
            // activity_dashboard and is bound with DashboardBinding, a different class from
            // DashboardBindingImpl used for fragment_delivery_dashboard at index 28.
            case 1:
                if ("layout/activity_dashboard_0".equals(root.getTag())) {
                    viewDataBinding = new DashboardBinding(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + root.getTag());
            case 2:
                if ("layout/activity_event_vs_time_report_0".equals(root.getTag())) {
                    viewDataBinding = new ChartFilterBinding(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for activity_event_vs_time_report is invalid. Received: " + root.getTag());
            case 3:
                if ("layout/activity_issued_vehicle_0".equals(root.getTag())) {
                    viewDataBinding = new IssueItemBinding(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for activity_issued_vehicle is invalid. Received: " + root.getTag());
            case 4:
                if ("layout/activity_login_0".equals(root.getTag())) {
                    viewDataBinding = new LoginBindingImpl(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + root.getTag());
            case 5:
                if ("layout/activity_main_fms_0".equals(root.getTag())) {
                    viewDataBinding = new ActivityFmsMainBinding(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for activity_main_fms is invalid. Received: " + root.getTag());
            case 6:
                if ("layout/activity_vehicle_details_0".equals(root.getTag())) {
                    viewDataBinding = new WizardPagerBinding(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for activity_vehicle_details is invalid. Received: " + root.getTag());
            case 7:
                if ("layout/activity_view_image_0".equals(root.getTag())) {
                    viewDataBinding = new ImageActivityBinding(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for activity_view_image is invalid. Received: " + root.getTag());
            case 8:
                if ("layout/assigned_vehicle_fragment_0".equals(root.getTag())) {
                    viewDataBinding = new AssignedVehicleListBinding(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for assigned_vehicle_fragment is invalid. Received: " + root.getTag());
            case 9:
                if ("layout/bottom_file_picker_0".equals(root.getTag())) {
                    viewDataBinding = new PhotoCameraBinding(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for bottom_file_picker is invalid. Received: " + root.getTag());
            case 10:
                if ("layout/bottomsheet_common_0".equals(root.getTag())) {
                    viewDataBinding = new ItemClickBinding(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for bottomsheet_common is invalid. Received: " + root.getTag());
            case 11:
                if ("layout/bottomsheet_issue_0".equals(root.getTag())) {
                    viewDataBinding = new ActionButtonsBinding(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for bottomsheet_issue is invalid. Received: " + root.getTag());
            case 12:
                if ("layout/bottomsheet_vehicle_details_0".equals(root.getTag())) {
                    viewDataBinding = new BottomsheetVehicleDetailsBindingImpl(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for bottomsheet_vehicle_details is invalid. Received: " + root.getTag());
            case 13:
                if ("layout/create_update_assignment_vehicle_fragment_0".equals(root.getTag())) {
                    viewDataBinding = new VehicleAssignmentFormBinding(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for create_update_assignment_vehicle_fragment is invalid. Received: " + root.getTag());
            case 14:
                if ("layout/dialog_add_expense_type_0".equals(root.getTag())) {
                    viewDataBinding = new ExpenseFormBinding(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for dialog_add_expense_type is invalid. Received: " + root.getTag());
            case 15:
                if ("layout/dialog_assign_driver_0".equals(root.getTag())) {
                    viewDataBinding = new AssignDriverBinding(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for dialog_assign_driver is invalid. Received: " + root.getTag());
            case 16:
                if ("layout/dialog_change_password_0".equals(root.getTag())) {
                    viewDataBinding = new ConfirmDialogBinding(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for dialog_change_password is invalid. Received: " + root.getTag());
            case 17:
                if ("layout/dialog_enter_text_0".equals(root.getTag())) {
                    viewDataBinding = new DialogEnterTextBindingImpl(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for dialog_enter_text is invalid. Received: " + root.getTag());
            case 18:
                if ("layout/dialog_share_location_0".equals(root.getTag())) {
                    viewDataBinding = new GenerateLinkBinding(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for dialog_share_location is invalid. Received: " + root.getTag());
            case 19:
                if ("layout/dialog_signature_0".equals(root.getTag())) {
                    viewDataBinding = new SignatureDialogBinding(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for dialog_signature is invalid. Received: " + root.getTag());
            case 20:
                if ("layout/dialog_update_status_0".equals(root.getTag())) {
                    viewDataBinding = new DialogUpdateStatusBindingImpl(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for dialog_update_status is invalid. Received: " + root.getTag());
            case 21:
                if ("layout/fragment_adapter_0".equals(root.getTag())) {
                    viewDataBinding = new ChartCardBindingImpl(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for fragment_adapter is invalid. Received: " + root.getTag());
            case 22:
                if ("layout/fragment_alerts_0".equals(root.getTag())) {
                    viewDataBinding = new AlertsListBinding(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for fragment_alerts is invalid. Received: " + root.getTag());
            case 23:
                if ("layout/fragment_change_location_requestes_0".equals(root.getTag())) {
                    viewDataBinding = new SchoolListBinding(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for fragment_change_location_requestes is invalid. Received: " + root.getTag());
            case 24:
                if ("layout/fragment_create_reminders_0".equals(root.getTag())) {
                    viewDataBinding = new TabLayoutReminderBinding(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for fragment_create_reminders is invalid. Received: " + root.getTag());
            case 25:
                if ("layout/fragment_dashboard_0".equals(root.getTag())) {
                    viewDataBinding = new DashboardTabsBinding(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + root.getTag());
            case 26:
                if ("layout/fragment_dashboard_fms_0".equals(root.getTag())) {
                    viewDataBinding = new FragmentDashboardFmsBindingImpl(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for fragment_dashboard_fms is invalid. Received: " + root.getTag());
            case 27:
                if ("layout/fragment_delivery_analytics_report_0".equals(root.getTag())) {
                    viewDataBinding = new VehicleFilterBinding(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for fragment_delivery_analytics_report is invalid. Received: " + root.getTag());
            case 28:
                if ("layout/fragment_delivery_dashboard_0".equals(root.getTag())) {
                    viewDataBinding = new DashboardBindingImpl(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for fragment_delivery_dashboard is invalid. Received: " + root.getTag());
            case 29:
                if ("layout/fragment_delivery_view_0".equals(root.getTag())) {
                    viewDataBinding = new FragmentDeliveryViewBindingImpl(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for fragment_delivery_view is invalid. Received: " + root.getTag());
            case 30:
                if ("layout/fragment_document_0".equals(root.getTag())) {
                    viewDataBinding = new VehicleBinding(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for fragment_document is invalid. Received: " + root.getTag());
            case 31:
                if ("layout/fragment_driver_list_0".equals(root.getTag())) {
                    viewDataBinding = new FilterChipsBinding(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for fragment_driver_list is invalid. Received: " + root.getTag());
            case 32:
                if ("layout/fragment_enterprise_dashboard_0".equals(root.getTag())) {
                    viewDataBinding = new EnterpriseDashboardBinding(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for fragment_enterprise_dashboard is invalid. Received: " + root.getTag());
            case 33:
                if ("layout/fragment_expense_report_0".equals(root.getTag())) {
                    viewDataBinding = new FilterDateBinding(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for fragment_expense_report is invalid. Received: " + root.getTag());
            case 34:
                if ("layout/fragment_fleet_summary_0".equals(root.getTag())) {
                    viewDataBinding = new PerformanceSummaryBindingImpl(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for fragment_fleet_summary is invalid. Received: " + root.getTag());
            case 35:
                if ("layout/fragment_fmsmain_dashboard_0".equals(root.getTag())) {
                    viewDataBinding = new VehicleCardsBinding(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for fragment_fmsmain_dashboard is invalid. Received: " + root.getTag());
            case 36:
                if ("layout/fragment_i_d_card_view_0".equals(root.getTag())) {
                    viewDataBinding = new IdCardRespondBinding(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for fragment_i_d_card_view is invalid. Received: " + root.getTag());
            case 37:
                if ("layout/fragment_idcard_home_0".equals(root.getTag())) {
                    viewDataBinding = new StudentDetailBinding(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for fragment_idcard_home is invalid. Received: " + root.getTag());
            case 38:
                if ("layout/fragment_incident_view_0".equals(root.getTag())) {
                    viewDataBinding = new IncidentResponseBinding(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for fragment_incident_view is invalid. Received: " + root.getTag());
            case 39:
                if ("layout/fragment_incpection_list_0".equals(root.getTag())) {
                    viewDataBinding = new FragmentIncpectionListBindingImpl(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for fragment_incpection_list is invalid. Received: " + root.getTag());
            // fragment_inspection_create_update at 40 is bound by InspectionDetailBinding, and
            // fragment_inspection_detail_view at 41 by InspectionDetailBindingImpl. The two
            // classes serve two different layouts despite the shared name stem.
            case 40:
                if ("layout/fragment_inspection_create_update_0".equals(root.getTag())) {
                    viewDataBinding = new InspectionDetailBinding(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for fragment_inspection_create_update is invalid. Received: " + root.getTag());
            case 41:
                if ("layout/fragment_inspection_detail_view_0".equals(root.getTag())) {
                    viewDataBinding = new InspectionDetailBindingImpl(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for fragment_inspection_detail_view is invalid. Received: " + root.getTag());
            case 42:
                if ("layout/fragment_leave_requests_0".equals(root.getTag())) {
                    viewDataBinding = new StudentCardBinding(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for fragment_leave_requests is invalid. Received: " + root.getTag());
            case 43:
                if ("layout/fragment_live_tracking_0".equals(root.getTag())) {
                    viewDataBinding = new GpsTrackBinding(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for fragment_live_tracking is invalid. Received: " + root.getTag());
            case 44:
                if ("layout/fragment_map_view_0".equals(root.getTag())) {
                    viewDataBinding = new FragmentMapViewBindingImpl(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for fragment_map_view is invalid. Received: " + root.getTag());
            case 45:
                if ("layout/fragment_miscellaneous_expense_framgment_0".equals(root.getTag())) {
                    viewDataBinding = new ExpenseBinding(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for fragment_miscellaneous_expense_framgment is invalid. Received: " + root.getTag());
            case 46:
                if ("layout/fragment_new_misc_expense_0".equals(root.getTag())) {
                    viewDataBinding = new AddExpenseBinding(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for fragment_new_misc_expense is invalid. Received: " + root.getTag());
            case 47:
                if ("layout/fragment_new_refuel_log_0".equals(root.getTag())) {
                    viewDataBinding = new FuelEntryBindingImpl(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for fragment_new_refuel_log is invalid. Received: " + root.getTag());
            case 48:
                if ("layout/fragment_new_renewal_0".equals(root.getTag())) {
                    viewDataBinding = new AddRenewalBinding(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for fragment_new_renewal is invalid. Received: " + root.getTag());
            case 49:
                if ("layout/fragment_new_service_0".equals(root.getTag())) {
                    viewDataBinding = new AddServiceBinding(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for fragment_new_service is invalid. Received: " + root.getTag());
            // Index 50 is the last case of range 0, since (50 - 1) / 50 = 0 sends it here. The
            // next index, 51, goes to the inline switch for i == 1.
            case 50:
                if ("layout/fragment_poidistribustion_0".equals(root.getTag())) {
                    viewDataBinding = new StudentListBinding(dataBindingComponent, root);
                    break;
                }
                throw new IllegalArgumentException("The tag for fragment_poidistribustion is invalid. Received: " + root.getTag());
        }
        // Reached with the binding a case assigned before its break. For any tag mismatch an
        // exception has already left the method.
        return viewDataBinding;
    }

    
    static {
        // A local alias of layoutIds. It refers to the same array, so the puts below fill the
        // static field.
        SparseIntArray sparseIntArray = layoutIds;
        // Indexes run from 1 to 125 in alphabetical order of the layout names, with no gaps, and
        // each value must equal the case number that builds that layout's binding. Inserting a
        // layout in the middle would shift every later index and so every later case number.
        // Giving two layouts the same index would send both to one case, where one of their tags
        // fails the equals and throws.
        sparseIntArray.put(R.layout.activity_dashboard, 1);
        // Each key must appear once. SparseIntArray.put replaces the value of an existing key, so
        // a repeated R.layout id would keep only the later index, and no lookup would reach the
        // earlier one's case.
        sparseIntArray.put(R.layout.activity_event_vs_time_report, 2);
        sparseIntArray.put(R.layout.activity_issued_vehicle, 3);
        sparseIntArray.put(R.layout.activity_login, 4);
        sparseIntArray.put(R.layout.activity_main_fms, 5);
        sparseIntArray.put(R.layout.activity_vehicle_details, 6);
        sparseIntArray.put(R.layout.activity_view_image, 7);
        sparseIntArray.put(R.layout.assigned_vehicle_fragment, 8);
        sparseIntArray.put(R.layout.bottom_file_picker, 9);
        sparseIntArray.put(R.layout.bottomsheet_common, 10);
        sparseIntArray.put(R.layout.bottomsheet_issue, 11);
        sparseIntArray.put(R.layout.bottomsheet_vehicle_details, 12);
        sparseIntArray.put(R.layout.create_update_assignment_vehicle_fragment, 13);
        sparseIntArray.put(R.layout.dialog_add_expense_type, 14);
        sparseIntArray.put(R.layout.dialog_assign_driver, 15);
        sparseIntArray.put(R.layout.dialog_change_password, 16);
        sparseIntArray.put(R.layout.dialog_enter_text, 17);
        sparseIntArray.put(R.layout.dialog_share_location, 18);
        sparseIntArray.put(R.layout.dialog_signature, 19);
        sparseIntArray.put(R.layout.dialog_update_status, 20);
        sparseIntArray.put(R.layout.fragment_adapter, 21);
        sparseIntArray.put(R.layout.fragment_alerts, 22);
        sparseIntArray.put(R.layout.fragment_change_location_requestes, 23);
        sparseIntArray.put(R.layout.fragment_create_reminders, 24);
        sparseIntArray.put(R.layout.fragment_dashboard, 25);
        sparseIntArray.put(R.layout.fragment_dashboard_fms, 26);
        sparseIntArray.put(R.layout.fragment_delivery_analytics_report, 27);
        sparseIntArray.put(R.layout.fragment_delivery_dashboard, 28);
        sparseIntArray.put(R.layout.fragment_delivery_view, 29);
        sparseIntArray.put(R.layout.fragment_document, 30);
        sparseIntArray.put(R.layout.fragment_driver_list, 31);
        sparseIntArray.put(R.layout.fragment_enterprise_dashboard, 32);
        sparseIntArray.put(R.layout.fragment_expense_report, 33);
        sparseIntArray.put(R.layout.fragment_fleet_summary, 34);
        sparseIntArray.put(R.layout.fragment_fmsmain_dashboard, 35);
        sparseIntArray.put(R.layout.fragment_i_d_card_view, 36);
        sparseIntArray.put(R.layout.fragment_idcard_home, 37);
        sparseIntArray.put(R.layout.fragment_incident_view, 38);
        sparseIntArray.put(R.layout.fragment_incpection_list, 39);
        sparseIntArray.put(R.layout.fragment_inspection_create_update, 40);
        sparseIntArray.put(R.layout.fragment_inspection_detail_view, 41);
        sparseIntArray.put(R.layout.fragment_leave_requests, 42);
        sparseIntArray.put(R.layout.fragment_live_tracking, 43);
        sparseIntArray.put(R.layout.fragment_map_view, 44);
        sparseIntArray.put(R.layout.fragment_miscellaneous_expense_framgment, 45);
        sparseIntArray.put(R.layout.fragment_new_misc_expense, 46);
        sparseIntArray.put(R.layout.fragment_new_refuel_log, 47);
        sparseIntArray.put(R.layout.fragment_new_renewal, 48);
        sparseIntArray.put(R.layout.fragment_new_service, 49);
        // Index 50 ends the first range; layouts put up to here are bound by the switch at the end
        // of getDataBinder.
        sparseIntArray.put(R.layout.fragment_poidistribustion, 50);
        // Index 51 starts the second range, bound by the inline switch taken when i == 1.
        sparseIntArray.put(R.layout.fragment_reminders, 51);
        sparseIntArray.put(R.layout.fragment_renewal, 52);
        sparseIntArray.put(R.layout.fragment_renewal_done, 53);
        sparseIntArray.put(R.layout.fragment_reports, 54);
        // fragment_school_services gets 55, so the inline switch for range 1 binds it.
        // school_dashboard_fragment gets 122 and is bound through getDataBinderByTag.
        sparseIntArray.put(R.layout.fragment_school_services, 55);
        sparseIntArray.put(R.layout.fragment_service, 56);
        sparseIntArray.put(R.layout.fragment_service_done, 57);
        sparseIntArray.put(R.layout.fragment_service_histroy, 58);
        sparseIntArray.put(R.layout.fragment_service_maintaince_dashboard, 59);
        sparseIntArray.put(R.layout.fragment_settings, 60);
        sparseIntArray.put(R.layout.fragment_task_details, 61);
        sparseIntArray.put(R.layout.fragment_task_list, 62);
        sparseIntArray.put(R.layout.fragment_task_route_info, 63);
        sparseIntArray.put(R.layout.fragment_task_view, 64);
        sparseIntArray.put(R.layout.fragment_trend_line_chart, 65);
        sparseIntArray.put(R.layout.fragment_trip_view, 66);
        sparseIntArray.put(R.layout.fragment_user_profile, 67);
        sparseIntArray.put(R.layout.fragment_vehicle_additional, 68);
        sparseIntArray.put(R.layout.fragment_vehicle_details, 69);
        sparseIntArray.put(R.layout.fragment_vehicle_list, 70);
        sparseIntArray.put(R.layout.fragment_vehicles, 71);
        sparseIntArray.put(R.layout.incidents_home_fragment, 72);
        sparseIntArray.put(R.layout.indi_report_ignition_stoppage_new, 73);
        sparseIntArray.put(R.layout.individual_alert_settting, 74);
        sparseIntArray.put(R.layout.individual_assigned_vehicles, 75);
        sparseIntArray.put(R.layout.individual_change_location_request, 76);
        sparseIntArray.put(R.layout.individual_child_expense_report, 77);
        sparseIntArray.put(R.layout.individual_dashboard_reminder, 78);
        sparseIntArray.put(R.layout.individual_delivery_performance_summary, 79);
        sparseIntArray.put(R.layout.individual_delivery_summary_report, 80);
        sparseIntArray.put(R.layout.individual_driver_list, 81);
        sparseIntArray.put(R.layout.individual_drivers_deliverydashboard, 82);
        sparseIntArray.put(R.layout.individual_edit_inspection_item, 83);
        sparseIntArray.put(R.layout.individual_expenditure, 84);
        sparseIntArray.put(R.layout.individual_expense_report_title, 85);
        sparseIntArray.put(R.layout.individual_fms_vehicle_list, 86);
        sparseIntArray.put(R.layout.individual_id_card_request, 87);
        sparseIntArray.put(R.layout.individual_incident_list, 88);
        sparseIntArray.put(R.layout.individual_inspection_list, 89);
        sparseIntArray.put(R.layout.individual_issue_vehicle_list, 90);
        sparseIntArray.put(R.layout.individual_item_checklist, 91);
        sparseIntArray.put(R.layout.individual_leave_requests, 92);
        sparseIntArray.put(R.layout.individual_miscell_expense, 93);
        sparseIntArray.put(R.layout.individual_new_vehicles, 94);
        sparseIntArray.put(R.layout.individual_order_items, 95);
        sparseIntArray.put(R.layout.individual_refuel_log, 96);
        sparseIntArray.put(R.layout.individual_reminder, 97);
        sparseIntArray.put(R.layout.individual_renewal, 98);
        sparseIntArray.put(R.layout.individual_renewal_history, 99);
        // Index 100 closes the second range; (100 - 1) / 50 still gives 1.
        sparseIntArray.put(R.layout.individual_select_vehicle, 100);
        // Indexes from 101 are bound by getDataBinderByTag. Values up to 150 still compute i == 2,
        // but getDataBinderByTag has cases only to 125 and returns null beyond them.
        sparseIntArray.put(R.layout.individual_selected_vehicles, 101);
        sparseIntArray.put(R.layout.individual_service_history, 102);
        sparseIntArray.put(R.layout.individual_task_details, 103);
        sparseIntArray.put(R.layout.individual_task_distribustion_marker, 104);
        sparseIntArray.put(R.layout.individual_task_list, 105);
        sparseIntArray.put(R.layout.individual_tolls, 106);
        sparseIntArray.put(R.layout.individual_top_geo_locations, 107);
        sparseIntArray.put(R.layout.individual_traffic_fine, 108);
        sparseIntArray.put(R.layout.individual_tripview_details, 109);
        sparseIntArray.put(R.layout.individual_vehicle_list, 110);
        sparseIntArray.put(R.layout.individual_vehicle_list_fms, 111);
        sparseIntArray.put(R.layout.issue_list_fragment, 112);
        sparseIntArray.put(R.layout.issue_vehicle_edit_fragment, 113);
        sparseIntArray.put(R.layout.layout_alert_dialog, 114);
        sparseIntArray.put(R.layout.layout_dashboard_notification, 115);
        sparseIntArray.put(R.layout.layout_reminders, 116);
        sparseIntArray.put(R.layout.layout_school_selection, 117);
        sparseIntArray.put(R.layout.layout_tolls_traffic, 118);
        sparseIntArray.put(R.layout.layout_top_driver_list, 119);
        sparseIntArray.put(R.layout.layout_trips, 120);
        sparseIntArray.put(R.layout.layout_vehicle_details, 121);
        sparseIntArray.put(R.layout.school_dashboard_fragment, 122);
        sparseIntArray.put(R.layout.toolbar, 123);
        sparseIntArray.put(R.layout.toolbar_tablayout, 124);
        // The last and highest index, 125, equal to the capacity given to layoutIds, so all
        // entries fit the initial capacity.
        sparseIntArray.put(R.layout.vehicle_edit_fragment, 125);
    }

    /**
     * The androidx merged mapper also consults the mappers listed here, so lookups this class does
     * not answer can be handled by the dependency's own mapper.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for the single dependency. A new list and a new mapper instance are created on
        // every call, so callers share no state through the result.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // This DataBinderMapperImpl is the one imported from
        // androidx.databinding.library.baseAdapters, not a class of this app.
        result.add(new DataBinderMapperImpl());
        return result;
    }

    /** The layout id for a root tag "layout/<name>_0" of a layout listed in layoutIds, else 0. */
    @Override
    public int getLayoutId(String tag) {
        // The shortest tag that passes is "layout/_0", nine characters, since the slash and the
        // underscore cannot overlap, so the substring below never gets a start greater than its
        // end. A null tag, or one such as "layout/toolbar_1", returns 0 without any reflection.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // Strips the 7-character "layout/" prefix and the 2-character "_0" suffix. For
            // "layout/toolbar_0", of length 16, substring(7, 14) is "toolbar", and the public
            // static field R.layout.toolbar supplies the id. getInt(null) reads a static field,
            // which needs no instance.
            int id = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
            // R.layout can define a field that the static block does not put. Returning 0 for it
            // keeps this method consistent with getDataBinder, which returns null for the same id.
            // Continuing the example, R.layout.toolbar maps to 123, so its id is returned.
            return layoutIds.get(id) > 0 ? id : 0;
        } catch (ReflectiveOperationException e) {
            // NoSuchFieldException, raised for a name R.layout lacks such as the empty name from
            // "layout/_0", and IllegalAccessException both extend ReflectiveOperationException, so
            // either yields 0.
            return 0;
        }
    }

    /** The name of a BR id, or null. */
    @Override
    public String convertBrIdToString(int localId) {
        // A linear scan over every public field of BR, inherited ones included, reading each as an
        // int and returning the first name whose value equals localId. getFields gives no
        // guaranteed order, so if two BR fields shared a value, the name returned would depend on
        // that order.
        for (java.lang.reflect.Field f : com.oblavia.fleetroot.BR.class.getFields()) {
            try {
                // getInt(null) reads the static value; a match ends the scan at once.
                if (f.getInt(null) == localId) {
                    return f.getName();
                }
            } catch (IllegalAccessException e) {
                // An access failure ends the whole search with null, even when a later field would
                // have matched.
                return null;
            }
        }
        // No public field of BR holds localId, so there is no name to give.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // This multi-root variant never builds a binding. It returns null when the array is null
        // or empty, when layoutId has no entry in layoutIds, or when the first view already has a
        // tag. Views after the first are not examined.
        if (view == null || view.length == 0 || layoutIds.get(layoutId) <= 0 || view[0].getTag() != null) {
            return null;
        }
        // Reached only for a listed layout whose first view has a null tag; it uses the same
        // exception type and message as getDataBinder for an untagged root.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Builds bindings for indexes 101 to 125 and is called from getDataBinder with the root's tag.
     * Unlike the inline switches, each case returns directly, and the default returns null for
     * every other index, including 1 to 100. A null o fails every equals, so a listed index with a
     * null tag throws with "Received: null" in the message.
     */
    public final ViewDataBinding getDataBinderByTag(DataBindingComponent component, View view, int localizedLayoutId, Object o) {
        switch (localizedLayoutId) {
            // Index 101 is the first of the third range: (101 - 1) / 50 = 2.
            case 101:
                if ("layout/individual_selected_vehicles_0".equals(o)) {
                    return new IndividualSelectedVehiclesBindingImpl(component, view);
                }
                // Thrown when the index is right but the tag belongs to another layout. Because
                // the tag arrives as an Object, a non-String tag is rejected the same way.
                throw new IllegalArgumentException("The tag for individual_selected_vehicles is invalid. Received: " + o);
            case 102:
                if ("layout/individual_service_history_0".equals(o)) {
                    return new IndividualServiceHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for individual_service_history is invalid. Received: " + o);
            // individual_task_details is bound by RoutePointItemBindingImpl, a different class
            // from RoutePointBinding, which serves fragment_task_route_info at index 63.
            case 103:
                if ("layout/individual_task_details_0".equals(o)) {
                    return new RoutePointItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for individual_task_details is invalid. Received: " + o);
            case 104:
                if ("layout/individual_task_distribustion_marker_0".equals(o)) {
                    return new ClusterItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for individual_task_distribustion_marker is invalid. Received: " + o);
            case 105:
                if ("layout/individual_task_list_0".equals(o)) {
                    return new VehicleTaskItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for individual_task_list is invalid. Received: " + o);
            case 106:
                if ("layout/individual_tolls_0".equals(o)) {
                    return new TollBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for individual_tolls is invalid. Received: " + o);
            case 107:
                if ("layout/individual_top_geo_locations_0".equals(o)) {
                    return new IndividualTopGeoLocationsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for individual_top_geo_locations is invalid. Received: " + o);
            case 108:
                if ("layout/individual_traffic_fine_0".equals(o)) {
                    return new TrafficFineBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for individual_traffic_fine is invalid. Received: " + o);
            case 109:
                if ("layout/individual_tripview_details_0".equals(o)) {
                    return new TripItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for individual_tripview_details is invalid. Received: " + o);
            // individual_vehicle_list uses VehicleListBinding, while layout_vehicle_details at
            // index 121 uses VehicleListBindingImpl. The similar class names do not imply a shared
            // layout.
            case 110:
                if ("layout/individual_vehicle_list_0".equals(o)) {
                    return new VehicleListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for individual_vehicle_list is invalid. Received: " + o);
            // individual_vehicle_list_fms at 111 and individual_fms_vehicle_list at 86 are
            // separate layouts. This one gets IndividualVehicleListFmsBindingImpl and the other
            // gets IndividualFmsVehicleListBindingImpl.
            case 111:
                if ("layout/individual_vehicle_list_fms_0".equals(o)) {
                    return new IndividualVehicleListFmsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for individual_vehicle_list_fms is invalid. Received: " + o);
            case 112:
                if ("layout/issue_list_fragment_0".equals(o)) {
                    return new IssueListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for issue_list_fragment is invalid. Received: " + o);
            case 113:
                if ("layout/issue_vehicle_edit_fragment_0".equals(o)) {
                    return new IssueFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for issue_vehicle_edit_fragment is invalid. Received: " + o);
            case 114:
                if ("layout/layout_alert_dialog_0".equals(o)) {
                    return new LayoutAlertDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_alert_dialog is invalid. Received: " + o);
            case 115:
                if ("layout/layout_dashboard_notification_0".equals(o)) {
                    return new VehicleStatusCountBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_dashboard_notification is invalid. Received: " + o);
            case 116:
                if ("layout/layout_reminders_0".equals(o)) {
                    return new ReminderItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_reminders is invalid. Received: " + o);
            case 117:
                if ("layout/layout_school_selection_0".equals(o)) {
                    return new SchoolFilterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_school_selection is invalid. Received: " + o);
            case 118:
                if ("layout/layout_tolls_traffic_0".equals(o)) {
                    return new LayoutTollsTrafficBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_tolls_traffic is invalid. Received: " + o);
            case 119:
                if ("layout/layout_top_driver_list_0".equals(o)) {
                    return new RecyclerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_top_driver_list is invalid. Received: " + o);
            case 120:
                if ("layout/layout_trips_0".equals(o)) {
                    return new TripListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_trips is invalid. Received: " + o);
            case 121:
                if ("layout/layout_vehicle_details_0".equals(o)) {
                    return new VehicleListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_vehicle_details is invalid. Received: " + o);
            case 122:
                if ("layout/school_dashboard_fragment_0".equals(o)) {
                    // school_dashboard_fragment maps to FragmentValdaNixBinding, and
                    // fragment_school_services maps to HomeBinding at index 55. The pairing
                    // follows the tag, not the class name.
                    return new FragmentValdaNixBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for school_dashboard_fragment is invalid. Received: " + o);
            // A full trace of toolbar: getLayoutId turns "layout/toolbar_0" into R.layout.toolbar,
            // and layoutIds maps that id to 123. (123 - 1) / 50 = 2 sends it here, and this case
            // builds FmsToolbarBinding.
            case 123:
                if ("layout/toolbar_0".equals(o)) {
                    return new FmsToolbarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + o);
            case 124:
                if ("layout/toolbar_tablayout_0".equals(o)) {
                    return new AppBarTabsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_tablayout is invalid. Received: " + o);
            // Index 125 is the highest case and matches the last put in the static block. A layout
            // put at 126 would also need a case here, or the default returns null for it.
            case 125:
                if ("layout/vehicle_edit_fragment_0".equals(o)) {
                    return new VehicleFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for vehicle_edit_fragment is invalid. Received: " + o);
            // Any index without a case, whether 1 to 100 or anything above 125, ends here with
            // null.
            default:
                return null;
        }
    }
}
