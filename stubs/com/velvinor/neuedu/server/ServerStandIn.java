// Server stand-in, not the app's backend: an okhttp MockWebServer that answers each request with the JSON file
// named after its path under a data folder the caller gives (/user/appLogin -> <data>/user/appLogin.json, query
// ignored), or 404 where there is no file. It records the requests, and start() points Urls.BASE_URL,
// H5_BASE_URL and ALI_OSS_URL at itself. It holds no data of its own.
package com.velvinor.neuedu.server;

import com.velvinor.neuedu.config.Urls;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class ServerStandIn {

    private final MockWebServer server = new MockWebServer();
    private final List<RecordedRequest> requests = new ArrayList<>();

    public ServerStandIn(final File dataDir) {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                synchronized (requests) {
                    requests.add(request);
                }
                String path = request.getPath();
                int query = path.indexOf('?');
                if (query >= 0) {
                    path = path.substring(0, query);
                }
                File file = new File(dataDir, path + ".json");
                if (!file.isFile()) {
                    return new MockResponse().setResponseCode(404);
                }
                try {
                    return new MockResponse()
                            .setHeader("Content-Type", "application/json; charset=utf-8")
                            .setBody(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                } catch (IOException e) {
                    return new MockResponse().setResponseCode(500);
                }
            }
        });
    }

    /** Starts on a free local port and points the Urls base fields at it (each ending in "/"). */
    public void start() throws IOException {
        server.start();
        String url = server.url("/").toString();
        Urls.BASE_URL = url;
        Urls.H5_BASE_URL = url;
        Urls.ALI_OSS_URL = url;
    }

    /** The requests received so far, oldest first. */
    public List<RecordedRequest> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Waits up to the timeout for the next request not yet taken; null if none came. */
    public RecordedRequest takeRequest(long timeout, TimeUnit unit) throws InterruptedException {
        return server.takeRequest(timeout, unit);
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }
}
