package com.obdera.dljpush;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the maker's push wrapper over a push service that is not available here. It records
 * what the app sets (user, alias, tags, whether push is on) and sends nothing anywhere.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private boolean initialized;
    private boolean pushEnabled;
    private String userId;
    private String alias;
    private String tagOwner;
    private Set<String> tags = new HashSet<>();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Starts push for this app; the listener (may be null) is kept by no one here. */
    public void init(Context context, Object listener, boolean debug) {
        initialized = true;
        pushEnabled = true;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void bindUser(String userId) {
        this.userId = userId;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setTags(Context context, String owner, Set<String> tags) {
        this.tagOwner = owner;
        this.tags = tags == null ? new HashSet<>() : new HashSet<>(tags);
    }

    public void enablePush(Context context) {
        pushEnabled = true;
    }

    public void disablePush(Context context) {
        pushEnabled = false;
    }

    public void stopPush(Context context) {
        pushEnabled = false;
    }

    /** 1 when the system lets this app show notifications, 0 when it does not. */
    public int getNotificationState(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled() ? 1 : 0;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public String getUserId() {
        return userId;
    }

    public String getAlias() {
        return alias;
    }

    public String getTagOwner() {
        return tagOwner;
    }

    public Set<String> getTags() {
        return Collections.unmodifiableSet(tags);
    }
}
