// Stand-in for the Tencent QQ SDK (sign-in/share service, not available here): result callbacks.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
