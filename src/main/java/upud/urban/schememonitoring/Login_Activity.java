/*
 * Signs a user in by mobile number: it checks that the number has 10 digits and posts it to the
 * server chosen in a client spinner. On success it stores the returned role, area and OTP data and
 * opens the OTP screen. onCreate builds the location request and GoogleApiClient, checks the
 * location permission and wires the login button and spinner. It then starts a Retrofit call whose
 * list of clients fills the spinner. Choosing a spinner item writes the type and base URL into
 * Pref, which the Logindetails background task later reads to build its URL. While connected,
 * fused-location updates copy latitude and longitude into the shared Applicationcontroller.
 */
package upud.urban.schememonitoring;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import upud.urban.schememonitoring.Adapter.SpinnerCliniInfo_Adapter;
import upud.urban.schememonitoring.Const.JsonParser;
import upud.urban.schememonitoring.Const.Pref;
import upud.urban.schememonitoring.Const.ServerApi;
import upud.urban.schememonitoring.Const.TypefaceUtil;
import upud.urban.schememonitoring.Retrofit.ApiClient;
import upud.urban.schememonitoring.Retrofit.ApiInterface;
import upud.urban.schememonitoring.model.Spinner_ClientInfo;

/**
 * The activity itself is the GoogleApiClient connection and failure listener and the
 * fused-location listener, so buildGoogleApiClient and startLocationUpdates pass this.
 */
public class Login_Activity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        ResultCallback<Status>
        ,LocationListener{

    EditText edit_mobile;
    Button buttonlogin;
    /**
     * The Application object is shared with other screens; location and login results are written
     * into it, not passed by Intent.
     */
    Applicationcontroller applicationcontroller;
    private SharedPreferences mSharedPreferences;
    private ArrayList<Geofence> mGeofenceList;
    private boolean mGeofencesAdded;
    private ArrayList<Spinner_ClientInfo> clientinfoArrayList;
    private PendingIntent mGeofencePendingIntent;
    private static final String BROADCAST_ACTION = "android.location.PROVIDERS_CHANGED";
    protected GoogleApiClient mGoogleApiClient;
    private static final int ACCESS_FINE_LOCATION_INTENT_ID = 3;
    private Button mAddGeofencesButton;
    private Button mRemoveGeofencesButton;
    private Location mLastLocation;
    /**
     * Gates the login button: login is refused only while this is 0. It starts at 1, and both
     * spinner branches set it to 1 again.
     */
    int selectdev=1;

    private LocationRequest mLocationRequest;

    private static final int REQUEST_CHECK_SETTINGS = 1;
    /**
     * Written by Logindetails on its background thread and shown as the toast text in
     * onPostExecute when the status is -3.
     */
    String Error_Message;
    /**
     * Captured on the main thread at click time and read later by the background tasks to build
     * the request body.
     */
    String number;
    SharedPreferences sharedPreferences;
    /**
     * Values of the selected spinner row, taken from its text views in onItemSelected.
     */
    String clientUrl,clientId;
    Spinner spinner_loginAs;

    String textMobileNetworkStatus,textKernelVersion, textBasebandVersion,textDeviceName,textModel,textManufacture,textSerial,textOSVersion,textBuildNumber;
    TextView text_location;

    CheckBox checkbox_urbundevelopment,checkbox_jalnigam;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getSupportActionBar().hide();
        applicationcontroller=(Applicationcontroller)getApplication();
        final TypefaceUtil fontChanger = new TypefaceUtil(getAssets(), "fonts/" + ServerApi.FONT_DASHBOARDBOLD);
        fontChanger.replaceFonts((LinearLayout) findViewById(R.id.layout_login));

        edit_mobile = findViewById(R.id.edit_mobile);
        buttonlogin = findViewById(R.id.button_login);

        /*=========================   LOCATION  ====================================*/
        createLocationRequest();
        buildGoogleApiClient();
        // Permission and settings checks run before the client list is fetched, so the system
        // dialogs can appear while the spinner is still empty.
        checkPermissions();

        buttonlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The raw text is kept as typed; only its length is checked, so any 10 characters,
                // digits or not, pass to the server.
                number = edit_mobile.getText().toString();

                // The checks run in order: empty text, then length not exactly 10, then department
                // flag. Each failure shows one toast and returns without starting a request.
                if(edit_mobile.getText().toString().length()>0){
                    if(edit_mobile.getText().toString().length()==10) {
                        if(selectdev==0){
                            Toast.makeText(getApplicationContext(), "Select Department Type", Toast.LENGTH_LONG).show();
                        }
                        else{
                            // A new task instance is needed for each click because an AsyncTask
                            // can run only once.
                            new Logindetails().execute();
                        }
                    }
                    else{
                        Toast.makeText(getApplicationContext(), "Enter 10 digit Mobile Number", Toast.LENGTH_LONG).show();
                    }
                }else{
                    Toast.makeText(getApplicationContext(), "Enter Mobile Number", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Sets type "1" as the default before any spinner selection. The base URL, however, is
        // only written once an item is selected.
        Pref.saveType(getApplicationContext(),"1");
        spinner_loginAs=(Spinner)findViewById(R.id.spinner_loginAs);
        spinner_loginAs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // The id and URL are read back from the row's text_url and text_did views, not
                // from clientinfoArrayList. This relies on the adapter writing them into those
                // views.
                clientUrl=((TextView)parentView.findViewById(R.id.text_url)).getText().toString();
                clientId=((TextView)parentView.findViewById(R.id.text_did)).getText().toString();
                Log.d("ClientDtata",clientId+" /// -- "+clientUrl);
                // Client id "1" gives type "1", and any other id, e.g. "3", gives type "2". Both
                // branches save the row's URL as the base URL that Logindetails posts to.
                if(clientId.equalsIgnoreCase("1")){
                    Pref.saveType(getApplicationContext(),"1");
                    Pref.saveBASEURL(getApplicationContext(),""+clientUrl);
                    selectdev=1;
                }
                else{
                    Pref.saveType(getApplicationContext(),"2");
                    Pref.saveBASEURL(getApplicationContext(),""+clientUrl);
                    selectdev=1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        TextView text_signup=(TextView)findViewById(R.id.text_signup);
        text_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() drops the login screen, so Back from sign-up does not return here.
                Intent intent=new Intent(Login_Activity.this,SignUp.class);
                startActivity(intent);
                finish();
            }
        });
        // Runs last, after the spinner listener is attached, so the selection that follows
        // setAdapter is handled.
        fetchClientInfo();
    }

    /**
     * Builds the login body as a one-key JSON object, {"Person_Mobile": number}, serialized to a
     * string. A JSONException is only logged, and the string is still returned.
     */
    public String Paracode(String number) {

        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("Person_Mobile",number);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonParam.toString();
    }
    /**
     * Builds the same one-key body as Paracode; LogindetailsJal posts it to its own endpoint.
     */
    public String Paracodejal(String number) {

        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("Person_Mobile",number);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonParam.toString();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * From Android 6.0 (API 23), fine location is a runtime permission. If it is missing, only the
     * request is made and the settings dialog is not opened from here. Otherwise, or on older
     * versions, the location settings check runs.
     */
    private void checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionLocation = ContextCompat.checkSelfPermission(this,
                    android.Manifest.permission.ACCESS_FINE_LOCATION);
            if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
                requestLocationPermission();
            } else {
                showSettingDialog();
            }
        } else {
            showSettingDialog();
        }
    }

    // Requests the fine location permission
    private void requestLocationPermission() {
        // Both branches send the same request with code ACCESS_FINE_LOCATION_INTENT_ID, so no
        // rationale is shown before the system prompt.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION)) {

            ActivityCompat
                    .requestPermissions(
                            this,
                            new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                            ACCESS_FINE_LOCATION_INTENT_ID);
        } else {
            ActivityCompat
                    .requestPermissions(
                            this,
                            new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                            ACCESS_FINE_LOCATION_INTENT_ID);
        }
    }

    // function for Location Setting ON
    private void showSettingDialog() {
        // This is the only place the client is connected, so location updates start only after
        // this method has run.
        mGoogleApiClient.connect();
        // Replaces the request from createLocationRequest with a 30 s interval and a 5 s fastest
        // interval. Connection callbacks come later on the main thread, so onConnected uses this
        // request.
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(30 * 1000);
        mLocationRequest.setFastestInterval(5 * 1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);
        // setAlwaysShow makes the resolution dialog offer to turn location on directly rather than
        // only pointing to system settings.
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                result.getLocationSettingsStates();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        break;
                    // The system dialog returns its answer through onActivityResult with
                    // REQUEST_CHECK_SETTINGS.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            status.startResolutionForResult(Login_Activity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                        break;
                    // SUCCESS and SETTINGS_CHANGE_UNAVAILABLE are both left as they are; in the
                    // second case location may stay off and no coordinates are stored.
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        break;
                }
            }
        });
    }

    // function for Location Setting State
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("Settings", "Result OK");
        Log.d("Settings", "Result OK");

        // Only the settings dialog result is handled; other request codes fall through untouched.
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:

                Log.d("Settings", "Result OK");
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        Log.d("Settings", "Result OK");
                        break;
                    // If the user declines to turn location on, the login screen closes. This
                    // screen can stay open only with location settings accepted or not asked for.
                    case Activity.RESULT_CANCELED:
                        Log.d("Settings", "Result Cancel");
                        finish();
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Built before checkPermissions so that showSettingDialog can call connect() on a non-null
     * client.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }
    @Override
    public void onConnected(Bundle bundle) {
        // Updates are requested only when a last known location exists. If the device has none
        // yet, no updates start and the coordinates in Applicationcontroller stay unset.
        mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        if (mLastLocation != null) {
            startLocationUpdates();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    protected void startLocationUpdates() {
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
    }

    protected void createLocationRequest() {
        // 1,000,000 ms is about 16.7 minutes between updates, and faster updates are accepted down
        // to 10 s.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(1000000);
        mLocationRequest.setFastestInterval(10000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Coordinates are stored as strings by concatenation, e.g. latitude 26.85 becomes "26.85",
        // for other screens to read from the Application object.
        mLastLocation = location;
        applicationcontroller.setLatitude(""+mLastLocation.getLatitude());
        applicationcontroller.setLongitude(""+mLastLocation.getLongitude());
    }

    /**
     * No handling: a failed connection leaves no location updates and no message to the user.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onResult(Status status) {

    }

    /* Get Client Info Starts */
    private void fetchClientInfo() {
        // The client list comes from a fixed host, not from the Pref base URL, because that URL is
        // only known after a client is picked.
        ApiInterface apiService = ApiClient.getClientdynamic(ServerApi.host("https://api.schememonitor.example/api/")).create(ApiInterface.class);
        Call<JsonElement> call = apiService.getClientInfoJSONlist();
        // enqueue runs the request in the background, and Retrofit delivers the callbacks on the
        // main thread on Android, so ClientInfoJSON can touch the spinner directly.
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                String jsonresponse;
                Log.d("TAG", "fetchDistrict" + new Gson().toJson(response.body()));
                // An HTTP error or empty body leaves the spinner without items, and then no base
                // URL is saved.
                if (response.isSuccessful() && response.body() != null) {
                    jsonresponse = response.body().toString();
                    ClientInfoJSON(jsonresponse);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Failure is only logged; the spinner stays empty with no retry.
                Log.d("TAG", "onFailure: " + t.toString());
            }
        });
    }
    private void ClientInfoJSON(String response) {
        try {

            // Expects a top-level JSON array of objects with Client_Info_Id, Client_Info_Code and
            // Client_Info_Base_URL. A missing key throws JSONException and discards the whole
            // list, because the adapter is only set after the loop.
            JSONArray dataArray = new JSONArray(response);
            clientinfoArrayList = new ArrayList<>();
            for (int i = 0; i < dataArray.length(); i++) {
                Spinner_ClientInfo spinnerModel = new Spinner_ClientInfo();
                JSONObject dataobj = dataArray.getJSONObject(i);
                spinnerModel.setid(dataobj.getString("Client_Info_Id"));
                spinnerModel.setname(dataobj.getString("Client_Info_Code"));
                spinnerModel.setUrl(dataobj.getString("Client_Info_Base_URL"));

                Log.d("spihner",dataobj.getString("Client_Info_Code"));
                clientinfoArrayList.add(spinnerModel);
            }
            Resources res = getResources();
            SpinnerCliniInfo_Adapter spinnerArrayAdapter = new SpinnerCliniInfo_Adapter(this, R.layout.spinner_client_item, clientinfoArrayList, res);
            // Setting the adapter makes the spinner select its first item, which fires
            // onItemSelected and saves that client's URL as the base URL.
            spinner_loginAs.setAdapter(spinnerArrayAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /* Get Client Info Ends */
    private class Logindetails extends AsyncTask<String, String, Integer> {
        /**
         * The dialog made in the constructor is replaced by the one that onPreExecute shows;
         * onPostExecute dismisses the shown one.
         */
        ProgressDialog progressDialog;

        public Logindetails() {
            progressDialog = new ProgressDialog(Login_Activity.this);
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(Login_Activity.this, "", "Please Wait...", true);
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            // Result codes read by onPostExecute are -2 for no response, -3 for a short or
            // non-success reply, and 1 for success. A JSONException leaves -2, so bad JSON is
            // reported as a connection problem.
            int status = -2;
            JsonParser jsonParser = new JsonParser(getApplicationContext());

            String JsonResponse = jsonParser.executePost(Pref.getBaseurl(getApplicationContext()) + "/api/Registration", Paracode(number), "1");
            if (JsonResponse != null) {
                // Replies of 5 characters or fewer are treated as failures without parsing.
                // Error_Message is then not set in this run and keeps an earlier value or null.
                if (JsonResponse.length() > 5) {
                    try {
                        JSONObject object = new JSONObject(JsonResponse);
                        String responsedata = object.getString("response");
                        // Read before the success check, so a failure reply must still carry both
                        // "response" and "Error_Message", or a JSONException occurs.
                        Error_Message = object.getString("Error_Message");
                        if (responsedata.equalsIgnoreCase("success")) {
                            String Person_Id=object.getString("Person_Id");
                            String Person_Mobile=object.getString("Person_Mobile");
                            // Each getString throws if its key is missing, so the success reply
                            // must carry every listed key even when the value is not kept.
                            object.getString("Person_Email");
                            String OTP=object.getString("OTP");
                            String ULB_Id=object.getString("ULB_Id");
                            String District_Id=object.getString("District_Id");
                            String Role_ULB=object.getString("Role_ULB");
                            String Role_Inspection=object.getString("Role_Inspection");
                            String Role_Vendor=object.getString("Role_Vendor");
                            String FinancialYear_Id=object.getString("FinancialYear_Id");

                            /* User Role Data Starts  */
                            String ULB_Name = object.getString("ULB_Name");
                            String District_Name = object.getString("District_Name");
                            String Department_Id = object.getString("Department_Id");
                            String Department_Name = object.getString("Department_Name");
                            String Designation_Id = object.getString("Designation_Id");
                            String Designation_Name = object.getString("Designation_Name");
                            String Person_Name = object.getString("Person_Name");

                            String Zone_Id = object.getString("Zone_Id");
                            String Zone_Name = object.getString("Zone_Name");
                            String Circle_Id = object.getString("Circle_Id");
                            String Circle_Name = object.getString("Circle_Name");
                            String Division_Id = object.getString("Division_Id");
                            String Division_Name = object.getString("Division_Name");
                            String Base_URL=object.getString("Base_URL");
                            /* User Role Data Ends  */

                            Pref.saveIP(getApplicationContext(),Base_URL);
                            // Role and area names are saved in preferences, so they outlast the
                            // process. The IDs and OTP below go partly to preferences and partly
                            // to the in-memory Application object.
                            Pref.UserRoleData(getApplicationContext(), ULB_Name, District_Name, Department_Id, Department_Name, Designation_Id, Designation_Name, Person_Name, Zone_Id, Zone_Name, Circle_Id, Circle_Name, Division_Id, Division_Name);

                            // The OTP is kept only in memory on the Application object, not in
                            // preferences.
                            applicationcontroller.setOTP(OTP);
                            applicationcontroller.setRole_ULB(Role_ULB);
                            applicationcontroller.setRole_Inspection(Role_Inspection);
                            applicationcontroller.setRole_Vendor(Role_Vendor);
                            applicationcontroller.setuser_id(Person_Id);
                            applicationcontroller.setFinancialYear_Id(FinancialYear_Id);
                            applicationcontroller.setMobilenumber(Person_Mobile);

                            Pref.saveULBID(getApplicationContext(),ULB_Id);
                            Pref.saveDistId(getApplicationContext(),District_Id);
                            Pref.saveULBType(getApplicationContext(),Division_Id);
                            status =1;
                        } else {
                            status =-3;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    status = -3;
                }
            } else {
                status = -2;
            }

            return status;
        }

        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);
            // Dismissed before the switch so every outcome, including an unknown status, removes
            // the dialog.
            progressDialog.dismiss();
            switch (s) {
                case -2:
                    Toast.makeText(getApplicationContext(), "Check mobile data connection! Please try Again", Toast.LENGTH_LONG).show();
                    break;
                case -3:
                    Toast.makeText(getApplicationContext(), Error_Message, Toast.LENGTH_LONG).show();
                    break;
                case 1:
                    // finish() keeps Back on the OTP screen from returning to this login form.
                    Intent intent=new Intent(Login_Activity.this,Otp_Activity.class);
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    }
    private class LogindetailsJal extends AsyncTask<String, String, Integer> {
        ProgressDialog progressDialog;

        public LogindetailsJal() {
            progressDialog = new ProgressDialog(Login_Activity.this);
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(Login_Activity.this, "", "Please Wait...", true);
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            int status = -2;
            JsonParser jsonParser = new JsonParser(getApplicationContext());
            // Posts to the fixed ServerApi.LOGIN_APIJAL address, not to the spinner's base URL.
            String JsonResponse = jsonParser.executePost(ServerApi.LOGIN_APIJAL, Paracodejal(number), "1");
            if (JsonResponse != null) {
                if (JsonResponse.length() > 5) {
                    try {
                        JSONObject object = new JSONObject(JsonResponse);
                        String responsedata = object.getString("response");
                        // Unlike Logindetails, Error_Message is not read, so a failed reply needs
                        // only the "response" key.
                        if (responsedata.equalsIgnoreCase("success")) {
                            String Person_Id=object.getString("Person_Id");
                            String Person_Mobile=object.getString("Person_Mobile");
                            object.getString("Person_Email");
                            String OTP=object.getString("OTP");
                            String ULB_Id=object.getString("ULB_Id");
                            // Only ULB_Id is saved to preferences here; the district value must
                            // exist in the reply but is not kept.
                            object.getString("District_Id");
                            String Role_ULB=object.getString("Role_ULB");
                            String Role_Inspection=object.getString("Role_Inspection");
                            String Role_Vendor=object.getString("Role_Vendor");
                            String FinancialYear_Id=object.getString("FinancialYear_Id");



                            applicationcontroller.setOTP(OTP);
                            applicationcontroller.setRole_ULB(Role_ULB);
                            applicationcontroller.setRole_Inspection(Role_Inspection);
                            applicationcontroller.setRole_Vendor(Role_Vendor);
                            applicationcontroller.setuser_id(Person_Id);
                            applicationcontroller.setFinancialYear_Id(FinancialYear_Id);
                            applicationcontroller.setMobilenumber(Person_Mobile);
                            Pref.saveULBID(getApplicationContext(),ULB_Id);
                            status =1;
                        } else {
                            status =-3;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    status = -3;
                }
            } else {
                status = -2;
            }

            return status;
        }

        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            switch (s) {
                case -2:
                    Toast.makeText(getApplicationContext(), "Check mobile data connection! Please try Again", Toast.LENGTH_LONG).show();
                    break;
                case -3:
                    // Any -3 result shows this fixed message rather than the server's text.
                    Toast.makeText(getApplicationContext(), "User Credentials are not Valid. Please Try Again.", Toast.LENGTH_LONG).show();
                    break;
                case 1:
                    Intent intent=new Intent(Login_Activity.this,Otp_Activity.class);
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    }

}
