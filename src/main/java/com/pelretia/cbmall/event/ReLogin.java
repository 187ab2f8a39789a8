/*
 * Event carrying one text tag. The no-argument constructor leaves the tag null until setTag sets
 * it.
 */
package com.pelretia.cbmall.event;

public final class ReLogin implements Event{
    private String tag;

    public ReLogin(String tag) {
        this.tag = tag;
    }

    public ReLogin() {
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
