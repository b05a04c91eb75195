/*
 * Pages through inspection items in a ViewPager, inflating one data-bound page per item. Each page
 * gets its item, its position, and this adapter as both sort option and presenter. Its two buttons
 * are labelled by whether the item's result for its type holds a comment and an attachment. Clicks
 * from the layout come back through onClick or onItemClick and are forwarded to the optional
 * listener.
 */
package ixdabex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.InspectionItem;

import app.callbacks2.ItemClickCallback;
import app.databinding.InspectionItemBinding;

import java.util.ArrayList;
import java.util.List;

public class InspectionPagerAdapter extends PagerAdapter implements View.OnClickListener, ItemClickCallback {
    public List<InspectionItem> items = new ArrayList<>();
    public ItemClickCallback listener;
    public Context context;

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new page is inflated on every call. destroyItem removes it, and isViewFromObject
        // matches by the root view, which is returned as the page key.
        InspectionItemBinding binding = DataBindingUtil.inflate((LayoutInflater) container.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE), R.layout.individual_edit_inspection_item, container, false);
        binding.executePendingBindings();
        binding.setSortOption(this);
        binding.setPresenter(this);
        // PagerAdapter expects the page to be added here. attachToParent is false above, so the
        // page is added exactly once.
        container.addView(binding.getRoot());
        final InspectionItem item = items.get(position);
        // Buttons show "1" when a comment / attachment is present, otherwise the "add" label
        if (item.getItemType() == 1) {
            // Type 1 reads the pass/fail result, 2 the meter entry and 3 the free text; any other
            // type keeps the labels as inflated. For example, a comment with no attachment data
            // gives cancelButton "1" and saveButton the add label.
            binding.cancelButton.setText(item.getInspectionResult().getPassFail().getComment() == null ? context.getString(R.string.add) : "1");
            binding.saveButton.setText(item.getInspectionResult().getPassFail().getAttachment().getAttachmentDataBase64() == null ? context.getString(R.string.add) : "1");
        } else if (item.getItemType() == 2) {
            binding.cancelButton.setText(item.getInspectionResult().getMeterEntry().getComment() == null ? context.getString(R.string.add) : "1");
            binding.saveButton.setText(item.getInspectionResult().getMeterEntry().getAttachment().getAttachmentDataBase64() == null ? context.getString(R.string.add) : "1");
        } else if (item.getItemType() == 3) {
            binding.cancelButton.setText(item.getInspectionResult().getFreeText().getComment() == null ? context.getString(R.string.add) : "1");
            binding.saveButton.setText(item.getInspectionResult().getFreeText().getAttachment().getAttachmentDataBase64() == null ? context.getString(R.string.add) : "1");
        }
        // Item and position are set after the labels; the position stored in the binding
        // identifies this page for clicks made on it.
        binding.setItem(item);
        binding.setPosition(position);
        return binding.getRoot();
    }

    public InspectionPagerAdapter(Context context, List<InspectionItem> items) {
        // Replaces the empty list from the field initializer; a null list gives zero pages.
        // context must be set because instantiateItem uses it for the add label.
        this.items = items;
        this.context = context;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page root itself is the key, so identity comparison is enough.
        return view == object;
    }

    @Override
    public void onClick(View v) {
        // Plain clicks always report position 0. The real page position arrives through
        // onItemClick from the layout.
        if (listener != null)
            listener.onItemClick(v, 0);
    }

    @Override
    public void onItemClick(View v, int pos) {
        if (listener != null)
            listener.onItemClick(v, pos);
    }

}
