/*
 * Holds an immutable start and end pair of ints. Its getters are package-private, so only classes
 * in this package can read them.
 */
package com.ixsanix.hisnehaseenhindi.Adapter;

public class Hisnpagepojo {

    private final int start;
    private final int end;

    public Hisnpagepojo(int start, int end) {

        this.start = start;
        this.end = end;
    }

    int getStart() {
        return start;
    }

    int getEnd() {
        return end;
    }
}
