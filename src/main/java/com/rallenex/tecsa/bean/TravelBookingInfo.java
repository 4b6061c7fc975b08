/*
 * Response model extending HttpBean with four URL strings and a list of advertisement image URLs,
 * each stored as given through its setter with no validation.
 */
package com.rallenex.tecsa.bean;

import java.util.List;

public class TravelBookingInfo extends HttpBean{

    private String guideUrl;
    private String hotelUrl;
    private String lineUrl;
    private String scenicUrl;
    /**
     * Same name and type as BambooDynamicInfo.adImgUrl, but the two classes share nothing beyond
     * HttpBean.
     */
    private List<String> adImgUrl;

    public String getGuideUrl() {
        return guideUrl;
    }

    public void setGuideUrl(String guideUrl) {
        this.guideUrl = guideUrl;
    }

    public String getHotelUrl() {
        return hotelUrl;
    }

    public void setHotelUrl(String hotelUrl) {
        this.hotelUrl = hotelUrl;
    }

    public String getLineUrl() {
        return lineUrl;
    }

    public void setLineUrl(String lineUrl) {
        this.lineUrl = lineUrl;
    }

    public String getScenicUrl() {
        return scenicUrl;
    }

    public void setScenicUrl(String scenicUrl) {
        this.scenicUrl = scenicUrl;
    }

    public List<String> getAdImgUrl() {
        return adImgUrl;
    }

    public void setAdImgUrl(List<String> adImgUrl) {
        this.adImgUrl = adImgUrl;
    }
}
