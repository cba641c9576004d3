package com.obdera.zxbclassmobile.resource;

import com.obdera.zxbclassmobile.R;

/**
 * Attribute sets read by the app's custom views, in the order their indexes name (declared in
 * res/values/attrs.xml).
 */
public final class EmptyTipStyleable {

    public static final int[] TagCloudView = R.styleable.TagCloudView;

    private EmptyTipStyleable() {
    }
}
