/*
 * Holds one chapter's study-center data as plain getters and setters, with no logic of its own.
 * The outer object wraps a single ChapterInfoBean. That bean carries the chapter's report path and
 * status, time text, ids, name and a list of StruLinkListBean entries. Each entry describes one
 * link with a sequence number, numeric ids and flag, file address, name and status text. Every
 * field is private and is read or written only through its accessor pair.
 */
package com.obdera.zxbclassmobile.study.studytab.entites;

import java.util.List;

public class StudyCenterChapterEntity {

    /**
     * Null until it is set; the getter returns it unchanged.
     */
    private ChapterInfoBean chapterInfo;

    public ChapterInfoBean getChapterInfo() {
        return chapterInfo;
    }

    public void setChapterInfo(ChapterInfoBean chapterInfo) {
        this.chapterInfo = chapterInfo;
    }

    public static class ChapterInfoBean {

        private String classReportPath;
        /**
         * Kept as a raw int; this class defines no meaning for its values.
         */
        private int classReportStatus;
        private int kejianstatus;
        private String chapterTime;
        private int cid;
        private String cname;
        private int kejianid;
        /**
         * Stored and returned by reference, so a caller that edits the returned list changes the
         * bean's own list. It stays null until it is set.
         */
        private List<StruLinkListBean> struLinkList;

        public String getClassReportPath() {
            return classReportPath;
        }

        public void setClassReportPath(String classReportPath) {
            this.classReportPath = classReportPath;
        }

        public int getClassReportStatus() {
            return classReportStatus;
        }

        public void setClassReportStatus(int classReportStatus) {
            this.classReportStatus = classReportStatus;
        }

        public int getKejianstatus() {
            return kejianstatus;
        }

        public void setKejianstatus(int kejianstatus) {
            this.kejianstatus = kejianstatus;
        }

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

        public List<StruLinkListBean> getStruLinkList() {
            return struLinkList;
        }

        public void setStruLinkList(List<StruLinkListBean> struLinkList) {
            this.struLinkList = struLinkList;
        }

        /**
         * One element of struLinkList. statusId and status are set independently, and nothing here
         * keeps the number and the text consistent with each other.
         */
        public static class StruLinkListBean {

            /**
             * Stored as given; this class neither sorts entries by it nor checks it for
             * duplicates.
             */
            private int sequence;
            private int statusId;
            private int linkFlag;
            private int linkId;
            private String fileAddress;
            private String linkName;
            private String status;

            public int getSequence() {
                return sequence;
            }

            public void setSequence(int sequence) {
                this.sequence = sequence;
            }

            public int getStatusId() {
                return statusId;
            }

            public void setStatusId(int statusId) {
                this.statusId = statusId;
            }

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
