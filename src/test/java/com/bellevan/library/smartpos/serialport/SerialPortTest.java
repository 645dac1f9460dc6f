/*
 * Exercises SerialPort through the fake hub's serial port, whose fields the first test inspects to
 * see what the SDK passed on. Each read returns what was just written, in both the ByteBuffer and
 * byte-array forms. The second test shows that a read, write or open the hub refuses throws
 * IllegalArgumentException. On the F100 a read returns 21, while close throws with that code in
 * its message.
 */
package com.bellevan.library.smartpos.serialport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.bellevan.apiservice.PosHubF100;
import com.bellevan.apiservice.PosService;
import com.bellevan.library.smartpos.servicemanager.ServiceManagerTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class SerialPortTest {
    @After
    public void tearDown() throws Exception {
        ServiceManagerTest.reset();
    }

    @Test
    public void opensWritesReadsAndCloses() throws Exception {
        PosService.Hub hub = new PosService.Hub();
        SerialPort port = SerialPort.getInstance(ServiceManagerTest.bind(hub));
        port.open(port.getPortPath(), 115200);
        assertEquals("/dev/ttyGS0", hub.serialPort.port);
        byte[] ping = "PING".getBytes(StandardCharsets.US_ASCII);
        assertEquals(4, port.write(ByteBuffer.wrap(ping), 4));
        ByteBuffer reply = ByteBuffer.allocate(16);
        assertEquals(4, port.read(reply, 1));
        // read advances the buffer's position by the count it returns, so position() marks the end
        // of the reply.
        assertEquals("PING", new String(reply.array(), 0, reply.position(), StandardCharsets.US_ASCII));
        port.close();
        assertFalse(hub.serialPort.open);

        // The port can also be opened by number; 0 reaches the same hub port, now at 9600 baud.
        port.open(0, 9600);
        assertEquals(9600, hub.serialPort.baudRate);
        assertEquals(2, port.write(new byte[] {1, 2}, 2));
        byte[] back = new byte[8];
        assertEquals(2, port.read(back, 1));
        assertEquals(2, back[1]);
    }

    @Test
    public void aPortErrorAndTheF100AreReported() throws Exception {
        SerialPort port = SerialPort.getInstance(ServiceManagerTest.bind(new PosService.Hub()));
        // Reading before any open fails with this message rather than returning a code.
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
                () -> port.read(new byte[8], 1));
        assertEquals("SerialPort is error", error.getMessage());
        assertThrows(IllegalArgumentException.class, () -> port.write(new byte[] {1}, 1));
        assertThrows(IllegalArgumentException.class, () -> port.open(2, 9600));

        ServiceManagerTest.onF100();
        ServiceManagerTest.bind(new PosHubF100());
        assertEquals(21, port.read(ByteBuffer.allocate(8), 1));
        assertEquals("error=21", assertThrows(IllegalArgumentException.class, port::close).getMessage());
    }
}
