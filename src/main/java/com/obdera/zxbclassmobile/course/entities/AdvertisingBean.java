/*
 * Holds a list of advertisement entries, each exposing its picture URL and link through
 * BaseImageBean so code written against that interface can read them.
 */
package com.obdera.zxbclassmobile.course.entities;

import java.util.List;

public class AdvertisingBean {

    private List<ResultBean> advs;

    public List<ResultBean> getAdvs() {
        return advs;
    }

    public void setAdvs(List<ResultBean> advs) {
        this.advs = advs;
    }

    /**
     * Inner non-static class, so each instance belongs to an enclosing AdvertisingBean; getUrl and
     * setUrl read and write the same pic_url field as getPic_url and setPic_url.
     */
    public class ResultBean implements BaseImageBean {

        private int id;
        private String pic_url;
        private String advertising_title;
        private String link;

        @Override
        public String getLink() {
            return link;
        }

        @Override
        public void setUrl(String url) {
            this.pic_url = url;
        }

        @Override
        public String getUrl() {
            return this.pic_url;
        }

        @Override
        public void setLink(String link) {
            this.link = link;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getAdvertising_title() {
            return advertising_title;
        }

        public void setAdvertising_title(String advertising_title) {
            this.advertising_title = advertising_title;
        }

    }
}
