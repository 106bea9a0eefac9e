/*
 * Describes the survey backend's HTTP endpoints as a Retrofit interface, which Retrofit turns into
 * a working client at runtime. Calling a method only builds a Call: no request goes out until the
 * caller runs execute() or enqueue(). Each Call runs once, so a retry needs clone(). The GET
 * methods take no arguments and return lists of reference records. The POST methods send their
 * arguments as form fields and get back one record, a list or a small status object. sendSurvei
 * and sendSaran take a respondent id, which the caller must already hold when it builds those
 * calls.
 */
package com.dalrania.skm.retrofit;

import com.dalrania.skm.model.ModelLayanan;
import com.dalrania.skm.retrofit.value.ValueAkun;
import com.dalrania.skm.retrofit.value.ValueIKM;
import com.dalrania.skm.retrofit.value.ValueNilaiJawaban;
import com.dalrania.skm.retrofit.value.ValuePekerjaan;
import com.dalrania.skm.retrofit.value.ValuePendidikan;
import com.dalrania.skm.retrofit.value.ValuePertanyaan;
import com.dalrania.skm.retrofit.value.ValuePlaystore;
import com.dalrania.skm.retrofit.value.ValueResponden;
import com.dalrania.skm.retrofit.value.ValueSaran;
import com.dalrania.skm.retrofit.value.ValueSurvei;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ServiceAPI {

    //login admin
    @FormUrlEncoded
    @POST("login")
    Call<ValueAkun> login(@Field("username") String username,
                          @Field("password") String password);

    //view play store
    @GET("showVersion")
    Call<ArrayList<ValuePlaystore>> getPlaystore();

    //get instansi
    @FormUrlEncoded
    @POST("showIKM")
    Call<ValueIKM> getIKM(@Field("dinas_id")
                                  Integer idInstansi);

    //get layanan
    @FormUrlEncoded
    @POST("showLayanan")
    Call<ArrayList<ModelLayanan>> getLayanan(@Field("dinas_id")
                                    Integer dinasID);

    //get pekerjaan
    @GET("showPekerjaan")
    Call<ArrayList<ValuePekerjaan>> getPekerjaan();

    //get pendidikan
    @GET("showPendidikan")
    Call<ArrayList<ValuePendidikan>> getPendidikan();

    //get pertanyaan
    @FormUrlEncoded
    @POST("showPertanyaan")
    Call<ArrayList<ValuePertanyaan>> getPertanyaan(@Field("layanan_id")
                                    Integer id_layanan);

    //get nilai jawaban
    @FormUrlEncoded
    @POST("showNilaiJawaban")
    Call<ValueNilaiJawaban> getNilaiJawaban(@Field("pertanyaan_id")
                                    String id_pertanyaan,
                                            @Field("nm_jawaban")
                                    String nm_jawaban);

    //send responden
    @FormUrlEncoded
    @POST("storeResponden")
    Call<ValueResponden> sendResponden(@Field("dinas_id")
                                               Integer dinasID,
                                       @Field("layanan_id")
                                               Integer id_layanan,
                                       @Field("jk")
                                               String jk,
                                       @Field("usia")
                                               String usia,
                                       @Field("nik")
                                               String nik,
                                       @Field("pendidikan_id")
                                               String pendidikan_responden,
                                       @Field("pekerjaan_id")
                                               String pekerjaan_responden,
                                       @Field("device")
                                               String device);

    //send jawaban
    @FormUrlEncoded
    @POST("storeJawaban")
    Call<ValueSurvei> sendSurvei(@Field("dinas_id")
                                         String dinasID,
                                 @Field("layanan_id")
                                         String id_layanan,
                                 @Field("responden_id")
                                         String id_responden,
                                 @Field("unsurPelayanan")
                                         String unsurPelayanan,
                                 @Field("pertanyaanResponden")
                                         String pertanyaanResponden,
                                 @Field("jawabanResponden")
                                         String jawabanResponden,
                                 @Field("total")
                                         String total,
                                 @Field("saran_responden")
                                         String saran);

    //send saran
    @FormUrlEncoded
    @POST("saran")
    Call<ValueSaran> sendSaran(@Field("id_layanan")
                                       Integer id_layanan,
                               @Field("id_responden")
                                       Integer id_responden,
                               @Field("saran")
                                       String saran,
                               @Field("token")
                                       String token);
}
