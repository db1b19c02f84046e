package com.zenderia.app.model;

/**
 * An ad of the older ad settings' lists (AdSettings: list top, main centre, exit, auto picture,
 * traffic). The app reads no field of it: only whether a list is there.
 */
public final class Ad2 {
}
