package com.pelrelix.remote;

import com.pelrelix.printersunyard.PrinterWelberaModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/**
 * Runs the app's printing modules as React Native would call them, on the stand-in services, and
 * prints each ticket and what each callback or promise receives. Not part of the default test run:
 *
 *   mvn -B test -Dtest=PrinterHostExample -Dtext='Café 2,50' -Dqr='https://pay.example/42'
 *
 * -Dmodule=PrinterModule|PrinterSunmi|TelpoTps900|PrinterWelbera runs one module (all by default),
 * -Dwelbera=true runs as a Welbera device (its Build manufacturer), -Dpaper=false empties the POS
 * printer's paper.
 */
@RunWith(RobolectricTestRunner.class)
public class PrinterHostExample {
    @Test
    public void run() {
        String text = System.getProperty("text", "Merci de votre visite\nTotal 12,50 EUR");
        String qr = System.getProperty("qr", "https://pay.example/ticket/42");
        String only = System.getProperty("module", "");
        if (Boolean.getBoolean("welbera")) {
            ShadowBuild.setManufacturer("Welbera");
        }
        PrinterHost host = new PrinterHost(true);
        host.pos.printer.paper = !"false".equals(System.getProperty("paper"));
        PrinterHost.idle();
        try {
            for (String name : new String[]{"PrinterModule", "PrinterSunmi", "TelpoTps900", "PrinterWelbera"}) {
                if (!only.isEmpty() && !only.equals(name)) {
                    continue;
                }
                System.out.println("== " + name + ".printText");
                PrinterHost.Result result = new PrinterHost.Result();
                switch (name) {
                    case "PrinterModule":
                        PrinterModule printerModule = host.module(name);
                        printerModule.checkStatus(result, result);
                        System.out.println("checkStatus -> " + result.value);
                        printerModule.printText(text, result, result);
                        System.out.println("printText -> " + result.value);
                        printerModule.printWithQrCode(text, qr, result, result);
                        System.out.println("== PrinterModule.printWithQrCode -> " + result.value);
                        continue;
                    case "PrinterSunmi":
                        ((SunmiPrinterModule) host.module(name)).printText(text, qr, result);
                        break;
                    case "TelpoTps900":
                        ((TelpoTps900Module) host.module(name)).printText(text, qr, result);
                        break;
                    default:
                        PrinterWelberaModule welbera = host.module(name);
                        PrinterHost.Result ready = new PrinterHost.Result();
                        welbera.isReady(ready);
                        System.out.println("isReady -> " + ready.value);
                        welbera.printText(text, qr, result);
                }
                PrinterHost.await(result::settled);
                System.out.println(name + ".printText -> " + result.value);
            }
        } finally {
            host.close();
        }
    }
}
