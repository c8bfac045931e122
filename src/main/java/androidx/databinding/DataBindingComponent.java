package androidx.databinding;

/**
 * Generated in an Android build from the app's binding adapters; this app has none of its own.
 */
public interface DataBindingComponent {
}
