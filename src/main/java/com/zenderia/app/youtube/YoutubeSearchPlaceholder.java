/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.zenderia.app.youtube;

class YoutubeSearchPlaceholder {
}
