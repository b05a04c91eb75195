/*
 * Abstract data-binding base for an image plus an included toolbar binding. The constructor stores
 * both and calls setContainedBinding, which ties the toolbar to this parent binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageToolbarBinding extends ViewDataBinding {

    public final ImageView image;
    public final AbstractToolbarBinding toolbar;

    public ImageToolbarBinding(Object bindingComponent, View root, int localFieldCount, ImageView image, AbstractToolbarBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
    }

}
