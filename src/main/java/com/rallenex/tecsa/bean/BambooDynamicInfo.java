/*
 * Response model that extends HttpBean with raft notice text, a remark, advertisement image URLs
 * and a list of per-raft entries. Values are set and read through plain getters and setters with
 * no checks or copying, so a list field stays null until it is set and callers must test it before
 * iterating.
 */
package com.rallenex.tecsa.bean;

import java.util.List;

public class BambooDynamicInfo extends HttpBean {

    private String raftNotice;
    private String remark;
    private List<String> adImgUrl;
    private List<RaftInfoListBean> raftInfoList;


    public String getRaftNotice() {
        return raftNotice;
    }

    public void setRaftNotice(String raftNotice) {
        this.raftNotice = raftNotice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<String> getAdImgUrl() {
        return adImgUrl;
    }

    public void setAdImgUrl(List<String> adImgUrl) {
        this.adImgUrl = adImgUrl;
    }

    public List<RaftInfoListBean> getRaftInfoList() {
        return raftInfoList;
    }

    public void setRaftInfoList(List<RaftInfoListBean> raftInfoList) {
        this.raftInfoList = raftInfoList;
    }


    /**
     * Per-raft entry. Every count and the colour are held as Strings, so callers must parse
     * numbers themselves and handle null or non-numeric values; the setters store whatever they
     * are given.
     */
    public static class RaftInfoListBean {

        private String color;
        private String freeTouristNum;
        private String leftNum;
        private String numAndTime;
        private String travelTouristNum;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getFreeTouristNum() {
            return freeTouristNum;
        }

        public void setFreeTouristNum(String freeTouristNum) {
            this.freeTouristNum = freeTouristNum;
        }

        public String getLeftNum() {
            return leftNum;
        }

        public void setLeftNum(String leftNum) {
            this.leftNum = leftNum;
        }

        public String getNumAndTime() {
            return numAndTime;
        }

        public void setNumAndTime(String numAndTime) {
            this.numAndTime = numAndTime;
        }

        public String getTravelTouristNum() {
            return travelTouristNum;
        }

        public void setTravelTouristNum(String travelTouristNum) {
            this.travelTouristNum = travelTouristNum;
        }
    }
}
