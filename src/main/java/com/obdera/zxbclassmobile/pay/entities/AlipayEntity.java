/*
 * Holds one string, signBack, in a serializable bean; it stays null until setSignBack is called.
 */
package com.obdera.zxbclassmobile.pay.entities;

import java.io.Serializable;

public class AlipayEntity implements Serializable {

    private String signBack;

    public String getSignBack() {
        return signBack;
    }

    public void setSignBack(String signBack) {
        this.signBack = signBack;
    }
}
