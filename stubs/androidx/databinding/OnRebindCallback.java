/*
 * Stand-in for the data-binding runtime (databinding-runtime, not served): told by a binding
 * before and after it runs its pending bindings; onPreBind may hold the rebind back. The served
 * BindingRecyclerViewAdapter registers one.
 */
package androidx.databinding;

public abstract class OnRebindCallback<T extends ViewDataBinding> {

    /** Returns false to cancel this rebind. */
    public boolean onPreBind(T binding) {
        return true;
    }

    public void onCanceled(T binding) {
    }

    public void onBound(T binding) {
    }
}
