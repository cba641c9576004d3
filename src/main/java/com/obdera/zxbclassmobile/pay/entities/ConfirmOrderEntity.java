/*
 * Holds one order-confirmation payload as plain fields: a delivery address, the order id, amounts
 * kept as strings, one CouponsBean, integer flags, and two lists of nested beans for courses and
 * gifts. No method computes or checks anything. Each getter returns the stored value and each
 * setter replaces it, so a field left unset reads back as null, 0 or false. The nested CoursesBean
 * and GiftNamesBean carry first and last markers that only outside code can set. The shared
 * course_id name lets gifts and coupons be matched to course lines.
 */
package com.obdera.zxbclassmobile.pay.entities;

import com.obdera.zxbclassmobile.mine.userinfo.entites.AddressBean;

import java.io.Serializable;
import java.util.List;

/**
 * 确认订单
 */

public class ConfirmOrderEntity implements Serializable{

    /**
     * Null until setDelivery is called; no member here ties it to the is_post flags of the
     * courses.
     */
    private AddressBean delivery;
    /**
     * Every money value in this class is a String, here and below, so callers must parse it before
     * any arithmetic and must handle null or non-numeric text themselves.
     */
    private String order_id;
    private String course_all_money;
    /**
     * A single coupon rather than a list; it stays null when none was set, so callers must check
     * it before reading its fields.
     */
    private CouponsBean coupons;
    /**
     * Integer flag with no meaning enforced here; an unset value reads 0, the same as an explicit
     * 0.
     */
    private int ifGifts;
    private String account_num;
    private int accountfull;
    private String pay_third;
    private String del_money;
    private String amount_num;
    private String real_pay;
    /**
     * Both list setters store the caller's list reference as it is, so later changes made through
     * that reference show up here; either list is null until set.
     */
    private List<CoursesBean> courses;
    private List<GiftNamesBean> giftNames;

    public AddressBean getDelivery() {
        return delivery;
    }

    public void setDelivery(AddressBean delivery) {
        this.delivery = delivery;
    }

    public String getReal_pay() {
        return real_pay;
    }

    public void setReal_pay(String real_pay) {
        this.real_pay = real_pay;
    }

    public String getAmount_num() {
        return amount_num;
    }

    public void setAmount_num(String amount_num) {
        this.amount_num = amount_num;
    }

    public String getDel_money() {
        return del_money;
    }

    public void setDel_money(String del_money) {
        this.del_money = del_money;
    }

    public int getIfGifts() {
        return ifGifts;
    }

    public void setIfGifts(int ifGifts) {
        this.ifGifts = ifGifts;
    }

    public String getAccount_num() {
        return account_num;
    }

    public void setAccount_num(String account_num) {
        this.account_num = account_num;
    }

    public int getAccountfull() {
        return accountfull;
    }

    public void setAccountfull(int accountfull) {
        this.accountfull = accountfull;
    }

    public String getPay_third() {
        return pay_third;
    }

    public void setPay_third(String pay_third) {
        this.pay_third = pay_third;
    }

    public CouponsBean getCoupons() {
        return coupons;
    }

    public void setCoupons(CouponsBean coupons) {
        this.coupons = coupons;
    }

    public String getCourse_all_money() {
        return course_all_money;
    }

    public void setCourse_all_money(String course_all_money) {
        this.course_all_money = course_all_money;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public List<CoursesBean> getCourses() {
        return courses;
    }

    public void setCourses(List<CoursesBean> courses) {
        this.courses = courses;
    }

    public List<GiftNamesBean> getGiftNames() {
        return giftNames;
    }

    public void setGiftNames(List<GiftNamesBean> giftNames) {
        this.giftNames = giftNames;
    }


    /**
     * One course line of the order; it is a static nested class, so it can be created without an
     * outer ConfirmOrderEntity instance.
     */
    public static class CoursesBean {
        private int course_id;
        private String course_name;
        private String teacher_name;
        /**
         * Price is a String like the outer amounts, so course prices must be parsed before they
         * are summed.
         */
        private String price;
        private String course_start_time;
        private String course_end_time;
        /**
         * product_id is a separate int from course_id; both default to 0 when unset, so 0 cannot
         * tell a missing id from an id of 0.
         */
        private int product_id;
        /**
         * 是否为邮寄课程
         */
        private int is_post;
        /**
         * is_gift_post:是否获取课程提供的邮寄礼品
         */
        private int is_gift_post;
        /**
         * 记录下，判断是否是第一个课
         */
        private boolean isFirst;
        /**
         * 记录下是否是最后一个课
         */
        private boolean isLast;

        /**
         * isFirst and isLast are never set inside this class, so whoever builds the courses list
         * must mark them. For example, in a three-item list the first and last items get true, and
         * the middle one keeps false on both.
         */
        public boolean isLast() {
            return isLast;
        }

        /**
         * Named setLast rather than setIsLast, so bean-style tools see a property called last, not
         * isLast; the same holds for setFirst.
         */
        public void setLast(boolean last) {
            isLast = last;
        }

        public boolean isFirst() {
            return isFirst;
        }

        public void setFirst(boolean first) {
            isFirst = first;
        }

        public int getCourse_id() {
            return course_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public int getIs_gift_post() {
            return is_gift_post;
        }

        public void setIs_gift_post(int is_gift_post) {
            this.is_gift_post = is_gift_post;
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

        public String getCourse_start_time() {
            return course_start_time;
        }

        public void setCourse_start_time(String course_start_time) {
            this.course_start_time = course_start_time;
        }

        public int getIs_post() {
            return is_post;
        }

        public void setIs_post(int is_post) {
            this.is_post = is_post;
        }
    }

    /**
     * Describes the one coupon attached to the order; like CoursesBean, it is a static nested
     * class with only field accessors.
     */
    public static class CouponsBean {
        /**
         * course_id here has the same name and type as in CoursesBean, which lets a coupon be
         * compared with a course line.
         */
        private int course_id;
        /**
         * amount, price and discount are strings, while coupon_id, coupon_size, valid_type, type
         * and stock are ints; nothing here converts between them or checks ranges.
         */
        private String amount;
        private int coupon_id;
        private int coupon_size;
        private String name;
        private String user_end_time;
        private String price;
        private String usecondition;
        private String start_time;
        private String end_time;
        /**
         * valid_type and type are plain ints with no constants or checks here, so any value is
         * accepted, including 0 for unset.
         */
        private int valid_type;
        private String valid_date;
        private int type;
        private String discount;
        private int stock;
        /**
         * Selection flag exposed as the bean property select; it is false until setSelect(true),
         * and no member keeps it in step with anything else.
         */
        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getCourse_id() {
            return course_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getValid_date() {
            return valid_date;
        }

        public void setValid_date(String valid_date) {
            this.valid_date = valid_date;
        }

        public int getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
        }


        public int getValid_type() {
            return valid_type;
        }

        public void setValid_type(int valid_type) {
            this.valid_type = valid_type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getCoupon_size() {
            return coupon_size;
        }

        public void setCoupon_size(int coupon_size) {
            this.coupon_size = coupon_size;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUser_end_time() {
            return user_end_time;
        }

        public void setUser_end_time(String user_end_time) {
            this.user_end_time = user_end_time;
        }


        public String getUsecondition() {
            return usecondition;
        }

        public void setUsecondition(String usecondition) {
            this.usecondition = usecondition;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }
    }

    /**
     * Gift line for the order, carrying the same first and last markers as CoursesBean, which
     * again only outside code sets.
     */
    public static class GiftNamesBean {
        /**
         * 记录下是否是第一个礼品
         */
        private boolean isFirst;
        /**
         * 記錄下是否是最后一个礼品
         */
        private boolean isLast;

        /**
         * Both markers default to false, so if the list builder never marks them, every gift shows
         * as neither first nor last.
         */
        public boolean isFirst() {
            return isFirst;
        }

        public void setFirst(boolean first) {
            isFirst = first;
        }

        public boolean isLast() {
            return isLast;
        }

        public void setLast(boolean last) {
            isLast = last;
        }

        /**
         * 课id
         */
        private int course_id;
        /**
         * The gift name has no link to its course except course_id above; GiftImageEntity carries
         * the same two fields plus an image path.
         */
        private String gift_name;

        public int getCourse_id() {
            return course_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public String getGift_name() {
            return gift_name;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }
    }
}
