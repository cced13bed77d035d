// Stand-in for the Tencent QQ SDK (sign-in/share service, not available here): an error passed to IUiListener.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    @Override
    public String toString() {
        return "code: " + errorCode + ", message: " + errorMessage + ", detail: " + errorDetail;
    }
}
