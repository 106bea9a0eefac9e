/*
 * Drives HomePage end to end against the local test API. It covers the score and service list
 * after login, what each kind of failed request shows, the logout confirmation and the eight-hour
 * idle session limit. Each test logs in through the shared helpers, then runs the main looper,
 * often with idleFor to move Robolectric's clock forward by hours. It then checks started
 * activities, dialogs, toasts and the shared preferences that hold the session.
 */
package com.dalrania.skm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrania.skm.activity.Biodata;
import com.dalrania.skm.activity.HomePage;
import com.dalrania.skm.activity.Login;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Home, logout and the session timeout. */
public class HomeTest extends AppTest {

    @Test
    public void homeShowsScoreAndServicesAndOpensOne() throws Exception {
        HomePage home = home();
        View screen = home.getWindow().getDecorView();
        assertEquals("Dinas Kependudukan dan Pencatatan Sipil", text(screen, R.id.txtNamaDinas));
        assertEquals("IKM Dinas Kependudukan dan Pencatatan Sipil", text(screen, R.id.txtIKMDinas));
        // elements 1: (3+4)/2, 2: (4+3)/2, 3: 3; (3.5+3.5+3)/3*25
        assertEquals("83.33 (B)", text(screen, R.id.txtNilaiIKM));
        // The mean of the three elements is 10/3 ≈ 3.333, and 3.333 times 25 gives the 83.33
        // shown. Two respondents supplied those answers.
        assertEquals("/ 2 responden", text(screen, R.id.txtTotalResponden));

        RecyclerView list = home.findViewById(R.id.recycleLayanan);
        // getChildCount counts laid-out rows, so this relies on both services fitting on the
        // Robolectric screen.
        assertEquals(2, list.getChildCount());
        assertEquals("Perekaman KTP-el", text(list.getChildAt(0), R.id.contact_name));
        assertEquals("Akta Kelahiran", text(list.getChildAt(1), R.id.contact_name));

        // Tapping the second row must pass that row's own name and its id 12 to Biodata, both as
        // string extras.
        list.getChildAt(1).findViewById(R.id.relLayanan).performClick();
        Intent intent = started();
        assertEquals(Biodata.class.getName(), intent.getComponent().getClassName());
        assertEquals("Akta Kelahiran", intent.getStringExtra("nama_layanan"));
        assertEquals("12", intent.getStringExtra("id_layanan"));
    }

    @Test
    public void noServicesOrServerErrorShowsDialogAndStays() throws Exception {
        // An empty layanan array makes the services reply empty. This gives the same dialog text
        // as the server error below, and OK leaves HomePage open.
        api.data.add("layanan", new JsonArray());
        login("petugas", "rahasia");
        Intent intent = started();
        HomePage home = open(HomePage.class, intent);
        dialog("Tidak ada layanan, silahkan hubungi dinas terkait.").findViewById(R.id.btnCheck).performClick();
        assertNoStart();
        assertFalse(home.isFinishing());

        // The same login intent is reopened while every request gets 500. The app shows the
        // no-services dialog rather than a separate error, and it starts nothing.
        failWith = 500;
        open(HomePage.class, intent);
        dialog("Tidak ada layanan, silahkan hubungi dinas terkait.");
        assertNoStart();
    }

    @Test
    public void expiredTokenOrNoNetworkLeadsToLogin() throws Exception {
        login("petugas", "rahasia");
        Intent intent = started();
        // This is set only after login, so only HomePage's own request gets 401. The token dialog
        // hides its cancel button, which leaves OK, leading to Login, as the only way on.
        failWith = 401;
        HomePage home = open(HomePage.class, intent);
        View dialog = dialog("Token sudah kadaluarsa, silahkan login ulang.");
        assertEquals(View.GONE, dialog.findViewById(R.id.btnCancel).getVisibility());
        dialog.findViewById(R.id.btnCheck).performClick();
        assertStarted(Login.class);
        assertTrue(home.isFinishing());

        // With the server stopped the connection is refused. The app reports this as no network
        // and also sends the user back to Login.
        stopApi();
        home = open(HomePage.class, intent);
        dialog("Tidak terhubung ke jaringan.").findViewById(R.id.btnCheck).performClick();
        assertStarted(Login.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void logoutAsksFirst() throws Exception {
        HomePage home = home();
        // Logout and the back key raise the same confirmation. Cancel keeps HomePage open, while
        // confirm finishes it and opens Login.
        home.findViewById(R.id.imgLogout).performClick();
        dialog("Apakah anda yakin keluar aplikasi?").findViewById(R.id.btnCancel).performClick();
        assertNoStart();
        assertFalse(home.isFinishing());

        home.onBackPressed();
        dialog("Apakah anda yakin keluar aplikasi?").findViewById(R.id.btnCheck).performClick();
        assertStarted(Login.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void sessionEndsAfterEightHoursWithoutTouch() throws Exception {
        HomePage home = home();
        Context context = RuntimeEnvironment.getApplication();
        // There are seven idle hours, a touch, then seven more: 14 hours since login but no
        // logout. Each touch therefore restarts the eight-hour count instead of it running from
        // login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(7));
        touch(home, MotionEvent.ACTION_DOWN);
        touch(home, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(7));
        assertNoStart();
        // The stored user id is still present, so the session was not cleared behind the scenes
        // either.
        assertEquals("7", context.getSharedPreferences("id", Context.MODE_PRIVATE).getString("id", null));

        // One more hour makes eight since the touch. That ends the session with a toast, opens
        // Login and empties every session preference, including the token.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        assertStarted(Login.class);
        assertEquals("SKM Limit Session", ShadowToast.getTextOfLatestToast());
        assertTrue(home.isFinishing());
        for (String name : new String[]{"id", "id_user", "nama_user", "username", "password", "role", "id_dinas", "token"}) {
            assertTrue(name, context.getSharedPreferences(name, Context.MODE_PRIVATE).getAll().isEmpty());
        }
    }

    @Test
    public void rotationOrLogoutLeavesNoSessionTimerBehind() throws Exception {
        login("petugas", "rahasia");
        ActivityController<HomePage> home = Robolectric.buildActivity(HomePage.class, started()).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(7));
        // The recreate comes at seven hours, and two more follow: nine hours since login with no
        // logout. So destroying the first instance must stop its timer, and the new instance
        // starts its own count over.
        home.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
        assertNoStart();

        home.get().findViewById(R.id.imgLogout).performClick();
        dialog("Apakah anda yakin keluar aplikasi?").findViewById(R.id.btnCheck).performClick();
        // After a confirmed logout and destroy, a new login is taken but no HomePage is opened.
        // Nine idle hours must then start nothing and leave the new user id in place, so no timer
        // from the old session may outlive it.
        home.pause().stop().destroy();
        assertStarted(Login.class);
        login("petugas", "rahasia");
        started();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(9));
        assertNoStart();
        assertEquals("7", RuntimeEnvironment.getApplication().getSharedPreferences("id", Context.MODE_PRIVATE).getString("id", null));
    }

    /**
     * Sends the event straight through the activity's dispatchTouchEvent, the path a real touch
     * takes, with down and event time set to the current uptime.
     */
    private static void touch(HomePage home, int action) {
        long now = SystemClock.uptimeMillis();
        home.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }
}
