/*
 * Declares the Retrofit HTTP endpoints. One form-encoded POST submits a sign-up record as named
 * fields and returns a SignupData. The GET calls return lookup lists as untyped JsonElement trees,
 * and several of them take an id as a path segment.
 */
package upud.urban.schememonitoring.Retrofit;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import upud.urban.schememonitoring.model.SignupData;

public interface ApiInterface {
    /**
     * Each argument is sent as a form field under the quoted key. All ten are Strings, so the
     * caller must turn numeric ids into text first.
     */
    @FormUrlEncoded
    @POST("/api/SignUp")
    Call<SignupData> signUp(@Field("Person_Name") String Name,
                            @Field("Person_Mobile") String Mobil,
                            @Field("District_Id") String Dis_id,
                            @Field("ULB_Id") String ulb_id,
                            @Field("Zone_Id") String zonId,
                            @Field("Circle_Id") String Cir_id,
                            @Field("Division_Id") String divison,
                            @Field("Department_Id") String dept,
                            @Field("Designation_Id") String desgn,
                            @Field("Client_Code") String clntcd
    );
    /**
     * Unlike the other paths, this one has no leading slash, so Retrofit resolves it against the
     * base URL's own path instead of the host root.
     */
    @GET("ClientInfo")
    Call<JsonElement> getClientInfoJSONlist();
    @GET("/api/District")
    Call<JsonElement> getdistrictlist();
    /**
     * The id fills the {id} segment; for example, id "5" requests /api/ULB/5.
     */
    @GET("/api/ULB/{id}")
    Call<JsonElement> getUlblist(@Path("id") String id);
    @GET("/api/Zone")
    Call<JsonElement> getZonelist();
    @GET("/api/Circle/{id}")
    Call<JsonElement> getcirclelist(@Path("id") String id);
    @GET("/api/Division/{id}")
    Call<JsonElement> getdivisionlist(@Path("id") String id);
    @GET("/api/Department")
    Call<JsonElement> getDiprtmentlist();
    @GET("/api/Designation")
    Call<JsonElement> getDesignationlist();
}
