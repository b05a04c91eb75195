/*
 * Draws a horizontal divider drawable under each child view currently attached to a RecyclerView,
 * spanning the list's width inside its left and right padding. The drawable is loaded once in the
 * constructor and reused for every child, with its bounds reset before each draw.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;

public class LineDividerDecoration extends RecyclerView.ItemDecoration {
    public Drawable divider;

    public LineDividerDecoration(Context context) {
        this.divider = context.getResources().getDrawable(R.drawable.line_divider,null);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts just below the child's bottom margin, so it sits in the gap
            // between rows, and its height is the drawable's intrinsic height.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + this.divider.getIntrinsicHeight();
            this.divider.setBounds(left, top, right, bottom);
            this.divider.draw(canvas);
        }

    }
}
