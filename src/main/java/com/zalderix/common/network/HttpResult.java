package com.zalderix.common.network;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope every API reply comes in: {"code": 10000, "message": "...", "data": ...}. Other
 * back ends name the fields msg / respDesc, result and respCode, which are read as well. Which
 * codes mean success or a bad token depends on the platform, so initCode must be called with the
 * platform's codes before isSuccess or isTokenValid is asked.
 */
public class HttpResult<T> {

    @SerializedName(value = "code", alternate = {"respCode"})
    private int code;

    @SerializedName(value = "message", alternate = {"msg", "respDesc"})
    private String msg;

    @SerializedName(value = "data", alternate = {"result"})
    private T result;

    private transient boolean codeInitialized;
    private transient int successCode;
    private transient int noTokenCode;
    private transient int errorTokenCode;

    public HttpResult() {
    }

    public HttpResult(int code, String msg, T result) {
        this.code = code;
        this.msg = msg;
        this.result = result;
    }

    public void initCode(int success, int noToken, int errorToken) {
        this.successCode = success;
        this.noTokenCode = noToken;
        this.errorTokenCode = errorToken;
        this.codeInitialized = true;
    }

    /**
     * False until initCode has given the platform's success code.
     */
    public boolean isSuccess() {
        return codeInitialized && code == successCode;
    }

    /**
     * False when the server said the token is missing or no longer valid.
     */
    public boolean isTokenValid() {
        return !codeInitialized || (code != noTokenCode && code != errorTokenCode);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}
