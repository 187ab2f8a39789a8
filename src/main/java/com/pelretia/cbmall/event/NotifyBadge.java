/*
 * Immutable badge-update event carrying a tag, a type and an optional payload; the fields are set
 * only in the constructors.
 */
package com.pelretia.cbmall.event;

/**
 * 通知更新角标; type 0 = 购物车. obj 为 null 时加一, 为 Integer 时是新的数量(负数为相对减少)
 */
public class NotifyBadge implements Event {
    private String tag;
    private int type;
    private Object obj;

    public NotifyBadge(String tag, int type) {
        // A null obj is the add-one case.
        this(tag, type, null);
    }

    public NotifyBadge(String tag, int type, Object obj) {
        this.tag = tag;
        this.type = type;
        this.obj = obj;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public Object getObj() {
        return obj;
    }
}
