/*
 * Declares a package-private class with no fields, constructors or methods.
 */
package com.zenderia.app.view;

class EmptyHolder
{

}
