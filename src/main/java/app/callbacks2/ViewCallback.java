/*
 * Listener receiving a view alongside the Bundle of its saved state.
 */
package app.callbacks2;

import android.os.Bundle;
import android.view.View;

/**
 * Generic callback that receives a view and its saved state.
 */
public interface ViewCallback {
    void onViewReady(View view, Bundle savedInstanceState);

}
