package app.util2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayInputStream;

public class LimitedInputStreamTest {

    @Test
    public void markBoundsReadsUntilReset() throws Exception {
        LimitedInputStream in = new LimitedInputStream(new ByteArrayInputStream(new byte[] {1, 2, 3, 4, 5, 6}));
        // Until reset, mark(3) caps reads at 3 bytes. available says 3, a read of 6 gets 3, and
        // then the stream is at its end and skip gives 0.
        in.mark(3);
        assertEquals(3, in.available());
        byte[] buf = new byte[6];
        assertEquals(3, in.read(buf, 0, 6));
        assertEquals(-1, in.read());
        assertEquals(0, in.skip(2));
        // reset lifts the cap and rewinds. Reads give 1, then 2..6, so buf[4] is 6.
        in.reset();
        assertEquals(1, in.read());
        assertEquals(5, in.read(buf, 0, 6));
        assertEquals(6, buf[4]);
    }
}
