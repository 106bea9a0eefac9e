/*
 * Shows the splash screen, then decides whether the app needs an update before going on to Login.
 * onCreate stores the installed version name and asks the server for a list of store entries,
 * delivered on the main thread. It takes the first entry's URL and, after waktu_loading
 * milliseconds, fetches that page with Jsoup on a new thread. From the page it reads a version
 * string and compares it with the installed one. If they differ, it shows an update dialog that
 * opens the store listing; if they match, it starts Login and finishes. onDestroy cancels the
 * pending delayed task and the request, and the worker thread checks isDestroyed() after its
 * fetch.
 */
package com.dalrania.skm.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dalrania.skm.R;
import com.dalrania.skm.retrofit.Koneksi;
import com.dalrania.skm.retrofit.ServiceAPI;
import com.dalrania.skm.retrofit.value.ValuePlaystore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Splashscreen extends AppCompatActivity {
    /**
     * Delay in milliseconds before the store page is fetched; it counts from when the server
     * response arrives, not from onCreate.
     */
    private int waktu_loading = 3000;
    static double[] apkCurVersion = new double[1];
    static double[] apkNewVersion = new double[1];
    /**
     * Single-element static arrays shared by every instance; the worker thread reads
     * strApkCurVersion[0] and writes strApkNewVersion[0]. The check is a case-insensitive string
     * match, so "1.2" against "1.2.0" counts as different and shows the dialog.
     */
    static String[] strApkCurVersion = new String[1];
    static String[] strApkNewVersion = new String[1];
    /**
     * Kept as a field so onDestroy can cancel the request if the screen closes before the server
     * answers.
     */
    Call<ArrayList<ValuePlaystore>> call;
    /**
     * Created while the activity is constructed on the main thread, so delayed tasks posted here
     * run on the main thread.
     */
    Handler handler = new Handler();
    private List<ValuePlaystore> result = new ArrayList<>();
    String playStoreURL;
    String[] split;

    TextView txtNamaDinas;

    ImageButton btnCancel;
    ImageButton btnCheck;
    TextView txtDialogTitle;
    TextView txtDialogMessage;
    AlertDialog.Builder dialog;
    LayoutInflater inflater;
    View dialogView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);

        // Runs before the request is sent, so the installed version is in place by the time the
        // worker thread compares it.
        checkAPKVersion();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Koneksi.API)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServiceAPI service = retrofit.create(ServiceAPI.class);
        call = service.getPlaystore();
        // The request runs asynchronously and Retrofit delivers its callbacks on the Android main
        // thread, which is why the Toasts in these branches need no runOnUiThread.
        call.enqueue(new Callback<ArrayList<ValuePlaystore>>() {
            @Override
            public void onResponse(Call<ArrayList<ValuePlaystore>> call, Response<ArrayList<ValuePlaystore>> response) {
                if (response.isSuccessful()) {
                    result = response.body();
                    // An empty list shows a Toast and stops, leaving the user on the splash screen
                    // with no navigation.
                    if(result.size()!=0){
                        for(int i=0;i<result.size();i++){
                            System.out.println("trace playstore : url "+result.get(i).getUrl_playstore());
                        }
                        // Only the first entry's URL is used; the loop above only logs every
                        // entry.
                        playStoreURL = result.get(0).getUrl_playstore();
                        System.out.println("Playstore url run "+playStoreURL);
                        // The delayed Runnable runs on the main thread, and Android forbids
                        // network I/O there, so the blocking Jsoup fetch is moved onto a separate
                        // Thread.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Thread th = new Thread() {
                                    @Override
                                    public void run() {
                                        try {
                                            final Document document = Jsoup.connect(playStoreURL).get();
                                            // This stops the thread before any UI work or
                                            // navigation if the activity was destroyed while the
                                            // page was downloading.
                                            if (isDestroyed()) {
                                                return;
                                            }

                                            // These selectors depend on the current markup of the
                                            // store page. The version is read from the fourth
                                            // match; fewer than four matches throws
                                            // IndexOutOfBoundsException, caught below like a
                                            // failed fetch.
                                            Elements class_version = document.select("div.hAyfc > span.htlgb > div > span.htlgb");
                                            strApkNewVersion[0] = class_version.get(3).ownText();
                                            Elements class_news = document.select("div.PHBdkd > div > span");
                                            System.out.println("News update index : "+class_news);
                                            // The update notes come from the second match and are
                                            // split on the literal "<br>" tag. They are only
                                            // printed, and none are printed without that match.
                                            split = class_news.size() > 1 ? class_news.get(1).html().split("<br>") : new String[0];
                                            for (int i = 0; i < split.length; i++) {
                                                System.out.println("News update : "+split[i]);
                                            }

                                            System.out.println("Versionnn apkNewVersion : "+strApkNewVersion[0]);
                                            System.out.println("Versionnn apkCurVersion : "+strApkCurVersion[0]);

                                            // A mismatch in either direction shows the dialog,
                                            // including a store version that is older than the
                                            // installed one.
                                            if (!strApkCurVersion[0].equalsIgnoreCase(strApkNewVersion[0])) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // This must run before btnCheck is used, because
                                                        // initDialog assigns btnCheck from a freshly
                                                        // inflated view; each mismatch builds a new dialog.
                                                        initDialog();
                                                        AlertDialog alert = dialog.create();
                                                        btnCheck.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                String appPackageName = getPackageName();
                                                                try {
                                                                    // Tries the market: scheme first, which opens the
                                                                    // store app. If no activity handles that scheme, it
                                                                    // falls back to the https web listing for the same
                                                                    // package.
                                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                                                } catch (ActivityNotFoundException anfe) {
                                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                                                }
                                                            }
                                                        });
                                                        // The dialog is cancelable, and dismissing it starts
                                                        // no navigation, so the user stays on the splash
                                                        // screen.
                                                        alert.show();
                                                    }
                                                });

                                            } else {
                                                // This runs on the background thread; finish()
                                                // keeps Splashscreen off the back stack.
                                                Intent intent = new Intent(Splashscreen.this, Login.class);
                                                startActivity(intent);
                                                finish();
                                            }
                                        } catch (IOException | IndexOutOfBoundsException e) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Toast.makeText(getApplicationContext(), "Terjadi kesalahan, tidak terhubunga ke playstore", Toast.LENGTH_LONG).show();
                                                }
                                            });
                                        }
                                    }
                                };
                                th.start();
                            }
                        }, waktu_loading);
                    }else{
                        System.out.println("trace layanan : tidak ada layanan");
                        Toast.makeText(getApplicationContext(), "tidak terhubung ke server", Toast.LENGTH_LONG).show();
                    }
                } else if(response.code()==401){
                    System.out.println("trace layanan : token kadluarsa");
                    Toast.makeText(getApplicationContext(), "tidak terhubung ke server", Toast.LENGTH_LONG).show();
                } else {
                    System.out.println("trace layanan : tidak terhubung ke server");
                    Toast.makeText(getApplicationContext(), "tidak terhubung ke server", Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onFailure(Call<ArrayList<ValuePlaystore>> call, Throwable t) {
                // A cancel from onDestroy also arrives here; returning early avoids showing a
                // Toast for a screen that is closing.
                if (call.isCanceled()) {
                    return;
                }
                Toast.makeText(getApplicationContext(), "tidak terhubung ke server", Toast.LENGTH_LONG).show();
                System.out.println("trace layanan : tidak terhubung ke server");
            }
        });
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        call.cancel();
        super.onDestroy();
    }

    /**
     * Looks up the package info twice, storing versionCode as a double and versionName as a
     * string. On NameNotFoundException it only prints the stack trace, and both values keep
     * whatever they held before.
     */
    private void checkAPKVersion(){
        try {
            apkCurVersion[0] = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;

            strApkCurVersion[0] = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reassigns the builder, inflater and view fields on every call. The layout is inflated with
     * no parent, and setCancelable(true) lets the back key dismiss the dialog.
     */
    private void initDialog(){
        dialog = new AlertDialog.Builder(Splashscreen.this);
        inflater = getLayoutInflater();
        dialogView = inflater.inflate(R.layout.custom_dialog_update, null);
        dialog.setView(dialogView);
        dialog.setCancelable(true);
        dialog.setIcon(R.mipmap.ic_launcher);
        btnCheck = dialogView.findViewById(R.id.btnCheck);
    }

}
