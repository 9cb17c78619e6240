// Small stand-in for the QQ open SDK (com.tencent.tauth), written from this app's calls, because no
// registry serves it. A plain stand-in of QQ's share service: QQ is not on the device.
package com.tencent.tauth;

/** An error reported by QQ. */
public class UiError {
    public final int errorCode;
    public final String errorMessage;
    public final String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
