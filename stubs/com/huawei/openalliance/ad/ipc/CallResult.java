// Stand-in for the Huawei PPS ad SDK's result of a call to its service: a code, a message, a value.
package com.huawei.openalliance.ad.ipc;

public class CallResult<T> {
    private int code;
    private String msg;
    private T data;

    public void Code(int code) {
        this.code = code;
    }

    public void Code(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
