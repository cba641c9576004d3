/*
 * Holds one study-center course as a plain bean: identifiers, schedule text, teacher and other
 * staff display data, account fields, chapter statistics, plus one optional chapter with its link
 * list and an optional module tab. Every member is a getter or setter over one private field, with
 * no validation or derived state, so values are exactly what a caller or deserializer put there.
 * Serializable lets a whole course, with its nested ChapterInfoBean and StruLinkListBean objects,
 * be written out as one object graph. Unset object fields stay null and int fields stay 0.
 */
package com.obdera.zxbclassmobile.study.studycenter.entites;

import java.io.Serializable;
import java.util.List;

/**
 * 功能 :  学习中心的课程
 */
public class StudyCourseEntity implements Serializable {

    private String courseId;
    private String paperId;

    /**
     * Stored as text, unlike the int modiId beside it, so any check on it is a string comparison.
     */
    private String modistatus;//模块是否开通

    private int modiId;//对应模块Id

    /**
     * An int flag rather than a boolean; a fresh object reports 0 before setIsPreLearning runs.
     */
    private int isPreLearning;

    /**
     * The only underscore name here; its accessors are getTime_description and
     * setTime_description, so bean-based mappers see the property as time_description.
     */
    private String time_description;

    private String courseName;

    private String htId;

    private String htName;

    private String htQrCode;

    private String appOfficialAccount;

    private String webOfficialAccount;

    private String wechatCode;

    private String teacherId;

    private String teacherName;

    /**
     * tAvatar has two accessor pairs, gettAvatar/settAvatar and getTAvatar/setTAvatar, which all
     * read or write this one field, so a change through either pair is seen by the other.
     */
    private String tAvatar;

    /**
     * Like tAvatar, this field is reached by both gettAvatarCircle/settAvatarCircle and
     * getTAvatarCircle/setTAvatarCircle.
     */
    private String tAvatarCircle;

    private String htAvatar;

    private String courseLabel;

    /**
     * chapterCount is stored as given; nothing here keeps it equal to chapterIds.size() or ties it
     * to chapterInfo.
     */
    private int chapterCount;

    /**
     * duration carries no unit in this class; it is kept exactly as set and is 0 until then.
     */
    private int duration;

    private String courseTime;

    /**
     * Stored and returned by reference: setChapterIds keeps the caller's list and getChapterIds
     * hands out that same list, so edits through it change this course.
     */
    private List<String> chapterIds;//章id

    /**
     * One chapter, not a list; it is null until setChapterInfo is called, so readers must check it
     * before use.
     */
    private ChapterInfoBean chapterInfo;//章的内容


    /**
     * Part of the serialized graph: Java serialization of a course also writes this object, so a
     * non-null StudyTabEntity must itself be Serializable or writing fails.
     */
    private StudyTabEntity studyTabEntity;//模块内容

    public String getTime_description() {
        return time_description;
    }

    public void setTime_description(String time_description) {
        this.time_description = time_description;
    }

    public StudyTabEntity getStudyTabEntity() {
        return studyTabEntity;
    }

    public void setStudyTabEntity(StudyTabEntity studyTabEntity) {
        this.studyTabEntity = studyTabEntity;
    }

    public String gettAvatar() {
        return tAvatar;
    }

    public void settAvatar(String tAvatar) {
        this.tAvatar = tAvatar;
    }

    public String getModistatus() {
        return modistatus;
    }

    public void setModistatus(String modistatus) {
        this.modistatus = modistatus;
    }

    public int getModiId() {
        return modiId;
    }

    public void setModiId(int modiId) {
        this.modiId = modiId;
    }

    public String gettAvatarCircle() {
        return tAvatarCircle;
    }

    public void settAvatarCircle(String tAvatarCircle) {
        this.tAvatarCircle = tAvatarCircle;
    }

    public String getHtAvatar() {
        return htAvatar;
    }

    public void setHtAvatar(String htAvatar) {
        this.htAvatar = htAvatar;
    }

    public String getCourseLabel() {
        return courseLabel;
    }

    public void setCourseLabel(String courseLabel) {
        this.courseLabel = courseLabel;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTAvatar() {
        return tAvatar;
    }

    public void setTAvatar(String tAvatar) {
        this.tAvatar = tAvatar;
    }

    public String getHtName() {
        return htName;
    }

    public void setHtName(String htName) {
        this.htName = htName;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getIsPreLearning() {
        return isPreLearning;
    }

    public void setIsPreLearning(int isPreLearning) {
        this.isPreLearning = isPreLearning;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getWebOfficialAccount() {
        return webOfficialAccount;
    }

    public void setWebOfficialAccount(String webOfficialAccount) {
        this.webOfficialAccount = webOfficialAccount;
    }

    public ChapterInfoBean getChapterInfo() {
        return chapterInfo;
    }

    public void setChapterInfo(ChapterInfoBean chapterInfo) {
        this.chapterInfo = chapterInfo;
    }

    public String getHtId() {
        return htId;
    }

    public void setHtId(String htId) {
        this.htId = htId;
    }

    public String getHtQrCode() {
        return htQrCode;
    }

    public void setHtQrCode(String htQrCode) {
        this.htQrCode = htQrCode;
    }

    public String getAppOfficialAccount() {
        return appOfficialAccount;
    }

    public void setAppOfficialAccount(String appOfficialAccount) {
        this.appOfficialAccount = appOfficialAccount;
    }

    public String getTAvatarCircle() {
        return tAvatarCircle;
    }

    /**
     * Writes the same field as settAvatarCircle; the capitalized parameter name differs from the
     * field, so both names stay distinct.
     */
    public void setTAvatarCircle(String TAvatarCircle) {
        this.tAvatarCircle = TAvatarCircle;
    }

    public String getWechatCode() {
        return wechatCode;
    }

    public void setWechatCode(String wechatCode) {
        this.wechatCode = wechatCode;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    /**
     * May return null, since the list is never created here, only assigned through setChapterIds.
     */
    public List<String> getChapterIds() {
        return chapterIds;
    }

    public void setChapterIds(List<String> chapterIds) {
        this.chapterIds = chapterIds;
    }

    /**
     * Static nested class, so instances exist without an outer StudyCourseEntity. Serializable, as
     * the course travels in the chapter pages' arguments.
     */
    public static class ChapterInfoBean implements Serializable {

        /**
         * cid and kejianid are ints, so they read 0 until a setter or deserializer fills them.
         */
        private int cid;
        private String chapterTime;
        private int kejianid;
        /**
         * Read through isKejianstatus rather than a get method, and false by default.
         */
        private boolean kejianstatus;
        private String cname;
        /**
         * A null struLinkList means no links were set; an empty list is a separate state, and
         * nothing here turns one into the other.
         */
        private List<StruLinkListBean> struLinkList;

        public String getChapterTime() {
            return chapterTime;
        }

        public void setChapterTime(String chapterTime) {
            this.chapterTime = chapterTime;
        }

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public int getKejianid() {
            return kejianid;
        }

        public void setKejianid(int kejianid) {
            this.kejianid = kejianid;
        }

        public boolean isKejianstatus() {
            return kejianstatus;
        }

        public void setKejianstatus(boolean kejianstatus) {
            this.kejianstatus = kejianstatus;
        }

        /**
         * Returns the stored list itself, so changes through it alter this chapter.
         */
        public List<StruLinkListBean> getStruLinkList() {
            return struLinkList;
        }

        public void setStruLinkList(List<StruLinkListBean> struLinkList) {
            this.struLinkList = struLinkList;
        }

        /**
         * Static nested class, Serializable with its chapter.
         */
        public static class StruLinkListBean implements Serializable {

            /**
             * fileAddress is stored as given; nothing here checks or normalizes it.
             */
            private String fileAddress;
            private int linkId;
            /**
             * linkFlag (int) and status (String) are independent here, and neither is checked
             * against any set of allowed values.
             */
            private int linkFlag;
            private String linkName;

            private String status;

            public int getLinkFlag() {
                return linkFlag;
            }

            public void setLinkFlag(int linkFlag) {
                this.linkFlag = linkFlag;
            }

            public int getLinkId() {
                return linkId;
            }

            public void setLinkId(int linkId) {
                this.linkId = linkId;
            }

            public String getFileAddress() {
                return fileAddress;
            }

            public void setFileAddress(String fileAddress) {
                this.fileAddress = fileAddress;
            }

            public String getLinkName() {
                return linkName;
            }

            public void setLinkName(String linkName) {
                this.linkName = linkName;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
