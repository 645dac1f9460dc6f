package com.welbera.api.pinpad;

/**
 * @Desc: 密码键盘设备的相关常量
 */
public interface PedConstant {

    /**
     * key type：密钥类型
     */
    interface KeyType {
        /**
         * Values travel as plain ints and are not contiguous: 0 to 4, then 10, 11 and 100. Code
         * that compares ranges or uses them as indexes must allow for the gaps.
         */
        int MAIN_KEY = 0;
        int MAC_KEY = 1;
        int PIN_KEY = 2;
        int TD_KEY = 3;
        /**
         * 加密解密的密钥
         */
        int ENCDEC_KEY = 4;
        /**
         * dukpt密钥
         */
        int PED_DUKPT_KEY = 10;
        /**
         * dukpt_aes 密钥
         */
        int PED_DUKPT_AES_KEY = 11;
        /**
         * TEK 密钥
         */
        int PED_TEK = 100;
    }

    /**
     * DES计算 的类型
     */
    interface DesMode {
        /**
         * ECB modes are 0 and 1 and CBC modes are 2 and 3, so the low bit separates encrypt (0)
         * from decrypt (1).
         */
        int ENC = 0;//加密
        int DEC = 1;//解密
        int CBC_ENC = 2;//CBC加密
        int CBC_DEC = 3;//CBC解密
    }

    /**
     * pin输入格式类型
     */
    interface PinAlgorithm {
        /** PIN BLOCK采用ISO-9564-1标准格式0（带卡号） */
        int ISO9564_FORMAT_0 = 0;
        /** PIN BLOCK采用ISO-9564-1标准格式1（不带卡号） */
        int ISO9564_FORMAT_1 = 1;
        /** PIN BLOCK采用ISO-9564-1标准格式2 */
        int ISO9564_FORMAT_2 = 2;
        /** PIN BLOCK采用ISO-9564-1标准格式3 */
        int ISO9564_FORMAT_3 = 3;
        /** PIN BLOCK采用ISO-9564-1标准格式4 */
        int ISO9564_FORMAT_4 = 4;
    }

    /**
     * PED 设备名称
     */
    interface DeviceName {
        /** 内置设备PED */
        String INNER = "IPP";
        /** 外接设备PED */
        String EXTERNAL = "COM_EPP";
    }

    /**
     * MAC 算法
     */
    interface MacAlgorithm {
        /** CBC_MAC */
        int CBC_MAC = 0;
        /** ECB_XOR_MAC */
        int ECB_XOR_MAC = 1;
        /** ANSI 9.19 */
        int ANSI_9P19 = 2;
        /** ANSI 9.9 */
        int ANSI_9P9 = 3;
    }

    /**
     * 错误码
     */
    interface ErrorCode {
        /** 无效的参数 */
        int ERROR_INVALID_ARGUMENT = 33;
        /** 未支持的算法 */
        int ERROR_PIN_ALGORITHM = 31;
        /** 未支持的PED设备 */
        int ERROR_NO_SUCH_PINPAD = 32;
        /** 操作被终止 */
        int ERROR_ABOLISH = 27;
        /** 超时错误 */
        int ERROR_TIME_OUT = 35;
        /** 通讯错误 */
        int ERROR_COMM_ERR = 36;
        /** 不支持的方法 */
        int ERROR_UNSUPPORTED_FUNC = 37;
        /** 不存在的KEY */
        int ERROR_NO_SUCH_KEY = 39;
        /** 不存在的KAP */
        int ERROR_NO_SUCH_KAP = 50;
        /** KAP已存在 */
        int ERROR_KAP_ALREADY_EXIST = 51;
        /** KAP 操作模式错误 */
        int ERROR_WRONG_KAP_MODE = 64;
        /** 状态异常 InvalidState */
        int ERROR_BAD_STATUS = 46;
        /**
         * 拓展错误码：
         * 0xff01	输入逾时
         * 0xff02	输入通信错误
         * 0xff03	输入其他错误
         */
        int EXTEND_ERR_INPUT_TIMEOUT = 0xff01;
        /**
         * Extended codes sit above 0xff00 (0xff01 is 65281), so they never collide with the base
         * codes above, which are all 64 or less.
         */
        int EXTEND_ERR_INPUT_COMM_ERR = 0xff02;
        int EXTEND_ERR_INPUT_UNKNOWN = 0xff03;
    }
}
