/*
 * Holds a single error code, -100, far from the small codes in the card and cash box groups.
 */
package com.welbera.api.constant;

public interface BaseErrorCode {

    /**
     * 错误的参数
     */
    int ERROR_PARAM = -100;
}
