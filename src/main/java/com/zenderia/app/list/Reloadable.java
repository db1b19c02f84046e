/*
 * Declares one no-argument reload method for implementers to provide.
 */
package com.zenderia.app.list;

public interface Reloadable {
   void reload();
}
