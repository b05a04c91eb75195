/*
 * Single-method listener notified with a fragment once it is ready.
 */
package app.callbacks2;

import androidx.fragment.app.Fragment;

/**
 * Generic callback that receives a fragment.
 */
public interface FragmentCallback {
    void onFragmentReady(Fragment fragment);
}
