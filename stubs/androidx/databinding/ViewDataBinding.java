/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served):
 * the base of the generated binding classes kept in src/main/java/.../databinding. Only what
 * those classes call.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Generated bindings run on this base much as on the library's, with these differences: rebinds
 * always post to a main-looper Handler, they never wait for the root to attach or the lifecycle
 * owner to start, and observed fields hold the binding strongly rather than through weak
 * references, so a registered observable keeps the binding reachable until unbind.
 */
public abstract class ViewDataBinding extends BaseObservable {

    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final Map<View, ViewDataBinding> ROOT_BINDINGS = new WeakHashMap<>();

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final Object[] mLocalFieldObservers;
    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private List<OnRebindCallback> mRebindCallbacks;
    private LifecycleOwner mLifecycleOwner;
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // A bindingComponent that is not a DataBindingComponent fails here with a
        // ClassCastException, where the library throws IllegalArgumentException.
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        mLocalFieldObservers = new Object[localFieldCount];
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public View getRoot() {
        return mRoot;
    }

    /** Runs the pending bindings now instead of on the next pass of the main looper. */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        if (!preBind()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
        if (mRebindCallbacks != null) {
            for (OnRebindCallback callback : new ArrayList<>(mRebindCallbacks)) {
                callback.onBound(this);
            }
        }
    }

    /** Asks the rebind callbacks; when one says no, all are told of the cancel and false returns. */
    @SuppressWarnings("unchecked")
    private boolean preBind() {
        if (mRebindCallbacks == null) {
            return true;
        }
        List<OnRebindCallback> callbacks = new ArrayList<>(mRebindCallbacks);
        boolean proceed = true;
        for (OnRebindCallback callback : callbacks) {
            proceed &= callback.onPreBind(this);
        }
        if (!proceed) {
            for (OnRebindCallback callback : callbacks) {
                callback.onCanceled(this);
            }
        }
        return proceed;
    }

    public void addOnRebindCallback(OnRebindCallback listener) {
        if (mRebindCallbacks == null) {
            mRebindCallbacks = new ArrayList<>();
        }
        // Unlike the library's registry, this list keeps duplicates, so a callback added twice is
        // asked and told twice.
        mRebindCallbacks.add(listener);
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is only stored: unlike the library, no lifecycle observer is added, and
        // requestRebind never checks the owner's state.
        mLifecycleOwner = lifecycleOwner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUIThreadHandler.post(mRebindRunnable);
    }

    /** Removes every observer this binding added and cancels a pending rebind. */
    public void unbind() {
        for (int i = 0; i < mLocalFieldObservers.length; i++) {
            unregister(i);
        }
        mUIThreadHandler.removeCallbacks(mRebindRunnable);
    }

    protected void setRootTag(View view) {
        // The binding is kept in a static weak map keyed by view, not in the view's own tag as in
        // the library.
        ROOT_BINDINGS.put(view, this);
    }

    /** The binding attached to a root view by {@link #setRootTag}, or null. */
    static ViewDataBinding getBinding(View view) {
        return ROOT_BINDINGS.get(view);
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    private void unregister(int localFieldId) {
        Object old = mLocalFieldObservers[localFieldId];
        if (old instanceof FieldListener) {
            ((FieldListener) old).remove();
        }
        mLocalFieldObservers[localFieldId] = null;
    }

    private boolean register(int localFieldId, Object observable, FieldListener listener) {
        Object old = mLocalFieldObservers[localFieldId];
        if (old instanceof FieldListener && ((FieldListener) old).target == observable) {
            return false;
        }
        unregister(localFieldId);
        // Unlike the library, which returns true when null replaces an existing registration, this
        // returns false after unregistering.
        if (observable == null) {
            return false;
        }
        listener.target = observable;
        listener.add();
        mLocalFieldObservers[localFieldId] = listener;
        return true;
    }

    protected boolean updateRegistration(final int localFieldId, Observable observable) {
        return register(localFieldId, observable, new FieldListener() {
            final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    handleFieldChange(localFieldId, sender, propertyId);
                }
            };

            @Override
            void add() {
                ((Observable) target).addOnPropertyChangedCallback(callback);
            }

            @Override
            void remove() {
                ((Observable) target).removeOnPropertyChangedCallback(callback);
            }
        });
    }

    protected boolean updateRegistration(final int localFieldId, ObservableList observable) {
        return register(localFieldId, observable, new FieldListener() {
            final ObservableList.OnListChangedCallback callback = new ObservableList.OnListChangedCallback() {
                @Override
                public void onChanged(ObservableList sender) {
                    handleFieldChange(localFieldId, sender, 0);
                }

                @Override
                public void onItemRangeChanged(ObservableList sender, int start, int count) {
                    onChanged(sender);
                }

                @Override
                public void onItemRangeInserted(ObservableList sender, int start, int count) {
                    onChanged(sender);
                }

                @Override
                public void onItemRangeMoved(ObservableList sender, int from, int to, int count) {
                    onChanged(sender);
                }

                @Override
                public void onItemRangeRemoved(ObservableList sender, int start, int count) {
                    onChanged(sender);
                }
            };

            @Override
            @SuppressWarnings("unchecked")
            void add() {
                ((ObservableList) target).addOnListChangedCallback(callback);
            }

            @Override
            @SuppressWarnings("unchecked")
            void remove() {
                ((ObservableList) target).removeOnListChangedCallback(callback);
            }
        });
    }

    protected boolean updateRegistration(final int localFieldId, ObservableMap observable) {
        return register(localFieldId, observable, new FieldListener() {
            final ObservableMap.OnMapChangedCallback callback = new ObservableMap.OnMapChangedCallback() {
                @Override
                public void onMapChanged(ObservableMap sender, Object key) {
                    handleFieldChange(localFieldId, sender, 0);
                }
            };

            @Override
            @SuppressWarnings("unchecked")
            void add() {
                ((ObservableMap) target).addOnMapChangedCallback(callback);
            }

            @Override
            @SuppressWarnings("unchecked")
            void remove() {
                ((ObservableMap) target).removeOnMapChangedCallback(callback);
            }
        });
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static long safeUnbox(Long boxed) {
        return boxed == null ? 0L : boxed;
    }

    public static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }

    public static double safeUnbox(Double boxed) {
        return boxed == null ? 0d : boxed;
    }

    /**
     * Collects the views of a layout into an array: the root (tag {@code layout/<name>_0}) at 0,
     * each view tagged {@code binding_N} at N, and each view whose id {@code viewsWithIds} lists
     * at the index it gives.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        // The includes argument is never read, so included layouts are not bound as the library
        // would bind them.
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
            boolean isRoot) {
        if (!isRoot && getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith("layout")) {
                index = parseTagInt(text, text.lastIndexOf('_') + 1);
            } else if (text.startsWith(BINDING_TAG_PREFIX)) {
                index = parseTagInt(text, BINDING_TAG_PREFIX.length());
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() > 0) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static int parseTagInt(String text, int start) {
        try {
            return Integer.parseInt(text.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Layouts included into a binding's layout; the bindings here include none. */
    protected static class IncludedLayouts {
    }

    private abstract static class FieldListener {
        Object target;

        abstract void add();

        abstract void remove();
    }
}
