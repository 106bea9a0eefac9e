/*
 * Collects the final criticism-and-suggestion text for a service survey, then uploads the locally
 * stored respondent and answers in two chained requests. A tap on send checks the text and reads
 * the first local respondent row, then posts it. The respondent id returned by the server is then
 * used to post all stored answers, joined into comma-separated strings, together with the typed
 * text. Each upload outcome ends in a dialog (success, HTTP 401, other server error or network
 * failure), and the loader is dismissed on every one of these paths. Session values are read from
 * SharedPreferences at start, and an eight-hour inactivity timer, reset by touches, wipes them and
 * returns to login.
 */
package com.dalrania.skm.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dalrania.skm.R;
import com.dalrania.skm.db_lokal.TablePertanyaan.TablePertanyaanOperation;
import com.dalrania.skm.db_lokal.TableResponden.TableRespondenOperation;
import com.dalrania.skm.db_lokal.TableSurvey.TableSurveiOperation;
import com.dalrania.skm.model.ModelResponden;
import com.dalrania.skm.model.ModelSurvei;
import com.dalrania.skm.retrofit.Koneksi;
import com.dalrania.skm.retrofit.ServiceAPI;
import com.dalrania.skm.retrofit.value.ValueResponden;
import com.dalrania.skm.retrofit.value.ValueSaran;
import com.dalrania.skm.retrofit.value.ValueSurvei;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class KritikSaran extends AppCompatActivity {

    //Initiated Variabel
    EditText ettKritikSaran;
    Button btnKirimSurvei;
    String namaLayanan;
    String idLayanan;
    TextView txtNamaLayanan;
    TextView txtNamaDinas;

    //Loader Data
    private ProgressDialog progress;
    /**
     * Pending requests of the two-step upload; callSurvei is only created inside the success
     * branch of callResponden's callback.
     */
    Call<ValueResponden> callResponden;
    Call<ValueSurvei> callSurvei;
    /**
     * Refilled from the local database by getRepondenFromLokal and getSurveiFromLokal; each load
     * clears the list first, so repeated taps on send do not pile up duplicate rows.
     */
    private List<ModelResponden> respondens = new ArrayList<ModelResponden>();
    private List<ModelSurvei> surveis = new ArrayList<ModelSurvei>();

    //Function Declaration
    String kritikSaran;

    //Dialog Declaration
    TextView txtDialogTitle, txtDialogMessage;
    ImageButton btnCheck, btnCancel;
    AlertDialog.Builder dialog;
    LayoutInflater inflater;
    View dialogView;

    //Token Variable
    String token;

    //Shared Preferences
    SharedPreferences pref_id,pref_id_user,pref_nama_user,pref_username,
            pref_password,pref_role,pref_id_dinas,pref_token;
    /**
     * Filled by initGetSession; id and id_dinas are parsed from stored strings, and id_dinas is
     * sent with both the respondent and the survey.
     */
    Integer id;
    String id_user,nama_user,username,password,role;
    Integer id_dinas;

    //Idle Time
    CountDownTimer timer;


    /**
     * The init calls run in this order because initIntent writes into txtNamaLayanan found by
     * initComponent, and the send path needs id_dinas and token from initGetSession; the
     * inactivity timer starts last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kritik_saran);
        initComponent();
        initIntent();
        initGetSession();
        startTimeOut();

        btnKirimSurvei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loader is shown before the text is checked, so the empty branch must dismiss
                // it again, which initKonfirmKritikNull does. Text made only of spaces does not
                // equal the empty string and is therefore sent.
                initLoader();
                kritikSaran = ettKritikSaran.getText().toString();
                if( kritikSaran.equalsIgnoreCase("") || kritikSaran == null){
                    initKonfirmKritikNull();
                }
                else{
                    kirimDataResponden();
                }
            }
        });

        ettKritikSaran.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit restores the normal background, undoing the error style set by
                // initKonfirmKritikNull.
                ettKritikSaran.setBackgroundResource(R.drawable.style_edittext_rounded);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initComponent(){
        txtNamaLayanan = findViewById(R.id.txtNamaLayanan);
        ettKritikSaran = findViewById(R.id.ettKritikSaran);
        btnKirimSurvei = findViewById(R.id.btnKirimSurvei);
    }

    /**
     * idLayanan stays a String and is sent unchanged as the survey's layanan id, while the
     * respondent post uses the id_layanan stored in the local respondent row instead.
     */
    private void initIntent(){
        Intent intent = getIntent();
        namaLayanan = intent.getStringExtra("nama_layanan");
        idLayanan = intent.getStringExtra("id_layanan");
        System.out.println("trace data from adapter : layanan " + namaLayanan + " id " + idLayanan);
        txtNamaLayanan.setText(namaLayanan);
    }

    /**
     * Each call creates a new non-cancelable dialog and replaces the progress field, so the
     * callbacks dismiss the one shown most recently.
     */
    private void initLoader(){
        progress=new ProgressDialog(this);
        progress.setCancelable(false);
        progress.setMessage("Loading ...");
        progress.show();
    }

    /**
     * Each value lives in its own preferences file named after its key. id and id_dinas default to
     * an empty string, which Integer.valueOf rejects with NumberFormatException, so both must
     * already be stored as numeric text when this activity starts.
     */
    private void initGetSession(){
        pref_id = getSharedPreferences("id", Context.MODE_PRIVATE);
        id = Integer.valueOf(pref_id.getString("id",""));
        pref_id_user = getSharedPreferences("id_user", Context.MODE_PRIVATE);
        id_user = pref_id_user.getString("id_user", "");
        pref_nama_user = getSharedPreferences("nama_user", Context.MODE_PRIVATE);
        nama_user = pref_nama_user.getString("nama_user", "");
        pref_username = getSharedPreferences("username", Context.MODE_PRIVATE);
        username = pref_username.getString("username", "");
        pref_password = getSharedPreferences("password", Context.MODE_PRIVATE);
        password = pref_password.getString("password", "");
        pref_role = getSharedPreferences("role", Context.MODE_PRIVATE);
        role = pref_role.getString("role", "");
        pref_id_dinas = getSharedPreferences("id_dinas", Context.MODE_PRIVATE);
        id_dinas = Integer.valueOf(pref_id_dinas.getString("id_dinas",""));
        pref_token = getSharedPreferences("token", Context.MODE_PRIVATE);
        token = pref_token.getString("token", "");
    }

    /**
     * Only the first stored respondent is uploaded; the loop just logs every row. The local
     * respondent table must hold at least one row, since get(0) is read without a size check.
     */
    private void kirimDataResponden(){
        getRepondenFromLokal();
        for (int i = 0; i < respondens.size(); i++){
            System.out.println("trace data respondens, id " + respondens.get(i).getId() + " pekerjaan " + respondens.get(i).getPekerjaan() + " id layanan " + respondens.get(i).getId_layanan());
        }
        postResponden(respondens.get(0).getJenis_kelamin(), respondens.get(0).getPendidikan(), respondens.get(0).getPekerjaan(), respondens.get(0).getTahun_kelahiran(), respondens.get(0).getId_layanan(), respondens.get(0).getNik());
    }

    /**
     * Builds a new Retrofit client against Koneksi.API with Gson conversion for this request; the
     * last argument of sendResponden is always the fixed text "SKM Mobile".
     */
    private void postResponden(String jenis_kelamin, String pendidikan, String pekerjaan, String tahun_kelahiran, Integer id_layanan, String nik){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Koneksi.API)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ServiceAPI api = retrofit.create(ServiceAPI.class);

        callResponden = api.sendResponden(id_dinas, id_layanan, jenis_kelamin, tahun_kelahiran, nik, pendidikan, pekerjaan, "SKM Mobile");
        callResponden.enqueue(new Callback<ValueResponden>() {
            @Override
            public void onResponse(Call<ValueResponden> call, Response<ValueResponden> response) {
                // Only a successful respondent post continues the chain, and the server-issued
                // responden id, not the local row id, links the answers. The loader stays open
                // here until postSurvei's callback closes it.
                if (response.isSuccessful()) {
                    String message = response.body().getMessage();
                    Integer id_responden = response.body().getResponden_id();
                    kirimDataSurvei(id_responden);
                    System.out.println("trace input responden, message " + message + " id responden " + id_responden);
                }
                //apabila terjadi response 401 atau token kadaluarsa maka aplikasi akan memindahkan aktifitas ke login
                else if(response.code() == 401){
                    progress.dismiss();
                    tokenUnknown();
                    System.out.println("trace responden : token kadaluarsa");
                }
                else{
                    // Any status other than success or 401 gets the generic no-service dialog,
                    // which leaves the user on this screen with local data intact.
                    progress.dismiss();
                    layananUnknown();
                    System.out.println("trace responden : tidak terhubung ke server");
                }
            }

            @Override
            public void onFailure(Call<ValueResponden> call, Throwable t) {
                // Transport failures and responses Gson cannot convert arrive here; the network
                // dialog's button then sends the user to login.
                progress.dismiss();
                networkUnknown();
                System.out.println("trace responden : tidak terhubung ke server");
            }
        });
    }

    /**
     * Joins the stored answers, in the order the table returns them, into three parallel
     * comma-separated strings and sums the answers. For rows (unsur 1, pertanyaan 10, jawaban "3")
     * and (unsur 2, pertanyaan 11, jawaban "4") it sends "1,2", "10,11", "3,4" and total 7. Each
     * jawaban must be numeric text for Integer.valueOf. With no rows the three strings stay null
     * and the total is 0.
     */
    private void kirimDataSurvei(Integer id_responden){
        Integer total_jawab = 0;
        String unsur_pelayanan = null;
        String id_pertanyaan = null;
        String jawaban = null;
        getSurveiFromLokal();
        for (int i = 0; i < surveis.size(); i++) {
            System.out.println("trace data survei, id " + surveis.get(i).getId() + " id layanan " + surveis.get(i).getId_layanan() + " id pertanyaan " + surveis.get(i).getId_pertanyaan() + " jawaban " + surveis.get(i).getJawaban() + " responden " + id_responden);
            // The first row seeds each string so no leading comma appears; every later row appends
            // a comma and its value.
            if(i == 0){
                unsur_pelayanan = String.valueOf(surveis.get(i).getId_unsur_pelayanan());
                id_pertanyaan = String.valueOf(surveis.get(i).getId_pertanyaan());
                jawaban = String.valueOf(surveis.get(i).getJawaban());
                total_jawab = total_jawab + Integer.valueOf(surveis.get(i).getJawaban());
            }
            else{
                unsur_pelayanan = unsur_pelayanan + "," + String.valueOf(surveis.get(i).getId_unsur_pelayanan());
                id_pertanyaan = id_pertanyaan + "," + String.valueOf(surveis.get(i).getId_pertanyaan());
                jawaban = jawaban + "," + surveis.get(i).getJawaban();
                total_jawab = total_jawab + Integer.valueOf(surveis.get(i).getJawaban());
            }
        }
        System.out.println("trace dat total unsur " + unsur_pelayanan + " " + id_pertanyaan + " " + jawaban + " " + total_jawab);
        // The saran argument is read from the field at this moment rather than from kritikSaran,
        // and every value, including the total, is passed as a string.
        postSurvei(id_dinas.toString(), idLayanan, id_responden.toString(), unsur_pelayanan, id_pertanyaan, jawaban, total_jawab.toString(), ettKritikSaran.getText().toString());
    }

    private void postSurvei(String dinas_id, String layanan_id, String responden_id, String unsur_pelayanan, String id_pertanyaan, String jawaban, String total_jawab, String saran){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Koneksi.API)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ServiceAPI api = retrofit.create(ServiceAPI.class);
        System.out.println("trace data survei " + dinas_id + " " + layanan_id + " " + responden_id + " " + unsur_pelayanan + " " + id_pertanyaan + " " + jawaban + " " + total_jawab + " " + saran);

        callSurvei = api.sendSurvei(dinas_id, layanan_id, responden_id, unsur_pelayanan, id_pertanyaan, jawaban, total_jawab, saran);
        callSurvei.enqueue(new Callback<ValueSurvei>() {
            @Override
            public void onResponse(Call<ValueSurvei> call, Response<ValueSurvei> response) {
                // The upload is only complete here: the loader closes and the thank-you dialog
                // appears, whose button later clears the local tables.
                if (response.isSuccessful()) {
                    String message = response.message();
                    System.out.println("trace input survei, message " + message);
                    progress.dismiss();
                    surveiSelesai();
                }
                //apabila terjadi response 401 atau token kadaluarsa maka aplikasi akan memindahkan aktifitas ke login
                else if(response.code() == 401){
                    progress.dismiss();
                    tokenUnknown();
                    System.out.println("trace survei : token kadaluarsa");
                }
                else{
                    progress.dismiss();
                    layananUnknown();
                    System.out.println("trace survei : gagal insert");
                }
            }

            @Override
            public void onFailure(Call<ValueSurvei> call, Throwable t) {
                progress.dismiss();
                networkUnknown();
                System.out.println("trace survei : tidak terhubung ke server");
            }
        });
    }

    Call<ValueSaran> callSaran;
    /**
     * Posts only the typed text with the given dinas and layanan ids and the stored session token,
     * apart from the respondent and survey uploads. On success it shows the same thank-you dialog
     * as postSurvei, and it uses the same 401, error and failure dialogs.
     */
    private void sendSaran(Integer dinas_id, Integer layanan_id){
        String saran = ettKritikSaran.getText().toString();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Koneksi.API)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ServiceAPI api = retrofit.create(ServiceAPI.class);
        System.out.println("trace data survei " + dinas_id + " " + layanan_id + " " + saran);

        callSaran = api.sendSaran(dinas_id, layanan_id, saran, token);
        callSaran.enqueue(new Callback<ValueSaran>() {
            @Override
            public void onResponse(Call<ValueSaran> call, Response<ValueSaran> response) {
                if (response.isSuccessful()) {
                    String message = response.message();
                    System.out.println("trace input survei, message " + message);
                    surveiSelesai();
                }
                //apabila terjadi response 401 atau token kadaluarsa maka aplikasi akan memindahkan aktifitas ke login
                else if(response.code() == 401){
                    progress.dismiss();
                    tokenUnknown();
                    System.out.println("trace survei : token kadaluarsa");
                }
                else{
                    progress.dismiss();
                    layananUnknown();
                    System.out.println("trace survei : gagal insert");
                }
            }

            @Override
            public void onFailure(Call<ValueSaran> call, Throwable t) {
                progress.dismiss();
                networkUnknown();
                System.out.println("trace saran : tidak terhubung ke server");
            }
        });
    }

    //Fungsi Timer----------------------------------------------------------------------------------
    public void startTimeOut(){
        // Sesi berakhir setelah 8 jam tanpa sentuhan
        timer = new CountDownTimer(28800000L, 1000) {
            // Fires about every 1000 ms; second is the remaining time, for example 28799000 ms
            // left logs 28799.
            public void onTick(long millisUntilFinished) {
                long second = millisUntilFinished/1000;
                Log.v("Timer::","Trace Limit Started "+ second );
                System.out.println("Trace Limit Started from Kritik Saran " + second);
            }
            // Runs after eight hours with no touch: every session preferences file is cleared with
            // commit, which writes synchronously, before this activity finishes and Login is
            // opened.
            public void onFinish() {
                Log.v("Timer::","Stop ");
                SharedPreferences.Editor idLogin = pref_id.edit();
                idLogin.clear();
                idLogin.commit();
                SharedPreferences.Editor id_user = pref_id_user.edit();
                id_user.clear();
                id_user.commit();
                SharedPreferences.Editor nama_user = pref_nama_user.edit();
                nama_user.clear();
                nama_user.commit();
                SharedPreferences.Editor username = pref_username.edit();
                username.clear();
                username.commit();
                SharedPreferences.Editor password = pref_password.edit();
                password.clear();
                password.commit();
                SharedPreferences.Editor role_skm = pref_role.edit();
                role_skm.clear();
                role_skm.commit();
                SharedPreferences.Editor id_dinas = pref_id_dinas.edit();
                id_dinas.clear();
                id_dinas.commit();
                SharedPreferences.Editor token_login = pref_token.edit();
                token_login.clear();
                token_login.commit();
                finish();
                // active is true between onStart and onStop. When the activity is not in the
                // foreground, the home screen is launched right after Login so it ends up on top.
                if(active){
                    startActivity(new Intent(KritikSaran.this, Login.class));
                }
                else{
                    startActivity(new Intent(KritikSaran.this, Login.class));
                    Intent a = new Intent(Intent.ACTION_MAIN);
                    a.addCategory(Intent.CATEGORY_HOME);
                    a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(a);
                }
                Toast.makeText(KritikSaran.this, "SKM Limit Session", Toast.LENGTH_SHORT).show();
            }
        }.start();
    }

    /**
     * Static, so it is shared by every instance of this activity; onStart sets it and onStop
     * clears it.
     */
    static boolean active = false;

    @Override
    public void onStart() {
        super.onStart();
        active = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        active = false;
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps onFinish from clearing the session and opening Login after this
        // activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // A finger going down pauses the countdown. Lifting it, or a cancelled gesture, calls
        // start(), which runs the full eight hours again, so idle time counts from the last
        // release. The event is still passed on so the views receive it.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            timer.cancel();
        }
        else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
            timer.start();
        }

        return super.dispatchTouchEvent(event);
    }
    //Akhir Timer-----------------------------------------------------------------------------------

    //Intent on Back Pressed
    @Override
    public void onBackPressed() {
        // The timer is cancelled before the leave dialog shows and only runs again after the next
        // touch release that reaches dispatchTouchEvent.
        timer.cancel();
        initBackPressed();
    }

    private void initBackPressed(){
        initDialog();
        final AlertDialog alertDialog = dialog.create();

        txtDialogTitle.setText("Peringatan");
        txtDialogMessage.setText("Data kuisioner akan hilang, apakah saudara yakin untuk meninggalkan halaman ini?");

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming throws the questionnaire away: all three local tables are deleted
                // before HomePage is opened with CLEAR_TOP.
                clearDataSurvei();
                finish();
                Intent a = new Intent(KritikSaran.this, HomePage.class);
                a.addCategory(Intent.CATEGORY_HOME);
                a.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(a);
            }
        });

        //Menampilkan Dialog
        alertDialog.show();
    }

    /**
     * Used instead of sending when the text is empty. It dismisses the loader opened by the click
     * handler and marks the field with the error background until the next edit.
     */
    private void initKonfirmKritikNull(){
        progress.dismiss();
        ettKritikSaran.setBackgroundResource(R.drawable.style_edittext_rounded_false);
        Toast.makeText(getApplicationContext(),"Kolom kritik dan saran masih kosong silahkan isi terlebih dahulu",Toast.LENGTH_LONG).show();
    }

    /**
     * Creates a new builder and inflates a fresh layout on every call, rebinding the four dialog
     * view fields. Callers must run this before setting texts or listeners, then call create() on
     * the builder.
     */
    private void initDialog(){
        dialog = new AlertDialog.Builder(KritikSaran.this);
        inflater = getLayoutInflater();
        dialogView = inflater.inflate(R.layout.custom_dialog_confirm, null);

        dialog.setView(dialogView);
        dialog.setCancelable(true);
        dialog.setIcon(R.mipmap.ic_launcher);

        txtDialogTitle = dialogView.findViewById(R.id.txtHeader);
        txtDialogMessage = dialogView.findViewById(R.id.txtMessage);
        btnCheck = dialogView.findViewById(R.id.btnCheck);
        btnCancel = dialogView.findViewById(R.id.btnCancel);
    }

    /**
     * Empties the local respondent, question and survey tables, removing all data of the current
     * questionnaire.
     */
    private void clearDataSurvei(){
        new TableRespondenOperation().deleteAllRecord(getApplicationContext());
        new TablePertanyaanOperation().deleteAllRecord(getApplicationContext());
        new TableSurveiOperation().deleteAllRecord(getApplicationContext());
    }

    /**
     * Rebuilds respondens from every local row. id and id_layanan are parsed with Integer.valueOf,
     * so they must be stored as numeric strings.
     */
    private void getRepondenFromLokal(){
        TableRespondenOperation tro = new TableRespondenOperation();
        List<HashMap<String, String>> dataResponden = tro.getAllResponden(this);

        respondens.clear();
        System.out.println("trace pertanyaan banyak " + dataResponden.size());
        for (int i = 0; i < dataResponden.size(); i++) {

            int id_responden = Integer.valueOf(dataResponden.get(i).get("id"));
            String jenis_kelamin = dataResponden.get(i).get("jenis_kelamin");
            String pendidikan = dataResponden.get(i).get("pendidikan");
            String pekerjaan = dataResponden.get(i).get("pekerjaan");
            String tahun_kelahiran = dataResponden.get(i).get("tahun_kelahiran");
            int id_layanan_responden = Integer.valueOf(dataResponden.get(i).get("id_layanan"));
            String nik = dataResponden.get(i).get("nik");

            ModelResponden r = new ModelResponden();
            r.setId(id_responden);
            r.setJenis_kelamin(jenis_kelamin);
            r.setPendidikan(pendidikan);
            r.setPekerjaan(pekerjaan);
            r.setTahun_kelahiran(tahun_kelahiran);
            r.setId_layanan(id_layanan_responden);
            r.setNik(nik);

            respondens.add(r);
        }
    }

    /**
     * Same pattern for the answers. The stored id_responden is set on each model, but the upload
     * uses the id returned by the server instead; jawaban stays text and is only parsed when
     * summed in kirimDataSurvei.
     */
    private void getSurveiFromLokal(){
        TableSurveiOperation tso = new TableSurveiOperation();
        List<HashMap<String, String>> dataSurvei = tso.getAllSurvei(this);
        surveis.clear();
        System.out.println("trace pertanyaan banyak " + dataSurvei.size());
        for (int i = 0; i < dataSurvei.size(); i++) {
            int id= Integer.valueOf(dataSurvei.get(i).get("id"));
            int id_layanan= Integer.valueOf(dataSurvei.get(i).get("id_layanan"));
            int id_pertanyaan= Integer.valueOf(dataSurvei.get(i).get("id_pertanyaan"));
            int id_responden= Integer.valueOf(dataSurvei.get(i).get("id_responden"));
            String jawaban= dataSurvei.get(i).get("jawaban");
            int id_unsur_pelayanan= Integer.valueOf(dataSurvei.get(i).get("id_unsur_pelayanan"));

            ModelSurvei s = new ModelSurvei();
            s.setId(id);
            s.setId_layanan(id_layanan);
            s.setId_pertanyaan(id_pertanyaan);
            s.setId_responden(id_responden);
            s.setJawaban(jawaban);
            s.setId_unsur_pelayanan(id_unsur_pelayanan);

            surveis.add(s);
        }
    }

    //Function Result
    private void tokenUnknown(){
        // Shown on HTTP 401 from either upload. The cancel button is hidden, and the check button
        // stops the timer and opens Login with CLEAR_TOP.
        initDialog();
        final AlertDialog alertDialog = dialog.create();

        txtDialogTitle.setText("Peringatan");
        txtDialogMessage.setText("Token sudah kadaluarsa, silahkan login ulang.");

        btnCancel.setVisibility(View.GONE);

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timer.cancel();
                finish();
                Intent a = new Intent(KritikSaran.this, Login.class);
                a.addCategory(Intent.CATEGORY_HOME);
                a.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(a);
            }
        });

        //Menampilkan Dialog
        alertDialog.show();
    }

    private void layananUnknown(){
        // Generic error dialog for non-401 server responses; its button only closes the dialog, so
        // the user can tap send again.
        initDialog();
        final AlertDialog alertDialog = dialog.create();

        txtDialogTitle.setText("Peringatan");
        txtDialogMessage.setText("Tidak ada layanan, silahkan hubungi dinas terkait.");

        btnCancel.setVisibility(View.GONE);

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        //Menampilkan Dialog
        alertDialog.show();
    }

    private void networkUnknown(){
        // Shown from onFailure. Unlike the server-error dialog, its button stops the timer, ends
        // this activity and opens Login.
        initDialog();
        final AlertDialog alertDialog = dialog.create();

        txtDialogTitle.setText("Peringatan");
        txtDialogMessage.setText("Tidak terhubung ke jaringan.");

        btnCancel.setVisibility(View.GONE);

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timer.cancel();
                finish();
                Intent a = new Intent(KritikSaran.this, Login.class);
                a.addCategory(Intent.CATEGORY_HOME);
                a.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(a);
            }
        });

        //Menampilkan Dialog
        alertDialog.show();
    }

    private void surveiSelesai(){
        // Thank-you dialog after a successful upload. Its button finishes the activity, stops the
        // timer, opens HomePage and then deletes the local survey tables, so the data is kept
        // until the user confirms.
        initDialog();
        final AlertDialog alertDialog = dialog.create();

        txtDialogTitle.setText("Terimakasih");
        txtDialogMessage.setText("Segala penilaian, kritik ataupun saran sangat membantu kami untuk meningkatkan pelayanan kami selanjutnya.");
        btnCancel.setVisibility(View.GONE);

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                timer.cancel();
                Intent i = new Intent(KritikSaran.this, HomePage.class);
                i.addCategory(Intent.CATEGORY_HOME);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                clearDataSurvei();
            }
        });

        //Menampilkan Dialog
        alertDialog.show();
    }

}
