/*
 * Home screen shown after login: it reads the stored session from SharedPreferences, then starts
 * two asynchronous Retrofit requests keyed by id_dinas. One request fills a RecyclerView with the
 * layanan list, and the other fills text views with the IKM summary. A non-cancellable progress
 * dialog opens first and is closed only from the layanan callback, whose error branches open
 * warning dialogs built from one reusable confirm layout. An eight-hour CountDownTimer, restarted
 * after every touch, clears all session preferences and returns to Login when it runs out. The
 * static active flag, set between onStart and onStop, decides whether that expiry also sends the
 * user to the device home screen.
 */
package com.dalrania.skm.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrania.skm.R;
import com.dalrania.skm.model.ModelLayanan;
import com.dalrania.skm.recycler_adapter.RecyclerLayananAdapter;
import com.dalrania.skm.retrofit.Koneksi;
import com.dalrania.skm.retrofit.ServiceAPI;
import com.dalrania.skm.retrofit.value.ValueIKM;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HomePage extends AppCompatActivity {

    RecyclerView recyclerLayanan;
    /**
     * Starts as an empty list so it is not null before the request returns; the success callback
     * replaces it with the response body list.
     */
    private List<ModelLayanan> resultLayanan = new ArrayList<ModelLayanan>();
    private RecyclerLayananAdapter viewAdapterLayanan;

    /**
     * One preferences file per session value, each holding a single key of the same name; the
     * handles are kept as fields so the timer's onFinish can clear each file.
     */
    SharedPreferences pref_id, pref_id_user, pref_nama_user, pref_username, pref_password, pref_role, pref_id_dinas, pref_token;
    Integer id, id_dinas;
    String id_user, nama_user, username, password, role, token;

    TextView txtNamaDinas, txtIKMDinas, txtNilaiIKM, txtTotalResponden;
    ImageView imgLogout;

    //untuk dialog
    View dialogView;
    AlertDialog.Builder dialog;
    LayoutInflater inflater;
    TextView txtDialogTitle, txtDialogMessage;
    ImageButton btnCheck, btnCancel;

    //Untuk Time Out & variable global
    CountDownTimer timer;
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Static, so it is shared by every HomePage instance; it is true only between onStart and
     * onStop and is read when the session timer finishes.
     */
    static boolean active = false;

    //Retrofit
    Call<ArrayList<ModelLayanan>> call;
    Call<ValueIKM> callIkm;

    private ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);

        // The loader is shown before the requests start and stays up until the layanan callback
        // dismisses it, which it does on every outcome; the IKM callback never touches it.
        initLoader();
        initComponent();
        initGetSession();
        // The timer is created here, before the requests are enqueued, so the layanan callback can
        // hand the same instance to the adapter and dispatchTouchEvent never sees a null timer.
        startTimeOut();

        System.out.println("trace login : id " + id + ", nama user " + nama_user + ", username " + username + ", id dinas " + id_dinas);

        // Both requests run in parallel and their callbacks may arrive in either order; each
        // callback only fills its own views.
        initGetLayanan(id_dinas, token);
        initGetIKM(id_dinas, token);

        imgLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logout();
            }
        });
    }

    private void initLoader() {
        progress = new ProgressDialog(this);
        progress.setCancelable(false);
        progress.setMessage("Loading ...");
        progress.show();
    }

    private void initComponent() {
        recyclerLayanan = findViewById(R.id.recycleLayanan);
        txtNamaDinas = findViewById(R.id.txtNamaDinas);
        txtIKMDinas = findViewById(R.id.txtIKMDinas);
        txtNilaiIKM = findViewById(R.id.txtNilaiIKM);
        txtTotalResponden = findViewById(R.id.txtTotalResponden);
        imgLogout = findViewById(R.id.imgLogout);
    }

    private void initGetSession() {
        pref_id = getSharedPreferences("id", MODE_PRIVATE);
        // Precondition: login must have stored a numeric string here; with the empty default,
        // Integer.valueOf throws NumberFormatException and onCreate fails.
        id = Integer.valueOf(pref_id.getString("id", ""));

        pref_id_user = getSharedPreferences("id_user", MODE_PRIVATE);
        id_user = pref_id_user.getString("id_user", "");

        pref_nama_user = getSharedPreferences("nama_user", MODE_PRIVATE);
        nama_user = pref_nama_user.getString("nama_user", "");

        pref_username = getSharedPreferences("username", MODE_PRIVATE);
        username = pref_username.getString("username", "");

        pref_password = getSharedPreferences("password", MODE_PRIVATE);
        password = pref_password.getString("password", "");

        pref_role = getSharedPreferences("role", MODE_PRIVATE);
        role = pref_role.getString("role", "");

        pref_id_dinas = getSharedPreferences("id_dinas", MODE_PRIVATE);
        // Same numeric precondition as id; this value keys both API requests.
        id_dinas = Integer.valueOf(pref_id_dinas.getString("id_dinas", ""));

        pref_token = getSharedPreferences("token", MODE_PRIVATE);
        token = pref_token.getString("token", "");
    }

    private void initGetIKM(Integer id_dinas, String token){
        // A fresh Retrofit instance is built for this single request, with Koneksi.API as the base
        // URL and Gson turning the JSON body into a ValueIKM.
        callIkm = new Retrofit.Builder()
                .baseUrl(Koneksi.API)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ServiceAPI.class).getIKM(id_dinas);
        // enqueue runs the request off the main thread; on Android, Retrofit delivers the callback
        // on the main thread, so the views can be set directly.
        callIkm.enqueue(new Callback<ValueIKM>() {
            @Override
            public void onResponse(Call<ValueIKM> call, Response<ValueIKM> response) {
                if (response.isSuccessful()){
                    System.out.println("trace show ikm " + response.body().getNm_instansi() + " " + response.body().getNilai_ikm());

                    txtNamaDinas.setText(response.body().getNm_instansi());
                    txtIKMDinas.setText("IKM " + response.body().getNm_instansi());
                    // Joins the score and its grade, e.g. a nilai of 82.4 with mutu B shows "82.4
                    // (B)", and a total of 120 below shows "/ 120 responden".
                    txtNilaiIKM.setText(response.body().getNilai_ikm()+" ("+ response.body().getNilai_mutu_ikm()+")");
                    txtTotalResponden.setText("/ " + response.body().getTotal_responden() + " responden");
                } else {
                    // A non-2xx reply only logs; the text views keep their layout values and no
                    // dialog opens.
                    System.out.println("trace show ikm else ");
                }
            }

            @Override
            public void onFailure(Call<ValueIKM> call, Throwable t) {
                System.out.println("trace show ikm failure ");
            }
        });
    }

    private void initGetLayanan(Integer id_dinas, String token) {
        // Built the same way as the IKM request, with Gson reading the JSON array into an
        // ArrayList of ModelLayanan.
        call = new Retrofit.Builder()
                .baseUrl(Koneksi.API)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ServiceAPI.class).getLayanan(id_dinas);
        call.enqueue(new Callback<ArrayList<ModelLayanan>>() {
            @Override
            public void onResponse(Call<ArrayList<ModelLayanan>> call, Response<ArrayList<ModelLayanan>> response) {
                if (response.isSuccessful()){
                    resultLayanan = response.body();
                    // A successful reply with an empty array takes the else branch and shows the
                    // same warning dialog as a server error.
                    if (resultLayanan.size() != 0){
                        for (int j = 0; j < resultLayanan.size(); j++){
                            System.out.println("trace layanan : id layanan " + resultLayanan.get(j).getId() + " nama dinas " + resultLayanan.get(j).getDinas_id() + " nama layanan " + resultLayanan.get(j).getNm_layanan());
                        }
                        // The adapter gets the activity's timer reference; because
                        // dispatchTouchEvent restarts that same object rather than replacing it,
                        // the reference stays current.
                        viewAdapterLayanan = new RecyclerLayananAdapter(getApplicationContext(), resultLayanan, timer);
                        recyclerLayanan.setAdapter(viewAdapterLayanan);
                        recyclerLayanan.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        progress.dismiss();
                    } else {
                        progress.dismiss();
                        layananUnknown();
                        System.out.println("trace layanan : tidak ada layanan");
                    }
                } else {
                    // Status 401 is the only code treated as an expired token and leads back to
                    // Login; every other non-2xx code shows the layanan warning, which only
                    // closes.
                    if(response.code() == 401){
                        progress.dismiss();
                        tokenUnknown();
                        System.out.println("trace layanan : token kadluarsa");
                    } else {
                        progress.dismiss();
                        layananUnknown();
                        System.out.println("trace layanan : tidak terhubung ke server");
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<ModelLayanan>> call, Throwable t) {
                // onFailure covers transport errors such as no connection, and also a body Gson
                // cannot parse; networkUnknown then offers only the way back to Login.
                progress.dismiss();
                networkUnknown();
                System.out.println("trace layanan : tidak terhubung ke server");
            }
        });
    }

    /**
     * Each call inflates a new custom_dialog_confirm view and rebinds the four widget fields, so a
     * hidden button or a listener set for an earlier dialog does not carry over. The dialog
     * methods must call this before touching those fields.
     */
    private void initDialog(){
        dialog = new AlertDialog.Builder(this);
        inflater = getLayoutInflater();
        dialogView = inflater.inflate(R.layout.custom_dialog_confirm, null);
        dialog.setView(dialogView);
        dialog.setCancelable(true);
        dialog.setIcon(R.mipmap.ic_launcher); //ganti icon app

        txtDialogTitle = dialogView.findViewById(R.id.txtHeader);
        txtDialogMessage = dialogView.findViewById(R.id.txtMessage);
        btnCheck = dialogView.findViewById(R.id.btnCheck);
        btnCancel = dialogView.findViewById(R.id.btnCancel);
    }

    private void Logout() {
        initDialog();
        // The dialog is created before the listeners are set so that the final reference can be
        // captured by the cancel listener.
        final AlertDialog alertDialog = dialog.create();

        txtDialogTitle.setText("Logout");
        txtDialogMessage.setText("Apakah anda yakin keluar aplikasi?");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes before starting Login so HomePage leaves the back stack; session
                // preferences are left as they are here and are cleared only by the timer's
                // onFinish.
                finish();
                startActivity(new Intent(HomePage.this, Login.class));
            }
        });

        alertDialog.show();
    }

    private void tokenUnknown() {
        initDialog();
        final AlertDialog alertDialog = dialog.create();

        txtDialogTitle.setText("Peringatan");
        txtDialogMessage.setText("Token sudah kadaluarsa, silahkan login ulang.");

        // The cancel button is hidden; confirming closes this screen and opens Login, while a back
        // press or outside tap just dismisses the dialog because the builder is cancelable.
        btnCancel.setVisibility(View.GONE);

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                startActivity(new Intent(HomePage.this, Login.class));
            }
        });

        alertDialog.show();
    }

    private void layananUnknown() {
        initDialog();
        final AlertDialog alertDialog = dialog.create();

        txtDialogTitle.setText("Peringatan");
        txtDialogMessage.setText("Tidak ada layanan, silahkan hubungi dinas terkait.");

        btnCancel.setVisibility(View.GONE);

        // Unlike the other warnings, confirming here only dismisses the dialog, and the user stays
        // on this screen with an empty list.
        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    private void networkUnknown() {
        initDialog();
        final AlertDialog alertDialog = dialog.create();

        txtDialogTitle.setText("Peringatan");
        txtDialogMessage.setText("Tidak terhubung ke jaringan.");

        btnCancel.setVisibility(View.GONE);

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                startActivity(new Intent(HomePage.this, Login.class));
            }
        });

        alertDialog.show();
    }


    public void startTimeOut() {
        // Counts down 28,800,000 ms (8 × 60 × 60 × 1000), ticking every 1000 ms.
        timer = new CountDownTimer(28800000, 1000) { //Waktu session 8 jam
            @Override
            public void onTick(long l) {
                // l is the remaining time in milliseconds; integer division gives whole seconds,
                // e.g. 28,799,000 ms logs 28799.
                long second = l / 1000;
                Log.v("Timer::", "Trace Limit Started " + second);
                System.out.println("Trace Limit Started from Homepage " + second);
            }

            @Override
            public void onFinish() {
                Log.v("Timer::", "Stop ");
                // commit writes each cleared file synchronously, so all eight files are empty on
                // disk before the activity finishes and Login starts.
                SharedPreferences.Editor editor = pref_id.edit();
                editor.clear();
                editor.commit();

                SharedPreferences.Editor editor1 = pref_id_user.edit();
                editor1.clear();
                editor1.commit();

                SharedPreferences.Editor editor2 = pref_nama_user.edit();
                editor2.clear();
                editor2.commit();

                SharedPreferences.Editor editor3 = pref_username.edit();
                editor3.clear();
                editor3.commit();

                SharedPreferences.Editor editor4 = pref_password.edit();
                editor4.clear();
                editor4.commit();

                SharedPreferences.Editor editor5 = pref_role.edit();
                editor5.clear();
                editor5.commit();

                SharedPreferences.Editor editor6 = pref_id_dinas.edit();
                editor6.clear();
                editor6.commit();

                SharedPreferences.Editor editor7 = pref_token.edit();
                editor7.clear();
                editor7.commit();

                finish();

                //untuk login
                if (active == true) {
                    startActivity(new Intent(HomePage.this, Login.class));

                } else {
                    startActivity(new Intent(HomePage.this, Login.class));
                    Intent home_page = new Intent(Intent.ACTION_MAIN);
                    home_page.addCategory(Intent.CATEGORY_HOME);
                    home_page.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(home_page);
                }

                Toast.makeText(HomePage.this, "SKM Limit Session", Toast.LENGTH_SHORT).show();
            }
        };
        timer.start();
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
        // Cancelling keeps onFinish from running on a destroyed activity, e.g. after logout or
        // back navigation.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch restarts the session countdown: it is cancelled on press and started again
        // from the full 8 hours on release, so the session only expires after 8 hours with no
        // touch at all. A cancelled gesture restarts it as a release does.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            timer.cancel();
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            timer.start();
        }

        // The event is always passed on, so touches still reach the views after the timer
        // handling.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it opens the logout confirmation instead.
        Logout();

        // Posts a reset of doubleBackToExitPressedOnce to the main thread's looper, to run after
        // 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }
}
