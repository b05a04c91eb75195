/*
 * Setters store the item, the position, the click callback and the presenter, mark one dirty bit
 * each and request a rebind. executeBindings then rewrites the card's views only for the item bit
 * or a full rebind. Click listeners built in the constructor route taps to handleClick with a
 * source id, and handleClick forwards the tapped view and the current position to the
 * ItemClickCallback held in sortOption. All listeners, including the odometer text watcher, are
 * attached only on the full rebind that invalidateAll triggers from the constructor.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.oblavia.fleetroot.model.InspectionItem;
import com.oblavia.fleetroot.model.InspectionResult;
import com.oblavia.fleetroot.model.MeterEntry;
import com.oblavia.fleetroot.model.PassFail;

import app.callbacks2.ItemClickCallback;
import app.ui.listener.BindingClickListener;
import app.ui.listener.TextChangeWatcher;
import ixdabex.adapters.InspectionPagerAdapter;
import app.util.AppUtils;

/**
 * Binds one inspection item card. It shows the pass/fail row or the odometer field depending on
 * item type, tints the two status icons, and sends five clicks to the callback with the current
 * position.
 */
public class IndividualEditInspectionItemBindingImpl extends InspectionItemBinding implements BindingClickListener.ClickHandler, TextChangeWatcher.InspectionHost {

    /**
     * Each listener is created once with the source id it reports, 1 to 6. The click listeners
     * pass that id back to handleClick.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback4;
    public final TextViewBindingAdapter.OnTextChanged mCallback3;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback1;
    /**
     * Dirty bits: 0x1 item, 0x2 position, 0x4 callback listener, 0x8 presenter, 0x10 full rebind.
     * Only 0x1 and 0x10 change any view. Bits above 0x10 are set only on the local copy inside
     * executeBindings.
     */
    public long mDirtyFlags = -1L;
    /**
     * Views held only by this subclass. ivImage, ivRemove, saveButton, cancelButton and tvTitle
     * are fields of the base binding.
     */
    public final CardView cardView;
    public final TextView requiredView;
    public final TextView nameView;
    public final LinearLayout passFailLayout;
    public final TextInputLayout odometerLayout;
    public final EditText odometerEditText;

    public IndividualEditInspectionItemBindingImpl(DataBindingComponent d_2, View v) {
        // The layout holds 11 views at indices 0 to 10. Each cast below must read the index that
        // view has in the layout.
        this(d_2, v, mapBindings(d_2, v, 11, null, null));
    }

    private IndividualEditInspectionItemBindingImpl(DataBindingComponent d_2, View v,
                                  Object[] bindings) {
        // The 0 tells the base binding that no observable slots are tracked, which matches
        // onFieldChange always returning false.
        super(d_2, v, 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (Button) bindings[9]
                , (Button) bindings[8]
                , (TextView) bindings[10]
        );
        // Binding tags are cleared once each view has been stored from the mapped array.
        this.ivImage.setTag(null);
        this.ivRemove.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.requiredView = (TextView) bindings[1];
        this.requiredView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.passFailLayout = (LinearLayout) bindings[3];
        this.passFailLayout.setTag(null);
        this.odometerLayout = (TextInputLayout) bindings[6];
        this.odometerLayout.setTag(null);
        this.odometerEditText = (EditText) bindings[7];
        this.odometerEditText.setTag(null);
        this.saveButton.setTag(null);
        this.cancelButton.setTag(null);
        this.tvTitle.setTag(null);
        // Lets this binding be looked up later from its root view.
        v.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback2 = new BindingClickListener(this, 2);
        mCallback5 = new BindingClickListener(this, 5);
        // The watcher takes this object as its InspectionHost, with 3 as its id.
        mCallback3 = new TextChangeWatcher(this, 3);
        mCallback6 = new BindingClickListener(this, 6);
        mCallback4 = new BindingClickListener(this, 4);
        mCallback1 = new BindingClickListener(this, 1);
        // Assigns 0x10 instead of OR-ing it, so the first pass updates every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Take and clear the flags under the lock. A setter that runs during this pass then marks
        // a new rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The item is read once, so every value in this pass comes from the same item even if
        // setItem runs meanwhile.
        InspectionItem item = this.item;
        // Item views are rewritten when the item changed or on a full rebind. Position and
        // listener changes need no redraw because onClick reads them at click time.
        long itemDirtyFlags = dirtyFlags & 0x11L;
        String itemName;
        int passFailVisibility;
        int requiredVisibility;
        int infoTextVisibility;
        String odometerText;
        int failIconColor;
        int passIconColor;
        int passBackgroundColor;
        int failBackgroundColor;
        int odometerVisibility;

        if (itemDirtyFlags != 0L) {
            String itemInfoText;
            boolean itemRequired;
            InspectionResult itemInspectionResult;
            int itemType;
            if (item != null) {
                itemInfoText = item.getItemInfoText();
                itemRequired = item.isRequired();
                itemInspectionResult = item.getInspectionResult();
                itemType = item.getItemType();
                itemName = item.getName();
            } else {
                itemName = null;
                itemInfoText = null;
                itemRequired = false;
                itemInspectionResult = null;
                itemType = 0;
            }
            if (itemDirtyFlags != 0L) {
                if (itemRequired) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            // Any non-null info text, even an empty string, makes tvTitle visible.
            boolean hasInfoText = itemInfoText != null;
            // An optional item removes requiredView from the layout with GONE, so it takes no
            // space.
            requiredVisibility = itemRequired ? View.VISIBLE : View.GONE;
            // Type 2 shows only the odometer field and type 1 only the pass/fail row. Any other
            // type shows neither.
            boolean isOdometerType = itemType == 2;
            boolean isPassFailType = itemType == 1;
            if ((dirtyFlags & 0x11L) != 0L) {
                dirtyFlags |= hasInfoText ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x11L) != 0L) {
                dirtyFlags |= isOdometerType ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x11L) != 0L) {
                dirtyFlags |= isPassFailType ? 0x400L : 0x200L;
            }
            MeterEntry itemInspectionResultMeterEntry;
            PassFail itemInspectionResultPassFail;
            // Without an inspection result, both the meter entry and the pass/fail state are
            // treated as absent.
            if (itemInspectionResult != null) {
                itemInspectionResultMeterEntry = itemInspectionResult.getMeterEntry();
                itemInspectionResultPassFail = itemInspectionResult.getPassFail();
            } else {
                itemInspectionResultPassFail = null;
                itemInspectionResultMeterEntry = null;
            }
            infoTextVisibility = hasInfoText ? View.VISIBLE : View.GONE;
            odometerVisibility = isOdometerType ? View.VISIBLE : View.GONE;
            passFailVisibility = isPassFailType ? View.VISIBLE : View.GONE;
            // With no meter entry the field shows the formatted value of 0, not empty text.
            int itemInspectionResultMeterEntryOdometer = itemInspectionResultMeterEntry != null
                    ? itemInspectionResultMeterEntry.getOdometer() : 0;
            boolean itemInspectionResultPassFailFail;
            boolean itemInspectionResultPassFailPass;
            if (itemInspectionResultPassFail != null) {
                itemInspectionResultPassFailFail = itemInspectionResultPassFail.isFail();
                itemInspectionResultPassFailPass = itemInspectionResultPassFail.isPass();
            } else {
                // No pass/fail result leaves both icons gray.
                itemInspectionResultPassFailFail = false;
                itemInspectionResultPassFailPass = false;
            }
            if ((dirtyFlags & 0x11L) != 0L) {
                if (itemInspectionResultPassFailFail) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0L) {
                if (itemInspectionResultPassFailPass) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                }
            }
            odometerText = AppUtils.intToString(itemInspectionResultMeterEntryOdometer);
            // ivImage carries the fail state (red background, white icon) and ivRemove the pass
            // state (green background, white icon). An unset state uses gray_background and
            // gray_400.
            failBackgroundColor = itemInspectionResultPassFailFail
                    ? ViewDataBinding.getColorFromResource(this.ivImage, com.oblavia.fleetroot.R.color.red)
                    : ViewDataBinding.getColorFromResource(this.ivImage, com.oblavia.fleetroot.R.color.gray_background);
            failIconColor = itemInspectionResultPassFailFail
                    ? ViewDataBinding.getColorFromResource(this.ivImage, com.oblavia.fleetroot.R.color.white)
                    : ViewDataBinding.getColorFromResource(this.ivImage, com.oblavia.fleetroot.R.color.gray_400);
            passIconColor = itemInspectionResultPassFailPass
                    ? ViewDataBinding.getColorFromResource(this.ivRemove, com.oblavia.fleetroot.R.color.white)
                    : ViewDataBinding.getColorFromResource(this.ivRemove, com.oblavia.fleetroot.R.color.gray_400);
            passBackgroundColor = ViewDataBinding.getColorFromResource(this.ivRemove,
                    itemInspectionResultPassFailPass ? com.oblavia.fleetroot.R.color.green : com.oblavia.fleetroot.R.color.gray_background);
        } else {
            // These defaults never reach a view, because the writes below test the same 0x11 mask.
            itemName = null;
            odometerVisibility = 0;
            passIconColor = 0;
            odometerText = null;
            infoTextVisibility = 0;
            failBackgroundColor = 0;
            passFailVisibility = 0;
            requiredVisibility = 0;
            failIconColor = 0;
            passBackgroundColor = 0;
        }
        if ((dirtyFlags & 0x11L) != 0L) {
            // Tint lists need API 21. Below that the icons keep their layout colors.
            if (getBuildSdkInt() >= 21) {
                this.ivImage.setBackgroundTintList(ColorStateList.valueOf(failBackgroundColor));
                this.ivImage.setImageTintList(ColorStateList.valueOf(failIconColor));
                this.ivRemove.setBackgroundTintList(ColorStateList.valueOf(passBackgroundColor));
                this.ivRemove.setImageTintList(ColorStateList.valueOf(passIconColor));
            }
            // Hidden rows use GONE rather than INVISIBLE, so a type-1 item shows the pass/fail row
            // with no empty gap where the odometer would be.
            this.requiredView.setVisibility(requiredVisibility);
            TextViewBindingAdapter.setText(this.nameView, itemName);
            this.passFailLayout.setVisibility(passFailVisibility);
            this.odometerLayout.setVisibility(odometerVisibility);
            // On the first pass this text is written before the watcher is attached below. Only
            // later item rebinds fire mCallback3 from this write.
            TextViewBindingAdapter.setText(this.odometerEditText, odometerText);
            this.tvTitle.setVisibility(infoTextVisibility);
        }
        // listeners are attached only on a full rebind
        if ((dirtyFlags & 0x10L) != 0L) {
            this.ivImage.setOnClickListener(mCallback1);
            this.ivRemove.setOnClickListener(mCallback2);
            // Only the onTextChanged slot is used. The before-change, after-change and
            // inverse-binding arguments are null.
            TextViewBindingAdapter.setTextWatcher(this.odometerEditText
        , null
        , mCallback3
        , null
        , null
        );
            this.saveButton.setOnClickListener(mCallback5);
            this.cancelButton.setOnClickListener(mCallback4);
            this.tvTitle.setOnClickListener(mCallback6);
        }

    }

    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // Listener and position are read when the click happens, so a later setSortOption or
        // setPosition applies without a rebind. With no listener the click is dropped.
        switch(sourceId) {
            // Id 2 comes from mCallback2, which is attached to ivRemove, so the callback receives
            // ivRemove together with the current position.
            case 2: {
                final ItemClickCallback listener = sortOption;
                final int position = this.position;
                if (listener != null) {
                    listener.onItemClick(ivRemove, position);
                }
                break;
            }
            case 4: {
                final ItemClickCallback listener = sortOption;
                final int position = this.position;
                if (listener != null) {
                    listener.onItemClick(cancelButton, position);
                }
                break;
            }
            case 6: {
                final ItemClickCallback listener = sortOption;
                final int position = this.position;
                if (listener != null) {
                    listener.onItemClick(tvTitle, position);
                }
                break;
            }
            case 5: {
                final ItemClickCallback listener = sortOption;
                final int position = this.position;
                if (listener != null) {
                    listener.onItemClick(saveButton, position);
                }
                break;
            }
            case 1: {
                final ItemClickCallback listener = sortOption;
                final int position = this.position;
                if (listener != null) {
                    listener.onItemClick(ivImage, position);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId , Object variable)  {
        // Unknown ids return false, so the caller can tell this layout does not declare that
        // variable.
        boolean variableSet = true;
        if (40 == variableId) {
            setItem((InspectionItem) variable);
        }
        else if (38 == variableId) {
            // The value must be a non-null Integer, since null fails when unboxed to int.
            setPosition((Integer) variable);
        }
        else if (11 == variableId) {
            setSortOption((ItemClickCallback) variable);
        }
        else if (1 == variableId) {
            setPresenter((InspectionPagerAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(InspectionItem Item) {
        // A new item redraws the whole card. A null item clears the name, hides requiredView,
        // tvTitle and both type rows, and leaves both icons gray.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 40 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        // The position is stored for handleClick. Bit 0x2 alone misses both the 0x11 and 0x10
        // masks, so the next pass writes nothing.
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setSortOption(ItemClickCallback SortOption) {
        // This value becomes the listener that every click in onClick is forwarded to.
        this.sortOption = SortOption;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setPresenter(InspectionPagerAdapter Presenter) {
        // Bit 0x8 alone misses both masks in executeBindings, so setting the presenter leaves
        // every view as it is.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed. 0x10 is in both the 0x11 view mask and the listener mask,
                // so this bit alone forces a complete pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
