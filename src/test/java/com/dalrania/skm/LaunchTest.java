/*
 * Starts the app from its launcher intent and checks the splash screen's version check against the
 * store listing. With the default data the launch moves on to Login, and another version raises an
 * update dialog. Failing to reach the API or the listing ends in a toast with nothing started.
 * launchApp advances the main looper half a second at a time until the splash screen starts an
 * activity, shows a dialog or shows a toast, so each test then inspects whichever outcome it
 * expects.
 */
package com.dalrania.skm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalrania.skm.activity.Login;
import com.dalrania.skm.activity.Splashscreen;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The start, from the launcher intent, and the version check. */
public class LaunchTest extends AppTest {

    /** Launches the app as Android does and runs it until the splash screen moves on. */
    private static Activity launchApp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity class comes from the launch intent the package manager resolves. The
        // manifest's launcher entry is therefore exercised rather than a hard-coded class.
        Activity splash = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        waitFor("the splash screen to move on", () -> {
            // Each poll moves Robolectric's clock 500 ms so the splash delay can elapse, while the
            // real sleep inside waitFor gives the HTTP threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return anyStarted()
                    || ShadowDialog.getLatestDialog() != null || ShadowToast.getTextOfLatestToast() != null;
        });
        return splash;
    }

    @Test
    public void launch() throws Exception {
        // With the default data the versions agree, so the next activity is Login, and the splash
        // screen then finishes itself.
        Activity splash = launchApp();
        Activity screen = follow();
        assertEquals(Login.class, screen.getClass());
        waitFor("the splash screen to close", splash::isFinishing);
        // Prints the reached screen's view tree for reading; nothing here is asserted.
        System.out.println("Screen reached: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        // Views with an id get their resource entry name. Every TextView subclass, EditText and
        // Button included, also gets its text and hint. Each level of children is indented by two
        // more spaces, recursing only into ViewGroups.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\" hint \"" + ((TextView) view).getHint() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }

    @Test
    public void otherVersionShowsUpdateDialogThatOpensTheListing() throws Exception {
        // A version in the data that differs from the app's own gives the update dialog and no
        // next screen. Its OK button opens the store listing with ACTION_VIEW.
        api.data.addProperty("version", "1.1");
        launchApp();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(AlertDialog.class, dialog.getClass());
        assertNoStart();

        dialog.findViewById(R.id.btnCheck).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.dalrania.skm", intent.getDataString());
    }

    @Test
    public void noServerOrNoListingShowsToast() throws Exception {
        // Three failures end in the same toast: an empty store list, a 500 for every request, and
        // no server at all. ShadowToast.reset is needed between them because launchApp's wait
        // stops at any toast, and an old toast would end it at once.
        api.data.add("store", new JsonArray());
        launchApp();
        assertEquals("tidak terhubung ke server", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        failWith = 500;
        launchApp();
        assertEquals("tidak terhubung ke server", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        stopApi();
        launchApp();
        assertEquals("tidak terhubung ke server", ShadowToast.getTextOfLatestToast());
        assertNoStart();
    }

    @Test
    public void unreachableListingShowsToast() throws Exception {
        // Points the listing address at a page that cannot be loaded. This gives the playstore
        // toast rather than the server toast and starts nothing.
        api.data.getAsJsonArray("store").get(0).getAsJsonObject().addProperty("url_playstore", "/store/gone");
        launchApp();
        assertEquals("Terjadi kesalahan, tidak terhubunga ke playstore", ShadowToast.getTextOfLatestToast());
        assertNoStart();
    }

    @Test
    public void listingInOtherMarkupShowsToastOrGoesOnWithoutNotes() throws Exception {
        // The listing field replaces any page served under /store/. The first markup leads to the
        // playstore toast. The second, which repeats one block four times with 1.0 inside, lets
        // the launch go on to Login.
        listing = "<html><body><div class=\"PHBdkd\"><div><span>Yang baru</span></div></div></body></html>";
        launchApp();
        assertEquals("Terjadi kesalahan, tidak terhubunga ke playstore", ShadowToast.getTextOfLatestToast());
        assertNoStart();

        ShadowToast.reset();
        listing = "<html><body>" + "<div class=\"hAyfc\"><span class=\"htlgb\"><div><span class=\"htlgb\">1.0</span></div></span></div>".repeat(4)
                + "</body></html>";
        launchApp();
        assertStarted(Login.class);
    }

    @Test
    public void leavingDuringTheDelayStartsNothing() throws Exception {
        ActivityController<Splashscreen> splash = Robolectric.buildActivity(Splashscreen.class).setup();
        // Waits until a task is scheduled more than two seconds ahead, meaning the splash delay is
        // pending, and then destroys the splash screen. Five simulated seconds plus one real
        // second give any leftover queued work or HTTP thread time to start something, and nothing
        // may start.
        waitFor("the delay", () -> shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() > SystemClock.uptimeMillis() + 2000);
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Thread.sleep(1000);
        assertNoStart();
    }
}
