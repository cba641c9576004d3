/*
 * Carries the inputs for an EmptyTipView as public fields: visibility, image value, message,
 * button text and click listener.
 */
package com.obdera.zxbclassmobile.study.studycenter.entites;

import com.obdera.zxbclassmobile.app.widget.EmptyTipView;

/**
 * 功能：封装空视图的输入值
 */
public class EmptyViewInfo {

    public boolean isShow;
    public int emptyImageSrc;
    public String emptyInofo;
    public String emptyButtonText;
    public EmptyTipView.OnEmptyViewClickListener listener;

}
