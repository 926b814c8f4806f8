/*
 * Plain holder for one ad entry, used in two shapes. The seven-argument constructor fills the
 * display fields, and the two-argument constructor fills only link_q and Qureka_browser_q. The two
 * shapes use separate fields, so getLink and getQureka_browser return null on a two-argument
 * entry, while getLink_q and getQureka_browser_q return null on a seven-argument one.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller;

public class ModelCustomAd {
    String link_q;
    String Qureka_browser_q;
    String logoUrl;
    String btn_name;
    String Qureka_browser;
    String link;
    String title;
    String description;
    String bannerUrl;

    /**
     * Leaves link_q and Qureka_browser_q null. Each display field set here has a setter, but
     * link_q and Qureka_browser_q have none, so they are fixed at construction.
     */
    public ModelCustomAd(String logoUrl, String btn_name, String link,String title, String description,String bannerUrl,String Qureka_browser) {
        this.logoUrl = logoUrl;
        this.btn_name = btn_name;
        this.link = link;
        this.title = title;
        this.description = description;
        this.bannerUrl = bannerUrl;
        this.Qureka_browser = Qureka_browser;
    }

    /**
     * The link is the one that gets opened. A Qureka_browser of "1" selects an external app over
     * a Chrome Custom Tab.
     */
    public ModelCustomAd(String link,String Qureka_browser) {
        this.link_q = link;
        this.Qureka_browser_q = Qureka_browser;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
    public String getLink_q() {
        return link_q;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getbtn_name() {
        return btn_name;
    }

    public void setbtn_name(String btn_name) {
        this.btn_name = btn_name;
    }

    public String getQureka_browser() {
        return Qureka_browser;
    }

    public String getQureka_browser_q() {
        return Qureka_browser_q;
    }

    public void setQureka_browser(String Qureka_browser) {
        this.Qureka_browser = Qureka_browser;
    }
    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public String getdescription() {
        return description;
    }

    public void setdescription(String description) {
        this.description = description;
    }
    public String getbannerUrl() {
        return bannerUrl;
    }

    public void setbannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }
}
