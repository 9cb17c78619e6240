// Small stand-in for the com.youth.banner library (1.x API), written from this app's calls,
// because no registry serves it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/** Makes a banner page's view and fills it with an image. */
public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
