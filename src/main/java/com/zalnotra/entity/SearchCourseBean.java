/*
 * Holds one entry of the courseware list; it has no setters or constructor arguments, so only
 * reflection-based filling such as JSON parsing gives its fields values, and unset fields stay
 * null or 0.
 */
package com.zalnotra.entity;

/**
 * 课件库里的一项：文件（type 为 "fileinfo"）或文件夹
 */
public class SearchCourseBean {

    private String type;
    private String filetype;
    private String downloadpath;
    private String swfpath;
    private int fileprop;
    private String name;
    /**
     * A byte count, which the classroom FileUtils.getFileSizeDescription can turn into text.
     */
    private long size;
    private String title;
    private int fileCount;
    private String uploadtime;

    public String getType() {
        return type;
    }

    public String getFiletype() {
        return filetype;
    }

    public String getDownloadpath() {
        return downloadpath;
    }

    public String getSwfpath() {
        return swfpath;
    }

    public int getFileprop() {
        return fileprop;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public int getFileCount() {
        return fileCount;
    }

    public String getUploadtime() {
        return uploadtime;
    }
}
