/*
 * Stand-in for the terminal's fiscal-module power switch (utils.FtFiscalSerialPort of the terminal
 * firmware), which can't be had here. It keeps the switch's state and says what it switched on
 * standard output; attaching the module to USB is the host's part (see FiscalModule).
 */
package utils;

public class FtFiscalSerialPort {
    private static boolean enabled;

    public static void enableUsbFinanceModule(boolean enable) {
        enabled = enable;
        System.out.println("[fiscal power] " + (enable ? "on" : "off"));
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
