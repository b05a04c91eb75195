/*
 * Forwards a view click to ClickHandler.handleClick with the position fixed at construction, so
 * one handler can tell which row's view was clicked.
 */
package app.ui.listener;

import android.view.View;

public final class BindingClickListener implements View.OnClickListener {

    public final ClickHandler callback;
    public final int position;

    public interface ClickHandler {
        void handleClick(int i, View view);
    }

    public BindingClickListener(ClickHandler callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.callback.handleClick(this.position, view);
    }
}
