/*
 * Holds one page of the user's orders as nested holders: OrderBean wraps an OrderListBean, which
 * wraps the list of ListBean orders, and each order holds its list of CourseListBean courses.
 * Reaching an order therefore goes getOrderList().getList().get(i), and each step may be null when
 * its field was never set. Only ListBean and CourseListBean implement Serializable, so a single
 * order with its courses can be serialized, while the page wrappers cannot.
 */
package com.obdera.zxbclassmobile.mine.order.entities;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's orders.
 */
public class OrderBean {

    private OrderListBean orderList;

    public OrderListBean getOrderList() {
        return orderList;
    }

    public void setOrderList(OrderListBean orderList) {
        this.orderList = orderList;
    }

    /**
     * The orders of the page.
     */
    public static class OrderListBean {
        /**
         * Returned as the same list object, not a copy; changes made through getList show up in
         * this page.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One order. It is handed to the detail screen in an Intent, so it and its courses are
         * Serializable.
         */
        public static class ListBean implements Serializable {
            private String order_id;
            /**
             * 1 paid, 2 waiting for payment, 3 cancelled.
             */
            private int order_status;
            /**
             * real_pay is a double and del_pay a float; summing them widens del_pay, so 0.1f
             * enters as 0.10000000149011612 and the total can carry such tail digits.
             */
            private double real_pay;
            /**
             * The amount taken off by a coupon; 0 when none.
             */
            private float del_pay;
            /**
             * 0 when the order has no delivery address.
             */
            private int delivery_id;
            private String create_time;
            /**
             * An int, so an unset pay type reads as 0 rather than null.
             */
            private int paytype;
            /**
             * For the order to serialize, the list object itself must be Serializable as well as
             * its CourseListBean elements; an ArrayList is.
             */
            private List<CourseListBean> courseList;
            /**
             * Client side only: milliseconds left to pay, counted down by the screens.
             */
            private long remainderTime;
            /**
             * Client side only: true once the payment countdown has stopped.
             */
            private boolean pause;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            /**
             * Returns the raw int; 0 comes back when the field was never set, a value outside the
             * documented 1 to 3.
             */
            public int getOrder_status() {
                return order_status;
            }

            public void setOrder_status(int order_status) {
                this.order_status = order_status;
            }

            public double getReal_pay() {
                return real_pay;
            }

            public void setReal_pay(double real_pay) {
                this.real_pay = real_pay;
            }

            public float getDel_pay() {
                return del_pay;
            }

            public void setDel_pay(float del_pay) {
                this.del_pay = del_pay;
            }

            public int getDelivery_id() {
                return delivery_id;
            }

            public void setDelivery_id(int delivery_id) {
                this.delivery_id = delivery_id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public int getPaytype() {
                return paytype;
            }

            public void setPaytype(int paytype) {
                this.paytype = paytype;
            }

            public List<CourseListBean> getCourseList() {
                return courseList;
            }

            public void setCourseList(List<CourseListBean> courseList) {
                this.courseList = courseList;
            }

            public long getRemainderTime() {
                return remainderTime;
            }

            /**
             * Stores the value as given; nothing here stops it going below zero, and since the
             * field is not transient it is serialized with the order.
             */
            public void setRemainderTime(long remainderTime) {
                this.remainderTime = remainderTime;
            }

            public boolean isPause() {
                return pause;
            }

            /**
             * Like remainderTime, pause is not transient, so a serialized order carries the
             * countdown state along with the server fields.
             */
            public void setPause(boolean pause) {
                this.pause = pause;
            }

            /**
             * One course bought with the order.
             */
            public static class CourseListBean implements Serializable {
                private String course_label;
                private String course_name;
                private String time_description;

                public String getCourse_label() {
                    return course_label;
                }

                public void setCourse_label(String course_label) {
                    this.course_label = course_label;
                }

                public String getCourse_name() {
                    return course_name;
                }

                public void setCourse_name(String course_name) {
                    this.course_name = course_name;
                }

                /**
                 * Text shown as is; nothing here formats or parses it.
                 */
                public String getTime_description() {
                    return time_description;
                }

                public void setTime_description(String time_description) {
                    this.time_description = time_description;
                }
            }
        }
    }
}
