/*
 * Groups int codes into four nested interfaces: card types, key flags, write modes and key types.
 */
package com.welbera.api.constant;

public interface SyncCardConstant {

    /**
     * Card types are numbered 1 to 13 without gaps; OFFSET is 0, below every card type.
     */
    interface CardType {

        /**
         * 主控开卡偏移
         */
        int OFFSET = 0;

        /**
         * AT102
         */
        int AT102 = 1;

        /**
         * AT1604
         */
        int AT1604 = 2;

        /**
         * AT1608
         */
        int AT1608 = 3;

        /**
         * AT153
         */
        int AT153 = 4;

        /**
         * AT24C01
         */
        int AT24C01 = 5;

        /**
         * AT24C02
         */
        int AT24C02 = 6;

        /**
         * AT24C04
         */
        int AT24C04 = 7;

        /**
         * AT24C08
         */
        int AT24C08 = 8;

        /**
         * AT24C16
         */
        int AT24C16 = 9;

        /**
         * AT24C32
         */
        int AT24C32 = 10;

        /**
         * AT24C64
         */
        int AT24C64 = 11;

        /**
         * SIM4428
         */
        int SIM4428 = 12;

        /**
         * SIM4442
         */
        int SIM4442 = 13;
    }

    /**
     * The three flags take 0, 1 and 2, the same values as AT1604KeyType, so the group must be
     * known from context.
     */
    interface AT1608KeyFlag {

        /**
         * 安全码校验
         */
        int FLAG_SCVERFIY = 0;

        /**
         * 读密码校验
         */
        int FLAG_READPWD = 1;

        /**
         * 写密码校验
         */
        int FLAG_WRITEPWD = 2;
    }

    /**
     * Two modes, 0 and 1, which also overlap the key flag and key type values.
     */
    interface SIM4428WriteMode {

        /**
         * 使能写保护
         */
        int MODE_ENABLE = 0;

        /**
         * 禁止写保护
         */
        int MODE_DISENABLE = 1;
    }

    interface AT1604KeyType {

        /**
         * 安全码
         */
        int KEYTYPE_SC = 0;

        /**
         * EZ1
         */
        int KEYTYPE_EZ1 = 1;

        /**
         * EZ2
         */
        int KEYTYPE_EZ2 = 2;
    }
}
