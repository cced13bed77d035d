// Stand-in for the Tencent QQ SDK (sign-in/share service, not available here): IUiListener with empty bodies.
package com.tencent.tauth;

public abstract class DefaultUiListener implements IUiListener {
    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError error) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onWarning(int code) {
    }
}
