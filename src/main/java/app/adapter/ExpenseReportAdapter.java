/*
 * Shows expense categories as an expandable list. Each CommonValues in expenses is a group showing
 * its name and total, and its own nested CommonValues list supplies the children, each with a name
 * and total. Tapping a group's card reports the group position to clickListener when one is set.
 * Rows reuse convertView when one is offered, so every bind rewrites the text, the icon visibility
 * and the click listener.
 */
package app.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.CommonValues;

import app.callbacks2.ItemClickCallback;
import app.util.DateUtils;

import java.util.List;

public class ExpenseReportAdapter extends BaseExpandableListAdapter implements View.OnTouchListener {
    public List<CommonValues> expenses;
    public CardView cardView;
    /**
     * Optional; card taps are dropped while it is null.
     */
    public ItemClickCallback clickListener;
    /**
     * Overwritten on every getGroupView call, so these fields and cardView refer only to the most
     * recently bound group row.
     */
    public TextView amountView,titleView;

    public ExpenseReportAdapter(List<CommonValues> expenses,Context context){
        this.expenses=expenses;
    }

    @Override
    public int getGroupCount() {
        // A null list gives an empty list instead of an exception.
        return expenses!=null?expenses.size():0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Unlike getGroupCount, this needs each group's nested list to be non-null.
        return expenses.get(groupPosition).getCommonValues().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = DateUtils.inflateView(parent, R.layout.individual_expense_report_title, parent, false);
        }

        amountView=(TextView)convertView.findViewById(R.id.tvAmount);
        ImageView expdIcon=(ImageView)convertView.findViewById(R.id.ivExpand);
        // The expand icon shows only while the group is open and is removed from the layout when
        // it is collapsed.
        expdIcon.setVisibility(isExpanded?View.VISIBLE:View.GONE);
        titleView=(TextView)convertView.findViewById(R.id.tvTitle);
        cardView=(CardView)convertView.findViewById(R.id.cardView);
        // Set again on every bind so that a reused row reports its current groupPosition, not the
        // position it was first built for.
        cardView.setOnClickListener(view -> {
            if(clickListener!=null){
                clickListener.onItemClick(view,groupPosition);
            }
        });

        amountView.setText(String.valueOf(expenses.get(groupPosition).getTotal()));
        titleView.setText(expenses.get(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if(convertView==null)
            convertView=DateUtils.inflateView(parent, R.layout.individual_child_expense_report,parent,false);
        // childPosition indexes the group's nested list, which getChildrenCount used to size the
        // children.
        CommonValues commonValues=expenses.get(groupPosition).getCommonValues().get(childPosition);
        TextView subTitle=(TextView)convertView.findViewById(R.id.tvSubTitle);
        TextView amount=(TextView)convertView.findViewById(R.id.tvAmount);
        subTitle.setText(commonValues.getName());
        amount.setText(String.valueOf(commonValues.getTotal()));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
