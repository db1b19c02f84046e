/*
 * Declares an empty package-private class with no members.
 */
package com.zenderia.app.util;

class UnusedHolder {
}
