/*
 * Tests the four modules built by PrinterHost: PrinterModule, SunmiPrinterModule,
 * TelpoTps900Module and PrinterWelberaModule. Each test checks what their callbacks and promises
 * receive and what their printers write to the ticket. Most tests call start, which idles the main
 * looper so services are connected before the first call. Two tests build the host directly to see
 * how calls behave before the connection. Asynchronous modules are waited on with
 * PrinterHost.await, and tearDown restores System.out after each test.
 */
package com.pelrelix.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.pelrelix.printersunyard.PrinterWelberaModule;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class PrinterModulesTest {
    /**
     * Every test assigns this, either through start or directly, because tearDown calls close on
     * it.
     */
    private PrinterHost host;

    private PrinterHost start(boolean welberaService) {
        host = new PrinterHost(welberaService);
        // One idle delivers the posted service connections. The test that skips this step shows
        // that calls made before it fail.
        PrinterHost.idle();
        return host;
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void printModulePrintsTextThenFeeds() {
        start(true);
        PrinterModule module = host.module("PrinterModule");
        PrinterHost.Result ok = new PrinterHost.Result();
        PrinterHost.Result error = new PrinterHost.Result();
        // PrinterModule answers synchronously here: ok is already set when printText returns, and
        // error stays null.
        module.printText("Total 12,50", ok, error);
        assertEquals("✅ Impression réussie", ok.value);
        assertEquals(null, error.value);
        String ticket = host.ticket();
        assertTrue(ticket, ticket.contains("[POS printer] text (align 1): Total 12,50"));
        assertTrue(ticket, ticket.indexOf("Total") < ticket.indexOf("[POS printer] feed 32"));
    }

    @Test
    public void printModuleWithoutPaperPrintsNothing() {
        start(true);
        // host.pos.printer.paper is read on each call. Toggling it changes what printText and
        // checkStatus report without rebuilding the host.
        host.pos.printer.paper = false;
        PrinterModule module = host.module("PrinterModule");
        PrinterHost.Result ok = new PrinterHost.Result();
        PrinterHost.Result error = new PrinterHost.Result();
        module.printText("Total", ok, error);
        assertEquals("🧻 Papier manquant !", error.value);
        assertEquals("", host.ticket());

        // ok and error are reused. Each call overwrites value, so the assertions see only the
        // newest answer.
        module.checkStatus(ok, error);
        assertEquals("🧻 Plus de papier", ok.value);
        host.pos.printer.paper = true;
        module.checkStatus(ok, error);
        assertEquals("✅ Imprimante prête", ok.value);
    }

    @Test
    public void printModulePrintsQrCodeAndRefusesNullData() {
        start(true);
        PrinterModule module = host.module("PrinterModule");
        PrinterHost.Result ok = new PrinterHost.Result();
        PrinterHost.Result error = new PrinterHost.Result();
        module.printWithQrCode("Ticket 7", "https://pay.example/7", ok, error);
        assertEquals("Impression avec QR code OK", ok.value);
        String ticket = host.ticket();
        assertTrue(ticket, ticket.contains("text (align 1): Ticket 7"));
        assertTrue(ticket, ticket.contains("qr 300x300: https://pay.example/7"));

        // A null QR payload does not throw into the test; it reaches the error callback with a
        // message starting with "Exception : ".
        module.printWithQrCode("Ticket 8", null, ok, error);
        assertTrue(error.value, error.value.startsWith("Exception : "));
    }

    @Test
    public void printModuleBeforeTheServiceConnectsReportsAnError() {
        // Built without idle, so the bind has not been answered yet. The first checkStatus fails
        // with an Exception-prefixed error, and the same call after idle reports ready.
        host = new PrinterHost(true);
        PrinterModule module = host.module("PrinterModule");
        PrinterHost.Result ok = new PrinterHost.Result();
        PrinterHost.Result error = new PrinterHost.Result();
        module.checkStatus(ok, error);
        assertTrue(error.value, error.value.startsWith("Exception"));
        PrinterHost.idle();
        module.checkStatus(ok, error);
        assertEquals("✅ Imprimante prête", ok.value);
    }

    @Test
    public void sunmiPrintsEachLineAndTheQrCodeOnTheCanvas() {
        start(true);
        SunmiPrinterModule module = host.module("PrinterSunmi");
        PrinterHost.Result promise = new PrinterHost.Result();
        // In this ticket the two lines land at y 5 and 35, 30 apart. The QR lands at y 85, 50
        // below the last line, on a 380x260 canvas.
        module.printText("Café\nTotal 3,20", "QR-1", promise);
        assertEquals("resolved: Printed successfully", promise.value);
        String ticket = host.ticket();
        assertTrue(ticket, ticket.contains("canvas 380x260"));
        assertTrue(ticket, ticket.contains("text @10,5 LEFT: Café"));
        assertTrue(ticket, ticket.contains("text @10,35 LEFT: Total 3,20"));
        assertTrue(ticket, ticket.contains("qr @100,85 150x150: QR-1"));
    }

    @Test
    public void tps900PrintsLogoLinesQrFeedAndCut() {
        start(true);
        TelpoTps900Module module = host.module("TelpoTps900");
        PrinterHost.Result promise = new PrinterHost.Result();
        module.printText("Ligne 1\r\nLigne 2", "QR-2", promise);
        // This module finishes asynchronously, so the promise is awaited before the ticket is
        // read.
        PrinterHost.await(promise::settled);
        assertEquals("resolved: Impression TPS900 réussie", promise.value);
        String ticket = host.ticket().replace("[TPS900 printer] ", "");
        // The prefix is stripped so the pattern lists only operations. (?s) lets .* span newlines,
        // and \s+ accepts any line break between operations, including one after a carriage
        // return.
        assertTrue(ticket, ticket.matches("(?s).*bitmap 96x32\\s+text: Ligne 1\\s+text: Ligne 2\\s+"
                + "bitmap 256x256\\s+feed 10\\s+cut\\s+stop.*"));
    }

    @Test
    public void tps900OnAWelberaDeviceGoesThroughTheWelberaQueue() {
        // With the Build manufacturer set to "Welbera", the TPS900 job goes through the Welbera
        // printer. That is why it resolves with PRINT_FINISHED and prints with align 0.
        ShadowBuild.setManufacturer("Welbera");
        start(true);
        TelpoTps900Module module = host.module("TelpoTps900");
        PrinterHost.Result promise = new PrinterHost.Result();
        module.printText("Ligne W", null, promise);
        PrinterHost.await(promise::settled);
        assertEquals("resolved: PRINT_FINISHED", promise.value);
        assertTrue(host.ticket().contains("[Welbera printer] text (align 0): Ligne W"));
    }

    @Test
    public void welberaPrintsQueuedJobsInOrder() {
        start(true);
        PrinterWelberaModule module = host.module("PrinterWelbera");
        PrinterHost.Result first = new PrinterHost.Result();
        PrinterHost.Result second = new PrinterHost.Result();
        module.printText("Premier", "QR-A", first);
        module.printText("Second", null, second);
        // Both jobs are queued before either finishes. Waiting for both keeps the ticket from
        // being read while the second is still pending.
        PrinterHost.await(() -> first.settled() && second.settled());
        assertEquals("resolved: PRINT_FINISHED", first.value);
        assertEquals("resolved: PRINT_FINISHED", second.value);
        String ticket = host.ticket();
        int premier = ticket.indexOf("text (align 0): Premier");
        int qr = ticket.indexOf("qr (height 200): QR-A");
        int second2 = ticket.indexOf("text (align 0): Second");
        // Requiring premier >= 0 and strictly increasing positions means all three lines were
        // found. The first job's text comes first, then its QR, then the second job's text.
        assertTrue(ticket, premier >= 0 && premier < qr && qr < second2);

        PrinterHost.Result empty = new PrinterHost.Result();
        // The empty-text rejection is synchronous: value is read without awaiting.
        module.printText("", null, empty);
        assertTrue(empty.value, empty.value.startsWith("rejected WELBERA_EMPTY_TEXT"));
    }

    @Test
    public void welberaIsReadyOnlyOnceConnectedAndBindsAgainAfterHostDestroy() {
        // Built without start, so the Welbera service is not yet connected when isReady and the
        // early print run.
        host = new PrinterHost(true);
        PrinterWelberaModule module = host.module("PrinterWelbera");
        PrinterHost.Result ready = new PrinterHost.Result();
        module.isReady(ready);
        assertEquals("resolved: false", ready.value);
        PrinterHost.Result early = new PrinterHost.Result();
        module.printText("Trop tôt", null, early);
        assertTrue(early.value, early.value.startsWith("rejected WELBERA_SERVICE_NOT_CONNECTED"));
        PrinterHost.idle();
        // After idle has delivered the connection, checkServiceStatus resolves true where isReady
        // resolved false before.
        module.checkServiceStatus(ready);
        assertEquals("resolved: true", ready.value);

        // onHostDestroy unbinds, as the shadow's list of unbound connections shows, and the module
        // then reports not ready. A print right away is rejected. After idle, a new connection is
        // in place and the print finishes.
        module.onHostDestroy();
        assertTrue(shadowOf(host.app).getUnboundServiceConnections().size() > 0);
        module.isReady(ready);
        assertEquals("resolved: false", ready.value);
        PrinterHost.Result later = new PrinterHost.Result();
        module.printText("Après", null, later);
        assertTrue(later.value, later.value.startsWith("rejected WELBERA_SERVICE_NOT_CONNECTED"));
        PrinterHost.idle();
        PrinterHost.Result again = new PrinterHost.Result();
        module.printText("Après", null, again);
        PrinterHost.await(again::settled);
        assertEquals("resolved: PRINT_FINISHED", again.value);
    }
}
