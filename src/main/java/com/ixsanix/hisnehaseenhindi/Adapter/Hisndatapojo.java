/*
 * Holds a key that is fixed at construction, together with a value and a num that can both be
 * replaced later through the setters.
 */
package com.ixsanix.hisnehaseenhindi.Adapter;

public class Hisndatapojo {

    private final String key;
    private String value;
    private String num;

    public Hisndatapojo(String key, String value, String num) {
        this.key = key;
        this.value = value;
        this.num = num;
    }

    public String getKey() {
        return key;
    }

    public String getNum() {
        return num;
    }

    public String getValue() {
        return value;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
