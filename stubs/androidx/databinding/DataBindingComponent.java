/*
 * Stand-in for the data-binding runtime (databinding-runtime, not served): the component handed
 * to bindings. The app's bindings use static adapters only, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
