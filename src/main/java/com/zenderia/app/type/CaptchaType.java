/*
 * Plain constants with no data, one per action that needs a captcha.
 */
package com.zenderia.app.type;

/**
 * What a captcha code is asked for.
 */
public enum CaptchaType {
    LOGIN,
    POST,
    RECOMMEND,
    REPLY
}
