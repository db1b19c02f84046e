/*
 * Declares an empty class with no fields or methods.
 */
package com.zenderia.app.totalsearch.total;

class EmptyPlaceholder {
}
