/*
 * Declares an empty package-private class with no members.
 */
package com.criteo.settings;

class SettingsPlaceholder {
}
