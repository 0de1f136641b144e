/*
 * Keeps one set of ad ids for the whole process. A single instance, built eagerly, is reached
 * through getInstance and has a setter for each id and a getter for most of them, grouped by
 * network and by format (app open, banner, interstitial, native). Nothing here loads, checks or
 * combines the ids: a getter returns whatever the last setter call stored, or null before any
 * call. Every reader and writer therefore shares the same object, so a test can null a single id
 * and switch off just the path that needs it.
 */
package com.ixsanix.hisnehaseenhindi.adhelper;

/**
 * Process-wide holder of the ad ids that the splash reads from the ad configuration. Every id is null
 * until the configuration sets it.
 */
public class HisnMyAdsIds {
    /**
     * The instance is created when the class is loaded, so every call to getInstance returns this
     * same object without any lazy creation step.
     */
    private static final HisnMyAdsIds INSTANCE = new HisnMyAdsIds();
    private String adMobAppOpen;
    private String adMobBanner;
    private String adMobInter;
    private String adMobNative;
    private String fbBanner;
    private String fbInter;
    private String fbNative;
    private String startAppId;
    private String qureka_URL;
    /**
     * The Mintegral app id and app key are stored and read separately; nothing here requires both
     * of them to be set.
     */
    private String mintegralAppId;
    private String mintegralAppKey;
    /**
     * Each Mintegral format below (banner, interstitial, native) has its own pId and unitId pair,
     * and each half of a pair is set on its own. The object never checks whether a pair is
     * complete, so a caller that needs both halves must read both getters.
     */
    private String mintegralBanner_pId;
    private String mintegralBanner_unitId;
    private String mintegralInterstitial_pId;
    private String mintegralInterstitial_unitId;
    private String mintegralNative_pId;
    private String mintegralNative_unitId;

    public static HisnMyAdsIds getInstance() {
        return INSTANCE;
    }

    public String getAdMobAppOpen() {
        return adMobAppOpen;
    }

    /**
     * Every setter stores its argument exactly as given, null included. Setting null therefore
     * reads back the same as never having set the id.
     */
    public void setAdMobAppOpen(String adMobAppOpen) {
        this.adMobAppOpen = adMobAppOpen;
    }

    public String getAdMobBanner() {
        return adMobBanner;
    }

    public void setAdMobBanner(String adMobBanner) {
        this.adMobBanner = adMobBanner;
    }

    public String getAdMobInter() {
        return adMobInter;
    }

    public void setAdMobInter(String adMobInter) {
        this.adMobInter = adMobInter;
    }

    public String getAdMobNative() {
        return adMobNative;
    }

    public void setAdMobNative(String adMobNative) {
        this.adMobNative = adMobNative;
    }

    public String getFbBanner() {
        return fbBanner;
    }

    public void setFbBanner(String fbBanner) {
        this.fbBanner = fbBanner;
    }

    public String getFbInter() {
        return fbInter;
    }

    public void setFbInter(String fbInter) {
        this.fbInter = fbInter;
    }

    public String getFbNative() {
        return fbNative;
    }

    public void setFbNative(String fbNative) {
        this.fbNative = fbNative;
    }

    public void setStartAppId(String startAppId) {
        this.startAppId = startAppId;
    }

    public void setQureka_URL(String qureka_URL) {
        this.qureka_URL = qureka_URL;
    }

    public String getMintegralAppId() {
        return mintegralAppId;
    }

    public void setMintegralAppId(String mintegralAppId) {
        this.mintegralAppId = mintegralAppId;
    }

    public String getMintegralAppKey() {
        return mintegralAppKey;
    }

    public void setMintegralAppKey(String mintegralAppKey) {
        this.mintegralAppKey = mintegralAppKey;
    }

    public String getMintegralBanner_pId() {
        return mintegralBanner_pId;
    }

    public void setMintegralBanner_pId(String mintegralBanner_pId) {
        this.mintegralBanner_pId = mintegralBanner_pId;
    }

    public String getMintegralBanner_unitId() {
        return mintegralBanner_unitId;
    }

    public void setMintegralBanner_unitId(String mintegralBanner_unitId) {
        this.mintegralBanner_unitId = mintegralBanner_unitId;
    }

    public String getMintegralInterstitial_pId() {
        return mintegralInterstitial_pId;
    }

    public void setMintegralInterstitial_pId(String mintegralInterstitial_pId) {
        this.mintegralInterstitial_pId = mintegralInterstitial_pId;
    }

    public String getMintegralInterstitial_unitId() {
        return mintegralInterstitial_unitId;
    }

    public void setMintegralInterstitial_unitId(String mintegralInterstitial_unitId) {
        this.mintegralInterstitial_unitId = mintegralInterstitial_unitId;
    }

    public String getMintegralNative_pId() {
        return mintegralNative_pId;
    }

    public void setMintegralNative_pId(String mintegralNative_pId) {
        this.mintegralNative_pId = mintegralNative_pId;
    }

    public String getMintegralNative_unitId() {
        return mintegralNative_unitId;
    }

    public void setMintegralNative_unitId(String mintegralNative_unitId) {
        this.mintegralNative_unitId = mintegralNative_unitId;
    }
}
