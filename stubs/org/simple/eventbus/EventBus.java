/*
 * Stand-in for AndroidEventBus (org.simple.eventbus, not served): subscribers register their
 * {@link Subscriber} methods; a post reaches every registered method whose tag equals the post's
 * tag and whose parameter type accepts the event. Delivery is on the main looper, right away when
 * posted from the main thread.
 */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class EventBus {

    static final String DEFAULT_TAG = "default_tag";
    private static final String LOG_TAG = "EventBus";
    private static final EventBus DEFAULT = new EventBus();

    /** Subscriber methods by tag. */
    private final Map<String, List<Subscription>> subscriptions = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** Adds every {@link Subscriber} method of the object's class and its superclasses. */
    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (subscriptions) {
            for (Class<?> type = subscriber.getClass(); type != null && !isFrameworkClass(type);
                    type = type.getSuperclass()) {
                for (Method method : type.getDeclaredMethods()) {
                    Subscriber annotation = method.getAnnotation(Subscriber.class);
                    if (annotation == null || method.getParameterTypes().length != 1) {
                        continue;
                    }
                    List<Subscription> list = subscriptions.get(annotation.tag());
                    if (list == null) {
                        list = new ArrayList<>();
                        subscriptions.put(annotation.tag(), list);
                    }
                    Subscription subscription = new Subscription(subscriber, method);
                    if (!list.contains(subscription)) {
                        method.setAccessible(true);
                        list.add(subscription);
                    }
                }
            }
        }
    }

    private static boolean isFrameworkClass(Class<?> type) {
        String name = type.getName();
        return name.startsWith("java.") || name.startsWith("android.") || name.startsWith("androidx.");
    }

    /** Removes every subscriber method of this object. */
    public void unregister(Object subscriber) {
        synchronized (subscriptions) {
            for (List<Subscription> list : subscriptions.values()) {
                for (Iterator<Subscription> it = list.iterator(); it.hasNext(); ) {
                    if (it.next().subscriber == subscriber) {
                        it.remove();
                    }
                }
            }
        }
    }

    /** Posts with the default tag. */
    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        List<Subscription> targets = new ArrayList<>();
        synchronized (subscriptions) {
            List<Subscription> list = subscriptions.get(tag);
            if (list != null) {
                for (Subscription subscription : list) {
                    if (subscription.accepts(event)) {
                        targets.add(subscription);
                    }
                }
            }
        }
        // Each matching method runs on the main looper: at once when posting from the main thread,
        // otherwise queued on mainHandler. AndroidEventBus lets each Subscriber choose its thread
        // mode (main, posting thread or async), but this stub's annotation has no such setting.
        for (Subscription subscription : targets) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                subscription.deliver(event);
            } else {
                mainHandler.post(() -> subscription.deliver(event));
            }
        }
    }

    private static final class Subscription {
        final Object subscriber;
        final Method method;

        Subscription(Object subscriber, Method method) {
            this.subscriber = subscriber;
            this.method = method;
        }

        boolean accepts(Object event) {
            Class<?> type = boxed(method.getParameterTypes()[0]);
            return event == null ? !method.getParameterTypes()[0].isPrimitive() : type.isInstance(event);
        }

        void deliver(Object event) {
            try {
                method.invoke(subscriber, event);
            } catch (IllegalAccessException e) {
                Log.e(LOG_TAG, "Cannot call " + method, e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Subscription && ((Subscription) o).subscriber == subscriber
                    && ((Subscription) o).method.equals(method);
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(subscriber) * 31 + method.hashCode();
        }

        private static Class<?> boxed(Class<?> type) {
            if (!type.isPrimitive()) {
                return type;
            }
            if (type == int.class) {
                return Integer.class;
            } else if (type == boolean.class) {
                return Boolean.class;
            } else if (type == long.class) {
                return Long.class;
            } else if (type == float.class) {
                return Float.class;
            } else if (type == double.class) {
                return Double.class;
            } else if (type == short.class) {
                return Short.class;
            } else if (type == byte.class) {
                return Byte.class;
            }
            return Character.class;
        }
    }
}
