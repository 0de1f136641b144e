/*
 * Holds one entry for HisnMoreAdapter as three mutable strings: an icon reference that Glide
 * loads, a display name, and pckgid. The adapter reads only the icon and the name.
 */
package com.ixsanix.hisnehaseenhindi.Adapter;

public class HisnMorepojo {

    private String icon;
    private String name;
    private String pckgid;

    public HisnMorepojo(String icon, String name, String pckgid) {
        this.icon = icon;
        this.name = name;
        this.pckgid = pckgid;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getPckgid() {
        return pckgid;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPckgid(String pckgid) {
        this.pckgid = pckgid;
    }
}
