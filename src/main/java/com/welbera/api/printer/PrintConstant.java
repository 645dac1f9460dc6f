/*
 * Groups the integer codes shared by printer code into nested interfaces for the communication
 * channel, device error status, text alignment, font template and font size. Every field is
 * implicitly public static final and a compile-time constant, so callers compile the number in,
 * and changing a value needs those callers rebuilt.
 */
package com.welbera.api.printer;

public interface PrintConstant {

    interface CommunicationWay {
        /**
         * 用于支持默认的打印机通信方法
         */
        int INNER = 0;
        /**
         * 用于支持通过蓝牙连接的打印机
         */
        int BLUETOOTH = 1;
        /**
         * 用于支持使用串口通信的打印机
         */
        int SERIALPORT = 2;
        /**
         * 用于支持使用USB口通信的打印机
         */
        int USB = 3;


    }

    /**
     * Zero means no error; every nonzero code here falls between 224 and 252, with some written in
     * hex and others in decimal.
     */
    interface ErrorCode {
        int ERROR_NONE = 0;             //无错误
        int ERROR_PAPERJAM = 0xee; //238, 卡纸错误
        int ERROR_PAPERENDED = 0xf0; //240, 缺纸错误
        int ERROR_NOBUFF = 0xf1; //241, 无缓冲区错误
        int ERROR_HARDERR = 0xf2; //242, 硬件错误
        int ERROR_OVERHEAT = 0xf3; //243, 过热错误
        int ERROR_PAPERENDING = 0xf4; //244, 纸张将尽错误
        int ERROR_BUFOVERFLOW = 0xf5; //245, 缓冲区溢出错误
        int ERROR_NOBM = 0xf6; //246, 无黑标错误
        int ERROR_BUSY = 0xf7; //247, 忙错误
        int ERROR_BMBLACK = 0xf8; //248, 黑标侦测错误
        int ERROR_MOTORERR = 0xfb; //251, 电机错误
        int ERROR_PENOFOUND = 0xfc; //252, 未发现笔错误
        /**
         * Written in decimal, this equals 0xe6, so a hex search will not find it.
         */
        int ERROR_WORKON = 230; //230, 出纸口开错误
        /**
         * These four take 224 to 227, below the hex-written codes.
         */
        int ERROR_CUTPOSITIONERR=226;
        int ERROR_LOWVOL=225;
        int ERROR_LIFTHEAD=224;
        int ERROR_LOWTEMP=227;
    }

    /**
     * Alignment values run 0, 1, 2 from left to right.
     */
    interface Align {
        int LEFT = 0;
        int CENTER = 1;
        int RIGHT = 2;
    }

    interface FontTemplate {
        /**
         * 默认字体
         */
        int DEFAULT = 0;
        /**
         * 文泉窜微米黑字体
         */
        int TEMPLATE_1 = 1;
        /**
         * 文泉窜正黑字体
         */
        int TEMPLATE_2 = 2;
        /**
         * dejavu-sans-mono单间距字体
         */
        int TEMPLATE_3 = 3;
    }

    /**
     * Sizes run 0, 1, 2 from smallest to largest.
     */
    interface FontSize {
        int SMALL = 0;
        int NORMAL = 1;
        int LARGE = 2;
    }
}
