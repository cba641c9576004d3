package com.obdera.zxbclassmobile.course.entities;

import java.util.List;

/**
 * Delivery of an order's gifts: the waybill, the gifts sent and the tracking entries.
 */
public class ExpressInfoBean {

    private String express_no;
    private String express_adr;
    private String logstics_way;
    private List<String> gifs;
    /**
     * Tracking entries in the order the server sends them; callers sort this list in place.
     */
    private List<ExpressDetailBean> expressDetail;

    public String getExpress_no() {
        return express_no;
    }

    public void setExpress_no(String express_no) {
        this.express_no = express_no;
    }

    public String getExpress_adr() {
        return express_adr;
    }

    public void setExpress_adr(String express_adr) {
        this.express_adr = express_adr;
    }

    public String getLogstics_way() {
        return logstics_way;
    }

    public void setLogstics_way(String logstics_way) {
        this.logstics_way = logstics_way;
    }

    public List<String> getGifs() {
        return gifs;
    }

    public void setGifs(List<String> gifs) {
        this.gifs = gifs;
    }

    public List<ExpressDetailBean> getExpressDetail() {
        return expressDetail;
    }

    public void setExpressDetail(List<ExpressDetailBean> expressDetail) {
        this.expressDetail = expressDetail;
    }

    /**
     * One tracking entry. latest is not sent by the server; the screen sets it on the newest entry.
     */
    public static class ExpressDetailBean {
        private String postTime;
        private boolean latest;

        public String getPostTime() {
            return postTime;
        }

        public void setPostTime(String postTime) {
            this.postTime = postTime;
        }

        public boolean isLatest() {
            return latest;
        }

        public void setLatest(boolean latest) {
            this.latest = latest;
        }
    }
}
