package start;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.widget.AbsSpinner;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/** Robolectric's spinner reports a selection at once even when it has no rows; a device reports none then (registered for every test in robolectric.properties). The spinner selects the row in either case. */
@Implements(AbsSpinner.class)
public class ShadowEmptySpinner extends ShadowAbsSpinner {
    @RealObject AbsSpinner spinner;

    @Implementation
    @Override
    protected void setSelection(int position) {
        reflector(Spinner.class, spinner).setSelection(position);
        if (spinner.getAdapter() != null && spinner.getAdapter().getCount() > 0) super.setSelection(position);
    }

    @ForType(AbsSpinner.class)
    interface Spinner {
        @Direct
        void setSelection(int position);
    }
}
