// Small stand-in for the QQ open SDK (com.tencent.tauth), written from this app's calls, because no
// registry serves it. A plain stand-in of QQ's share service: QQ is not on the device.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** QQ share entry point. QQ is not installed here, so every share reports an error. */
public class Tencent {

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(-6, "QQ is not installed", null));
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(-6, "QQ is not installed", null));
    }

    /** Delivers a share result returned to the host activity; with no data there is none. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data,
            IUiListener listener) {
        if (data == null) {
            return false;
        }
        listener.onCancel();
        return true;
    }
}
