package androidx.databinding;

/**
 * Supplies instances of binding adapter classes. Every adapter the bindings use is static, so
 * there is nothing to supply.
 */
public interface DataBindingComponent {
}
