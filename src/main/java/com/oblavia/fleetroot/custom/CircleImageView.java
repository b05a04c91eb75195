/*
 * Draws the view's drawable clipped to a circle. onDraw renders the drawable into an offscreen
 * bitmap, scales it so its shorter side equals the view width, and masks a square of that width
 * with an anti-aliased circle before painting it onto the view canvas. Nothing is drawn when there
 * is no drawable, the view has zero size, or the offscreen bitmap cannot be allocated.
 */
package com.oblavia.fleetroot.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageView extends AppCompatImageView {
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();

        if (drawable == null) {
            return;
        }

        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }

        Bitmap b;
        try {
            // A drawable that reports no positive intrinsic size is rendered at the view's size
            // instead, so the bitmap below never gets a zero dimension.
            int bw = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
            int bh = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
            b = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            drawable.setBounds(0, 0, c.getWidth(), c.getHeight());
            drawable.draw(c);

        } catch (OutOfMemoryError e) {
            return;
        }

        Bitmap bitmap = b.copy(Bitmap.Config.ARGB_8888, true);

        // Only the width is used: the output is always a square of side w
        int w = getWidth(), h = getHeight();

        Bitmap roundBitmap = bitmap;
        // Example: a 200x100 bitmap in a view 50 wide gives smallest=100 and factor=2, so it
        // becomes 100x50 and its shorter side matches w.
        if (roundBitmap.getWidth() != w || roundBitmap.getHeight() != w) {
            float smallest = Math.min(roundBitmap.getWidth(), roundBitmap.getHeight());
            float factor = smallest / w;
            roundBitmap = Bitmap.createScaledBitmap(roundBitmap, (int) (roundBitmap.getWidth() / factor), (int) (roundBitmap.getHeight() / factor), false);
        }

        // The target is w by w even when the view is taller or wider, so the circle's diameter
        // follows the width alone.
        Bitmap bitMap = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitMap);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, w, w);

        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);


        canvas1.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.parseColor("#BAB399"));
        canvas1.drawCircle(w / 2 + 0.7f, w / 2 + 0.7f, w / 2 + 0.1f, paint);
        // SRC_IN keeps the bitmap's pixels only where the circle was painted, so the circle acts
        // as the mask and its colour never shows.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The same rect is used as source and destination, so the top-left w-by-w region of the
        // scaled bitmap is what appears.
        canvas1.drawBitmap(roundBitmap, rect, rect, paint);

        canvas.drawBitmap(bitMap, 0, 0, null);
    }
}
