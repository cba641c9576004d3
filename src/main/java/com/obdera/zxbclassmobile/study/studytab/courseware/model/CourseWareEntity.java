/*
 * Carries a courseware's base file address and page count between screens as a Serializable intent
 * extra. CourseWareActivity derives one image URL per page from these two values.
 */
package com.obdera.zxbclassmobile.study.studytab.courseware.model;

import android.os.Parcel;

import java.io.Serializable;

public class CourseWareEntity implements Serializable {
    private String fileAddress;
    private int pageSize;

    protected CourseWareEntity(Parcel in) {
        fileAddress = in.readString();
        pageSize = in.readInt();
    }

    public String getFileAddress() {
        return fileAddress;
    }

    public void setFileAddress(String fileAddress) {
        this.fileAddress = fileAddress;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
