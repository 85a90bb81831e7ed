package androidx.databinding;

/**
 * Generated code of the app (the data-binding compiler writes this interface for each app): it
 * would list getters for instance binding adapters. This app's bindings use static adapters
 * only, so it has no members.
 */
public interface DataBindingComponent {
}
