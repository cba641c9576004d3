package com.obdera.zxbclassmobile.mine.userinfo.entites;

import java.util.List;

/**
 * Result of a file upload: the uploaded files in the order they were sent.
 */
public class UploadImgBean {

    private List<ImageItemEntity> sArray;

    public List<ImageItemEntity> getsArray() {
        return sArray;
    }

    public void setsArray(List<ImageItemEntity> sArray) {
        this.sArray = sArray;
    }
}
