package com.velvinor.neuedu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.server.ServerStandIn;

import org.junit.rules.TemporaryFolder;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Runs the server stand-in over a data folder that the test fills with answer(path, json).
 */
public class ServerRule extends TemporaryFolder {
    private ServerStandIn server;

    @Override
    protected void before() throws Throwable {
        super.before();
        // getRoot is this rule's temporary folder, new for each test and deleted by super.after.
        server = new ServerStandIn(getRoot());
        server.start();
    }

    @Override
    protected void after() {
        // Runs what the test left queued, such as ButterKnife's reset of its shared click debounce, which
        // would otherwise stay off for the next test in this JVM.
        shadowOf(Looper.getMainLooper()).idle();
        // FileProvider keeps the first test's folders per authority; the next test has its own.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        try {
            // A failed shutdown is ignored, so the temporary folder is still removed.
            server.shutdown();
        } catch (IOException ignored) {
        }
        super.after();
    }

    /** The server answers path (e.g. "camp/rankingList/12/tok") with json. */
    public ServerRule answer(String path, String json) throws IOException {
        // A path "a/b" becomes root/a/b.json. Parent folders are created so nested paths work.
        File file = new File(getRoot(), path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    /** The next request the server received, waiting for the app's HTTP thread. */
    public RecordedRequest takeRequest() throws InterruptedException {
        // Returns null when nothing arrives within 5 seconds.
        return server.takeRequest(5, TimeUnit.SECONDS);
    }

    /** Waits for the next request, then runs the main looper until its answer is handled. */
    public RecordedRequest awaitAnswer() throws InterruptedException {
        RecordedRequest request = takeRequest();
        // 50 rounds of 20 ms give the HTTP thread about 1 s to post its answer. The main looper is
        // idled after each round.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return request;
    }

    /** Signs a user in the way the app stores one. */
    public static UserBean signIn(String userId, String token) {
        // Sets the id and token on the object getUser_2 returns, and returns that same object.
        UserBean user = NeuEduApplication.getUser_2();
        user.setUserId(userId);
        user.setToken(token);
        return user;
    }
}
