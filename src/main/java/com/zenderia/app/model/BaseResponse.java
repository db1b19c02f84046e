package com.zenderia.app.model;

/**
 * The {result, cause} answer of the server under the name most models extend: the fields and the
 * success rule are Result's.
 */
public class BaseResponse extends Result {
}
