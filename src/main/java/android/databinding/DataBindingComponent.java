package android.databinding;

/**
 * The component that generated bindings hand to their binding adapters. This app's binding
 * adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
