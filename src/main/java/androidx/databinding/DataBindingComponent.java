package androidx.databinding;

/**
 * What the data-binding compiler generates for an app: the app declares no instance binding
 * adapters, so the component has no getters.
 */
public interface DataBindingComponent {
}
