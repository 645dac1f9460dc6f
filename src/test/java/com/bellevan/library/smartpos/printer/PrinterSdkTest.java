/*
 * Drives Printer through a hub's printer stub and checks three kinds of output: the text the stub
 * caches for each call while caching is on, the Bundle a lattice call hands over, and the codes
 * that reach return values or OnPrinterCallback. The tests also cover a print that fails for lack
 * of paper, a hub with no printer, no binding at all, and the F100 hub, whose printer answers some
 * calls itself and refuses others. record and cached turn the callbacks and the cache into values
 * the assertions compare.
 */
package com.bellevan.library.smartpos.printer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;

import com.bellevan.apiservice.PosHubF100;
import com.bellevan.apiservice.PosPrinter;
import com.bellevan.apiservice.PosService;
import com.bellevan.library.smartpos.datautils.BytesTypeValue;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;
import com.bellevan.library.smartpos.servicemanager.ServiceManagerTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** The printer SDK's calls beyond the app's, on the POS service's printer. */
@RunWith(RobolectricTestRunner.class)
public class PrinterSdkTest {
    /** Counts onSuccess in [0] and keeps the onError code in [1]. */
    private static OnPrinterCallback record(int[] outcome) {
        return new OnPrinterCallback() {
            @Override
            public void onSuccess() {
                outcome[0]++;
            }

            @Override
            public void onError(int errorCode) {
                outcome[1] = errorCode;
            }
        };
    }

    private static String cached(Printer printer) {
        BytesTypeValue data = new BytesTypeValue();
        assertEquals(0, printer.getPrintData(data));
        // getPrintData must succeed, and its bytes are decoded as UTF-8 so that whole lines can be
        // compared.
        return new String(data.getData(), StandardCharsets.UTF_8);
    }

    @After
    public void tearDown() throws Exception {
        ServiceManagerTest.reset();
    }

    @Test
    public void printsBitmapsQrColumnsAndVerticalText() {
        Printer printer = Printer.getInstance(ServiceManagerTest.bind(new PosService.Hub()));
        Bitmap logo = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
        assertEquals(0, printer.open());
        // Each call after startCaching is recorded in the stub as one line, which cached reads
        // back at the end.
        assertEquals(0, printer.startCaching());
        assertEquals(0, printer.printBmp(logo));
        assertEquals(0, printer.printBmpEx(logo, new Bundle()));
        assertEquals(0, printer.printQRCode("pay:42".getBytes(), 200));
        assertEquals(0, printer.printThreeStrInOneLine(24, 0, "Tea", "x2", "3.00"));
        assertEquals(0, printer.printMultiStringInLine(Arrays.asList(
                new PrinterColumnInfo("Cake", 20, 0, 1), null, new PrinterColumnInfo("4.50", 12, 2, 1))));
        assertEquals(0, printer.printStrVertical("UP"));
        assertEquals(0, printer.moveTo(10, 20));
        // The null column is skipped, and each remaining column shows its width in brackets. The
        // vertical text is rotated by 90 degrees.
        assertEquals(String.join("\n", "bitmap 8x4", "bitmap 8x4", "qr 200x200: pay:42",
                "columns: Tea | x2 | 3.00", "columns: [20] Cake [12] 4.50", "text rotated 90.0: UP",
                "move to 10,20"), cached(printer));

        int[] outcome = new int[2];
        printer.printWithFeed(3, record(outcome));
        // The callback runs before printWithFeed returns: one success and no error code.
        assertArrayEquals(new int[] {1, 0}, outcome);
        assertEquals(8, printer.getUsedPaperLenManage());
        assertEquals(0, printer.close());
    }

    @Test
    public void latticeBufferMarksAndDisplay() {
        Bundle[] lattice = new Bundle[1];
        // Keeps the stub's behaviour but captures the Bundle the printer sends, so the test can
        // check how the arguments are packed.
        PosPrinter posPrinter = new PosPrinter() {
            @Override
            public int printStrLattice(Bundle bundle) {
                lattice[0] = bundle;
                return super.printStrLattice(bundle);
            }
        };
        Printer printer = Printer.getInstance(ServiceManagerTest.bind(new PosService.Hub() {
            @Override
            public IBinder getPrinter() {
                return posPrinter;
            }
        }));
        assertEquals(0, printer.printStrLattice("Hi", PrintLanguage.CHAR_CN, PrintFontSize.FONT_SIZE_32, 2, 1));
        assertEquals("Hi", lattice[0].getString("data"));
        // CHAR_CN is packed as language 1, and FONT_SIZE_32 as size 3.
        assertEquals(1, lattice[0].getInt("language"));
        assertEquals(3, lattice[0].getInt("size"));
        assertEquals(0, printer.printBmpLattice(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), 4, 4));
        assertEquals(0, printer.printQRCodeLattice("pay:42", PrintBarcodeFormat.QR_CODE, 100, 100));
        int[] outcome = new int[2];
        printer.printLattice(record(outcome));
        printer.setPrintData("kept\nticket".getBytes(), record(outcome));
        printer.printRemaining(record(outcome));
        // Each of the three calls reports one success on the shared outcome array.
        assertArrayEquals(new int[] {3, 0}, outcome);

        assertEquals(0, printer.detectBlackMark(1, 0));
        assertEquals(0, printer.showLineText(1, "Total 7.50", 16));
        assertEquals(0, printer.setLCDFlicker(1));
        assertEquals(0, printer.printStrSpecial());
    }

    @Test
    public void serviceErrorsAndAMissingPrinterReachTheCaller() throws Exception {
        PosService.Hub hub = new PosService.Hub();
        Printer printer = Printer.getInstance(ServiceManagerTest.bind(hub));
        hub.printer.paper = false;
        int[] outcome = new int[2];
        printer.print(record(outcome));
        // With no paper only onError runs, and it carries NO_PAPER.
        assertArrayEquals(new int[] {0, PosPrinter.NO_PAPER}, outcome);

        // The printer obtained before the reset uses the new binding. Its hub serves no printer,
        // so open returns -536674303 and the callback gets the same code.
        ServiceManagerTest.reset();
        ServiceManagerTest.bind(new PosService.Hub() {
            @Override
            public IBinder getPrinter() {
                return null;
            }
        });
        assertEquals(-536674303, printer.open());
        printer.printRemaining(record(outcome));
        assertEquals(-536674303, outcome[1]);

        // Without any binding, the return-value path gives the same code.
        ServiceManager.unbindPosServer();
        assertEquals(-536674303, printer.getUsedPaperLenManage());
    }

    @Test
    public void anF100PrintsThroughTheF100Printer() throws Exception {
        ServiceManagerTest.onF100();
        Application app = ServiceManagerTest.bind(new PosHubF100());
        Printer printer = Printer.getInstance(app);
        assertEquals(0, printer.startCaching());
        assertEquals(0, printer.moveTo(0, 8));
        assertEquals(0, printer.printStr("F100"));
        int[] outcome = new int[2];
        printer.print(record(outcome));
        assertArrayEquals(new int[] {1, 0}, outcome);
        // The F100's own printer counts 2 for this print.
        assertEquals(2, printer.getUsedPaperLenManage());
        // Calls the F100 has no path for.
        assertEquals(21, printer.detectBlackMark(1, 0));
        // The code differs by call: 21 for the black mark, -536674303 for the columns and
        // -536674302 for the cached data.
        assertEquals(-536674303, printer.printMultiStringInLine(Arrays.asList()));
        assertEquals(-536674302, printer.getPrintData(new BytesTypeValue()));
    }
}
