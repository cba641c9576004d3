/*
 * Carries one course's fields as plain values with getters and setters and no other logic. Being
 * Serializable with no transient fields, every field, including the two selection flags, is
 * written when an instance is serialized.
 */
package com.obdera.zxbclassmobile.course.entities;

import java.io.Serializable;

public class CourseBean implements Serializable {

    /**
     * Times and sale dates are kept as Strings exactly as set; nothing here parses or checks their
     * format.
     */
    private String time_description;
    private String course_end_time;
    private int course_id;
    private String course_name;
    private String course_school_time;
    private String course_start_time;
    /**
     * Ints left unset default to 0, so a 0 here cannot be told apart from a value that was never
     * set.
     */
    private int days;
    private String end_sell_time;
    private String head_teacher_avatar;
    /**
     * The field and its accessors keep the spelling head_tecaher_id, so callers must use that
     * exact spelling.
     */
    private int head_tecaher_id;
    /**
     * price is a String, like original_price below, so any arithmetic or comparison needs the
     * caller to parse it.
     */
    private String price;
    private int product_id;
    private String start_sell_time;
    private String teacher_avatar;
    private String teacher_name;
    private String title;
    private int curriculum_id;
    private String head_teacher_name;
    private String course_label;
    private String sellmsg;
    private int teacher_id;
    private int groupID;
    private String original_price;
    private int cart_id;
    /**
     * Two independent flags, both false by default; setting one never changes the other.
     */
    private boolean isSelect;
    private boolean isDeleteSelect;
    /**
     * Stored as given, with no lower bound enforced by setInventory_left.
     */
    private int inventory_left;

    public String getTime_description() {
        return time_description;
    }

    public void setTime_description(String time_description) {
        this.time_description = time_description;
    }

    public int getCart_id() {
        return cart_id;
    }

    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
    }

    /**
     * The accessors drop the is prefix unevenly: isSelect() reads and setSelect() writes the
     * isSelect field.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * These accessors touch only isDeleteSelect, never isSelect.
     */
    public boolean isDeleteSelect() {
        return isDeleteSelect;
    }

    public void setDeleteSelect(boolean deleteSelect) {
        isDeleteSelect = deleteSelect;
    }

    /**
     * groupID breaks the snake_case pattern of the other fields; getGroupID and setGroupID use it
     * as is.
     */
    public int getGroupID() {
        return groupID;
    }

    public void setGroupID(int groupID) {
        this.groupID = groupID;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getCourse_end_time() {
        return course_end_time;
    }

    public void setCourse_end_time(String course_end_time) {
        this.course_end_time = course_end_time;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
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

    public String getTeacher_avatar() {
        return teacher_avatar;
    }

    public void setTeacher_avatar(String teacher_avatar) {
        this.teacher_avatar = teacher_avatar;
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

    /**
     * curriculum_id, course_id and product_id are separate ints; no accessor derives one from
     * another.
     */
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHead_teacher_avatar() {
        return head_teacher_avatar;
    }

    public void setHead_teacher_avatar(String head_teacher_avatar) {
        this.head_teacher_avatar = head_teacher_avatar;
    }

    public int getHead_tecaher_id() {
        return head_tecaher_id;
    }

    public void setHead_tecaher_id(int head_tecaher_id) {
        this.head_tecaher_id = head_tecaher_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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


    public String getEnd_sell_time() {
        return end_sell_time;
    }

    /**
     * end_sell_time is not compared with start_sell_time here, so an end before the start is
     * stored as given.
     */
    public void setEnd_sell_time(String end_sell_time) {
        this.end_sell_time = end_sell_time;
    }

    /**
     * days is stored as given; no accessor computes it from the start and end times.
     */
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

    /**
     * course_label, like sellmsg and time_description, is free text stored without checks.
     */
    public String getCourse_label() {
        return course_label;
    }

    public void setCourse_label(String course_label) {
        this.course_label = course_label;
    }

}
