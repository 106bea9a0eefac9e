/*
 * Checks the Login screen. Blank fields are flagged one at a time with the _false background and a
 * toast. A correct login stores the session in shared preferences, empties the three local tables
 * and opens HomePage. A wrong password or a stopped server keeps the user on Login with a toast.
 */
package com.dalrania.skm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.dalrania.skm.activity.HomePage;
import com.dalrania.skm.activity.Login;
import com.dalrania.skm.db_lokal.TablePertanyaan.TablePertanyaanOperation;
import com.dalrania.skm.db_lokal.TableResponden.TableRespondenOperation;
import com.dalrania.skm.db_lokal.TableSurvey.TableSurveiOperation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Login. */
public class LoginTest extends AppTest {

    @Test
    public void emptyFieldsAreFlaggedUntilTyped() throws Exception {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        View username = login.findViewById(R.id.ettUsername);
        View password = login.findViewById(R.id.ettPassword);

        // The username is checked first, so with both fields blank only the username is flagged
        // and only its toast shows.
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals(R.drawable.style_edittext_rounded_false, background(username));
        toast("Username masih kosong silahkan isi terlebih dahulu");

        type(login, R.id.ettUsername, "petugas");
        login.findViewById(R.id.btnLogin).performClick();
        // With the username typed, the next click restores its normal background and moves the
        // flag on to the password.
        assertEquals(R.drawable.style_edittext_rounded, background(username));
        assertEquals(R.drawable.style_edittext_rounded_false, background(password));
        toast("Password masih kosong silahkan isi terlebih dahulu");

        // Typing alone, with no further click, restores the password's normal background, so the
        // flag clears as soon as the text changes.
        type(login, R.id.ettPassword, "r");
        assertEquals(R.drawable.style_edittext_rounded, background(password));
        assertNoStart();
    }

    @Test
    public void rightPasswordStoresSessionEmptiesTablesAndOpensHome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // One row goes into each local table beforehand, so the zero counts after login show that
        // a successful login clears all three.
        new TableRespondenOperation().insertTableResponden(context, "1", "3", "2", "1990", 11, "320101");
        new TablePertanyaanOperation().insertTablePertanyaan(context, 11, "L", 1, "", 1, "", 101, "P", "a", "b", "c", "d");
        new TableSurveiOperation().insertTableSurvei(context, 11, 101, "3", 1);

        login("petugas", "rahasia");
        assertTrue(follow() instanceof HomePage);

        // Each value lives in a preference file named the same as its key. id and id_user both
        // hold the user id 7, and password is kept as an empty string rather than the typed one.
        String[][] session = {{"id", "7"}, {"id_user", "7"}, {"nama_user", "Petugas Loket"}, {"username", "petugas"},
                {"password", ""}, {"role", "2"}, {"id_dinas", "1"}};
        for (String[] entry : session) {
            assertEquals(entry[1], context.getSharedPreferences(entry[0], Context.MODE_PRIVATE).getString(entry[0], null));
        }
        // Only the token's length, 36 characters, is checked, not its content.
        assertEquals(36, context.getSharedPreferences("token", Context.MODE_PRIVATE).getString("token", "").length());
        assertEquals(0, new TableRespondenOperation().getAllResponden(context).size());
        assertEquals(0, new TablePertanyaanOperation().getAllPertanyaan(context).size());
        assertEquals(0, new TableSurveiOperation().getAllSurvei(context).size());
    }

    @Test
    public void refusedOrUnreachableLoginStays() throws Exception {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        type(login, R.id.ettUsername, "petugas");
        // A wrong password gets the no-data toast. The same click after stopApi gets the no-server
        // toast, and neither one starts HomePage.
        type(login, R.id.ettPassword, "salah");
        login.findViewById(R.id.btnLogin).performClick();
        toast("Data tidak ada, periksa username dan password ");
        assertNoStart();

        stopApi();
        login.findViewById(R.id.btnLogin).performClick();
        toast("Tidak terhubung ke server, periksa jaringan anda ");
        assertNoStart();
    }
}
