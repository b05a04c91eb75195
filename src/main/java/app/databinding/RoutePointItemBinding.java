/*
 * Abstract data-binding base for a route-point card with photos, delivery details and two buttons.
 * The constructor stores the views it keeps as public final fields and gives the delivery text and
 * label views the names label1 through label14 and deliveryModeText. The five model and handler
 * fields are filled through the abstract setters, whose behaviour the concrete binding decides.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OrderItemAdapter;
import com.google.android.material.card.MaterialCardView;
import com.oblavia.fleetroot.model.DeliveryProof;
import com.oblavia.fleetroot.model.RoutePoint;
import com.oblavia.fleetroot.model.Task;

public abstract class RoutePointItemBinding extends ViewDataBinding {
    public final TextView titleText;
    public final MaterialCardView cardView;
    public final ImageView photoView1;
    public final ImageView photoView2;
    public final ImageView photoView3;
    public final ImageView photoView4;
    public final RecyclerView photoList;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final TextView label7;
    public final TextView label8;
    public final TextView label9;
    public final TextView label10;
    public final TextView label11;
    public final TextView label12;
    public final TextView label13;
    public final TextView label14;
    public final TextView deliveryModeText;
    public final Button primaryButton;
    public final Button secondaryButton;
    /**
     * These five fields are public and non-final, and nothing in this class assigns them, so each
     * stays null until set from outside this class.
     */
    public DeliveryProof mDeliveryProof;
    public Task mTask;
    public RoutePoint mRoutePoint;
    public OrderItemAdapter mDriverInfo;
    public View.OnClickListener mClickHandler;
    /**
     * Parameter positions must match the views the concrete binding passes in. Swapping two
     * TextView arguments still compiles but points the fields at the wrong views.
     */
    public RoutePointItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView titleText, MaterialCardView cardView, ImageView photoView1,
                                    ImageView iconView, ImageView photoView2, ImageView photoView3, ImageView photoView4,
                                    RecyclerView photoList,
                                    TextView textDeliveryTime, TextView labelDeliveryTime, TextView textDeliveryNote, TextView labelDeliveryNote,
                                    TextView textSignText, TextView labelSignText, TextView textArrivalTime, TextView labelArrivalTime,
                                    TextView labelArrivalLocation, TextView textArrivalLocation, TextView textParcelStatus, TextView labelParcelStatus,
                                    TextView labelException, TextView textException, TextView textPickDrop, TextView labelPickDrop,
                                    TextView labelPickupDrop, TextView textCustomerName, TextView textPhoneNo,
                                    Button primaryButton, Button secondaryButton) {
        // iconView, labelSignText, labelParcelStatus, labelException and textException are
        // accepted but not stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.cardView = cardView;
        this.photoView1 = photoView1;
        this.photoView2 = photoView2;
        this.photoView3 = photoView3;
        this.photoView4 = photoView4;
        this.photoList = photoList;
        // label1 to label14 follow the parameter order of the text and label views, with the
        // unstored ones skipped. So label5 is textSignText and label6 is textArrivalTime, because
        // labelSignText sits between them.
        this.label1 = textDeliveryTime;
        this.label2 = labelDeliveryTime;
        this.label3 = textDeliveryNote;
        this.label4 = labelDeliveryNote;
        this.label5 = textSignText;
        this.label6 = textArrivalTime;
        this.label7 = labelArrivalTime;
        this.label8 = labelArrivalLocation;
        // label9 is textParcelStatus and label10 is textPickDrop; labelParcelStatus,
        // labelException and textException, which come between them, are not kept.
        this.label9 = textParcelStatus;
        this.label10 = textPickDrop;
        this.label11 = labelPickDrop;
        this.label12 = labelPickupDrop;
        this.label13 = textCustomerName;
        this.label14 = textPhoneNo;
        // deliveryModeText holds the view passed as textArrivalLocation, so the arrival-location
        // text is reached through this field rather than through a label field.
        this.deliveryModeText = textArrivalLocation;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setDeliveryProof(DeliveryProof DeliveryProof);

    public abstract void setTask(Task Task);

    public abstract void setRoutePoint(RoutePoint RoutePoint);

    public abstract void setDriverInfo(OrderItemAdapter DriverInfo);

    public abstract void setClickHandler(View.OnClickListener ClickHandler);
}
