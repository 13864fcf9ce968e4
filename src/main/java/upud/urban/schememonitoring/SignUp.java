/*
 * Runs a sign-up screen that collects a name, a mobile number and a chain of place, department and
 * designation choices, then posts them to a server chosen at run time. At startup it loads the
 * client list from a fixed central server into the first spinner. Choosing a client saves its type
 * and base URL through Pref, and each later request is built against that saved URL. Client id "1"
 * shows the district and ULB spinners; any other id shows zone, circle and division, and each
 * parent choice fetches its child list. The spinner listeners write the chosen ids into shared
 * fields, which Singup reads when the button is pressed; a success reply leads on to the login
 * screen.
 */
package upud.urban.schememonitoring;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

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
import upud.urban.schememonitoring.Adapter.SpinnerDep_Adapter;
import upud.urban.schememonitoring.Adapter.SpinnerDesign_Adapter;
import upud.urban.schememonitoring.Adapter.SpinnerDistrict_Adapter;
import upud.urban.schememonitoring.Adapter.SpinnerUlb_Adapter;
import upud.urban.schememonitoring.Adapter.SpinnerZone_Adapter;
import upud.urban.schememonitoring.Const.Pref;
import upud.urban.schememonitoring.Const.ServerApi;
import upud.urban.schememonitoring.Const.TypefaceUtil;
import upud.urban.schememonitoring.Const.Utility;
import upud.urban.schememonitoring.Retrofit.ApiClient;
import upud.urban.schememonitoring.Retrofit.ApiInterface;
import upud.urban.schememonitoring.model.SignupData;
import upud.urban.schememonitoring.model.Spinner_ClientInfo;
import upud.urban.schememonitoring.model.Spinner_Department;
import upud.urban.schememonitoring.model.Spinner_Designation;
import upud.urban.schememonitoring.model.Spinner_District;
import upud.urban.schememonitoring.model.Spinner_ULB;
import upud.urban.schememonitoring.model.Spinner_Zone;

public class SignUp extends AppCompatActivity {
    /**
     * Backing list for the ULB spinner. DivisionJSON also reuses it for the division rows, and
     * each parse replaces it with a fresh list.
     */
    private ArrayList<Spinner_ULB> ulbArrayList;
    /**
     * Backing list for the district spinner. CircleJSON also replaces it with the circle rows,
     * because circles are shown with the district model and adapter.
     */
    private ArrayList<Spinner_District> dirstrictArrayList;
    private ArrayList<Spinner_Zone> zoneArrayList;
    private ArrayList<Spinner_Department> departmentArrayList;
    private ArrayList<Spinner_Designation> desginArrayList;
    /**
     * Clients from the central server. Each entry carries an id, a code and a base URL.
     */
    private ArrayList<Spinner_ClientInfo> clientinfoArrayList;

    Spinner spinnerDirstrict, spinner_ulb, spinner_zone, spinner_loginAs,spinner_circle,spinner_division;
    Spinner spinner_department, spinner_designation;

    /**
     * Selected ids, filled in by the spinner listeners and sent unchanged by Singup; clientUrl is
     * the chosen client's base URL. An id stays null until its spinner first reports a selection,
     * and the client listener nulls the ids of the chain it hides.
     */
    String dirstrictId, ulb_Id, zone_Id, circle_Id, devision_Id, department_Id, designation_Id, clientId,clientUrl;
    EditText edit_name, edit_mobile;
    ProgressDialog progressDialog;
    AlertDialog.Builder builder;
    Applicationcontroller applicationcontroller;
    LinearLayout layout_ulb, layout_dirst,layout_zone,layout_circle,layout_division;
    int selectdev;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        getSupportActionBar().hide();
        // Loads a typeface from the app's fonts asset folder and hands the root sign-up layout to
        // replaceFonts.
        TypefaceUtil fontChanger = new TypefaceUtil(getAssets(), "fonts/" + ServerApi.FONT_DASHBOARDBOLD);
        fontChanger.replaceFonts((LinearLayout) findViewById(R.id.layout_signup));
        applicationcontroller = (Applicationcontroller) this.getApplication();
        spinner_loginAs = (Spinner) findViewById(R.id.spinner_loginAs);
        spinnerDirstrict = (Spinner) findViewById(R.id.spinner_district);
        spinner_ulb = (Spinner) findViewById(R.id.spinner_ulb);
        spinner_zone = (Spinner) findViewById(R.id.spinner_zone);
        spinner_circle = (Spinner) findViewById(R.id.spinner_circle);
        spinner_division = (Spinner) findViewById(R.id.spinner_division);
        edit_name = (EditText) findViewById(R.id.edit_name);
        edit_mobile = (EditText) findViewById(R.id.edit_mobile);
        spinner_department = (Spinner) findViewById(R.id.spinner_department);
        spinner_designation = (Spinner) findViewById(R.id.spinner_designation);
        layout_dirst = (LinearLayout) findViewById(R.id.layout_dirst);
        layout_ulb = (LinearLayout) findViewById(R.id.layout_ulb);
        layout_zone = (LinearLayout) findViewById(R.id.layout_zone);
        layout_circle = (LinearLayout) findViewById(R.id.layout_circle);
        layout_division = (LinearLayout) findViewById(R.id.layout_division);
        // Starts in the district/ULB layout; the client listener switches layouts once a client is
        // reported.
        layout_zone.setVisibility(View.GONE);
        layout_circle.setVisibility(View.GONE);
        layout_division.setVisibility(View.GONE);
        layout_dirst.setVisibility(View.VISIBLE);
        layout_ulb.setVisibility(View.VISIBLE);
        // Fires when a client is picked. It also fires for the first row reported after
        // ClientInfoJSON sets the adapter, so the lists for the default client load without a tap.
        spinner_loginAs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // The URL and id are read from TextViews inside the row the spinner is showing, so
                // the client row layout must contain text_url and text_did.
                clientUrl = ((TextView) parentView.findViewById(R.id.text_url)).getText().toString();
                clientId=((TextView) parentView.findViewById(R.id.text_did)).getText().toString();
                // A row whose text_did is "1" takes the district/ULB chain and saves type "1". Any
                // other id, for example "2" or "5", takes the zone/circle/division chain and saves
                // type "2".
                if(clientId.equalsIgnoreCase("1")) {
                    Pref.saveType(getApplicationContext(),"1");
                    // The base URL has to be saved before the fetches below, because each of them
                    // builds its client from Pref.getBaseurl.
                    Pref.saveBASEURL(getApplicationContext(), clientUrl + "");
                    selectdev = 1;
                    // the other chain's ids go back to unset, so only this chain's are sent
                    zone_Id = circle_Id = devision_Id = null;
                    layout_zone.setVisibility(View.GONE);
                    layout_circle.setVisibility(View.GONE);
                    layout_division.setVisibility(View.GONE);
                    layout_dirst.setVisibility(View.VISIBLE);
                    layout_ulb.setVisibility(View.VISIBLE);
                    // Department and designation lists load for both kinds of client. The district
                    // list cascades into fetchULB once its first row is reported.
                    fetchDistrict();
                    fetchDepartment();
                    fetchDesignation();
                }
                else
                    {
                    Pref.saveType(getApplicationContext(),"2");
                    Pref.saveBASEURL(getApplicationContext(), clientUrl + "");
                    selectdev = 1;
                    // Clears the district chain's ids, so a zone-type sign-up sends them as null.
                    dirstrictId = ulb_Id = null;
                    layout_zone.setVisibility(View.VISIBLE);
                    layout_circle.setVisibility(View.VISIBLE);
                    layout_division.setVisibility(View.VISIBLE);
                    layout_dirst.setVisibility(View.GONE);
                    layout_ulb.setVisibility(View.GONE);
                    // A zone choice leads on to circles, and a circle choice leads on to
                    // divisions, through the listeners below.
                    fetchZone();
                    fetchDepartment();
                    fetchDesignation();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
        // Each district choice fetches the ULB list for that district again and replaces the ULB
        // spinner's adapter.
        spinnerDirstrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // The id must be stored before fetchULB runs, because fetchULB reads dirstrictId
                // when it builds its request.
                dirstrictId = ((TextView) parentView.findViewById(R.id.text_did)).getText().toString();
                fetchULB();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
        spinner_ulb.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Only records the id, since ULB is the last step of the district chain.
                ulb_Id = ((TextView) parentView.findViewById(R.id.text_uid)).getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
        spinner_zone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // The id is stored first because fetchCircle reads zone_Id. A new zone replaces
                // the circle list, and the first circle reported then reloads the divisions, so
                // the circle and division ids follow the zone.
                zone_Id = ((TextView) parentView.findViewById(R.id.text_zid)).getText().toString();
                fetchCircle();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
        spinner_circle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Circles are shown with the district adapter and row layout, so the circle id
                // sits in text_did.
                circle_Id = ((TextView) parentView.findViewById(R.id.text_did)).getText().toString();
                fetchDivision();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
        spinner_division.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Division rows use the ULB row layout, so the division id is read from text_uid.
                devision_Id = ((TextView) parentView.findViewById(R.id.text_uid)).getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
        spinner_department.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Only records the id; department does not depend on any other spinner.
                department_Id = ((TextView) parentView.findViewById(R.id.text_depid)).getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
        spinner_designation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Only records the id; designation does not depend on any other spinner.
                designation_Id = ((TextView) parentView.findViewById(R.id.text_desgid)).getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
        // The sign-up button checks the two text fields, then hands off to Singup.
        Button button_signup = (Button) findViewById(R.id.button_signup);
        button_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check uses the trimmed text that Singup sends, so input of only spaces is
                // refused. Spinner selections are not checked, so an id whose list has not loaded
                // yet is still null when sent.
                if (edit_name.getText().toString().trim().length() == 0) {
                    Toast.makeText(getApplicationContext(), "Enter name", Toast.LENGTH_LONG).show();
                } else if (edit_mobile.getText().toString().trim().length() == 0) {
                    Toast.makeText(getApplicationContext(), "Enter Mobile", Toast.LENGTH_LONG).show();
                } else {
                    Singup();
                }
            }
        });
        // Starts the whole chain. The client list must arrive before any other list can load,
        // because the other requests use the base URL saved when a client is selected.
        fetchClientInfo();

    }

    /**
     * Posts the form to the chosen client's server. The ids are read from the fields at call time,
     * so a list that is still loading sends its previous or null id. The progress dialog is
     * dismissed on every path of the callback.
     */
    private void Singup() {
        progressDialog = Utility.showProgressDialog(SignUp.this);
        // Builds a client for each call on the base URL saved when the client was chosen.
        final ApiInterface apiService = ApiClient.getClientdynamic(Pref.getBaseurl(getApplicationContext())).create(ApiInterface.class);
        final String name = edit_name.getText().toString().trim();
        final String mobile = edit_mobile.getText().toString().trim();
        // ApiInterface.signUp fixes the argument order: name, mobile, district, ULB, zone, circle,
        // division, department, designation, client id. The ids of the hidden chain are null.
        Call<SignupData> call = apiService.signUp(
                name,mobile,dirstrictId,ulb_Id,zone_Id,circle_Id,devision_Id,department_Id,designation_Id,clientId);
        call.enqueue(new Callback<SignupData>() {
            @Override
            public void onResponse(Call<SignupData> call, Response<SignupData> response) {
                // Logs the body as JSON before any check, so a null body is logged as null.
                Log.e("TAG", "singnupdata: " + new Gson().toJson(response.body()));
                if (response.isSuccessful() && response.body() != null) {
                    String jsonresponse = response.body().toString();
                    Log.e("TAG", jsonresponse);
                    progressDialog.dismiss();
                    // The server reports the outcome in Error_Message. The text Success, in any
                    // letter case, means the account was created; any other text is shown to the
                    // user in a toast.
                    if(response.body().getError_Message().equalsIgnoreCase("Success")){
                        accountCreatedAlert();
                    }
                    else {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(),response.body().getError_Message(),Toast.LENGTH_LONG).show();
                    }
                } else {
                    // An HTTP error or an empty body only closes the progress dialog and shows no
                    // message.
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // On a network or conversion failure the error is logged and the dialog closed.
                // The form keeps its values, so the user can press the button again.
                Log.e("TAG", "onFailure: " + t.toString());
                progressDialog.dismiss();
            }
        });
    }
    /**
     * Shown only after a Success reply.
     */
    private void accountCreatedAlert(){
        builder = new AlertDialog.Builder(this);
        builder.setTitle("Account Created Successfully");
        // The dialog cannot be cancelled, so Back or a tap outside does not dismiss it; Login is
        // the only way out.
        builder.setMessage("Please login with mobile number")
                .setCancelable(false)
                .setPositiveButton("Login", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                        Intent intent = new Intent(getApplicationContext(),Login_Activity.class);
                        // CLEAR_TASK together with NEW_TASK starts the login screen in a fresh
                        // task, which removes this sign-up screen from the back stack.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });


        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * This request cannot use the Pref base URL, because that URL is only saved once a client is
     * chosen from the list loaded here.
     */
    private void fetchClientInfo() {
        // client list always comes from the fixed central server
        final ApiInterface apiService = ApiClient.getClientdynamic(ServerApi.host("https://api.portal.example/api/")).create(ApiInterface.class);
        Call<JsonElement> call = apiService.getClientInfoJSONlist();
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call call, Response response) {
                Log.e("TAG", "fetchDistrict" + new Gson().toJson(response.body()));
                // If this request fails or the body is empty, the client spinner stays empty. No
                // other list then loads, and every sign-up id stays null.
                if (response.isSuccessful() && response.body() != null) {
                    String jsonresponse = response.body().toString();
                    ClientInfoJSON(jsonresponse);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.e("TAG", "onFailure: " + t.toString());
            }
        });
    }

    /**
     * Turns the JSON array of clients into spinner rows. A body that is not an array, or an item
     * missing one of the three keys, throws JSONException. The exception is printed and the
     * spinner keeps its earlier adapter, or none.
     */
    private void ClientInfoJSON(String response) {
        try {
            // response is the JsonElement's JSON text, parsed again here with org.json.
            JSONArray dataArray = new JSONArray(response);
            clientinfoArrayList = new ArrayList<Spinner_ClientInfo>();
            for (int i = 0; i < dataArray.length(); i++) {
                Spinner_ClientInfo spinnerModel = new Spinner_ClientInfo();
                JSONObject dataobj = dataArray.getJSONObject(i);
                spinnerModel.setid(dataobj.getString("Client_Info_Id"));
                spinnerModel.setname(dataobj.getString("Client_Info_Code"));
                // Client_Info_Base_URL becomes the row's URL. The client listener later reads it
                // back through text_url and saves it as the base URL.
                spinnerModel.setUrl(dataobj.getString("Client_Info_Base_URL"));
                clientinfoArrayList.add(spinnerModel);
            }
            Resources res = getResources();
            SpinnerCliniInfo_Adapter spinnerArrayAdapter = new SpinnerCliniInfo_Adapter(this, R.layout.spinner_client_item, clientinfoArrayList, res);
            // Setting the adapter makes the spinner report its first row, which runs the client
            // listener.
            spinner_loginAs.setAdapter(spinnerArrayAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads districts from the chosen client's server; only the client-id "1" branch calls it.
     */
    private void fetchDistrict() {
        final ApiInterface apiService = ApiClient.getClientdynamic(Pref.getBaseurl(getApplicationContext())).create(ApiInterface.class);
        Call<JsonElement> call = apiService.getdistrictlist();
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call call, Response response) {
                Log.e("TAG", "fetchDistrict" + new Gson().toJson(response.body()));
                if (response.isSuccessful() && response.body() != null) {
                    String jsonresponse = response.body().toString();
                    DistrictJSON(jsonresponse);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.e("TAG", "onFailure: " + t.toString());
            }
        });
    }

    /**
     * Builds district rows from M_Jurisdiction_Id and Jurisdiction_Name. An empty array gives an
     * empty spinner; the listeners then set no id, so dirstrictId keeps its last value and the ULB
     * list is not reloaded.
     */
    private void DistrictJSON(String response) {
        try {
            JSONArray dataArray = new JSONArray(response);
            // The field is replaced before parsing. A JSONException part way through leaves it
            // holding the rows read so far, while the spinner keeps its old adapter.
            dirstrictArrayList = new ArrayList<Spinner_District>();
            for (int i = 0; i < dataArray.length(); i++) {
                Spinner_District spinnerModel = new Spinner_District();
                JSONObject dataobj = dataArray.getJSONObject(i);
                spinnerModel.setid(dataobj.getString("M_Jurisdiction_Id"));
                spinnerModel.setname(dataobj.getString("Jurisdiction_Name"));
                dirstrictArrayList.add(spinnerModel);
            }
            Resources res = getResources();
            SpinnerDistrict_Adapter spinnerArrayAdapter = new SpinnerDistrict_Adapter(this, R.layout.spinner_dirst_item, dirstrictArrayList, res);
            spinnerDirstrict.setAdapter(spinnerArrayAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the ULBs of the district held in dirstrictId at call time.
     */
    private void fetchULB() {
        final ApiInterface apiService = ApiClient.getClientdynamic(Pref.getBaseurl(getApplicationContext())).create(ApiInterface.class);
        Call<JsonElement> call = apiService.getUlblist(dirstrictId);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call call, Response response) {
                Log.e("TAG", "fetchDistrict" + new Gson().toJson(response.body()));
                if (response.isSuccessful() && response.body() != null) {
                    String jsonresponse = response.body().toString();
                    ULBJSON(jsonresponse);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.e("TAG", "onFailure: " + t.toString());
            }
        });
    }

    /**
     * Replaces the ULB rows. The first row of the new adapter sets ulb_Id through the ULB
     * listener.
     */
    private void ULBJSON(String response) {
        try {
            JSONArray dataArray = new JSONArray(response);
            ulbArrayList = new ArrayList<Spinner_ULB>();
            for (int i = 0; i < dataArray.length(); i++) {
                Spinner_ULB spinnerModel = new Spinner_ULB();
                JSONObject dataobj = dataArray.getJSONObject(i);
                // ULB_Id ends up in text_uid, which the ULB listener reads.
                spinnerModel.setid(dataobj.getString("ULB_Id"));
                spinnerModel.setname(dataobj.getString("ULB_Name"));
                ulbArrayList.add(spinnerModel);
            }
            Resources res = getResources();
            SpinnerUlb_Adapter spinnerArrayAdapter = new SpinnerUlb_Adapter(this, R.layout.spinner_ulb_item, ulbArrayList, res);
            spinner_ulb.setAdapter(spinnerArrayAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Loads every zone, with no parent id; only the branch for clients other than id "1" calls it.
     */
    private void fetchZone() {
        final ApiInterface apiService = ApiClient.getClientdynamic(Pref.getBaseurl(getApplicationContext())).create(ApiInterface.class);
        Call<JsonElement> call = apiService.getZonelist();
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call call, Response response) {
                Log.e("TAG", "fetchDistrict" + new Gson().toJson(response.body()));
                if (response.isSuccessful() && response.body() != null) {
                    String jsonresponse = response.body().toString();
                    ZoneJSON(jsonresponse);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.e("TAG", "onFailure: " + t.toString());
            }
        });
    }
    /**
     * Builds zone rows from Zone_Id and Zone_Name; the first row reported starts fetchCircle.
     */
    private void ZoneJSON(String response) {
        try {
            JSONArray dataArray = new JSONArray(response);
            zoneArrayList = new ArrayList<Spinner_Zone>();
            for (int i = 0; i < dataArray.length(); i++) {
                Spinner_Zone spinnerModel = new Spinner_Zone();
                JSONObject dataobj = dataArray.getJSONObject(i);
                spinnerModel.setid(dataobj.getString("Zone_Id"));
                spinnerModel.setname(dataobj.getString("Zone_Name"));
                zoneArrayList.add(spinnerModel);
            }
            Resources res = getResources();
            SpinnerZone_Adapter spinnerArrayAdapter = new SpinnerZone_Adapter(this, R.layout.spinner_zone_item, zoneArrayList, res);
            spinner_zone.setAdapter(spinnerArrayAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Requests the circles of the zone_Id that the zone listener set just before calling.
     */
    private void fetchCircle() {
        final ApiInterface apiService = ApiClient.getClientdynamic(Pref.getBaseurl(getApplicationContext())).create(ApiInterface.class);
        Call<JsonElement> call = apiService.getcirclelist(zone_Id);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call call, Response response) {
                Log.e("TAG", "fetchDistrict" + new Gson().toJson(response.body()));
                if (response.isSuccessful() && response.body() != null) {
                    String jsonresponse = response.body().toString();
                    CircleJSON(jsonresponse);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.e("TAG", "onFailure: " + t.toString());
            }
        });
    }
    /**
     * Circle rows are stored as Spinner_District objects in dirstrictArrayList and shown with the
     * district adapter, so their ids land in text_did. Because the field is shared, this replaces
     * whatever DistrictJSON last built.
     */
    private void CircleJSON(String response) {
        try {
            JSONArray dataArray = new JSONArray(response);
            dirstrictArrayList = new ArrayList<Spinner_District>();
            for (int i = 0; i < dataArray.length(); i++) {
                Spinner_District spinnerModel = new Spinner_District();
                JSONObject dataobj = dataArray.getJSONObject(i);
                spinnerModel.setid(dataobj.getString("Circle_Id"));
                spinnerModel.setname(dataobj.getString("Circle_Name"));
                dirstrictArrayList.add(spinnerModel);
            }
            Resources res = getResources();
            SpinnerDistrict_Adapter spinnerArrayAdapter = new SpinnerDistrict_Adapter(this, R.layout.spinner_dirst_item, dirstrictArrayList, res);
            spinner_circle.setAdapter(spinnerArrayAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Requests the divisions of the circle held in circle_Id.
     */
    private void fetchDivision() {
        final ApiInterface apiService = ApiClient.getClientdynamic(Pref.getBaseurl(getApplicationContext())).create(ApiInterface.class);
        Call<JsonElement> call = apiService.getdivisionlist(circle_Id);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call call, Response response) {
                Log.e("TAG", "fetchDistrict" + new Gson().toJson(response.body()));
                if (response.isSuccessful() && response.body() != null) {
                    String jsonresponse = response.body().toString();
                    DivisionJSON(jsonresponse);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.e("TAG", "onFailure: " + t.toString());
            }
        });
    }
    /**
     * Division rows reuse Spinner_ULB, ulbArrayList and the ULB adapter, so the Division_Id lands
     * in text_uid, where the division listener reads it.
     */
    private void DivisionJSON(String response) {
        try {
            JSONArray dataArray = new JSONArray(response);
            ulbArrayList = new ArrayList<Spinner_ULB>();
            for (int i = 0; i < dataArray.length(); i++) {
                Spinner_ULB spinnerModel = new Spinner_ULB();
                JSONObject dataobj = dataArray.getJSONObject(i);
                spinnerModel.setid(dataobj.getString("Division_Id"));
                spinnerModel.setname(dataobj.getString("Division_Name"));
                ulbArrayList.add(spinnerModel);
            }
            Resources res = getResources();
            SpinnerUlb_Adapter spinnerArrayAdapter = new SpinnerUlb_Adapter(this, R.layout.spinner_ulb_item, ulbArrayList, res);
            spinner_division.setAdapter(spinnerArrayAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The department list is fetched again on each client choice, because each client has its own
     * base URL.
     */
    private void fetchDepartment() {
        final ApiInterface apiService = ApiClient.getClientdynamic(Pref.getBaseurl(getApplicationContext())).create(ApiInterface.class);
        Call<JsonElement> call = apiService.getDiprtmentlist();
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call call, Response response) {
                Log.e("TAG", "fetchDistrict" + new Gson().toJson(response.body()));
                if (response.isSuccessful() && response.body() != null) {
                    String jsonresponse = response.body().toString();
                    DepartmentJSON(jsonresponse);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.e("TAG", "onFailure: " + t.toString());
            }
        });
    }

    /**
     * Parses Department_Id and Department_Name, with the same error and empty-array handling as
     * the other parsers.
     */
    private void DepartmentJSON(String response) {
        try {
            JSONArray dataArray = new JSONArray(response);
            departmentArrayList = new ArrayList<Spinner_Department>();
            for (int i = 0; i < dataArray.length(); i++) {
                Spinner_Department spinnerModel = new Spinner_Department();
                JSONObject dataobj = dataArray.getJSONObject(i);
                spinnerModel.setid(dataobj.getString("Department_Id"));
                spinnerModel.setname(dataobj.getString("Department_Name"));
                departmentArrayList.add(spinnerModel);
            }
            Resources res = getResources();
            SpinnerDep_Adapter spinnerArrayAdapter = new SpinnerDep_Adapter(this, R.layout.spinner_dep_item, departmentArrayList, res);
            spinner_department.setAdapter(spinnerArrayAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetched again on each client choice against that client's base URL, like the departments.
     */
    private void fetchDesignation() {
        final ApiInterface apiService = ApiClient.getClientdynamic(Pref.getBaseurl(getApplicationContext())).create(ApiInterface.class);
        Call<JsonElement> call = apiService.getDesignationlist();
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call call, Response response) {
                Log.e("TAG", "fetchDistrict" + new Gson().toJson(response.body()));
                if (response.isSuccessful() && response.body() != null) {
                    String jsonresponse = response.body().toString();
                    DesignationJSON(jsonresponse);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.e("TAG", "onFailure: " + t.toString());
            }
        });
    }

    /**
     * Builds designation rows; the display name comes from Designation_DesignationName.
     */
    private void DesignationJSON(String response) {
        try {
            JSONArray dataArray = new JSONArray(response);
            desginArrayList = new ArrayList<Spinner_Designation>();
            for (int i = 0; i < dataArray.length(); i++) {
                Spinner_Designation spinnerModel = new Spinner_Designation();
                JSONObject dataobj = dataArray.getJSONObject(i);
                spinnerModel.setid(dataobj.getString("Designation_Id"));
                spinnerModel.setname(dataobj.getString("Designation_DesignationName"));
                desginArrayList.add(spinnerModel);
            }
            Resources res = getResources();
            SpinnerDesign_Adapter spinnerArrayAdapter = new SpinnerDesign_Adapter(this, R.layout.spinner_design_item, desginArrayList, res);
            // The new adapter's first row sets designation_Id through the designation listener.
            spinner_designation.setAdapter(spinnerArrayAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
