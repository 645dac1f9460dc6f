/*
 * Keeps card error codes in a nested interface, so they are referenced as
 * CardConstant.CardExceptionCode.NAME.
 */
package com.welbera.api.constant;

public interface CardConstant {

    /**
     * Codes 1 to 9 name specific failures and -1 is the catch-all; 0 is not assigned.
     */
    interface CardExceptionCode {

        /**
         * 未知错误
         */
        int ERR_UNKNOWN = -1;

        /**
         * 卡片不存在
         */
        int ERR_NO_CARD = 1;

        /**
         * 超时
         */
        int ERR_TIMEOUT = 2;

        /**
         * PICC未知卡片类型
         */
        int ERR_PICC_UNKNOWN_TYPE = 3;

        /**
         * ICC寻卡发现未知卡片
         */
        int ERR_ICC_FIND_UNKNOWN_CARD = 4;

        /**
         * PICC寻卡发现多张卡
         */
        int ERR_PICC_FIND_MULTIPLE_CARD = 5;

        /**
         * 通信错误
         */
        int ERR_COMMUNICATION = 6;

        /**
         * 寻卡取消
         */
        int ERR_CANCEL = 7;

        /**
         * 非激活态
         */
        int ERR_PICC_NO_ACT = 8;

        /**
         * 非开启状态
         */
        int ERR_PICC_NO_OPEN = 9;
    }
}
