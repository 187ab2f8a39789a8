/*
 * Generic envelope of one server reply; count and data have no setters, so only the four-argument
 * constructor fills them.
 */
package com.pelretia.cbmall.bean;

/**
 * 服务器返回数据的包装: 总数, 状态, 数据和消息 (由ResponseJsonDeserializer生成)
 */
public class ResponseWrapper<T> {
    private int count;
    private String status;
    private T data;
    private String msg;

    /**
     * Leaves count at zero and the other fields null.
     */
    public ResponseWrapper() {
    }

    public ResponseWrapper(int count, String status, T data, String msg) {
        this.count = count;
        this.status = status;
        this.data = data;
        this.msg = msg;
    }

    public int getCount() {
        return count;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Typed as T, so the caller gets the payload without a cast; it is null when the no-argument
     * constructor was used.
     */
    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
