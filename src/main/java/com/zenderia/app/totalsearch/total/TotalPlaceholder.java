/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.zenderia.app.totalsearch.total;

class TotalPlaceholder {
}
