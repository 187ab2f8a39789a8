package com.pelretia.cbmall.event;

/**
 * 通知重新加载数据; tag 为接收方的类名(或 "SUBMIT"/"APPROVED"/"EFFECT"/"MERGE" 等), obj 可带数量.
 * tag 为 null 时存为 "", 订阅方可直接 getTag().equals(...)
 */
public class ReLoadData implements Event {
    private String tag;
    private Object obj;

    public ReLoadData(String tag) {
        this.tag = tag == null ? "" : tag;
    }

    public String getTag() {
        return tag;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
