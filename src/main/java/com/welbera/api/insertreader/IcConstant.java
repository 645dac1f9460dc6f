/*
 * Groups int constants into the nested interfaces Slot, Voltage and Mode, where some names are
 * aliases that share a value with another name.
 */
package com.welbera.api.insertreader;

public interface IcConstant {

    /**
     * icc卡槽类型定义
     */
    interface Slot {
        /**
         * 默认插卡卡槽
         */
        int SLOT_DEFAULT = 0;
        /**
         * 序号0卡槽，IC卡槽
         */
        int SLOT_0 = SLOT_DEFAULT;
        /**
         * 序号1卡槽，SAM卡槽
         */
        int SLOT_1 = 1;
        /**
         * 序号2卡槽
         */
        int SLOT_2 = 2;
        /**
         * 序号3卡槽
         */
        int SLOT_3 = 3;
        /**
         * 序号4卡槽
         */
        int SLOT_4 = 4;

    }

    /**
     * @brief icc卡电压
     */
    interface Voltage {
        /**
         * 默认电压为5v
         */
        int VOL_DEFAULT = 2;

        int VOL_3 = 1;

        /**
         * VOL_5 and VOL_DEFAULT are both 2, so a received 2 does not show which of the two names
         * the caller used.
         */
        int VOL_5 = 2;

        int VOL_18 = 3;

    }

    /**
     * @brief icc卡工作历史模式定义
     */
    interface Mode {
        /**
         * 默认为emv模式
         */
        int MODE_DEFAULT = 1;
        /**
         * 协议类型EMV
         */
        int MODE_EMV = MODE_DEFAULT;

        /**
         * The BPS values fall as the number in the name rises: 192 is 4, 384 is 3 and 576 is 2,
         * and none of them equals MODE_EMV's 1.
         */
        int MODE_BPS_192 = 4;

        int MODE_BPS_384 = 3;

        int MODE_BPS_576 = 2;

        int MODE_SHB = 5;

        int MODE_ISO = 6;

        int MODE_TCR = 7;
    }

}
