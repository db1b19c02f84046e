/*
 * Declares a class with no fields, constructors or methods of its own.
 */
package com.zenderia.app;

class EmptyHolder {
}
