/*
 * Collects a survey respondent's details (NIK, birth year and three spinner choices) for the
 * service passed in the starting Intent, stores them locally, then downloads and stores that
 * service's questions before opening Pertanyaan. onCreate reads the Intent extras and saved
 * session values, starts an eight-hour session countdown and fills the three spinners, two of them
 * from network lists. Pressing next shows a blocking loader, and validateBiodata checks the fields
 * in a fixed order. Only when every check passes does it save the respondent and call
 * initPertanyaan, whose callback routes to the next screen or to one of three warning dialogs.
 * Session values live in eight separate SharedPreferences files, which the countdown clears when
 * it expires.
 */
package com.dalrania.skm.activity;

import android.app.ProgressDialog;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.dalrania.skm.R;
import com.dalrania.skm.db_lokal.TablePertanyaan.TablePertanyaanOperation;
import com.dalrania.skm.db_lokal.TableResponden.TableRespondenOperation;
import com.dalrania.skm.retrofit.Koneksi;
import com.dalrania.skm.retrofit.ServiceAPI;
import com.dalrania.skm.retrofit.value.ValueJawabanResponden;
import com.dalrania.skm.retrofit.value.ValuePekerjaan;
import com.dalrania.skm.retrofit.value.ValuePendidikan;
import com.dalrania.skm.retrofit.value.ValuePertanyaan;
import com.dalrania.skm.retrofit.value.ValuePertanyaanResponden;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Biodata extends AppCompatActivity {
    /**
     * Pending question request; its callback fills resultPertanyaan and drives navigation or the
     * error dialogs.
     */
    Call<ArrayList<ValuePertanyaan>> call;
    Call<ArrayList<ValuePendidikan>> callPendidikan;
    Call<ArrayList<ValuePekerjaan>> callPekerjaan;

    SmartMaterialSpinner spJenisKelamin, spPendidikan, spPekerjaan;

    /**
     * Each selection stays null until its spinner reports a choice, and validateBiodata treats
     * null as "not chosen"; jenis_kelamin holds "1" or "0", while pekerjaan and pendidikan hold
     * server ids as strings.
     */
    String jenis_kelamin = null;
    String pekerjaan = null;
    String pendidikan = null;
    String tahun_kelahiran = null;
    String nik = null;

    /**
     * Read once from the session preferences in initGetSession; of these, only token is passed on,
     * to initPertanyaan.
     */
    Integer id,id_dinas;
    String id_user,nama_user,username,password,role,token,namaLayanan,idLayanan;

    private List<String> jenisKelaminList;
    private List<String> pendidikanList;
    private List<String> pekerjaanList;

    TextView txtNamaLayanan,txtDialogTitle,txtDialogMessage,txtNamaDinas;
    RecyclerView recyclerLayanan;
    ImageButton btnCheck, btnCancel;

    Button btnNextBiodata;
    EditText ettTahunKelahiran, ettNIK;
    CountDownTimer timer;

    /**
     * The preference handles are kept as fields so the countdown's onFinish can clear the same
     * files later.
     */
    SharedPreferences pref_id,pref_id_user,pref_nama_user,pref_username,pref_password,pref_role,pref_id_dinas,pref_token;
    /**
     * Static, so it is shared by every instance; onStart and onStop keep it true only while this
     * screen is visible.
     */
    static boolean active = false;

    private ProgressDialog progress;

    /**
     * Replaced wholesale by the first element's question list in each successful question
     * response.
     */
    private List<ValuePertanyaanResponden> resultPertanyaan = new ArrayList<>();
    /**
     * Replaced by the response body; spinner position i maps to index i here, because the names
     * are added in the same order.
     */
    private List<ValuePendidikan> resultPendidikan = new ArrayList<>();
    private List<ValuePekerjaan> resultPekerjaan = new ArrayList<>();

    AlertDialog.Builder dialog;
    LayoutInflater inflater;
    View dialogView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biodata);

        // initIntent must run before initComponent, which shows namaLayanan, and initGetSession
        // must run before any request that needs token.
        initIntent();
        initComponent();
        initGetSession();
        startTimeOut();

        initSpinnerJenisKelamin();
        initSpinnerPendidikan();
        initSpinnerPekerjaan();

        btnNextBiodata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new non-cancelable loader is shown on every press, so each branch of
                // validateBiodata and of the question callback has to dismiss it itself.
                initLoader();
                validateBiodata();
            }
        });

        ettTahunKelahiran.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit puts back the normal background, undoing the error background that
                // validateBiodata sets when the field is empty.
                ettTahunKelahiran.setBackgroundResource(R.drawable.style_edittext_rounded);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ettNIK.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ettNIK.setBackgroundResource(R.drawable.style_edittext_rounded);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * idLayanan must hold a number as text, because validateBiodata and initPertanyaan convert it
     * with Integer.valueOf.
     */
    private void initIntent() {
        Intent intent = getIntent();
        namaLayanan = intent.getStringExtra("nama_layanan");
        idLayanan = intent.getStringExtra("id_layanan");

        System.out.println("trace data from adapter : layanan "+namaLayanan+" id "+idLayanan);
    }

    private void initComponent() {
        ettTahunKelahiran = findViewById(R.id.ettTahunKelahiran);
        spJenisKelamin = findViewById(R.id.spinJenisKelamin);
        spPekerjaan = findViewById(R.id.spinPekerjaan);
        spPendidikan = findViewById(R.id.spinPendidikan);
        txtNamaLayanan = findViewById(R.id.txtNamaLayanan);
        btnNextBiodata = findViewById(R.id.btnNextBiodata);
        ettNIK = findViewById(R.id.ettNIK);

        txtNamaLayanan.setText(namaLayanan);
    }

    private void initLoader() {
        progress = new ProgressDialog(this);
        progress.setCancelable(false);
        progress.setMessage("Loading ...");
        progress.show();
    }

    /**
     * Checks run in this order: NIK, jenis kelamin, pekerjaan, pendidikan, then birth year, and
     * only the first failing one is reported; with a NIK typed but no spinner chosen, only the
     * jenis kelamin spinner shows an error.
     */
    private void validateBiodata() {

        tahun_kelahiran = ettTahunKelahiran.getText().toString();

        nik = ettNIK.getText().toString();

        if (nik!=null && !nik.equalsIgnoreCase("")){
            if (jenis_kelamin==null){
                progress.dismiss();
                spJenisKelamin.setErrorText("Jenis kelamin belum dipilih");
            }else if (pekerjaan==null) {
                progress.dismiss();
                spPekerjaan.setErrorText("Pekerjaan belum dipilih");
            }else if (pendidikan==null) {
                progress.dismiss();
                spPendidikan.setErrorText("Pendidikan belum dipilih");
            }else if(tahun_kelahiran!=null && !tahun_kelahiran.equalsIgnoreCase("")) {
                // The respondent is inserted before the questions request is sent, so the insert
                // happens whatever the request later returns.
                saveResponden(jenis_kelamin,pendidikan,pekerjaan,tahun_kelahiran,Integer.valueOf(idLayanan),nik);
                initPertanyaan(idLayanan,token);
            }else{
                progress.dismiss();
                ettTahunKelahiran.setBackgroundResource(R.drawable.style_edittext_rounded_false);
                Toast.makeText(getApplicationContext(), "Usia masih kosong silahkan isi terlebih dahulu", Toast.LENGTH_LONG).show();
            }
        }else{
            progress.dismiss();
            ettNIK.setBackgroundResource(R.drawable.style_edittext_rounded_false);
            Toast.makeText(getApplicationContext(), "NIK masih kosong silahkan isi terlebih dahulu", Toast.LENGTH_LONG).show();
        }



    }

    private void saveResponden(String jenis_kelamin,String pendidikan,String pekerjaan,String tahun_kelahiran,Integer id_layanan,String nik) {
        TableRespondenOperation respondenOperation = new TableRespondenOperation();
        respondenOperation.insertTableResponden(getApplicationContext(),jenis_kelamin,pendidikan,pekerjaan,tahun_kelahiran,id_layanan,nik);
    }

    /**
     * Passes one question and its four answer details straight to insertTablePertanyaan, using the
     * application context rather than the activity.
     */
    private void savePertanyaan(Integer id_layanan,String nama_layanan,Integer id_skala,String nama_skala,Integer id_unsur,String nama_unsur,Integer id_pertanyaan,String nama_pertanyaan,String id_jawaban1,String id_jawaban2,String id_jawaban3,String id_jawaban4)
    {
        TablePertanyaanOperation pertanyaanOperation = new TablePertanyaanOperation();
        pertanyaanOperation.insertTablePertanyaan(getApplicationContext(),id_layanan,nama_layanan,id_skala,nama_skala,id_unsur,nama_unsur,id_pertanyaan,nama_pertanyaan,id_jawaban1,id_jawaban2,id_jawaban3,id_jawaban4);
    }

    /**
     * Builds a Gson-backed Retrofit client for Koneksi.API and fetches the questions for the given
     * id; the token parameter is not used in the request built here.
     */
    private void initPertanyaan(String id_layanan, String token) {
        System.out.println("trace layanan id " + id_layanan);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Koneksi.API)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ServiceAPI service = retrofit.create(ServiceAPI.class);
        call = service.getPertanyaan(Integer.valueOf(id_layanan));

        call.enqueue(new Callback<ArrayList<ValuePertanyaan>>() {
            @Override
            public void onResponse(Call<ArrayList<ValuePertanyaan>> call, Response<ArrayList<ValuePertanyaan>> response) {

                // Only the first element of the body is read; an empty body goes to the final else
                // branch and shows the no-service dialog.
                if (response.isSuccessful() && response.body().size() != 0) {

                    resultPertanyaan = response.body().get(0).getGenerate().getPertanyaan_reponden();

                    if (resultPertanyaan.size() != 0) {

                        // Each question is expected to carry at least four answers, because
                        // indices 0 to 3 are read both for the trace output and for the insert.
                        for (int i = 0; i < resultPertanyaan.size(); i++) {

                            System.out.println("trace pertanyaan : id pertanyaan "+resultPertanyaan.get(i).getId()+" pertanyaan "+resultPertanyaan.get(i).getPertanyaan()+" jawaban 1 "+resultPertanyaan.get(i).getJawaban_responden().get(0).getNm_jawaban()+" jawaban 2 "+resultPertanyaan.get(i).getJawaban_responden().get(1).getNm_jawaban()+" jawaban 3 "+resultPertanyaan.get(i).getJawaban_responden().get(2).getNm_jawaban()+" jawaban 4 "+resultPertanyaan.get(i).getJawaban_responden().get(3).getNm_jawaban());

                            // The slots are filled by position: getDinas_id() goes into id_skala,
                            // empty strings go into nama_skala and nama_unsur, and the four
                            // getDetail_jawaban values become id_jawaban1 to id_jawaban4.
                            savePertanyaan(response.body().get(0).getId(),response.body().get(0).getNm_layanan(),response.body().get(0).getDinas_id(),"", resultPertanyaan.get(i).getUnsur_pelayanan_id(),"",resultPertanyaan.get(i).getId(),resultPertanyaan.get(i).getPertanyaan(),resultPertanyaan.get(i).getJawaban_responden().get(0).getDetail_jawaban(),resultPertanyaan.get(i).getJawaban_responden().get(1).getDetail_jawaban(),resultPertanyaan.get(i).getJawaban_responden().get(2).getDetail_jawaban(),resultPertanyaan.get(i).getJawaban_responden().get(3).getDetail_jawaban());

                        }
                        // The countdown is stopped before the next screen opens so it cannot clear
                        // the session meanwhile; this activity stays in the back stack, and a
                        // later touch here starts the countdown again.
                        timer.cancel();
                        Intent intent = new Intent(Biodata.this,Pertanyaan.class);
                        intent.putExtra("id_layanan",idLayanan);
                        intent.putExtra("nama_layanan",namaLayanan);
                        startActivity(intent);
                        System.out.println("Trace layanan "+response.body().get(0).getGenerate().getPertanyaan_reponden().get(0).getPertanyaan());
                        progress.dismiss();
                    } else {
                        progress.dismiss();
                        layananUnknown();
                        System.out.println("trace layanan : tidak ada layanan");
                    }
                } else if (response.code() == 401) {
                    progress.dismiss();
                    tokenUnknown();
                    System.out.println("trace layanan : token kadluarsa");
                } else {
                    progress.dismiss();
                    layananUnknown();
                    System.out.println("trace layanan : tidak terhubung ke server");
                }
            }

            @Override
            public void onFailure(Call<ArrayList<ValuePertanyaan>> call, Throwable t) {
                progress.dismiss();
                networkUnknown();
                System.out.println("trace layanan : tidak terhubung ke server");
            }
        });
    }


    /**
     * Every value has its own preferences file named after its key; missing keys read as empty
     * strings, so id and id_dinas must hold numeric text or Integer.valueOf throws
     * NumberFormatException here in onCreate.
     */
    private void initGetSession() {
        pref_id = getSharedPreferences("id",MODE_PRIVATE);
        id = Integer.valueOf(pref_id.getString("id",""));

        pref_id_user = getSharedPreferences("id_user",MODE_PRIVATE);
        id_user = pref_id_user.getString("id_user","");

        pref_nama_user = getSharedPreferences("nama_user",MODE_PRIVATE);
        nama_user = pref_nama_user.getString("nama_user","");

        pref_username = getSharedPreferences("username",MODE_PRIVATE);
        username = pref_username.getString("username","");

        pref_password= getSharedPreferences("password",MODE_PRIVATE);
        password = pref_password.getString("password","");

        pref_role = getSharedPreferences("role",MODE_PRIVATE);
        role = pref_role.getString("role","");

        pref_id_dinas = getSharedPreferences("id_dinas",MODE_PRIVATE);
        id_dinas = Integer.valueOf(pref_id_dinas.getString("id_dinas",""));

        pref_token = getSharedPreferences("token",MODE_PRIVATE);
        token = pref_token.getString("token","");
    }

    public void startTimeOut() {
        // Ticks once per second, and onTick only logs the seconds left: 28799000 ms remaining logs
        // 28799.
        timer  = new CountDownTimer(28800000, 1000) { // 8 hours

            public void onTick(long millisUntilFinished) {
                long limit=millisUntilFinished/1000;
                Log.v("Timer::","Trace Limit Started "+limit);
                System.out.println("Trace Limit Started from Biodata "+limit);

            }

            // Clears all eight session files with commit, which writes synchronously, so the
            // values are gone before Login opens.
            public void onFinish() {
                Log.v("Timer::","Stop ");
                SharedPreferences.Editor editor1 = pref_id.edit();
                editor1.clear();
                editor1.commit();
                SharedPreferences.Editor editor2 = pref_id_user.edit();
                editor2.clear();
                editor2.commit();
                SharedPreferences.Editor editor3 = pref_nama_user.edit();
                editor3.clear();
                editor3.commit();
                SharedPreferences.Editor editor4 = pref_username.edit();
                editor4.clear();
                editor4.commit();
                SharedPreferences.Editor editor5 = pref_password.edit();
                editor5.clear();
                editor5.commit();
                SharedPreferences.Editor editor6 = pref_role.edit();
                editor6.clear();
                editor6.commit();
                SharedPreferences.Editor editor7 = pref_id_dinas.edit();
                editor7.clear();
                editor7.commit();
                SharedPreferences.Editor editor8 = pref_token.edit();
                editor8.clear();
                editor8.commit();

                finish();

                // When the screen is in the background (active false), the home screen is launched
                // after Login so the app does not come to the front when the session expires.
                if (active) {

                    startActivity(new Intent(Biodata.this, Login.class));
                } else {

                    startActivity(new Intent(Biodata.this, Login.class));
                    Intent startMain = new Intent(Intent.ACTION_MAIN);
                    startMain.addCategory(Intent.CATEGORY_HOME);
                    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(startMain);
                }

                Toast.makeText(Biodata.this,"SKM Limit Session",Toast.LENGTH_SHORT).show();
            }
        }.start();
    }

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
        // Cancelling here keeps onFinish from clearing the session and starting Login after this
        // activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    // Touching the screen restarts the session timeout
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // The countdown is paused while a finger is down; CountDownTimer.start on release or
        // cancel begins again from the full eight hours, not from where it paused.
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            timer.cancel();
        }else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            timer.start();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        timer.cancel();
        finish();
    }

    private void initSpinnerJenisKelamin() {
        jenisKelaminList = new ArrayList<>();

        jenisKelaminList.add("Laki-laki");
        jenisKelaminList.add("Perempuan");

        spJenisKelamin.setItem(jenisKelaminList);
        spJenisKelamin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the exact text "Laki-laki", ignoring case, maps to "1" and every other
                // entry maps to "0", so choosing "Perempuan" at index 1 stores "0".
                if (jenisKelaminList.get(i).equalsIgnoreCase("Laki-laki")){
                    jenis_kelamin = "1";
                }else{
                    jenis_kelamin = "0";
                }
                // Removes any error text that validateBiodata set on this spinner.
                spJenisKelamin.setErrorText(null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * The selection listener is attached only after a successful response, so if the request fails
     * the spinner stays empty, pendidikan stays null and validateBiodata never gets past this
     * check.
     */
    public void initSpinnerPendidikan() {
        pendidikanList = new ArrayList<>();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Koneksi.API)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ServiceAPI service = retrofit.create(ServiceAPI.class);
        callPendidikan = service.getPendidikan();


        callPendidikan.enqueue(new Callback<ArrayList<ValuePendidikan>>() {
            @Override
            public void onResponse(Call<ArrayList<ValuePendidikan>> call, Response<ArrayList<ValuePendidikan>> response) {
                if (response.isSuccessful()) {

                    resultPendidikan = response.body();

                    for (int i=0; i<resultPendidikan.size();i++){
                        System.out.println("trace pendidikan "+resultPendidikan.get(i).getNm_pendidikan());
                        pendidikanList.add(resultPendidikan.get(i).getNm_pendidikan());

                    }
                    spPendidikan.setItem(pendidikanList);
                    spPendidikan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // Uses the same index i into resultPendidikan, so a choice at position
                            // 2 stores the id of the third downloaded entry, converted to a
                            // string.
                            pendidikan = resultPendidikan.get(i).getId().toString();
                            spPendidikan.setErrorText(null);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                } else {
                    System.out.println("trace pendidikan else");
                }
            }
            @Override
            public void onFailure(Call<ArrayList<ValuePendidikan>> call, Throwable t) {
                System.out.println("trace pendidikan failure");
            }
        });
    }

    /**
     * Same flow as initSpinnerPendidikan with its own list and call; failure leaves pekerjaan
     * null, which blocks validation.
     */
    public void initSpinnerPekerjaan() {
        pekerjaanList = new ArrayList<>();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Koneksi.API)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ServiceAPI service = retrofit.create(ServiceAPI.class);
        callPekerjaan = service.getPekerjaan();


        callPekerjaan.enqueue(new Callback<ArrayList<ValuePekerjaan>>() {
            @Override
            public void onResponse(Call<ArrayList<ValuePekerjaan>> call, Response<ArrayList<ValuePekerjaan>> response) {
                if (response.isSuccessful()) {

                    resultPekerjaan = response.body();

                    for (int i=0; i<resultPekerjaan.size();i++){
                        System.out.println("trace pekerjaan "+resultPekerjaan.get(i).getNm_pekerjaan());
                        pekerjaanList.add(resultPekerjaan.get(i).getNm_pekerjaan());

                    }
                    spPekerjaan.setItem(pekerjaanList);
                    spPekerjaan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // Position i indexes resultPekerjaan, which was filled in the same
                            // order as pekerjaanList.
                            pekerjaan = resultPekerjaan.get(i).getId().toString();
                            spPekerjaan.setErrorText(null);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                } else {
                    System.out.println("trace pendidikan else");
                }
            }
            @Override
            public void onFailure(Call<ArrayList<ValuePekerjaan>> call, Throwable t) {
                System.out.println("trace pendidikan failure");
            }
        });
    }

    /**
     * Shows a one-button warning; the button finishes this screen, stops the countdown and opens
     * Login with FLAG_ACTIVITY_CLEAR_TOP, but leaves the session preferences in place.
     */
    private void tokenUnknown() {
        initDialog();

        // initDialog must run first, because it rebinds txtDialogTitle, txtDialogMessage and the
        // two buttons to the freshly inflated view that this dialog shows.
        final AlertDialog alertDialog = dialog.create();
        txtDialogTitle.setText("Peringatan");
        txtDialogMessage.setText("Token sudah kadaluarsa, silahkan login ulang.");
        btnCancel.setVisibility(View.GONE);
        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                timer.cancel();
                Intent intent = new Intent(Biodata.this,Login.class);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });

        alertDialog.show();
    }

    /**
     * Unlike the token and network dialogs, the button only closes the dialog, leaving the user on
     * the filled-in form so they can try again.
     */
    private void layananUnknown() {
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

        alertDialog.show();
    }

    /**
     * Reached from onFailure; the button handling matches tokenUnknown and sends the user to
     * Login.
     */
    private void networkUnknown() {
        initDialog();

        final AlertDialog alertDialog = dialog.create();
        txtDialogTitle.setText("Peringatan");
        txtDialogMessage.setText("Tidak terhubung ke jaringan.");
        btnCancel.setVisibility(View.GONE);
        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                timer.cancel();
                Intent intent = new Intent(Biodata.this,Login.class);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });

        alertDialog.show();
    }

    /**
     * Builds a new builder and inflates a new view on every call, so each dialog gets its own
     * views and the four dialog fields always point to the most recent one.
     */
    private void initDialog() {
        dialog = new AlertDialog.Builder(this);
        inflater = getLayoutInflater();
        dialogView = inflater.inflate(R.layout.custom_dialog_confirm,null);
        dialog.setView(dialogView);
        dialog.setCancelable(true);
        dialog.setIcon(R.mipmap.ic_launcher);

        txtDialogTitle = dialogView.findViewById(R.id.txtHeader);
        txtDialogMessage = dialogView.findViewById(R.id.txtMessage);
        btnCheck = dialogView.findViewById(R.id.btnCheck);
        btnCancel = dialogView.findViewById(R.id.btnCancel);
    }
}
