/*
 * Offers camera or photo library in a bottom sheet and reports the choice to the listener as "1"
 * or "0" through the date-selection callback. onCreateView inflates a plain layout and keeps its
 * root. onActivityCreated then finds the two rows in that root and attaches the click handler, so
 * it depends on rootView already being set. getInstance supplies one static instance, cleared on
 * destroy.
 */
package app.fleet.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.oblavia.fleetroot.R;

import app.delivery.dialog.DatePickerDialogFragment;

public class FilePickerSheet extends BottomSheetDialogFragment implements View.OnClickListener
{
    /**
     * Kept from onCreateView so onActivityCreated can look up the two rows.
     */
    public View rootView;
    public static FilePickerSheet instance;

    /** The one shared instance, created on first use. */
    public static FilePickerSheet getInstance() {
        if (instance == null) instance = new FilePickerSheet();
        return instance;
    }

    /**
     * Set by the caller; while it is null, taps do nothing.
     */
    public DatePickerDialogFragment.OnDateSelectedListener listener;

    public FilePickerSheet()
    {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.bottom_file_picker,
                container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        rootView.findViewById(R.id.llCamera).setOnClickListener(this);
        rootView.findViewById(R.id.llPhotos).setOnClickListener(this);
    }

    /**
     * Only the two rows receive this listener, so any id other than the photos row is the camera
     * row.
     */
    @Override
    public void onClick(final View v)
    {
        // 0 selects the photo library, 1 the camera
        if (listener != null)
            listener.onDateSelected(String.valueOf(v.getId() == R.id.llPhotos
                    ? 0
                    : 1));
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
        // Clears the shared reference only while it still points at this sheet.
        if (instance == this) instance = null;
    }
}
