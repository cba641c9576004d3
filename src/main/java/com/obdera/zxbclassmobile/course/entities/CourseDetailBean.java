/*
 * Carries the details of one course as plain mutable fields, each with a getter and setter, plus
 * three nested types for its lists: chapters, top entries and detail entries. No method validates,
 * converts or copies anything. Every setter stores the given value or reference as is, and fields
 * that are never set keep Java defaults of 0, null or false. ChaptersBean can be written to and
 * rebuilt from an Android Parcel. AppTopBean exposes its path and url fields through the
 * BaseImageBean url and link accessors. AppDetailBean adds a boolean first-item flag.
 */
package com.obdera.zxbclassmobile.course.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so instances start empty and are filled through
 * setters. Unlike ChaptersBean, this outer class is not Parcelable.
 */
public class CourseDetailBean {

    private int audition_teacher_id;
    private String ascendancy;

    public String getAscendancy() {
        return ascendancy;
    }

    public void setAscendancy(String ascendancy) {
        this.ascendancy = ascendancy;
    }

    public String getTime_description() {
        return time_description;
    }

    public void setTime_description(String time_description) {
        this.time_description = time_description;
    }

    private String time_description;
    private AdvertisingBean advertisingBean;

    /**
     * Both prices are kept as strings, so any comparison or arithmetic needs parsing first, and
     * the caller must handle a null or non-numeric value.
     */
    private String original_price;
    private String teacher_name;

    private String sellmsg;
    private int teacher_id;
    private String course_school_time;
    /**
     * As an int this defaults to 0, so a value that was never set reads the same as an empty
     * stock.
     */
    private int inventory_left;//	库存

    private String audition_teacher_name;
    private String course_label;

    private int coupon_id;
    private String price;
    private int xuan_status;


    /**
     * Nothing in this class updates this count, so it changes only through setOrderCarNum.
     */
    private int orderCarNum;

    private String start_sell_time;
    private int product_id;
    private int unit_duration;
    private int buy_status;

    /**
     * Stored separately from the chapters list, so nothing keeps it equal to chapters.size(). A
     * caller that changes one must change the other.
     */
    private int chapter_count;


    private String audition_address;
    private String course_end_time;
    private String course_name;
    private String teacher_avatar;
    private int curriculum_id;
    private String course_start_time;
    private String head_teacher_avatar;
    private String end_sell_time;
    private int days;
    private String head_teacher_name;
    private String coupon_content;
    private String shareUrl;
    /**
     * Typed as Object, while teacher_id and audition_teacher_id are ints, so it may hold any type
     * or null. Callers must check the runtime type before casting.
     */
    private Object head_teacher_id;
    /**
     * The three lists are null until their setters run, so a caller iterating them must check for
     * null first.
     */
    private List<ChaptersBean> chapters;
    private List<AppTopBean> app_top;
    private List<AppDetailBean> app_detail;

    public AdvertisingBean getAdvertisingBean() {
        return advertisingBean;
    }

    public void setAdvertisingBean(AdvertisingBean advertisingBean) {
        this.advertisingBean = advertisingBean;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getSellmsg() {
        return sellmsg;
    }

    public void setSellmsg(String sellmsg) {
        this.sellmsg = sellmsg;
    }

    public int getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(int teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getCourse_school_time() {
        return course_school_time;
    }

    public void setCourse_school_time(String course_school_time) {
        this.course_school_time = course_school_time;
    }

    public int getInventory_left() {
        return inventory_left;
    }

    public void setInventory_left(int inventory_left) {
        this.inventory_left = inventory_left;
    }

    public String getAudition_teacher_name() {
        return audition_teacher_name;
    }

    public void setAudition_teacher_name(String audition_teacher_name) {
        this.audition_teacher_name = audition_teacher_name;
    }

    public String getCourse_label() {
        return course_label;
    }

    public void setCourse_label(String course_label) {
        this.course_label = course_label;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getXuan_status() {
        return xuan_status;
    }

    public void setXuan_status(int xuan_status) {
        this.xuan_status = xuan_status;
    }

    public int getOrderCarNum() {
        return orderCarNum;
    }

    public void setOrderCarNum(int orderCarNum) {
        this.orderCarNum = orderCarNum;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getStart_sell_time() {
        return start_sell_time;
    }

    public void setStart_sell_time(String start_sell_time) {
        this.start_sell_time = start_sell_time;
    }

    public int getUnit_duration() {
        return unit_duration;
    }

    public void setUnit_duration(int unit_duration) {
        this.unit_duration = unit_duration;
    }

    public int getBuy_status() {
        return buy_status;
    }

    public void setBuy_status(int buy_status) {
        this.buy_status = buy_status;
    }

    public int getChapter_count() {
        return chapter_count;
    }

    public void setChapter_count(int chapter_count) {
        this.chapter_count = chapter_count;
    }

    public String getAudition_address() {
        return audition_address;
    }

    public void setAudition_address(String audition_address) {
        this.audition_address = audition_address;
    }

    public String getCourse_end_time() {
        return course_end_time;
    }

    public void setCourse_end_time(String course_end_time) {
        this.course_end_time = course_end_time;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public int getAudition_teacher_id() {
        return audition_teacher_id;
    }

    public void setAudition_teacher_id(int audition_teacher_id) {
        this.audition_teacher_id = audition_teacher_id;
    }

    public String getTeacher_avatar() {
        return teacher_avatar;
    }

    public void setTeacher_avatar(String teacher_avatar) {
        this.teacher_avatar = teacher_avatar;
    }

    public int getCurriculum_id() {
        return curriculum_id;
    }

    public void setCurriculum_id(int curriculum_id) {
        this.curriculum_id = curriculum_id;
    }

    public String getCourse_start_time() {
        return course_start_time;
    }

    public void setCourse_start_time(String course_start_time) {
        this.course_start_time = course_start_time;
    }

    public String getHead_teacher_avatar() {
        return head_teacher_avatar;
    }

    public void setHead_teacher_avatar(String head_teacher_avatar) {
        this.head_teacher_avatar = head_teacher_avatar;
    }

    public String getEnd_sell_time() {
        return end_sell_time;
    }

    public void setEnd_sell_time(String end_sell_time) {
        this.end_sell_time = end_sell_time;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getHead_teacher_name() {
        return head_teacher_name;
    }

    public void setHead_teacher_name(String head_teacher_name) {
        this.head_teacher_name = head_teacher_name;
    }

    public String getCoupon_content() {
        return coupon_content;
    }

    public void setCoupon_content(String coupon_content) {
        this.coupon_content = coupon_content;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public Object getHead_teacher_id() {
        return head_teacher_id;
    }

    public void setHead_teacher_id(Object head_teacher_id) {
        this.head_teacher_id = head_teacher_id;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this bean.
     */
    public List<ChaptersBean> getChapters() {
        return chapters;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list also
     * change this bean.
     */
    public void setChapters(List<ChaptersBean> chapters) {
        this.chapters = chapters;
    }

    public List<AppTopBean> getApp_top() {
        return app_top;
    }

    public void setApp_top(List<AppTopBean> app_top) {
        this.app_top = app_top;
    }

    public List<AppDetailBean> getApp_detail() {
        return app_detail;
    }

    public void setApp_detail(List<AppDetailBean> app_detail) {
        this.app_detail = app_detail;
    }

    /**
     * One chapter's schedule entry. Implementing Parcelable lets it be written to a Parcel, for
     * example as an Intent extra, and rebuilt through CREATOR. Its times are plain strings and are
     * not parsed here.
     */
    public static class ChaptersBean implements Parcelable {

        private int sequence;
        private String start_time;
        private String class_time;
        private String end_time;
        private String chapter_name;
        private String school_time;

        public int getSequence() {
            return sequence;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getClass_time() {
            return class_time;
        }

        public void setClass_time(String class_time) {
            this.class_time = class_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getChapter_name() {
            return chapter_name;
        }

        public void setChapter_name(String chapter_name) {
            this.chapter_name = chapter_name;
        }

        public String getSchool_time() {
            return school_time;
        }

        public void setSchool_time(String school_time) {
            this.school_time = school_time;
        }

        /**
         * Returning 0 declares that the written data holds no file descriptors, which matches what
         * is written: only an int and strings.
         */
        @Override
        public int describeContents() {
            return 0;
        }


        /**
         * Writes one int and then five strings in a fixed order: sequence, start_time, class_time,
         * end_time, chapter_name, school_time. The Parcel constructor must read in exactly this
         * order. Adding, removing or reordering a field in one method without the other shifts
         * every later value into the wrong field. The flags argument is not used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.sequence);
            dest.writeString(this.start_time);
            dest.writeString(this.class_time);
            dest.writeString(this.end_time);
            dest.writeString(this.chapter_name);
            dest.writeString(this.school_time);
        }

        /**
         * Needed because declaring the Parcel constructor removes Java's implicit default
         * constructor. Code that builds a chapter with new ChaptersBean() and then calls setters
         * relies on it.
         */
        public ChaptersBean() {
        }

        /**
         * Reads back in the same order writeToParcel wrote. For example, a chapter written with
         * sequence 3 reads readInt() as 3, and the first readString() then yields start_time. Null
         * strings survive the round trip, because Parcel's writeString and readString carry null.
         */
        protected ChaptersBean(Parcel in) {
            this.sequence = in.readInt();
            this.start_time = in.readString();
            this.class_time = in.readString();
            this.end_time = in.readString();
            this.chapter_name = in.readString();
            this.school_time = in.readString();
        }

        /**
         * Android looks up this field by the name CREATOR to unparcel the class, so it must keep
         * that name and stay public static final.
         */
        public static final Parcelable.Creator<ChaptersBean> CREATOR = new Parcelable.Creator<ChaptersBean>() {
            @Override
            public ChaptersBean createFromParcel(Parcel source) {
                return new ChaptersBean(source);
            }

            // Returns an array of the requested size with every slot null. No elements are created
            // here.
            @Override
            public ChaptersBean[] newArray(int size) {
                return new ChaptersBean[size];
            }
        };
    }

    /**
     * A top-area entry whose detail_path and detail_url also serve as the BaseImageBean url and
     * link. Code written against that interface therefore reads and writes the same two fields.
     */
    public static class AppTopBean implements BaseImageBean {
        private String detail_url;

        public String getDetail_url() {
            return detail_url;
        }

        public void setDetail_url(String detail_url) {
            this.detail_url = detail_url;
        }

        /**
         * These two fields are reachable only through their own getters and setters. The
         * BaseImageBean methods below cover only the path and the url.
         */
        private int detail_type;
        private int detail_sequence;
        private String detail_path;

        public int getDetail_type() {
            return detail_type;
        }

        public void setDetail_type(int detail_type) {
            this.detail_type = detail_type;
        }

        public int getDetail_sequence() {
            return detail_sequence;
        }

        public void setDetail_sequence(int detail_sequence) {
            this.detail_sequence = detail_sequence;
        }

        public String getDetail_path() {
            return detail_path;
        }

        public void setDetail_path(String detail_path) {
            this.detail_path = detail_path;
        }

        /**
         * Writes detail_path, so setUrl and setDetail_path overwrite each other. For example,
         * setDetail_path("a") followed by setUrl("b") leaves getDetail_path() returning "b".
         */
        @Override
        public void setUrl(String url) {
            detail_path = url;
        }

        @Override
        public String getUrl() {
            return detail_path;
        }

        /**
         * Writes detail_url, the same field setDetail_url writes, so whichever of the two is
         * called last wins.
         */
        @Override
        public void setLink(String link) {
            detail_url = link;
        }

        @Override
        public String getLink() {
            return detail_url;
        }
    }

    /**
     * Holds the same type, sequence and path fields as AppTopBean but does not implement
     * BaseImageBean, so it cannot be passed where that interface is expected.
     */
    public static class AppDetailBean {

        private int detail_type;
        private int detail_sequence;
        private String detail_path;
        /**
         * Defaults to false. Nothing in this bean sets it, so a caller that needs a first-item
         * marker must call setFirst itself.
         */
        private boolean isFirst;

        /**
         * Named isFirst rather than getIsFirst, which follows the JavaBeans form of a boolean
         * getter for a property called first.
         */
        public boolean isFirst() {
            return isFirst;
        }

        public void setFirst(boolean first) {
            isFirst = first;
        }

        public int getDetail_type() {
            return detail_type;
        }

        public void setDetail_type(int detail_type) {
            this.detail_type = detail_type;
        }

        public int getDetail_sequence() {
            return detail_sequence;
        }

        public void setDetail_sequence(int detail_sequence) {
            this.detail_sequence = detail_sequence;
        }

        public String getDetail_path() {
            return detail_path;
        }

        public void setDetail_path(String detail_path) {
            this.detail_path = detail_path;
        }
    }


}
