/*
 * Groups three int codes, 0, 1 and -1, as interface constants, which are implicitly public static
 * final.
 */
package com.welbera.api.cashbox;

public interface CashBoxConstant {

    /**
     * 钱箱未开启
     */
    int ERROR_IS_NOT_OPEN = 0;

    /**
     * 钱箱已经开启
     */
    int ERROR_IS_ALREADY_OPEN = 1;

    /**
     * 其它错误
     */
    int ERROR_OTHER = -1;
}
