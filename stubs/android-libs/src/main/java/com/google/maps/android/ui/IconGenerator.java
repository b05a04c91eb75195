// Stand-in for android-maps-utils' IconGenerator: draws its content view, with the text given put in
// the TextView with id "amu_text" (or a plain TextView when no content view is set), over the
// background into a bitmap.
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

/**
 * makeIcon measures the content unbounded, clamps it to at least 1×1, then draws the background,
 * if any, under it; there is no default bubble, style or rotation as in the library.
 */
public class IconGenerator {
    private final Context context;
    private View contentView;
    private Drawable background;

    public IconGenerator(Context context) {
        this.context = context;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public Bitmap makeIcon(CharSequence text) {
        if (contentView == null) contentView = new TextView(context);
        int id = context.getResources().getIdentifier("amu_text", "id", context.getPackageName());
        View textView = contentView instanceof TextView ? contentView : id == 0 ? null : contentView.findViewById(id);
        if (textView instanceof TextView) ((TextView) textView).setText(text);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = Math.max(1, contentView.getMeasuredWidth()), h = Math.max(1, contentView.getMeasuredHeight());
        contentView.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (background != null) {
            background.setBounds(0, 0, w, h);
            background.draw(canvas);
        }
        contentView.draw(canvas);
        return bitmap;
    }
}
