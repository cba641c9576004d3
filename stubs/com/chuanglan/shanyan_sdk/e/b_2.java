package com.chuanglan.shanyan_sdk.e;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.d.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the one-key carrier login SDK's auth page look, under the decompiled names the app
 * uses (the SDK is not available here). It only holds what the builder was given; no auth page is
 * ever shown.
 */
public class b_2 {

    private final List<Object> settings;
    private final List<View> customViews;

    b_2(List<Object> settings, List<View> customViews) {
        this.settings = settings;
        this.customViews = customViews;
    }

    public List<Object> getSettings() {
        return settings;
    }

    public List<View> getCustomViews() {
        return customViews;
    }

    /** Builder of the auth page look: each call records its values in order. */
    public static class a_2 {

        private final List<Object> settings = new ArrayList<>();
        private final List<View> customViews = new ArrayList<>();

        private a_2 put(Object... values) {
            for (Object value : values) {
                settings.add(value);
            }
            return this;
        }

        public a_2 a(boolean value) { return put(value); }
        public a_2 b(boolean value) { return put(value); }
        public a_2 c(boolean value) { return put(value); }
        public a_2 d(boolean value) { return put(value); }
        public a_2 e(boolean value) { return put(value); }
        public a_2 f(boolean value) { return put(value); }

        public a_2 a(int value) { return put(value); }
        public a_2 b(int value) { return put(value); }
        public a_2 c(int value) { return put(value); }
        public a_2 d(int value) { return put(value); }
        public a_2 e(int value) { return put(value); }
        public a_2 f(int value) { return put(value); }
        public a_2 g(int value) { return put(value); }
        public a_2 h(int value) { return put(value); }
        public a_2 i(int value) { return put(value); }
        public a_2 j(int value) { return put(value); }
        public a_2 k(int value) { return put(value); }
        public a_2 l(int value) { return put(value); }
        public a_2 m(int value) { return put(value); }
        public a_2 n(int value) { return put(value); }
        public a_2 o(int value) { return put(value); }
        public a_2 p(int value) { return put(value); }

        public a_2 a(String value) { return put(value); }
        public a_2 b(String value) { return put(value); }
        public a_2 a(Drawable value) { return put(value); }
        public a_2 b(Drawable value) { return put(value); }

        public a_2 a(int first, int second) { return put(first, second); }
        public a_2 a(String name, String url) { return put(name, url); }
        public a_2 b(String name, String url) { return put(name, url); }
        public a_2 c(String enterAnim, String exitAnim) { return put(enterAnim, exitAnim); }

        public a_2 a(String one, String two, String three, String four, String five) {
            return put(one, two, three, four, five);
        }

        /** A custom view with its click listener. */
        public a_2 a(View view, boolean inTitleBar, boolean finishOnClick, i listener) {
            customViews.add(view);
            return put(view, inTitleBar, finishOnClick, listener);
        }

        /** A custom view placed by margins, with its click listener (may be null). */
        public a_2 a(View view, boolean inTitleBar, int left, int top, int right, int bottom, i listener) {
            customViews.add(view);
            return put(view, inTitleBar, left, top, right, bottom, listener);
        }

        /** The loading view. */
        public a_2 a(View loadingView) {
            customViews.add(loadingView);
            return put(loadingView);
        }

        public b_2 a() {
            return new b_2(new ArrayList<>(settings), new ArrayList<>(customViews));
        }
    }
}
