/*
 * Carries one page of system notices. Each notice is a plain bean with a title, text, picture
 * link, detail link, creation time and kind code, all read and written through getters and
 * setters.
 */
package com.obdera.zxbclassmobile.mine.news.entites;

import java.util.List;

/**
 * One page of system notices.
 */
public class NoticeMessageInfo {

    /**
     * Null until setList is called, which is not the same as an empty page.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One notice: an article with title, text, picture and the page it links to.
     */
    public static class ListBean {
        private String title;
        private String content;
        /**
         * The picture and detail links are plain strings; nothing in this class checks their form.
         */
        private String img_url;
        private String detail_url;
        /**
         * The creation time is kept as the raw string; no parsing happens here.
         */
        private String create_time;
        /**
         * Kind of notice; 2 is shown in the special layout. Null when not sent.
         */
        private Integer type;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getDetail_url() {
            return detail_url;
        }

        public void setDetail_url(String detail_url) {
            this.detail_url = detail_url;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        /**
         * Returns the boxed Integer, which may be null. Unboxing it to compare with 2 would throw
         * when it is null, so a comparison such as Integer.valueOf(2).equals(type) avoids that.
         */
        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }
}
