/*
 * Lets the user draw a signature in a dialog and passes it on through a listener. onCreateDialog
 * inflates the layout, wires its buttons to onClick and adds a SignatureView that fills
 * rootLayout. The view collects touch points into a Path and redraws it on every accepted move. On
 * confirm, the container is drawn into a bitmap handed to AppUtils.encodeBitmap and the listener
 * is called with the root layout and -1. Clear resets the path, and other clicks dismiss.
 * getInstance supplies one static instance.
 */
package app.fleet.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.oblavia.fleetroot.R;

import app.callbacks2.ItemClickCallback;
import app.databinding.AbstractSignatureDialogBinding;
import app.util.AppUtils;

public class SignatureDialog extends DialogFragment implements View.OnClickListener
{
    public AbstractSignatureDialogBinding binding;
    public static SignatureDialog instance;

    /** The one shared instance, created on first use. */
    public static SignatureDialog getInstance() {
        if (instance == null) instance = new SignatureDialog();
        return instance;
    }

    /**
     * The rootLayout hosting the drawing view; saveSignature takes its bitmap size from this
     * container.
     */
    public LinearLayout container;
    /**
     * Rebuilt each time onCreateDialog runs, so an earlier drawing is not carried into a new
     * dialog.
     */
    public SignatureView signatureView;
    public ItemClickCallback listener;

    public SignatureDialog()
    {

    }

    @Override
    public void onClick(View v)
    {
        // Clear is checked second, so it works without a listener; a positive tap with no listener
        // set falls through to dismiss.
        if (v.getId() == R.id.tvPositive && listener != null)
        {
            // The drawing is rendered and encoded before the listener runs.
            signatureView.saveSignature(binding.rootLayout);
            listener.onItemClick(binding.rootLayout, -1);
        } else if (v.getId() == R.id.tvClear)
        {
            signatureView.clearSignature();
        } else
        {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState)
    {
        AlertDialog.Builder builder;
        {
            builder = new AlertDialog.Builder(getActivity());
            binding = DataBindingUtil.inflate(requireActivity().getLayoutInflater(), R.layout.dialog_signature, null, false);
            binding.setLifecycleOwner(this);
            binding.executePendingBindings();
            binding.negativeButton.setOnClickListener(this);
            binding.positiveButton.setOnClickListener(this);
            binding.clearButton.setOnClickListener(this);
            container = binding.rootLayout;
            // Created with the activity as context and no attributes; the constructor passes null
            // to View regardless.
            signatureView = new SignatureView(getActivity(), null);
            signatureView.setBackgroundColor(Color.WHITE);
            // Fills the container in both directions, so the drawing area matches the container's
            // size.
            container.addView(signatureView, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            builder.setView(binding.getRoot());
        }
        AlertDialog dialog = builder.create();
        // A transparent window background lets the layout define the dialog's visible shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (instance == this) instance = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * An inner, non-static class, so saveSignature can read the dialog's container field.
     */
    public class SignatureView extends View
    {
        public Paint paint;
        public Bitmap bitmap;
        public Canvas canvas;
        public Path path;

        public SignatureView(Context context, AttributeSet attrs)
        {
            super(context, null);
            path = new Path();
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.BLACK);
            // A 4-pixel black stroke with round joins; STROKE style draws only the line, with no
            // fill.
            paint.setStrokeWidth(4f);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStyle(Paint.Style.STROKE);
        }

        /**
         * Draws the given view into a bitmap sized to the container; RGB_565 stores 16 bits per
         * pixel with no alpha. Exceptions from drawing or encoding are printed and swallowed, so
         * the confirm path continues regardless.
         */
        public void saveSignature(View view)
        {
            bitmap = Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.RGB_565);
            canvas = new Canvas(bitmap);
            try
            {
                view.draw(canvas);
                AppUtils.encodeBitmap(bitmap);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        /**
         * After the path is emptied, the redraw shows only the white background.
         */
        public void clearSignature()
        {
            path.reset();
            invalidate();
        }

        @Override
        public void onDraw(Canvas canvas)
        {
            super.onDraw(canvas);
            canvas.drawPath(path, paint);
        }

        /**
         * The last accepted touch point, used as the control point of the next curve segment.
         */
        public float lastX, lastY;

        @Override
        public boolean onTouchEvent(MotionEvent event)
        {
            float x = event.getX();
            float y = event.getY();

            switch (event.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                    // Starts a new sub-path, so separate strokes are not joined to each other.
                    path.moveTo(x, y);
                    lastX = x;
                    lastY = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = Math.abs(x);
                    float dy = Math.abs(y);
                    if (dx >= 5 || dy >= 5)
                    {
                        // Curves to the midpoint between the last point and the new one, with the
                        // last point as control; e.g. last (10,10) and new (20,30) ends the
                        // segment at (15,20).
                        path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                        lastX = x;
                        lastY = y;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Closes the stroke with a straight segment to the last accepted point.
                    path.lineTo(lastX, lastY);
                    break;
                default:
                    // Other actions return here without invalidating, so they cause no redraw.
                    return true;
            }
            invalidate();
            return true;
        }
    }
}
