package com.pelretia.cbmall.libs;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import im.fir.sdk.FIR;
import im.fir.sdk.VersionCheckCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * MainActivity's update check rests on the fir.im stand-in's callbacks: onStart, then onSuccess or
 * onFail, then onFinish, on the main thread. Here the host cannot be reached.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FirVersionCheckStandInTest {

    private ProxySelector saved;

    @Before
    public void routeToAClosedPort() throws IOException {
        final int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        saved = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", port)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
    }

    @After
    public void restoreProxy() {
        ProxySelector.setDefault(saved);
    }

    @Test
    public void unreachableHostCallsStartFailFinishInOrder() throws Exception {
        final List<String> calls = new ArrayList<>();
        FIR.init(null, "token");
        FIR.checkForUpdateInFIR("api", new VersionCheckCallback() {
            @Override
            public void onStart() {
                calls.add("start");
            }

            @Override
            public void onSuccess(String versionJson) {
                calls.add("success");
            }

            @Override
            public void onFail(Exception exception) {
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                calls.add("fail");
            }

            @Override
            public void onFinish() {
                calls.add("finish");
            }
        });
        for (int i = 0; i < 200 && calls.size() < 3; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(java.util.Arrays.asList("start", "fail", "finish"), calls);
    }
}
