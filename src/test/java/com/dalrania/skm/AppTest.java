package com.dalrania.skm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrania.skm.activity.HomePage;
import com.dalrania.skm.activity.Login;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import skm.stub.ApiServer;

/**
 * Runs the app in Robolectric against the API stand-in (stubs/server) on 127.0.0.1, which the
 * skm.api setting points Koneksi.API at. Each test gets the stand-in's data fresh from its file.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static HttpServer server;
    protected static ApiServer api;
    /** When not 0, every request is answered with this status instead of by the stand-in. */
    protected static int failWith;
    /** When set, the store listing page is this markup instead of the stand-in's. */
    protected static String listing;

    @Before
    public void startApi() throws Exception {
        // A fresh ApiServer per test reloads api-data.json, so data edited by one test never
        // reaches the next.
        api = new ApiServer(Paths.get("stubs/server/api-data.json"));
        failWith = 0;
        listing = null;
        // The server is static and outlives the tests of a class. stopApi clears it, so the next
        // test starts it again.
        if (server == null) {
            if (System.getProperty("skm.api") == null) {
                // Port 0 lets the system choose a free port. The socket is closed again so that
                // HttpServer can bind that port.
                try (ServerSocket socket = new ServerSocket(0)) {
                    System.setProperty("skm.api", "http://127.0.0.1:" + socket.getLocalPort() + "/api/");
                }
            }
            // skm.api must carry an explicit port, since URI.getPort gives -1 when there is none.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(System.getProperty("skm.api")).getPort()), 0);
            server.createContext("/", exchange -> {
                // failWith is checked first, so it overrides the /store/ listing too.
                if (failWith != 0) {
                    // A length of -1 sends the status with no body.
                    exchange.sendResponseHeaders(failWith, -1);
                    exchange.close();
                } else if (listing != null && exchange.getRequestURI().getPath().startsWith("/store/")) {
                    ApiServer.send(exchange, 200, listing, "text/html");
                } else {
                    api.handle(exchange);
                }
            });
            server.start();
        }
        // On a phone Retrofit delivers its callbacks on the main thread because the VM is Dalvik.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Initializing Platform while the name reads Dalvik fixes Retrofit's choice for this
            // class loader. It has to happen before any Retrofit call.
            Class.forName("retrofit2.Platform", true, getClass().getClassLoader());
        } finally {
            // The real name is restored so that nothing else sees the changed VM name.
            System.setProperty("java.vm.name", vm);
        }
    }

    /** No server: connections are refused until the next test starts it again. */
    @AfterClass
    public static void stopApi() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Runs the main looper until the condition holds, while the HTTP calls run on their threads. */
    protected static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Ten-second limit. fail throws, which ends the loop.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            // Idling runs the callbacks that the HTTP threads posted to the main looper. The sleep
            // gives those threads time to work.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The intent of the next activity that the app starts. */
    protected static Intent started() throws Exception {
        waitFor("an activity to start", AppTest::anyStarted);
        // getNextStartedActivity consumes the intent, so each start can be taken only once.
        // anyStarted only peeks.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity that the app asks for next, as Android would. */
    protected static Activity follow() throws Exception {
        Intent intent = started();
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void assertStarted(Class<?> type) throws Exception {
        assertEquals(type.getName(), started().getComponent().getClassName());
    }

    /** Logs in through the Login screen and waits for the screen that it asks for. */
    protected static void login(String username, String password) throws Exception {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        type(login, R.id.ettUsername, username);
        type(login, R.id.ettPassword, password);
        login.findViewById(R.id.btnLogin).performClick();
        // This waits only for a start, so a refused login times out here. LoginTest clicks
        // directly for that case.
        waitFor("the login to answer", AppTest::anyStarted);
    }

    /** Logs in as the stand-in's clerk and waits for HomePage to show its services. */
    protected static HomePage home() throws Exception {
        login("petugas", "rahasia");
        HomePage home = (HomePage) follow();
        RecyclerView list = home.findViewById(R.id.recycleLayanan);
        // The score text is filled after the list arrives, so both are awaited.
        waitFor("the services", () -> list.getAdapter() != null && !text(home.getWindow().getDecorView(), R.id.txtNilaiIKM).isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static void toast(String expected) throws InterruptedException {
        waitFor("toast " + expected, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the app's dialog (custom_dialog_confirm) and returns its view. */
    protected static View dialog(String message) throws InterruptedException {
        waitFor("dialog " + message, () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog instanceof AlertDialog && dialog.isShowing()
                    && message.equals(text(dialog.getWindow().getDecorView(), R.id.txtMessage));
        });
        // Returns the same latest dialog that the condition matched.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    protected static int background(View view) {
        // The drawable resource the background was made from, for example
        // style_edittext_rounded_false on a flagged field.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** Whether the app has asked for an activity that no one has taken yet. */
    protected static boolean anyStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    protected static void assertNoStart() {
        // Pending posts run first, so a start queued on the main looper is not missed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
