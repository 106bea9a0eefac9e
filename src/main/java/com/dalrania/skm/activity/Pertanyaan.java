/*
 * Runs a satisfaction questionnaire one question at a time. It loads every question row from the
 * local database into results, shows the current question, and on each answer button asks the
 * server for that answer's score, stores the score locally and moves on. After the last answer it
 * opens KritikSaran, while backing out asks for confirmation and then wipes the local survey
 * tables. An eight-hour CountDownTimer started in onCreate runs alongside; touches pause and
 * restart it, and when it expires the session preferences are cleared and Login is opened. The
 * static active flag, kept by onStart and onStop, decides whether expiry also sends the app to the
 * home screen.
 */
package com.dalrania.skm.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dalrania.skm.R;
import com.dalrania.skm.db_lokal.TablePertanyaan.TablePertanyaanOperation;
import com.dalrania.skm.db_lokal.TableResponden.TableRespondenOperation;
import com.dalrania.skm.db_lokal.TableSurvey.TableSurveiOperation;
import com.dalrania.skm.model.ModelPertanyaan;
import com.dalrania.skm.retrofit.Koneksi;
import com.dalrania.skm.retrofit.ServiceAPI;
import com.dalrania.skm.retrofit.value.ValueNilaiJawaban;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Activity holding the question list, the timer and the in-flight request as instance state; all
 * of it is read and written on the main thread through view listeners, Retrofit callbacks and
 * timer callbacks.
 */
public class Pertanyaan extends AppCompatActivity {

    /**
     * The four answer buttons get fresh text and fresh listeners for every question shown, so what
     * they send always follows the question currently on screen.
     */
    Button btnJawabanA,btnJawabanB,btnJawabanC,btnJawabanD;
    ImageButton btnCheck,btnCancel;
    TextView txtNomorPertanyaan,txtPertanyaan,txtNamaLayanan,txtNamaDinas;
    String namaLayanan,idLayanan;

    /**
     * Filled once by getPertanyaanLokal in the row order the local table returns, and never
     * changed afterwards; positions in this list are the question indexes used everywhere else.
     */
    private List<ModelPertanyaan> results = new ArrayList<ModelPertanyaan>();
    /**
     * Used only for the first initValue call; later positions live in each listener's own index
     * array, not in this field.
     */
    Integer indexPertanyaan=0;

    AlertDialog.Builder dialog;
    LayoutInflater inflater;
    View dialogView;
    TextView txtDialogTitle,txtDialogMessage;

    /**
     * Holds the most recently enqueued score request; each answer click overwrites it.
     */
    Call<ValueNilaiJawaban> call;
    /**
     * A new non-cancellable dialog is created on every answer click, and every callback branch
     * dismisses it.
     */
    private ProgressDialog progress;

    /**
     * Created by startTimeOut; onDestroy, nextStep, onBackPressed and dispatchTouchEvent all use
     * it, so startTimeOut must run before any of them.
     */
    CountDownTimer timer;

    /**
     * Static, so it is shared by every instance of this activity: true between onStart and onStop,
     * read when the session timer expires.
     */
    static boolean active;

    // timer limit
    SharedPreferences pref_id,pref_id_user,pref_nama_user,pref_username,pref_password,pref_role,pref_id_dinas,pref_token;

    /**
     * Order matters: views must be bound before initValue sets their text, and results must be
     * filled before initValue reads the first question.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pertanyaan);
        initComponent();
        initIntent();
        // No filtering by idLayanan happens here; every row of the local question table becomes
        // part of this survey.
        getPertanyaanLokal();
        // Started before the first question is shown, so the eight-hour limit counts from opening
        // this screen.
        startTimeOut();
        for(int i=0;i<results.size();i++){
            System.out.println("trace pertanyaan id pertanyaan "+results.get(i).getId_pertanyaan()+" pertanyaan "+results.get(i).getPertanyaan()+" jawaba a "+
                    results.get(i).getJawaban1()+" jawaban b "+results.get(i).getJawaban2()+" jawaban c "+results.get(i).getJawaban3()+" jawaban d "+results.get(i).getJawaban4());
        }
        // Precondition: at least one question row must exist, because initValue reads
        // results.get(0) without a size check.
        initValue(indexPertanyaan);
    }

    private void initComponent(){
        txtNomorPertanyaan = findViewById(R.id.txtNomorPertanyaan);
        txtPertanyaan = findViewById(R.id.txtPertanyaan);
        txtNamaLayanan = findViewById(R.id.txtNamaLayanan);
        btnJawabanA = findViewById(R.id.btnJawabanA);
        btnJawabanB = findViewById(R.id.btnJawabanB);
        btnJawabanC = findViewById(R.id.btnJawabanC);
        btnJawabanD = findViewById(R.id.btnJawabanD);
    }

    /**
     * Both extras arrive as strings; idLayanan is later parsed with Integer.valueOf when an answer
     * is saved, so it must be numeric.
     */
    private void initIntent(){
        Intent i = getIntent();
        namaLayanan = i.getStringExtra("nama_layanan");
        idLayanan = i.getStringExtra("id_layanan");
        System.out.println("trace data from adapter : layanan "+namaLayanan+" id "+idLayanan);
    }

    /**
     * Shows the question at indexSoal and rebinds all four buttons. setOnClickListener replaces
     * the previous listener, so each call leaves exactly one listener per button, tied to a new
     * index array starting at indexSoal.
     */
    private void initValue(Integer indexSoal){
        // array so the answer listeners can advance the index
        final Integer[] index = {indexSoal};
        // Converts the zero-based index to the number shown to the user, e.g. index 0 of 10
        // questions shows "Pertanyaan 1/10".
        Integer nomorPertanyaan = indexSoal+1;
        Integer jmlPertanyaan = results.size();
        txtNamaLayanan.setText(namaLayanan);
        txtNomorPertanyaan.setText("Pertanyaan "+nomorPertanyaan+"/"+jmlPertanyaan);
        txtPertanyaan.setText(results.get(indexSoal).getPertanyaan());
        btnJawabanA.setText(results.get(indexSoal).getJawaban1());
        btnJawabanB.setText(results.get(indexSoal).getJawaban2());
        btnJawabanC.setText(results.get(indexSoal).getJawaban3());
        btnJawabanD.setText(results.get(indexSoal).getJawaban4());

        // Each of the four listeners does the same work and differs only in the letter sent to the
        // server, "A" to "D".
        btnJawabanA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progress=new ProgressDialog(Pertanyaan.this);
                progress.setCancelable(false);
                progress.setMessage("Loading ...");
                progress.show();
                // A new Retrofit instance and service are built on every click, each using the
                // base URL from Koneksi and Gson for the response body.
                Retrofit retrofit = new Retrofit.Builder().baseUrl(Koneksi.API).addConverterFactory(GsonConverterFactory.create()).build();
                ServiceAPI api = retrofit.create(ServiceAPI.class);
                // The server is asked for the score of this letter for the current question's id;
                // the id is sent as a string.
                call =api.getNilaiJawaban(results.get(index[0]).getId_pertanyaan().toString(),"A");
                call.enqueue(new Callback<ValueNilaiJawaban>() {
                    @Override
                    public void onResponse(Call<ValueNilaiJawaban> call, Response<ValueNilaiJawaban> response) {
                        // Only a 2xx reply saves anything and advances; on every other path the
                        // index stays put, so the same question remains on screen and can be
                        // answered again.
                        if(response.isSuccessful()){
                            System.out.println("trace nilai jawaban "+idLayanan+" A "+response.body().getNilai());
                            // Stores one local row per answered question: service id from the
                            // intent, question id, the score converted to text, and the question's
                            // unsur pelayanan id.
                            saveSurvei(Integer.valueOf(idLayanan),results.get(index[0]).getId_pertanyaan(),response.body().getNilai().toString(),results.get(index[0]).getId_unsur_pelayanan());
                            // Advancing happens only after the local save, then nextStep either
                            // redraws with the next question or leaves the screen.
                            index[0]++;
                            // jmlPertanyaan was captured when this question was drawn; since
                            // results never changes, it equals results.size().
                            nextStep(index[0],jmlPertanyaan);
                            progress.dismiss();
                        }else{
                            // A 401 and any other error code show the same toast to the user; the
                            // two cases differ only in the log line.
                            if(response.code() == 401){
                                System.out.println("trace layanan : token kadluarsa");
                                Toast.makeText(getApplicationContext(),"Gagal menginput jawaban, silahkan coba lagi",Toast.LENGTH_LONG).show();
                                progress.dismiss();
                            }else{
                                Toast.makeText(getApplicationContext(),"Gagal menginput jawaban, silahkan coba lagi",Toast.LENGTH_LONG).show();
                                progress.dismiss();
                                System.out.println("trace layanan : tidak terhubung ke server");
                            }
                        }
                    }

                    // Network or parsing failures end up here, with the same toast as an error
                    // reply and no change to the index.
                    @Override
                    public void onFailure(Call<ValueNilaiJawaban> call, Throwable t) {
                        Toast.makeText(getApplicationContext(),"Gagal menginput jawaban, silahkan coba lagi",Toast.LENGTH_LONG).show();
                        progress.dismiss();
                        System.out.println("trace layanan : tidak terhubung ke server");
                    }
                });
            }


        });
        // Same flow as answer A, sending "B" as the chosen letter.
        btnJawabanB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progress=new ProgressDialog(Pertanyaan.this);
                progress.setCancelable(false);
                progress.setMessage("Loading ...");
                progress.show();
                Retrofit retrofit = new Retrofit.Builder().baseUrl(Koneksi.API).addConverterFactory(GsonConverterFactory.create()).build();
                ServiceAPI api = retrofit.create(ServiceAPI.class);
                call =api.getNilaiJawaban(results.get(index[0]).getId_pertanyaan().toString(),"B");
                call.enqueue(new Callback<ValueNilaiJawaban>() {
                    @Override
                    public void onResponse(Call<ValueNilaiJawaban> call, Response<ValueNilaiJawaban> response) {
                        if(response.isSuccessful()){
                            System.out.println("trace nilai jawaban "+idLayanan+" B "+response.body().getNilai());
                            saveSurvei(Integer.valueOf(idLayanan),results.get(index[0]).getId_pertanyaan(),response.body().getNilai().toString(),results.get(index[0]).getId_unsur_pelayanan());
                            index[0]++;
                            nextStep(index[0],jmlPertanyaan);
                            progress.dismiss();
                        }else{
                            if(response.code() == 401){
                                System.out.println("trace layanan : token kadluarsa");
                                Toast.makeText(getApplicationContext(),"Gagal menginput jawaban, silahkan coba lagi",Toast.LENGTH_LONG).show();
                                progress.dismiss();
                            }else{
                                System.out.println("trace layanan : tidak terhubung ke server");
                                Toast.makeText(getApplicationContext(),"Gagal menginput jawaban, silahkan coba lagi",Toast.LENGTH_LONG).show();
                                progress.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ValueNilaiJawaban> call, Throwable t) {
                        System.out.println("trace layanan : tidak terhubung ke server");
                        Toast.makeText(getApplicationContext(),"Gagal menginput jawaban, silahkan coba lagi",Toast.LENGTH_LONG).show();
                        progress.dismiss();
                    }
                });
            }
        });
        // Same flow as answer A, sending "C" as the chosen letter.
        btnJawabanC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progress=new ProgressDialog(Pertanyaan.this);
                progress.setCancelable(false);
                progress.setMessage("Loading ...");
                progress.show();
                Retrofit retrofit = new Retrofit.Builder().baseUrl(Koneksi.API).addConverterFactory(GsonConverterFactory.create()).build();
                ServiceAPI api = retrofit.create(ServiceAPI.class);
                call =api.getNilaiJawaban(results.get(index[0]).getId_pertanyaan().toString(),"C");
                call.enqueue(new Callback<ValueNilaiJawaban>() {
                    @Override
                    public void onResponse(Call<ValueNilaiJawaban> call, Response<ValueNilaiJawaban> response) {
                        if(response.isSuccessful()){
                            System.out.println("trace nilai jawaban "+idLayanan+" C "+response.body().getNilai());
                            saveSurvei(Integer.valueOf(idLayanan),results.get(index[0]).getId_pertanyaan(),response.body().getNilai().toString(),results.get(index[0]).getId_unsur_pelayanan());
                            index[0]++;
                            nextStep(index[0],jmlPertanyaan);
                            progress.dismiss();
                        }else{
                            if(response.code() == 401){
                                System.out.println("trace layanan : token kadluarsa");
                                Toast.makeText(getApplicationContext(),"Gagal menginput jawaban, silahkan coba lagi",Toast.LENGTH_LONG).show();
                                progress.dismiss();
                            }else{
                                System.out.println("trace layanan : tidak terhubung ke server");
                                Toast.makeText(getApplicationContext(),"Gagal menginput jawaban, silahkan coba lagi",Toast.LENGTH_LONG).show();
                                progress.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ValueNilaiJawaban> call, Throwable t) {
                        System.out.println("trace layanan : tidak terhubung ke server");
                        Toast.makeText(getApplicationContext(),"Gagal menginput jawaban, silahkan coba lagi",Toast.LENGTH_LONG).show();
                        progress.dismiss();
                    }
                });
            }
        });
        // Same flow as answer A, sending "D" as the chosen letter.
        btnJawabanD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progress=new ProgressDialog(Pertanyaan.this);
                progress.setCancelable(false);
                progress.setMessage("Loading ...");
                progress.show();
                Retrofit retrofit = new Retrofit.Builder().baseUrl(Koneksi.API).addConverterFactory(GsonConverterFactory.create()).build();
                ServiceAPI api = retrofit.create(ServiceAPI.class);
                call =api.getNilaiJawaban(results.get(index[0]).getId_pertanyaan().toString(),"D");
                call.enqueue(new Callback<ValueNilaiJawaban>() {
                    @Override
                    public void onResponse(Call<ValueNilaiJawaban> call, Response<ValueNilaiJawaban> response) {
                        if(response.isSuccessful()){
                            System.out.println("trace nilai jawaban "+idLayanan+" D "+response.body().getNilai());
                            saveSurvei(Integer.valueOf(idLayanan),results.get(index[0]).getId_pertanyaan(),response.body().getNilai().toString(),results.get(index[0]).getId_unsur_pelayanan());
                            index[0]++;
                            nextStep(index[0],jmlPertanyaan);
                            progress.dismiss();
                        }else{
                            if(response.code() == 401){
                                System.out.println("trace layanan : token kadluarsa");
                                Toast.makeText(getApplicationContext(),"Gagal menginput jawaban, silahkan coba lagi",Toast.LENGTH_LONG).show();
                                progress.dismiss();
                            }else{
                                System.out.println("trace layanan : tidak terhubung ke server");
                                Toast.makeText(getApplicationContext(),"Gagal menginput jawaban, silahkan coba lagi",Toast.LENGTH_LONG).show();
                                progress.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ValueNilaiJawaban> call, Throwable t) {
                        System.out.println("trace layanan : tidak terhubung ke server");
                        Toast.makeText(getApplicationContext(),"Gagal menginput jawaban, silahkan coba lagi",Toast.LENGTH_LONG).show();
                        progress.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Called after each successful answer with the already incremented index. With 3 questions,
     * answering index 2 gives indexBerikutnya 3; 3 < 3 fails, so the survey moves to KritikSaran.
     */
    private void nextStep(Integer indexBerikutnya,Integer jmlPertanyaan){
        // Any index below the count redraws the screen in place through initValue, which rebinds
        // the buttons to the new index.
        if(indexBerikutnya<jmlPertanyaan){
            // tampilkan pertanyaan berikutnya
            initValue(indexBerikutnya);

        }else{
            // intent ke halaman kritik dan saran
            timer.cancel();
            // The service id and name are passed on as they came in, so KritikSaran receives the
            // same strings this screen got.
            Intent i = new Intent(Pertanyaan.this, KritikSaran.class);
            i.putExtra("id_layanan",idLayanan);
            i.putExtra("nama_layanan",namaLayanan);
            // FLAG_ACTIVITY_CLEAR_TOP removes activities above KritikSaran if it is already in the
            // task; finish() then takes this screen off the back stack so Back cannot return to
            // the questions.
            i.addCategory(Intent.CATEGORY_HOME);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }
    }

    /**
     * Writes a single answer row through TableSurveiOperation using the application context, so
     * the write does not hold on to this activity.
     */
    private void saveSurvei(Integer idLayanan,Integer idPertanyaan,String nilai,Integer idUnsurPelayanan){
        new TableSurveiOperation().insertTableSurvei(getApplicationContext(),idLayanan,idPertanyaan,nilai,idUnsurPelayanan);
    }


    /**
     * Turns each row map from the local question table into a ModelPertanyaan and appends it to
     * results.
     */
    private void getPertanyaanLokal(){
        TablePertanyaanOperation data = new TablePertanyaanOperation();
        // Each map is keyed by column name; the keys read below must match the columns that
        // TablePertanyaanOperation returns.
        List<HashMap<String, String>> list = data.getAllPertanyaan(Pertanyaan.this);
        System.out.println("trace pertanyaan banyak "+list.size());
        for(int i=0;i<list.size();i++){
            // Integer.valueOf throws NumberFormatException for a missing or non-numeric value, so
            // every id column must hold a number.
            Integer id = Integer.valueOf(list.get(i).get("id"));
            Integer id_layanan = Integer.valueOf(list.get(i).get("id_layanan"));
            String layanan = list.get(i).get("layanan");
            Integer id_dinas = Integer.valueOf(list.get(i).get("id_dinas"));
            String nama_dinas = list.get(i).get("nama_dinas");
            Integer id_unsur_pelayanan = Integer.valueOf(list.get(i).get("id_unsur_pelayanan"));
            String unsur_pelayanan = list.get(i).get("unsur_pelayanan");
            Integer id_pertanyaan = Integer.valueOf(list.get(i).get("id_pertanyaan"));
            String pertanyaan = list.get(i).get("pertanyaan");
            String jawaban_1 = list.get(i).get("jawaban_1");
            String jawaban_2 = list.get(i).get("jawaban_2");
            String jawaban_3 = list.get(i).get("jawaban_3");
            String jawaban_4 = list.get(i).get("jawaban_4");

            ModelPertanyaan modelPertanyaan = new ModelPertanyaan();
            modelPertanyaan.setId_layanan(id_layanan);
            modelPertanyaan.setLayanan(layanan);
            modelPertanyaan.setId_dinas(id_dinas);
            modelPertanyaan.setNama_dinas(nama_dinas);
            modelPertanyaan.setId_unsur_pelayanan(id_unsur_pelayanan);
            modelPertanyaan.setUnsur_pelayanan(unsur_pelayanan);
            modelPertanyaan.setId_pertanyaan(id_pertanyaan);
            modelPertanyaan.setPertanyaan(pertanyaan);
            modelPertanyaan.setJawaban1(jawaban_1);
            modelPertanyaan.setJawaban2(jawaban_2);
            modelPertanyaan.setJawaban3(jawaban_3);
            modelPertanyaan.setJawaban4(jawaban_4);
            results.add(modelPertanyaan);
        }


    }

    private Integer nilaiJawaban(String idPertanyaan,String jawaban){
        final Integer[] value = {null};
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Koneksi.API).addConverterFactory(GsonConverterFactory.create()).build();
        ServiceAPI api = retrofit.create(ServiceAPI.class);
        call =api.getNilaiJawaban(idPertanyaan,jawaban);
        call.enqueue(new Callback<ValueNilaiJawaban>() {
            @Override
            public void onResponse(Call<ValueNilaiJawaban> call, Response<ValueNilaiJawaban> response) {
                if(response.isSuccessful()){
                    System.out.println("trace nilai jawaban "+idPertanyaan+" "+jawaban+" "+response.body().getNilai());
                    value[0]=response.body().getNilai();
                }else{
                    if(response.code() == 401){
                        System.out.println("trace layanan : token kadluarsa");
                    }else{
                        System.out.println("trace layanan : tidak terhubung ke server");
                    }
                }
            }

            @Override
            public void onFailure(Call<ValueNilaiJawaban> call, Throwable t) {
                System.out.println("trace layanan : tidak terhubung ke server");
            }
        });
        return value[0];
    }

    /**
     * Opens the eight session preference files, then starts a timer of 28,800,000 ms (28,800,000 /
     * 1000 / 3600 = 8 hours) that ticks once per second.
     */
    public void startTimeOut(){
        // onFinish clears these session files.
        pref_id = getSharedPreferences("id",MODE_PRIVATE);
        pref_id_user = getSharedPreferences("id_user",MODE_PRIVATE);
        pref_nama_user = getSharedPreferences("nama_user",MODE_PRIVATE);
        pref_username = getSharedPreferences("username",MODE_PRIVATE);
        pref_password = getSharedPreferences("password",MODE_PRIVATE);
        pref_role = getSharedPreferences("role",MODE_PRIVATE);
        pref_id_dinas = getSharedPreferences("id_dinas",MODE_PRIVATE);
        pref_token = getSharedPreferences("token",MODE_PRIVATE);
        // The timer runs on the main thread's looper, so onFinish can safely touch views and start
        // activities.
        timer = new CountDownTimer(28800000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Converts the remaining milliseconds to whole seconds for the log, e.g.
                // 28,799,000 ms logs 28799.
                long second= millisUntilFinished/1000;
                Log.v("Timer::","Trace Limit Started "+second);
                System.out.println("Trace Limit Started from Pertanyaan "+second);
            }

            // When the limit is reached every session preference file is emptied with commit(),
            // which writes synchronously, before the screen changes.
            public void onFinish() {
                Log.v("Timer::","Stop ");
                SharedPreferences.Editor ID = pref_id.edit();
                ID.clear();
                ID.commit();
                SharedPreferences.Editor USERID = pref_id_user.edit();
                USERID.clear();
                USERID.commit();
                SharedPreferences.Editor NAMAUSER = pref_nama_user.edit();
                NAMAUSER.clear();
                NAMAUSER.commit();
                SharedPreferences.Editor USERNAME = pref_username.edit();
                USERNAME.clear();
                USERNAME.commit();
                SharedPreferences.Editor PASSWORD = pref_password.edit();
                PASSWORD.clear();
                PASSWORD.commit();
                SharedPreferences.Editor ROLE = pref_role.edit();
                ROLE.clear();
                ROLE.commit();
                SharedPreferences.Editor IDDINAS = pref_id_dinas.edit();
                IDDINAS.clear();
                IDDINAS.commit();
                SharedPreferences.Editor TOKEN = pref_token.edit();
                TOKEN.clear();
                TOKEN.commit();

                // finish() only marks this activity for removal; the activity starts below still
                // run from the current context.
                finish();
                // When the activity is stopped (active false), Login is started and the launcher's
                // home screen is then brought forward, so the app goes to the background instead
                // of coming to the front.
                if(active){
                    startActivity(new Intent(Pertanyaan.this, Login.class));
                }else{
                    startActivity(new Intent(Pertanyaan.this, Login.class));
                    Intent startMain = new Intent(Intent.ACTION_MAIN);
                    startMain.addCategory(Intent.CATEGORY_HOME);
                    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(startMain);
                }
                Toast.makeText(Pertanyaan.this,"SKM Limit Session",Toast.LENGTH_SHORT).show();
            }
        }.start();
    }

    /**
     * Sets the shared flag read by the session timer when it expires.
     */
    @Override
    public void onStart() {
        super.onStart();
        active=true;
    }

    /**
     * Clearing the flag here makes an expiry while the app is in the background also send the user
     * to the home screen.
     */
    @Override
    public void onStop() {
        super.onStop();
        active=false;
    }

    /**
     * Cancelling stops the countdown, so onFinish cannot clear the session or start Login after
     * this screen is gone.
     */
    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    // sentuhan layar memulai ulang batas waktu sesi
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger down pauses the countdown for as long as the press lasts.
        if(ev.getAction()==MotionEvent.ACTION_DOWN){
            timer.cancel();
        }else if(ev.getAction()==MotionEvent.ACTION_UP || ev.getAction()==MotionEvent.ACTION_CANCEL){
            // CountDownTimer.start() begins again from the full eight hours, so each completed
            // touch resets the limit rather than resuming it.
            timer.start();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The timer is stopped while the confirmation is shown and is not restarted here; only a later
     * touch on this activity's window starts it again.
     */
    @Override
    public void onBackPressed() {
        // tindakan ketika tombol android (fisik / lunak) kembali ditekan

        timer.cancel();
        initBackPressed();
    }

    /**
     * Builds a new builder and inflates a fresh dialog layout on every call, overwriting the
     * dialog view fields, so the listeners set afterwards always attach to the current dialog's
     * buttons.
     */
    private void initDialog(){
        dialog = new AlertDialog.Builder(this);
        inflater = getLayoutInflater();
        dialogView = inflater.inflate(R.layout.custom_dialog_confirm, null);
        dialog.setView(dialogView);
        dialog.setCancelable(true); // default
        dialog.setIcon(R.mipmap.ic_launcher);

        txtDialogTitle = dialogView.findViewById(R.id.txtHeader);
        txtDialogMessage = dialogView.findViewById(R.id.txtMessage);
        btnCheck = dialogView.findViewById(R.id.btnCheck);
        btnCancel = dialogView.findViewById(R.id.btnCancel);
    }

    /**
     * Shows the leave confirmation; cancelling only dismisses it and keeps the survey as it is.
     */
    private void initBackPressed() {
        initDialog();
        final AlertDialog alert = dialog.create();
        txtDialogTitle.setText("Peringatan");
        txtDialogMessage.setText("Data kuisioner akan hilang, apakah saudara yakin untuk meninggalkan halaman ini?");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
            }

        });
        // Confirming throws away the unfinished survey and goes back to HomePage, clearing any
        // activities above it in the task.
        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs before finish() and the navigation, so the local tables are empty before
                // HomePage starts.
                clearDataSurvei();
                finish();
                Intent i = new Intent(Pertanyaan.this, HomePage.class);
                i.addCategory(Intent.CATEGORY_HOME);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
        alert.show();
    }

    /**
     * Empties the local responden, pertanyaan and survei tables; the question list is removed too,
     * so this screen cannot be reopened with the same questions until they are loaded again.
     */
    private void clearDataSurvei(){
        new TableRespondenOperation().deleteAllRecord(getApplicationContext());
        new TablePertanyaanOperation().deleteAllRecord(getApplicationContext());
        new TableSurveiOperation().deleteAllRecord(getApplicationContext());
    }

}
