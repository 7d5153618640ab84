package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import com.github.draralor.function.tools.entity.DeviceEntity;
import com.github.draralor.function.tools.entity.JSONResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class HttpCacheLoaderTest {

    /** Each reply gets exactly one callback: text for a 2xx body, "error" for an empty one or a failure. */
    @Test
    public void callbacksFollowStatusAndBody() throws Exception {
        MockWebServer server = new MockWebServer();
        // Replies are served in enqueue order: a body, an empty 200, then a 500 whose body must
        // still count as an error.
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        server.enqueue(new MockResponse().setResponseCode(200));
        server.enqueue(new MockResponse().setResponseCode(500).setBody("broken"));
        // Port 0 takes any free port, bound on loopback.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        HttpCacheLoader loader = new HttpCacheLoader(RuntimeEnvironment.getApplication());
        try {
            for (String expected : new String[]{"{\"code\":200}", "error", "error"}) {
                // Room for two results, so a second callback lands in the queue and is caught by
                // the null poll below.
                BlockingQueue<String> results = new ArrayBlockingQueue<>(2);
                loader.get(server.url("/deviceInfo").toString(), new HttpCacheLoader.ResponseCallback() {
                    @Override
                    public void onSuccess(String response) {
                        results.add(response);
                    }

                    @Override
                    public void onError() {
                        results.add("error");
                    }
                });
                assertEquals(expected, results.poll(10, TimeUnit.SECONDS));
                // A short wait for an extra callback; none may come.
                assertNull(results.poll(200, TimeUnit.MILLISECONDS));
            }
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void envelopeKeepsDataAsText() {
        // data keeps the nested object as JSON text, not a parsed value.
        JSONResponse r = JSONResponse.fromString("{\"code\":-1,\"msg\":\"no\",\"data\":{\"a\":[1]}}");
        assertEquals(JSONResponse.CODE_FAIL, r.code);
        assertEquals("{\"a\":[1]}", r.data);
        // A missing code reads 0. Text that is not JSON gives null rather than throwing.
        assertEquals(0, JSONResponse.fromString("{\"data\":\"x\"}").code);
        assertNull(JSONResponse.fromString("not json"));
    }

    @Test
    public void deviceIpComesFromTheSerial() {
        // A host:port serial gives its host and an emulator serial gives loopback. Any other
        // serial has no ip.
        assertEquals("127.0.0.1", new DeviceEntity("127.0.0.1:5555").ip);
        assertEquals("127.0.0.1", new DeviceEntity("emulator-5554").ip);
        assertNull(new DeviceEntity("R58M123ABC").ip);
    }
}
