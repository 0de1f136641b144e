/*
 * Holds an ad entry made of a package string, an image string and an optional name. The package
 * and the image are final, and the two-argument constructor leaves adname null.
 */
package com.ixsanix.hisnehaseenhindi.Pojo;

public class HisnImagePojo {
    private final String adpkg, adimage;
    private String adname;

    public HisnImagePojo(String adpkg, String adimage) {
        this.adpkg = adpkg;
        this.adimage = adimage;
    }

    public HisnImagePojo(String adpkg, String adimage, String adname) {
        this.adpkg = adpkg;
        this.adimage = adimage;
        this.adname = adname;
    }

    public String getAdimage() {
        return adimage;
    }

    public String getAdname() {
        return adname;
    }

    public String getAdpkg() {
        return adpkg;
    }
}
