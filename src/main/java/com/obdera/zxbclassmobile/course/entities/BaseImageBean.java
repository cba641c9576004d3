/*
 * Read-write contract for an item's image URL and its link.
 */
package com.obdera.zxbclassmobile.course.entities;

public interface BaseImageBean {

    public void setLink(String link);

    public void setUrl(String url);

    public String getLink();

    public String getUrl();
}
