/*
 * Collects a username and password and checks that both are non-empty. It then sends them through
 * the Retrofit ServiceAPI login call. On a successful HTTP response, the returned user and token
 * are written to SharedPreferences, the local responden, pertanyaan and survei tables are emptied,
 * and HomePage replaces this screen. An unsuccessful response or a failed request only dismisses
 * the progress dialog and shows a toast, so the user stays here to try again. Validation marks an
 * empty field with a highlighted background, and the text watchers reset it as soon as that field
 * is edited.
 */
package com.dalrania.skm.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrania.skm.R;
import com.dalrania.skm.db_lokal.TablePertanyaan.TablePertanyaanOperation;
import com.dalrania.skm.db_lokal.TableResponden.TableRespondenOperation;
import com.dalrania.skm.db_lokal.TableSurvey.TableSurveiOperation;
import com.dalrania.skm.model.ModelAkun;
import com.dalrania.skm.retrofit.Koneksi;
import com.dalrania.skm.retrofit.ServiceAPI;
import com.dalrania.skm.retrofit.value.ValueAkun;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Login extends AppCompatActivity {
    Button btnLogin;
    EditText ettUsername, ettPassword;
    String username, password, token;
    /**
     * Holds the most recent login request and is reassigned on every attempt.
     */
    Call<ValueAkun> call;
    private ProgressDialog progress;
    /**
     * Starts as an empty model and is replaced by the server's user only on a successful response.
     */
    private ModelAkun resultAkun = new ModelAkun();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initComponent();

        // Both fields are read at tap time, so validation always sees what is on screen at that
        // moment.
        btnLogin.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  username = Login.this.ettUsername.getText().toString();
                  password = Login.this.ettPassword.getText().toString();
                  initValidate(username, password);
              }
          });
        ettUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Restores the normal background as soon as the user types, undoing the error
                // style set by initValidate.
                ettUsername.setBackgroundResource(R.drawable.style_edittext_rounded);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        ettPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same reset as the username field, applied to the password box.
                ettPassword.setBackgroundResource(R.drawable.style_edittext_rounded);

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


    }


    private void initComponent() {
        ettUsername = findViewById(R.id.ettUsername);
        ettPassword = findViewById(R.id.ettPassword);
        btnLogin = findViewById(R.id.btnLogin);
    }

    /**
     * Username is checked before password. With both fields empty, only the username field is
     * flagged and a single toast is shown. initLogin runs only when both are non-empty.
     * equalsIgnoreCase("") matches only the empty string, so a value made of spaces passes.
     */
    private void initValidate(String username, String password) {
        if (!username.equalsIgnoreCase("") && username != null) {
            if (!password.equalsIgnoreCase("") && password != null) {
                if ((!username.equalsIgnoreCase("") && username != null)
                        || (!password.equalsIgnoreCase("") && password != null)
                ) {

                    initLogin(username, password);

                } else {
                    this.ettUsername.setBackgroundResource(R.drawable.style_edittext_rounded_false);
                    Toast.makeText(getApplicationContext(), "Username masih kosong silahkan isi terlebih dahulu", Toast.LENGTH_LONG).show();
                }
            } else {
                this.ettPassword.setBackgroundResource(R.drawable.style_edittext_rounded_false);
                Toast.makeText(getApplicationContext(), "Password masih kosong silahkan isi terlebih dahulu", Toast.LENGTH_LONG).show();
            }
        } else {
            this.ettUsername.setBackgroundResource(R.drawable.style_edittext_rounded_false);
            Toast.makeText(getApplicationContext(), "Username masih kosong silahkan isi terlebih dahulu", Toast.LENGTH_LONG).show();
        }
    }

    private void initLogin(String username, String password) {
        // The dialog cannot be cancelled, so the screen stays blocked until onResponse or
        // onFailure dismisses it.
        progress = new ProgressDialog(this);
        progress.setCancelable(false);
        progress.setMessage("Loading ...");
        progress.show();

        System.out.println("trace login : username" + username);
        // A new client and Retrofit instance are built for every login attempt, with the base URL
        // taken from Koneksi.API.
        OkHttpClient okHttpClient = new OkHttpClient();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Koneksi.API).client(okHttpClient).
                addConverterFactory(GsonConverterFactory.create()).build();
        ServiceAPI service = retrofit.create(ServiceAPI.class);
        call = service.login(username, password);
        // The request runs asynchronously. Retrofit on Android delivers these callbacks on the
        // main thread, which is why they can touch the dialog and show toasts directly.
        call.enqueue(new Callback<ValueAkun>() {
            @Override
            public void onResponse(Call<ValueAkun> call, Response<ValueAkun> response) {
                progress.dismiss();
                // isSuccessful means a 2xx status. Any other status takes the else branch and
                // shows the data-not-found toast.
                if (response.isSuccessful()) {
                    resultAkun = response.body().getUser();
                    token = response.body().getToken();

                    System.out.println("trace login : id " + resultAkun.getId() + ", nama user " + resultAkun.getName() + ", username " + resultAkun.getUsername() + ", id dinas " + resultAkun.getDinas_id());
                    Intent intent = new Intent(Login.this, HomePage.class);
                    // id and id_user both receive the user's id, the password slot receives an
                    // empty string, and the numeric role and dinas ids are turned into text with
                    // String.valueOf.
                    setSession(String.valueOf(resultAkun.getId()), String.valueOf(resultAkun.getId()), resultAkun.getName(), resultAkun.getUsername(), "",
                            String.valueOf(resultAkun.getRole_id()), String.valueOf(resultAkun.getDinas_id()), token);
                    // The session is saved and the local tables are cleared before HomePage
                    // starts. finish then removes Login from the back stack, so Back does not
                    // return here.
                    clearDataSurvei();
                    Login.this.startActivity(intent);
                    finish();

                } else {
                    progress.dismiss();
                    Toast.makeText(getApplicationContext(), "Data tidak ada, periksa username dan password ",
                            Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void onFailure(Call<ValueAkun> call, Throwable t) {
                // Called for transport or conversion errors rather than HTTP error codes. The user
                // remains on this screen to retry.
                progress.dismiss();
                System.out.println("trace failure " + t.getMessage());
                Toast.makeText(getApplicationContext(), "Tidak terhubung ke server, periksa jaringan anda "
                        ,
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Empties the responden, pertanyaan and survei tables, so data from an earlier session does
     * not remain after a new login.
     */
    private void clearDataSurvei(){
        // delete semua data
        new TableRespondenOperation().deleteAllRecord(getApplicationContext());
        new TablePertanyaanOperation().deleteAllRecord(getApplicationContext());
        new TableSurveiOperation().deleteAllRecord(getApplicationContext());
    }

    /**
     * Each value goes into its own preferences file named after its key; for example, the token is
     * stored in file "token" under key "token". commit writes synchronously, so every value is on
     * disk before the caller moves on to HomePage. String.valueOf turns a null argument into the
     * text "null".
     */
    private void setSession(String id, String id_user, String nama_user, String username, String password, String role,String id_dinas, String token) {
        SharedPreferences.Editor mlogin = getSharedPreferences("id", MODE_PRIVATE).edit();
        mlogin.putString("id", String.valueOf(id));
        mlogin.commit();

        mlogin = getSharedPreferences("id_user", MODE_PRIVATE).edit();
        mlogin.putString("id_user", String.valueOf(id_user));
        mlogin.commit();

        mlogin = getSharedPreferences("nama_user", MODE_PRIVATE).edit();
        mlogin.putString("nama_user", String.valueOf(nama_user));
        mlogin.commit();

        mlogin = getSharedPreferences("username", MODE_PRIVATE).edit();
        mlogin.putString("username", String.valueOf(username));
        mlogin.commit();

        mlogin = getSharedPreferences("password", MODE_PRIVATE).edit();
        mlogin.putString("password", String.valueOf(password));
        mlogin.commit();

        mlogin = getSharedPreferences("role", MODE_PRIVATE).edit();
        mlogin.putString("role", String.valueOf(role));
        mlogin.commit();

       mlogin = getSharedPreferences("id_dinas", MODE_PRIVATE).edit();
        mlogin.putString("id_dinas", String.valueOf(id_dinas));
        mlogin.commit();

        mlogin = getSharedPreferences("token", MODE_PRIVATE).edit();
        mlogin.putString("token", String.valueOf(token));
        mlogin.commit();

    }


}
