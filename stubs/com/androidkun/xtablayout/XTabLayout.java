package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for XTabLayout (not served) over material's TabLayout, with the members the app calls
 * under their decompiled names: {@link #a()} makes a tab, {@link #a(Tab)} adds it, and the
 * selection listener's a/b/c are selected/unselected/reselected.
 */
public class XTabLayout extends TabLayout {

    private final Map<TabLayout.Tab, Tab> tabs = new HashMap<>();
    private TabLayout.OnTabSelectedListener selectedListener;

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A new tab, not yet added. */
    public Tab a() {
        return wrap(newTab());
    }

    /** Adds the tab at the end. */
    public void a(Tab tab) {
        addTab(tab.tab);
    }

    /** The one selection listener (null removes it). */
    public void setOnTabSelectedListener(final OnTabSelectedListener listener) {
        if (selectedListener != null) {
            removeOnTabSelectedListener(selectedListener);
            selectedListener = null;
        }
        if (listener == null) {
            return;
        }
        selectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                listener.a(wrap(tab));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                listener.b(wrap(tab));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                listener.c(wrap(tab));
            }
        };
        addOnTabSelectedListener(selectedListener);
    }

    private Tab wrap(TabLayout.Tab tab) {
        Tab wrapped = tabs.get(tab);
        if (wrapped == null) {
            wrapped = new Tab(tab);
            tabs.put(tab, wrapped);
        }
        return wrapped;
    }

    /** One tab. */
    public static class Tab {

        final TabLayout.Tab tab;

        Tab(TabLayout.Tab tab) {
            this.tab = tab;
        }

        /** Sets the tab's text. */
        public Tab a(CharSequence text) {
            tab.setText(text);
            return this;
        }

        /** The tab's position, or -1 when it is not in a layout. */
        public int d() {
            return tab.getPosition();
        }
    }

    /** Tab selection listener: a selected, b unselected, c reselected. */
    public interface OnTabSelectedListener {

        void a(Tab tab);

        void b(Tab tab);

        void c(Tab tab);
    }
}
