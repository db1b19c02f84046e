/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.zenderia.app.view;

class Placeholder {
}
