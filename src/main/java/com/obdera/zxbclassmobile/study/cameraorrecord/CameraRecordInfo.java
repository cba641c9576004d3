/*
 * Holds one captured camera or recording item as a plain pair of an integer index and a file path
 * string, with getters and setters.
 */
package com.obdera.zxbclassmobile.study.cameraorrecord;

public class CameraRecordInfo {
    private int index;
    private String path;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

}
