/*
 * Listener handed a Bundle from which to restore saved state.
 */
package app.callbacks2;

import android.os.Bundle;

/**
 * Generic callback for restoring state.
 */
public interface StateRestoreCallback {
    void restoreState(Bundle bundle);
}
