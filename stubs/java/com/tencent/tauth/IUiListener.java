// Small stand-in for the QQ open SDK (com.tencent.tauth), written from this app's calls, because no
// registry serves it. A plain stand-in of QQ's share service: QQ is not on the device.
package com.tencent.tauth;

/** Receives the result of a QQ share. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
