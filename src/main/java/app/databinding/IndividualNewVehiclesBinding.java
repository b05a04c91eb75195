/*
 * Defines the abstract binding base for a card layout. The constructor accepts the card together
 * with many image, button, layout and text views, then keeps only the card and the fifth
 * LinearLayout argument as fields. Subclasses pass the views in a fixed positional order, and the
 * binding component, root and local field count go straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Base for the profile layout. Of the many view arguments only two are kept as fields; every other
 * view is reachable only through the root.
 */
public abstract class IndividualNewVehiclesBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Every argument is positional, and many share a type, so a swapped pair of views still compiles
   * while the fields end up holding different views.
   */
  public IndividualNewVehiclesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, ImageView imageView1, ImageView imageView2, ImageView imageView3,
      ImageButton imageButton, ImageView imageView4, ImageView imageView5, ImageView imageView6,
      ImageView imageView7, LinearLayout linearLayout1, LinearLayout linearLayout2,
      LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5,
      LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8,
      LinearLayout linearLayout9, LinearLayout linearLayout10, LinearLayout linearLayout11,
      LinearLayout linearLayout12, RelativeLayout relativeLayout1, LinearLayout linearLayout13,
      TextView textView1, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6, TextView textView7, TextView textView8,
      TextView textView9, TextView textView10, TextView textView11, TextView textView12,
      TextView textView13, RelativeLayout relativeLayout2) {
    // The local field count is passed through unchanged, and nothing in this class registers an
    // observed field itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    // The field holds the fifth LinearLayout argument, not the first, so reordering constructor
    // arguments changes which view this is.
    this.linearLayout = linearLayout5;
  }
}
