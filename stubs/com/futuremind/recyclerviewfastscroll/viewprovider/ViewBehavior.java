// Stand-in for futuremind's recycler-fast-scroll view behavior (com.futuremind.recyclerviewfastscroll), which
// Maven Central doesn't serve: what a handle or bubble view does as the fast scroller is used.
package com.futuremind.recyclerviewfastscroll.viewprovider;

public interface ViewBehavior {
    void onHandleGrabbed();

    void onHandleReleased();

    void onScrollStarted();

    void onScrollFinished();
}
