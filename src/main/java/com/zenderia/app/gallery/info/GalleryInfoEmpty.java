/*
 * Declares a package-private class with no fields or methods.
 */
package com.zenderia.app.gallery.info;

class GalleryInfoEmpty {
}
