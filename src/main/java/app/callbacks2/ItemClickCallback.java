/*
 * Listener told which view was clicked and its position index.
 */
package app.callbacks2;

import android.view.View;

/**
 * Generic callback for handling clicks on a view at a position.
 */
public interface ItemClickCallback {
    void onItemClick(View view, int position);
}
