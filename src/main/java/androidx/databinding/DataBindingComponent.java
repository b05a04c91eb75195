package androidx.databinding;

/** As the data-binding compiler generates it: the app's binding adapters need no instances. */
public interface DataBindingComponent {
}
