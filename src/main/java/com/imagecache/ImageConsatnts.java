package com.imagecache;

/**
 * Constants of the image cache.
 */
public class ImageConsatnts {

    /** How a loaded image is cut: as it is, to a circle, or with rounded corners. */
    public enum IMAGE_SHADE_TYPE {
        DEFAULT, CICRLE, ROUNDRECT
    }
}
