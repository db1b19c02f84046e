// Stand-in: the DesignCompat action bar helper under another package name; it is kr.bhbfhfb.designcompat.DesignCompat.
package kr.common.designcompat;

public class DesignCompat extends kr.bhbfhfb.designcompat.DesignCompat {
}
