/*
 * Immutable event pairing a receiver tag with an untyped payload that subscribers cast themselves.
 */
package com.pelretia.cbmall.event;

/**
 * 把选中的数据交给 tag 所指的接收方
 */
public class PostData implements Event {
    private String tag;
    private Object obj;

    public PostData(String tag, Object obj) {
        this.tag = tag;
        this.obj = obj;
    }

    public String getTag() {
        return tag;
    }

    public Object getObj() {
        return obj;
    }
}
