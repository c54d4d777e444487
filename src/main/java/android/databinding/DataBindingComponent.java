package android.databinding;

/**
 * The component handed to the binding classes. The app's bindings use only static binding
 * adapters, so it asks for no adapter instances.
 */
public interface DataBindingComponent {
}
