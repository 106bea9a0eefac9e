/*
 * Walks a respondent through the survey: pick Akta Kelahiran on HomePage, fill the Biodata form,
 * answer the two questions on Pertanyaan, then write a suggestion on KritikSaran and submit. It
 * checks which field the form flags first and what lands in the three local tables (respondent,
 * questions, answers) at each step. It also covers the dialogs for empty replies, expired tokens
 * and lost connections, and the eight-hour session limit. Submitting must send everything to the
 * server, empty the tables and return home. The private helpers chain, each building on the
 * previous screen, so a test can start at whichever screen it needs.
 */
package com.dalrania.skm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrania.skm.activity.Biodata;
import com.dalrania.skm.activity.HomePage;
import com.dalrania.skm.activity.KritikSaran;
import com.dalrania.skm.activity.Login;
import com.dalrania.skm.activity.Pertanyaan;
import com.dalrania.skm.db_lokal.TablePertanyaan.TablePertanyaanOperation;
import com.dalrania.skm.db_lokal.TableResponden.TableRespondenOperation;
import com.dalrania.skm.db_lokal.TableSurvey.TableSurveiOperation;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;

/** Respondent form, questions, suggestions and submit, and the local store. */
public class SurveyTest extends AppTest {

    /** From HomePage, taps "Akta Kelahiran" and waits for the form's lists. */
    private static Biodata biodata() throws Exception {
        // The second row is Akta Kelahiran, whose id 12 later appears in the stored respondent and
        // in the data sent to the server.
        RecyclerView list = home().findViewById(R.id.recycleLayanan);
        list.getChildAt(1).findViewById(R.id.relLayanan).performClick();
        Biodata biodata = (Biodata) follow();
        // Each spinner starts with one prompt row, so a count above 1 means its list has loaded.
        // The two lists load independently, and both are needed before the form can be filled.
        waitFor("the lists", () -> ((Spinner) biodata.findViewById(R.id.spinPendidikan)).getCount() > 1
                && ((Spinner) biodata.findViewById(R.id.spinPekerjaan)).getCount() > 1);
        return biodata;
    }

    /** The user picks the row that shows this text. */
    private static void pick(Biodata biodata, int id, String item) {
        Spinner spinner = biodata.findViewById(id);
        // Compares with String.valueOf, so it works whatever object the adapter holds. If no row
        // matches, the selection is left unchanged; with duplicate rows the last match wins.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
            }
        }
        // Idling lets the selection change reach the spinner's listener before the test continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String shown(Biodata biodata, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the text of the row the spinner currently shows. The form reports an unchosen
        // spinner by showing its prompt row, so this is how those messages are read.
        return ((TextView) ((Spinner) biodata.findViewById(id)).getSelectedView()).getText().toString();
    }

    /** Fills the whole form (female, occupation Wiraswasta, education S1) and taps Next. */
    private static void fill(Biodata biodata) {
        // The sixteen-digit NIK is checked later: after submit it must appear neither on standard
        // output nor in the log.
        type(biodata, R.id.ettNIK, "3201014107900003");
        pick(biodata, R.id.spinJenisKelamin, "Perempuan");
        pick(biodata, R.id.spinPekerjaan, "Wiraswasta");
        pick(biodata, R.id.spinPendidikan, "S1");
        type(biodata, R.id.ettTahunKelahiran, "1990");
        biodata.findViewById(R.id.btnNextBiodata).performClick();
    }

    private static Pertanyaan pertanyaan() throws Exception {
        fill(biodata());
        return (Pertanyaan) follow();
    }

    /**
     * Waits until the question counter shows next or until an activity has been started. The last
     * answer passes an empty string, so it relies on the started activity to end the wait.
     */
    private static void answer(Pertanyaan pertanyaan, int button, String next) throws Exception {
        pertanyaan.findViewById(button).performClick();
        waitFor(next, () -> next.equals(text(pertanyaan.getWindow().getDecorView(), R.id.txtNomorPertanyaan))
                || anyStarted());
    }

    /** Answers D then B and returns the suggestions screen. */
    private static KritikSaran kritikSaran() throws Exception {
        Pertanyaan pertanyaan = pertanyaan();
        answer(pertanyaan, R.id.btnJawabanD, "Pertanyaan 2/2");
        answer(pertanyaan, R.id.btnJawabanB, "");
        return (KritikSaran) follow();
    }

    /**
     * Reads all three local tables through their own operation classes. This is used after every
     * path that should discard the survey.
     */
    private static void assertTablesEmpty() {
        assertEquals(0, new TableRespondenOperation().getAllResponden(RuntimeEnvironment.getApplication()).size());
        assertEquals(0, new TablePertanyaanOperation().getAllPertanyaan(RuntimeEnvironment.getApplication()).size());
        assertEquals(0, new TableSurveiOperation().getAllSurvei(RuntimeEnvironment.getApplication()).size());
    }

    @Test
    public void formFlagsTheFirstMissingFieldInOrder() throws Exception {
        Biodata biodata = biodata();
        View next = biodata.findViewById(R.id.btnNextBiodata);
        assertEquals("Akta Kelahiran", text(biodata.getWindow().getDecorView(), R.id.txtNamaLayanan));
        // Five entries: the prompt row plus four education choices from the test data.
        assertEquals(5, ((Spinner) biodata.findViewById(R.id.spinPendidikan)).getCount());

        // Each click flags only the first missing field, in the order NIK, gender, occupation,
        // education and birth year. The next field is flagged only once the ones before it are
        // filled.
        next.performClick();
        assertEquals(R.drawable.style_edittext_rounded_false, background(biodata.findViewById(R.id.ettNIK)));
        toast("NIK masih kosong silahkan isi terlebih dahulu");

        type(biodata, R.id.ettNIK, "3201014107900003");
        next.performClick();
        // A missing spinner is flagged by showing its prompt text rather than by a changed
        // background, and picking a row replaces that text.
        assertEquals("Jenis kelamin belum dipilih", shown(biodata, R.id.spinJenisKelamin));
        pick(biodata, R.id.spinJenisKelamin, "Laki-laki");
        assertEquals("Laki-laki", shown(biodata, R.id.spinJenisKelamin));

        next.performClick();
        assertEquals("Pekerjaan belum dipilih", shown(biodata, R.id.spinPekerjaan));
        pick(biodata, R.id.spinPekerjaan, "PNS");

        next.performClick();
        assertEquals("Pendidikan belum dipilih", shown(biodata, R.id.spinPendidikan));
        pick(biodata, R.id.spinPendidikan, "SD");

        next.performClick();
        assertEquals(R.drawable.style_edittext_rounded_false, background(biodata.findViewById(R.id.ettTahunKelahiran)));
        // The birth year field is reported as age (Usia). With only it missing, nothing starts and
        // no respondent row is written.
        toast("Usia masih kosong silahkan isi terlebih dahulu");
        assertNoStart();
        assertEquals(0, new TableRespondenOperation().getAllResponden(RuntimeEnvironment.getApplication()).size());
    }

    @Test
    public void fullFormStoresRespondentAndQuestionsAndOpensQuestions() throws Exception {
        // The respondent is stored with codes: Perempuan as 0, Wiraswasta as 2 and S1 as 4. The
        // service id 12 is taken from the extra HomePage passed to Biodata.
        fill(biodata());
        Intent intent = started();
        assertEquals(Pertanyaan.class.getName(), intent.getComponent().getClassName());
        assertEquals("12", intent.getStringExtra("id_layanan"));

        List<HashMap<String, String>> respondents = new TableRespondenOperation().getAllResponden(RuntimeEnvironment.getApplication());
        assertEquals(1, respondents.size());
        assertEquals("0", respondents.get(0).get("jenis_kelamin"));
        assertEquals("4", respondents.get(0).get("pendidikan"));
        assertEquals("2", respondents.get(0).get("pekerjaan"));
        assertEquals("1990", respondents.get(0).get("tahun_kelahiran"));
        assertEquals("12", respondents.get(0).get("id_layanan"));
        assertEquals("3201014107900003", respondents.get(0).get("nik"));

        // Both questions of the service are stored before the question screen opens, 201 then 202,
        // each with its element id and its answer texts from option 1 to 4.
        List<HashMap<String, String>> questions = new TablePertanyaanOperation().getAllPertanyaan(RuntimeEnvironment.getApplication());
        assertEquals(2, questions.size());
        assertEquals("201", questions.get(0).get("id_pertanyaan"));
        assertEquals("1", questions.get(0).get("id_unsur_pelayanan"));
        assertEquals("Tidak mudah", questions.get(0).get("jawaban_1"));
        assertEquals("Sangat mudah", questions.get(0).get("jawaban_4"));
        assertEquals("202", questions.get(1).get("id_pertanyaan"));
    }

    @Test
    public void noQuestionsOrServerErrorShowsDialogAndStays() throws Exception {
        // Three failing replies on Next give the same dialog and keep the form open: no questions,
        // then no services as well, then 500 for everything. The questions table stays empty after
        // the first, so a failed load leaves nothing stored.
        api.data.add("pertanyaan", new JsonArray());
        Biodata biodata = biodata();
        fill(biodata);
        dialog("Tidak ada layanan, silahkan hubungi dinas terkait.").findViewById(R.id.btnCheck).performClick();
        assertEquals(0, new TablePertanyaanOperation().getAllPertanyaan(RuntimeEnvironment.getApplication()).size());

        api.data.add("layanan", new JsonArray());
        biodata.findViewById(R.id.btnNextBiodata).performClick();
        dialog("Tidak ada layanan, silahkan hubungi dinas terkait.").findViewById(R.id.btnCheck).performClick();

        failWith = 500;
        biodata.findViewById(R.id.btnNextBiodata).performClick();
        dialog("Tidak ada layanan, silahkan hubungi dinas terkait.");
        assertNoStart();
        assertFalse(biodata.isFinishing());
    }

    @Test
    public void expiredTokenOrNoNetworkOnTheFormLeadsToLogin() throws Exception {
        Biodata biodata = biodata();
        // 401 is set after the form's lists have loaded, so only the request behind Next fails.
        // The dialog's OK opens Login and finishes the form.
        failWith = 401;
        fill(biodata);
        dialog("Token sudah kadaluarsa, silahkan login ulang.").findViewById(R.id.btnCheck).performClick();
        assertStarted(Login.class);
        assertTrue(biodata.isFinishing());

        // A new form is needed because the first one finished. Stopping the server then gives the
        // no-network dialog, which also leads to Login.
        failWith = 0;
        biodata = biodata();
        stopApi();
        fill(biodata);
        dialog("Tidak terhubung ke jaringan.").findViewById(R.id.btnCheck).performClick();
        assertStarted(Login.class);
    }

    @Test
    public void eachAnswerStoresItsScoreAndTheLastOpensSuggestions() throws Exception {
        Pertanyaan pertanyaan = pertanyaan();
        View screen = pertanyaan.getWindow().getDecorView();
        // Questions are numbered from 1 out of a total of 2. Buttons A to D show jawaban_1 to
        // jawaban_4 of the current question.
        assertEquals("Pertanyaan 1/2", text(screen, R.id.txtNomorPertanyaan));
        assertEquals("Bagaimana kemudahan prosedur pelayanan?", text(screen, R.id.txtPertanyaan));
        assertEquals("Tidak mudah", text(screen, R.id.btnJawabanA));
        assertEquals("Kurang mudah", text(screen, R.id.btnJawabanB));
        assertEquals("Mudah", text(screen, R.id.btnJawabanC));
        assertEquals("Sangat mudah", text(screen, R.id.btnJawabanD));

        answer(pertanyaan, R.id.btnJawabanD, "Pertanyaan 2/2");
        assertEquals("Bagaimana ketepatan jadwal pelayanan?", text(screen, R.id.txtPertanyaan));
        answer(pertanyaan, R.id.btnJawabanB, "");
        Intent intent = started();
        assertEquals(KritikSaran.class.getName(), intent.getComponent().getClassName());
        assertEquals("Akta Kelahiran", intent.getStringExtra("nama_layanan"));
        // After the last answer the question screen finishes itself and passes the service name on
        // to KritikSaran.
        assertTrue(pertanyaan.isFinishing());

        // The stored score is the option's position, as D giving 4 and B giving 2 shows. Rows keep
        // the order the answers were given, each with its question id and service element.
        List<HashMap<String, String>> answers = new TableSurveiOperation().getAllSurvei(RuntimeEnvironment.getApplication());
        assertEquals(2, answers.size());
        assertEquals("201", answers.get(0).get("id_pertanyaan"));
        assertEquals("4", answers.get(0).get("jawaban"));
        assertEquals("1", answers.get(0).get("id_unsur_pelayanan"));
        assertEquals("202", answers.get(1).get("id_pertanyaan"));
        assertEquals("2", answers.get(1).get("jawaban"));
    }

    @Test
    public void questionsOutliveRotationAndEndTheSessionAfterEightHours() throws Exception {
        fill(biodata());
        ActivityController<Pertanyaan> pertanyaan = Robolectric.buildActivity(Pertanyaan.class, started()).setup();
        // Seven hours, a recreate, then two more: nine hours since the question screen opened with
        // no logout. So recreating the screen restarts its eight-hour count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(7));
        pertanyaan.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
        assertNoStart();

        // Seven more hours make nine since the recreate. That ends the session with the toast,
        // opens Login and clears the token preference.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(7));
        assertStarted(Login.class);
        assertEquals("SKM Limit Session", ShadowToast.getTextOfLatestToast());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("token", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void failedAnswerKeepsTheQuestion() throws Exception {
        Pertanyaan pertanyaan = pertanyaan();
        // A 500 and then a refused connection both keep question 1 on screen with a retry toast.
        // Nothing reaches the answers table, so a failed answer stores no score.
        failWith = 500;
        pertanyaan.findViewById(R.id.btnJawabanC).performClick();
        toast("Gagal menginput jawaban, silahkan coba lagi");

        // The reset makes sure the second toast check cannot pass on the toast left by the first
        // failure.
        org.robolectric.shadows.ShadowToast.reset();
        stopApi();
        pertanyaan.findViewById(R.id.btnJawabanC).performClick();
        toast("Gagal menginput jawaban, silahkan coba lagi");
        assertEquals("Pertanyaan 1/2", text(pertanyaan.getWindow().getDecorView(), R.id.txtNomorPertanyaan));
        assertEquals(0, new TableSurveiOperation().getAllSurvei(RuntimeEnvironment.getApplication()).size());
        assertNoStart();
    }

    @Test
    public void backFromQuestionsAsksThenEmptiesTablesAndGoesHome() throws Exception {
        Pertanyaan pertanyaan = pertanyaan();
        // One answer is stored before back is pressed. Cancel keeps it, while confirm empties all
        // three tables and returns to HomePage.
        answer(pertanyaan, R.id.btnJawabanA, "Pertanyaan 2/2");
        pertanyaan.onBackPressed();
        dialog("Data kuisioner akan hilang, apakah saudara yakin untuk meninggalkan halaman ini?")
                .findViewById(R.id.btnCancel).performClick();
        assertNoStart();
        assertEquals(1, new TableSurveiOperation().getAllSurvei(RuntimeEnvironment.getApplication()).size());

        pertanyaan.onBackPressed();
        dialog("Data kuisioner akan hilang, apakah saudara yakin untuk meninggalkan halaman ini?")
                .findViewById(R.id.btnCheck).performClick();
        assertStarted(HomePage.class);
        assertTablesEmpty();
    }

    @Test
    public void submitSendsRespondentAndAnswersThenThanksAndGoesHome() throws Exception {
        KritikSaran kritikSaran = kritikSaran();
        View field = kritikSaran.findViewById(R.id.ettKritikSaran);
        assertEquals("Akta Kelahiran", text(kritikSaran.getWindow().getDecorView(), R.id.txtNamaLayanan));
        // An empty suggestion is flagged with the _false background and a toast. Typing restores
        // the normal background without another click.
        kritikSaran.findViewById(R.id.btnKirimSurvei).performClick();
        assertEquals(R.drawable.style_edittext_rounded_false, background(field));
        toast("Kolom kritik dan saran masih kosong silahkan isi terlebih dahulu");

        type(kritikSaran, R.id.ettKritikSaran, "Loket ditambah");
        assertEquals(R.drawable.style_edittext_rounded, background(field));
        // Standard output is captured across the submit and its thank-you dialog so the NIK can be
        // looked for there, and Robolectric's log is searched as well. The finally puts System.out
        // back even if the dialog never appears and waitFor fails.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            kritikSaran.findViewById(R.id.btnKirimSurvei).performClick();
            dialog("Segala penilaian, kritik ataupun saran sangat membantu kami untuk meningkatkan pelayanan kami selanjutnya.")
                    .findViewById(R.id.btnCheck).performClick();
        } finally {
            System.setOut(out);
        }
        assertFalse(printed.toString().contains("3201014107900003"));
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("3201014107900003"));
        }
        assertStarted(HomePage.class);
        assertTablesEmpty();

        // The newest respondent held by the server gets id 3, after the two already in the data.
        // Its total 6 is the sum of the scores 4 and 2, and the remaining fields carry the form's
        // codes and the typed suggestion.
        JsonArray respondents = api.data.getAsJsonArray("responden");
        JsonObject respondent = respondents.get(respondents.size() - 1).getAsJsonObject();
        assertEquals("3", respondent.get("id").getAsString());
        assertEquals("1", respondent.get("dinas_id").getAsString());
        assertEquals("12", respondent.get("layanan_id").getAsString());
        assertEquals("0", respondent.get("jk").getAsString());
        assertEquals("1990", respondent.get("usia").getAsString());
        assertEquals("4", respondent.get("pendidikan_id").getAsString());
        assertEquals("2", respondent.get("pekerjaan_id").getAsString());
        assertEquals("6", respondent.get("total").getAsString());
        assertEquals("Loket ditambah", respondent.get("saran").getAsString());
        JsonArray answers = api.data.getAsJsonArray("jawaban");
        // Seven answers: the five already held for the two earlier respondents plus these two. The
        // last is question 202 with score 2, tied to respondent 3 and element 2. responden_id and
        // nilai are sent as numbers, the other ids as strings.
        assertEquals(7, answers.size());
        assertEquals("{\"responden_id\":3,\"dinas_id\":\"1\",\"layanan_id\":\"12\",\"unsur_pelayanan_id\":\"2\",\"pertanyaan_id\":\"202\",\"nilai\":2}",
                answers.get(6).toString());

        // elements 1: (3+4+4)/3, 2: (4+3+2)/3, 3: 3; their mean times 25
        HomePage home = home();
        // With the new answers, element 1 averages 11/3 ≈ 3.667, element 2 is 9/3 = 3 and element
        // 3 is 3. Their mean, 9.667/3 ≈ 3.222, times 25 gives 80.56, and the grade stays B.
        assertEquals("80.56 (B)", text(home.getWindow().getDecorView(), R.id.txtNilaiIKM));
        assertEquals("/ 3 responden", text(home.getWindow().getDecorView(), R.id.txtTotalResponden));
    }

    @Test
    public void submitErrorsShowTheirDialogs() throws Exception {
        KritikSaran kritikSaran = kritikSaran();
        type(kritikSaran, R.id.ettKritikSaran, "Loket ditambah");
        View send = kritikSaran.findViewById(R.id.btnKirimSurvei);

        // A 500 on submit gives the no-services dialog and stays. 401 then gives the expired-token
        // dialog and Login, and a stopped server the no-network dialog and Login.
        failWith = 500;
        send.performClick();
        dialog("Tidak ada layanan, silahkan hubungi dinas terkait.").findViewById(R.id.btnCheck).performClick();
        assertNoStart();

        failWith = 401;
        send.performClick();
        dialog("Token sudah kadaluarsa, silahkan login ulang.").findViewById(R.id.btnCheck).performClick();
        assertStarted(Login.class);

        stopApi();
        send.performClick();
        dialog("Tidak terhubung ke jaringan.").findViewById(R.id.btnCheck).performClick();
        assertStarted(Login.class);
        // The respondent row survives all three failed submits, so a failed submit never discards
        // the local survey.
        assertEquals(1, new TableRespondenOperation().getAllResponden(RuntimeEnvironment.getApplication()).size());
    }

    @Test
    public void backFromSuggestionsAsksThenGoesHome() throws Exception {
        KritikSaran kritikSaran = kritikSaran();
        // Back from suggestions raises the same leave-survey dialog as on the question screen, and
        // confirming returns home with all three tables emptied.
        kritikSaran.onBackPressed();
        dialog("Data kuisioner akan hilang, apakah saudara yakin untuk meninggalkan halaman ini?")
                .findViewById(R.id.btnCheck).performClick();
        assertStarted(HomePage.class);
        assertTablesEmpty();
    }

    @Test
    public void localTablesInsertReadAndDeleteAll() {
        // Calls the table operations directly, without any screen. The respondent arguments go in
        // as gender, education, occupation, birth year, service id and NIK, the order the
        // assertion below reads them back in.
        new TableRespondenOperation().insertTableResponden(RuntimeEnvironment.getApplication(), "1", "3", "2", "1985", 11, "320101");
        // Question rows take service id and name, agency id and name, element id and name,
        // question id and text, and then four answers. Rows read back in insert order.
        new TablePertanyaanOperation().insertTablePertanyaan(RuntimeEnvironment.getApplication(), 11, "Perekaman KTP-el", 1, "", 2, "", 102, "Cepat?", "a", "b", "c", "d");
        new TablePertanyaanOperation().insertTablePertanyaan(RuntimeEnvironment.getApplication(), 11, "Perekaman KTP-el", 1, "", 3, "", 103, "Ramah?", "e", "f", "g", "h");
        // The answer insert takes service, question, score and element but no respondent, so
        // id_responden reads back as 0.
        new TableSurveiOperation().insertTableSurvei(RuntimeEnvironment.getApplication(), 11, 102, "3", 2);

        HashMap<String, String> respondent = new TableRespondenOperation().getAllResponden(RuntimeEnvironment.getApplication()).get(0);
        assertEquals("[1, 3, 2, 1985, 11, 320101]", List.of(respondent.get("jenis_kelamin"), respondent.get("pendidikan"),
                respondent.get("pekerjaan"), respondent.get("tahun_kelahiran"), respondent.get("id_layanan"), respondent.get("nik")).toString());
        List<HashMap<String, String>> questions = new TablePertanyaanOperation().getAllPertanyaan(RuntimeEnvironment.getApplication());
        assertEquals(2, questions.size());
        assertEquals("Ramah?", questions.get(1).get("pertanyaan"));
        assertEquals("h", questions.get(1).get("jawaban_4"));
        assertEquals("3", questions.get(1).get("id_unsur_pelayanan"));
        HashMap<String, String> answer = new TableSurveiOperation().getAllSurvei(RuntimeEnvironment.getApplication()).get(0);
        assertEquals("[11, 102, 0, 3, 2]", List.of(answer.get("id_layanan"), answer.get("id_pertanyaan"),
                answer.get("id_responden"), answer.get("jawaban"), answer.get("id_unsur_pelayanan")).toString());

        // Calling deleteAllRecord on each table must leave all three empty.
        new TableRespondenOperation().deleteAllRecord(RuntimeEnvironment.getApplication());
        new TablePertanyaanOperation().deleteAllRecord(RuntimeEnvironment.getApplication());
        new TableSurveiOperation().deleteAllRecord(RuntimeEnvironment.getApplication());
        assertTablesEmpty();
    }
}
