// Stand-in for hannesdorfmann's SwipeBack (com.hannesdorfmann.swipeback), which Maven Central doesn't serve:
// the edge the swipe-back view comes in from.
package com.hannesdorfmann.swipeback;

public enum Position {
    LEFT,
    RIGHT
}
