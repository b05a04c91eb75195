/*
 * Holds the views of one inspection item (an image, a remove icon, save and cancel buttons and a
 * title) plus four variables: a pager adapter, a click callback, the item's position and the item
 * itself. The variables are declared here, and the subclass implements the abstract setters that
 * assign them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.InspectionItem;

import app.callbacks2.ItemClickCallback;
import ixdabex.adapters.InspectionPagerAdapter;

public abstract class InspectionItemBinding extends ViewDataBinding {

    public final ImageView ivImage;
    public final ImageView ivRemove;
    public final Button saveButton;
    public final Button cancelButton;
    public final TextView tvTitle;
    // variables
    public InspectionPagerAdapter presenter;
    public ItemClickCallback sortOption;
    /**
     * position is an int and reads 0 until setPosition runs; 0 is also a valid first index, so the
     * value alone cannot show whether a position was set.
     */
    public int position;
    public InspectionItem item;

    public InspectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImage, ImageView ivRemove, Button saveButton
        , Button cancelButton, TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.ivRemove = ivRemove;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.tvTitle = tvTitle;
    }
    public abstract void setPresenter(InspectionPagerAdapter Presenter);
    public abstract void setSortOption(ItemClickCallback SortOption);
    public abstract void setPosition(int Position);
    public abstract void setItem(InspectionItem Item);
}
