/*
 * Holds references to the reports screen's form rows, table rows and dividers, all set once by one
 * constructor with a very long, order-sensitive argument list. After storing each view under its
 * own name, the constructor fills a second set of report-section fields. Some of these point at
 * form rows already stored, so the same view is reachable under two names. The section headers and
 * the expense label come from arguments that have no field of their own. Code that shows or hides
 * a section through the section fields therefore changes the form rows they share.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the inspection form layout. It declares no bound variables and no setters, so it only
 * holds view references.
 */
public abstract class FragmentReportsBinding extends ViewDataBinding {

    /**
     * The form-row fields run from C to Z, then A, B and C0. The constructor takes them
     * interleaved with other rows, so field order and parameter order differ.
     */
    @NonNull
    public final RelativeLayout formRowC;
    @NonNull
    public final RelativeLayout formRowD;
    @NonNull
    public final RelativeLayout formRowE;
    @NonNull
    public final RelativeLayout formRowF;
    /**
     * The same view is also stored as sensorReportsLayout, so changing either name's visibility
     * affects both.
     */
    @NonNull
    public final RelativeLayout formRowG;
    @NonNull
    public final RelativeLayout formRowH;
    /**
     * Also stored as deliverySummaryRow; both names refer to one view object.
     */
    @NonNull
    public final RelativeLayout formRowI;
    /**
     * Also stored as deliveryPerformanceRow; both names refer to one view object.
     */
    @NonNull
    public final RelativeLayout formRowJ;
    /**
     * Also stored as taskReportsLayout.
     */
    @NonNull
    public final RelativeLayout formRowK;
    /**
     * Also stored as deliveryReportsLayout.
     */
    @NonNull
    public final RelativeLayout formRowL;
    /**
     * Also stored as vehicleReportsLayout.
     */
    @NonNull
    public final RelativeLayout formRowM;
    @NonNull
    public final RelativeLayout formRowN;
    @NonNull
    public final RelativeLayout formRowO;
    /**
     * Also stored as fuelReportsLayout.
     */
    @NonNull
    public final RelativeLayout formRowP;
    @NonNull
    public final RelativeLayout formRowQ;
    @NonNull
    public final RelativeLayout formRowR;
    @NonNull
    public final RelativeLayout formRowS;
    @NonNull
    public final RelativeLayout formRowT;
    /**
     * Also stored as taskDistributionRow.
     */
    @NonNull
    public final RelativeLayout formRowU;
    /**
     * Also stored as taskHeatMapRow.
     */
    @NonNull
    public final RelativeLayout formRowV;
    @NonNull
    public final RelativeLayout formRowW;
    @NonNull
    public final RelativeLayout formRowX;
    @NonNull
    public final RelativeLayout formRowY;
    @NonNull
    public final RelativeLayout formRowZ;
    /**
     * A, B and C0 come after Z both here and in the constructor's parameter list.
     */
    @NonNull
    public final RelativeLayout formRowA;
    @NonNull
    public final RelativeLayout formRowB;
    /**
     * C0 is a separate field from formRowC; each takes its own constructor argument.
     */
    @NonNull
    public final RelativeLayout formRowC0;
    /**
     * The table rows D to G are passed together, directly after the form rows.
     */
    @NonNull
    public final TableRow tableRowD;
    @NonNull
    public final TableRow tableRowE;
    @NonNull
    public final TableRow tableRowF;
    @NonNull
    public final TableRow tableRowG;
    /**
     * The divider fields run from H to V. In the constructor they are interleaved with two other
     * View parameters.
     */
    @NonNull
    public final View dividerH;
    @NonNull
    public final View dividerI;
    @NonNull
    public final View dividerJ;
    @NonNull
    public final View dividerK;
    @NonNull
    public final View dividerL;
    @NonNull
    public final View dividerM;
    @NonNull
    public final View dividerN;
    @NonNull
    public final View dividerO;
    @NonNull
    public final View dividerP;
    @NonNull
    public final View dividerQ;
    @NonNull
    public final View dividerR;
    @NonNull
    public final View dividerS;
    @NonNull
    public final View dividerT;
    @NonNull
    public final View dividerU;
    @NonNull
    public final View dividerV;
    /**
     * The report rows, section headers and section layouts the reports screen shows or hides by
     * subscription type: form rows from above, the header rows (ids rlDeliveryReport, relativeTrips,
     * relativeDriverViolations, rlAdvancei, relativeFuel, rlDeliveryAnalytics) and the expense
     * report's label.
     */
    @NonNull
    public final RelativeLayout deliverySummaryRow, deliveryPerformanceRow, taskDistributionRow, taskHeatMapRow,
            deliveryReportsHeader, deliveryReportsLayout, fleetReportsHeader, fleetReportsLayout, vehicleReportsHeader,
            vehicleReportsLayout, sensorReportsHeader, sensorReportsLayout, fuelReportsHeader, fuelReportsLayout,
            taskReportsHeader, taskReportsLayout;
    /**
     * Takes the tvDoors argument, which has no field of its own, so this is the binding's only
     * reference to that TextView.
     */
    @NonNull
    public final TextView expenseReportLabel;

    /**
     * Most parameters share a type (RelativeLayout, TextView, View or ImageView). A shifted or
     * swapped argument still compiles and silently binds the wrong view, so any call must follow
     * this exact order. Every stored field takes the parameter of the same name; the report section
     * fields take the parameter they name.
     */
    public FragmentReportsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView btnBack, ImageView btnEmpty, ImageView btnEmpty2,
                                     ImageView btnEmpty3, ImageView btnMenu, ImageView btnNot,
                                     ImageView btnNotes, ImageView btnSaved, ImageView btnSignature,
                                     LinearLayout buttonLayout, RelativeLayout otherRow1,
                                     RelativeLayout formRowC, RelativeLayout otherRow2,
                                     RelativeLayout otherRow3, RelativeLayout formRowD,
                                     RelativeLayout formRowE, RelativeLayout otherRow4,
                                     RelativeLayout otherRow5, RelativeLayout formRowF,
                                     RelativeLayout otherRow6, RelativeLayout formRowG,
                                     RelativeLayout otherRow7, RelativeLayout formRowH,
                                     RelativeLayout formRowI, RelativeLayout otherRow8,
                                     RelativeLayout formRowJ, RelativeLayout formRowK,
                                     RelativeLayout otherRow9, RelativeLayout formRowL,
                                     RelativeLayout formRowM, RelativeLayout formRowN,
                                     RelativeLayout formRowO, RelativeLayout formRowP,
                                     RelativeLayout formRowQ, RelativeLayout formRowR,
                                     RelativeLayout formRowS, RelativeLayout formRowT,
                                     RelativeLayout formRowU, RelativeLayout formRowV,
                                     RelativeLayout formRowW, RelativeLayout formRowX,
                                     RelativeLayout formRowY, RelativeLayout formRowZ,
                                     RelativeLayout formRowA, RelativeLayout formRowB,
                                     RelativeLayout formRowC0,
                                     TableRow tableRowD, TableRow tableRowE, TableRow tableRowF,
                                     TableRow tableRowG, TextView tvAlternator, TextView tvBath,
                                     TextView tvBelts, TextView tvBrakes, TextView tvBumpers,
                                     TextView tvCabHarness, TextView tvCabInsulation,
                                     TextView tvCabPainting, TextView tvCabSteers, TextView tvChoke,
                                     TextView tvDoors, TextView tvFanBelt, TextView tvFenders,
                                     TextView tvFireAxe, TextView tvFirstAidKit, TextView tvHornsHeadlights,
                                     TextView tvIndicatorLights, TextView tvLandingIndicator,
                                     TextView tvLubricatingGradation, TextView tvLubricatingSheet,
                                     TextView tvMirrors, TextView tvNocNumberIntermediate,
                                     TextView tvNoteTitle, TextView tvNotes, TextView tvNotesTitle1,
                                     TextView tvNotesTitle2, TextView tvOiling, TextView tvOpsSteers,
                                     TextView tvOtherVal, TextView tvOther, View dividerH, View dividerI,
                                     View dividerJ, View dividerK, View dividerL, View dividerM,
                                     View otherDivider1, View dividerN, View dividerO, View dividerP,
                                     View dividerQ, View dividerR, View otherDivider2, View dividerS,
                                     View dividerT, View dividerU, View dividerV) {
        // Every field here is final, so each one must be assigned exactly once in this
        // constructor.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments follow field order rather than parameter order. No assignment reads another
        // field, so their order here does not matter as long as each final field is set once.
        this.formRowC = formRowC;
        this.formRowD = formRowD;
        this.formRowE = formRowE;
        this.formRowF = formRowF;
        this.formRowG = formRowG;
        this.formRowH = formRowH;
        this.formRowI = formRowI;
        this.formRowJ = formRowJ;
        this.formRowK = formRowK;
        this.formRowL = formRowL;
        this.formRowM = formRowM;
        this.formRowN = formRowN;
        this.formRowO = formRowO;
        this.formRowP = formRowP;
        this.formRowQ = formRowQ;
        this.formRowR = formRowR;
        this.formRowS = formRowS;
        this.formRowT = formRowT;
        this.formRowU = formRowU;
        this.formRowV = formRowV;
        this.formRowW = formRowW;
        this.formRowX = formRowX;
        this.formRowY = formRowY;
        this.formRowZ = formRowZ;
        this.formRowA = formRowA;
        this.formRowB = formRowB;
        this.formRowC0 = formRowC0;
        this.tableRowD = tableRowD;
        this.tableRowE = tableRowE;
        this.tableRowF = tableRowF;
        this.tableRowG = tableRowG;
        this.dividerH = dividerH;
        this.dividerI = dividerI;
        this.dividerJ = dividerJ;
        this.dividerK = dividerK;
        this.dividerL = dividerL;
        this.dividerM = dividerM;
        this.dividerN = dividerN;
        this.dividerO = dividerO;
        this.dividerP = dividerP;
        this.dividerQ = dividerQ;
        this.dividerR = dividerR;
        this.dividerS = dividerS;
        this.dividerT = dividerT;
        this.dividerU = dividerU;
        this.dividerV = dividerV;
        // From here the section fields are filled. These first four reuse form rows stored above,
        // so each pair shares one view and a visibility change through either name affects both.
        this.deliverySummaryRow = formRowI;
        this.deliveryPerformanceRow = formRowJ;
        this.taskDistributionRow = formRowU;
        this.taskHeatMapRow = formRowV;
        this.expenseReportLabel = tvDoors;
        // Each section header takes one of the otherRow arguments, which are not stored under
        // their own names, so the header field is the only handle on that row. Headers and layouts
        // are assigned in pairs, one section at a time.
        this.deliveryReportsHeader = otherRow9;
        this.deliveryReportsLayout = formRowL;
        this.fleetReportsHeader = otherRow6;
        // The fleet layout takes formRowC0, the last form-row argument, rather than formRowC, the
        // first; they are different views.
        this.fleetReportsLayout = formRowC0;
        this.vehicleReportsHeader = otherRow2;
        this.vehicleReportsLayout = formRowM;
        this.sensorReportsHeader = otherRow7;
        this.sensorReportsLayout = formRowG;
        this.fuelReportsHeader = otherRow3;
        this.fuelReportsLayout = formRowP;
        this.taskReportsHeader = otherRow8;
        // The task section pairs otherRow8 with formRowK; after this every final field has been
        // assigned.
        this.taskReportsLayout = formRowK;
    }


}
