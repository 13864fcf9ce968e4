/*
 * Drives a filter screen that looks up scheme funding records. Five spinners are filled one after
 * another by background tasks: years, then schemes, then districts, then ULB types. Picking a
 * district or a ULB type starts a separate reload of the ULB list. Each listener writes the chosen
 * row's ID into a sel* field. The submit button posts those fields as JSON and shows the returned
 * records in a RecyclerView, or shows tv_result when none come back.
 */
package upud.urban.schememonitoring.SchemeFound;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import upud.urban.schememonitoring.Adapter.SchemeList_Adapter;
import upud.urban.schememonitoring.Applicationcontroller;
import upud.urban.schememonitoring.Const.CustomTypefaceSpan;
import upud.urban.schememonitoring.Const.JsonParser;
import upud.urban.schememonitoring.Const.Pref;
import upud.urban.schememonitoring.Const.ServerApi;
import upud.urban.schememonitoring.Helper.SchemeList_Helper;
import upud.urban.schememonitoring.R;

public class SchemFound extends AppCompatActivity {
    /**
     * Each spinner gets its adapter from the list field of the same name. The adapter is set only
     * after that list's task ends with result 1.
     */
    public Spinner spinnerYear,spinnerScheme,spinnerDist,spinnerULBTYPE,spinnerULB;
    /**
     * Every load task swaps in a new list rather than clearing the old one. Except for the
     * filtered district and ULB lists of users other than "1", index 0 is a placeholder row whose
     * ID is "0".
     */
    public ArrayList<SchemeList_Helper> listYear = new ArrayList<>();
    public ArrayList<SchemeList_Helper> listScheme = new ArrayList<>();
    public ArrayList<SchemeList_Helper> listDist = new ArrayList<>();
    public ArrayList<SchemeList_Helper> listULBTYPE = new ArrayList<>();
    public ArrayList<SchemeList_Helper> listULB = new ArrayList<>();
    /**
     * Holds the records built by GetList and handed to SchemeFoundAdapter. A "null" response or an
     * empty array leaves it empty.
     */
    public ArrayList<SchemeFoundModel> listSchemeFound = new ArrayList<>();


    /**
     * selDis and selULBType start at "0", so the GetULBbyId URL is complete even before those
     * spinners report a row. The other IDs stay empty strings until their listener first fires.
     */
    String selULBId="",selYear="",selDis="0",selULBType="0",selULB="",selSch="";
    Applicationcontroller applicationcontroller;
    TextView tv_result;
    RecyclerView recyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schem_found);
        // Shows the up arrow. onOptionsItemSelected routes android.R.id.home to onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Typeface.createFromAsset throws if the asset file named by the ServerApi constant is not
        // under fonts/.
        Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/" + ServerApi.FONT_DASHBOARDBOLD);
        SpannableStringBuilder SS = new SpannableStringBuilder("Scheme Found Master");
        // The span runs from 0 to the full length, so the whole title is drawn in the asset
        // typeface.
        SS.setSpan (new CustomTypefaceSpan("", typeface), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        // The cast throws ClassCastException unless the application object is an
        // Applicationcontroller.
        applicationcontroller=(Applicationcontroller)getApplication();
        spinnerYear=(Spinner)findViewById(R.id.spinner_year);
        spinnerScheme=(Spinner)findViewById(R.id.spinner_scheme);
        spinnerDist=(Spinner)findViewById(R.id.spinner_district);
        spinnerULBTYPE=(Spinner)findViewById(R.id.spinner_ULBTYPE);
        spinnerULB=(Spinner)findViewById(R.id.spinner_ULB);

        recyclerView=(RecyclerView)findViewById(R.id.recyclerViewSchemeFound);
        tv_result=(TextView)findViewById(R.id.tv_result);
        // Only stores the year ID. Changing the year starts no reload.
        spinnerYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The ID is read from the text_cID view inside the selected row, so the row layout
                // must carry that view. Only spinnerULB, whose list is replaced, reads its item.
                selYear=((TextView) view.findViewById(R.id.text_cID)).getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Every district pick reloads the ULB list. The request pairs the new district with
        // whatever selULBType holds at that moment.
        spinnerDist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The district ID must be stored before execute(), because doInBackground reads
                // selDis to build its URL.
                selDis=((TextView) view.findViewById(R.id.text_cID)).getText().toString();
                new GetULBbyId().execute();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Like the district listener, this reloads ULBs. The district and type listeners can each
        // start a GetULBbyId, so more than one such task can be running.
        spinnerULBTYPE.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stored before execute() so the request URL carries the new type ID.
                selULBType=((TextView) view.findViewById(R.id.text_cID)).getText().toString();
                new GetULBbyId().execute();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // This spinner's adapter is replaced on every GetULBbyId success, so selULB follows the
        // ULB list of the last completed load.
        spinnerULB.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A new list can come before the old one's selection is reported, with no row view.
                selULB=((SchemeList_Helper) adapterView.getItemAtPosition(i)).getClassID();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Only stores the scheme ID. No dependent list is reloaded.
        spinnerScheme.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selSch=((TextView) view.findViewById(R.id.text_cID)).getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Starts the load chain. Each task's success case starts the next: GetYear, GetScheme,
        // GetDistrict, GetULBTYPE. A failure anywhere stops the later spinners from being filled.
        new GetYear().execute();
    }

    /**
     * ULB type is not part of the check, so a request is sent even when only a ULB type is chosen.
     */
    public void submitBtn(View view){
        // The toast appears only when year, district, ULB and scheme all equal "0", i.e. each sits
        // on its placeholder row. For example, year "0", district "0", ULB "0" and scheme "5"
        // still sends the request.
        if(selYear.equals("0")&&selDis.equals("0")&&selULB.equals("0")&&selSch.equals("0")){
            Toast.makeText(this,"Please choose filter",Toast.LENGTH_SHORT).show();
        }
        else {
            // GetList reads the sel* fields on its background thread, so it posts whatever values
            // they hold when it runs.
            new GetList().execute();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home/up item is handled here. Every other item falls through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Builds a one-key JSON string. Because the key is a non-null literal, the catch path does not
     * run for this put. With Android's JSONObject, a null Mobile removes the key, and the result
     * is "{}".
     */
    public String Paracode(String Mobile){
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("Person_Mobile", Mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonParam.toString();
    }

    /**
     * Reloads the ULB spinner for the current district and ULB type. It keeps the same result
     * codes as the other loaders: 1 success, 0 no data, -1 too short, -2 bad JSON.
     */
    private class GetULBbyId extends AsyncTask<String, String, Integer> {
        /**
         * This first dialog is never shown. onPreExecute replaces it with the one from
         * ProgressDialog.show, and onPostExecute dismisses that one.
         */
        ProgressDialog progressDialog = new ProgressDialog(SchemFound.this);

        @Override
        protected void onPreExecute() {
            // The true argument makes the dialog indeterminate. It stays up until onPostExecute
            // dismisses it.
            progressDialog = ProgressDialog.show(SchemFound.this, "", "Please Wait...", true);
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... data) {
            int result = 0;
            // The user's own ULB ID, used below to filter the list for users other than "1".
            String id= Pref.getULBID(getApplicationContext());
            JsonParser jsonParser = new JsonParser(getApplicationContext());
            // The IDs are path segments. For example, selDis "12" and selULBType "3" give
            // GETULBbyID + "/12/3". With the defaults, both are "0".
            String responceData = jsonParser.getJSONFromUrl(ServerApi.GETULBbyID+"/"+selDis+"/"+selULBType);
            Log.d("idList",id);
            // A null reference and the literal text "null" both leave result at 0. A body of 5
            // characters or fewer, such as "[]", gives -1 instead.
            if (responceData != null && !responceData.equals("null")) {
                if (responceData.length() > 5) {
                    try {

                        JSONArray projectArray = new JSONArray(responceData);
                        // A new list replaces the field before parsing. If parsing then fails,
                        // listULB holds a partly filled list, but the spinner keeps its old
                        // adapter because result is not 1.
                        listULB = new ArrayList<>();
                        // User "1" gets every ULB; other users only their own
                        if (Pref.getUserID(getApplicationContext()).equals("1")){
                            SchemeList_Helper select = new SchemeList_Helper();
                            select.setClassID("0");
                            select.setClassName("Select ULB ");
                            listULB.add(select);
                            // result becomes 1 only inside the loop. An empty array therefore
                            // returns 0, and the spinner is not updated.
                            for (int j = 0; j < projectArray.length(); j++) {
                                JSONObject jsObj = projectArray.getJSONObject(j);

                                String ClassId = jsObj.getString("ULBID");
                                String ClassName = jsObj.getString("ULBName");
                                SchemeList_Helper cst = new SchemeList_Helper();
                                cst.setClassID(ClassId);
                                cst.setClassName(ClassName);
                                listULB.add(cst);
                                // Each ULBID/ULBName pair becomes one row after the "Select ULB "
                                // placeholder, in server order.
                                result = 1;
                            }

                        }
                        else
                        {
                            // No placeholder row is added here, so the spinner's first row, and
                            // with it selULB, is the user's own ULB.
                            for (int j = 0; j < projectArray.length(); j++) {
                                JSONObject jsObj = projectArray.getJSONObject(j);
                                String ClassId = jsObj.getString("ULBID");
                                String ClassName = jsObj.getString("ULBName");
                                // String comparison with the stored ULB ID, e.g. "45" matches only
                                // an entry whose ULBID is exactly "45".
                                if (id.equals(ClassId)){
                                    SchemeList_Helper cst = new SchemeList_Helper();
                                    cst.setClassID(ClassId);
                                    cst.setClassName(ClassName);
                                    listULB.add(cst);
                                }
                                // This is set on every pass, even without a match. When no ULBID
                                // equals the user's, the spinner gets an empty adapter.
                                result = 1;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A missing ULBID or ULBName key, or a non-array body, ends here.
                        result = -2;
                    }
                } else {
                    result = -1;
                }
            }

            return result;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            // Only result 1 changes the UI. Codes 0, -1 and -2 just close the dialog and show no
            // message.
            switch (result) {
                case 1: //Success
                    Resources res = getResources();
                    // The adapter reads IDs and names from listULB. The text_cID view that the
                    // other listeners read comes from this row layout.
                    SchemeList_Adapter adapter = new SchemeList_Adapter(getApplicationContext(), R.layout.spinner_scheme_item, listULB, res);
                    // Replacing the adapter generally makes the spinner report its first row
                    // again, which resets selULB.
                    spinnerULB.setAdapter(adapter);

                    break;
            }
        }
    }

    /**
     * Last link of the startup chain. Its success starts nothing further.
     */
    private class GetULBTYPE extends AsyncTask<String, String, Integer> {
        ProgressDialog progressDialog = new ProgressDialog(SchemFound.this);

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(SchemFound.this, "", "Please Wait...", true);
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... data) {
            int result = 0;
            JsonParser jsonParser = new JsonParser(getApplicationContext());
            // The ULB type list takes no parameters, unlike the scheme and ULB requests.
            String responceData = jsonParser.getJSONFromUrl(ServerApi.GETULBTYPE);

            // There is no check for the literal "null" here, but that text is 4 characters long,
            // so it falls into the -1 branch below.
            if (responceData != null) {
                if (responceData.length() > 5) {
                    try {

                        JSONArray projectArray = new JSONArray(responceData);
                        listULBTYPE = new ArrayList<>();

                        // Placeholder ID "0" matches the initial selULBType, so GetULBbyId
                        // requests can use this value before a real type is chosen.
                        SchemeList_Helper select = new SchemeList_Helper();
                        select.setClassID("0");
                        select.setClassName("Select ULB TYPE");
                        listULBTYPE.add(select);
                        for (int j = 0; j < projectArray.length(); j++) {
                            JSONObject jsObj = projectArray.getJSONObject(j);

                            String ClassId = jsObj.getString("ULBTypeId");
                            String ClassName = jsObj.getString("ULBType");
                            SchemeList_Helper cst = new SchemeList_Helper();
                            cst.setClassID(ClassId);
                            cst.setClassName(ClassName);
                            listULBTYPE.add(cst);
                            // As with the other loaders, an empty array never sets 1, and the
                            // spinner stays unfilled.
                            result = 1;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        result = -2;
                    }
                } else {
                    result = -1;
                }
            }

            return result;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            switch (result) {
                case 1: //Success
                    Resources res = getResources();
                    SchemeList_Adapter adapter = new SchemeList_Adapter(getApplicationContext(), R.layout.spinner_scheme_item, listULBTYPE, res);
                    // Setting this adapter can fire the type listener, which starts another
                    // GetULBbyId.
                    spinnerULBTYPE.setAdapter(adapter);

                    break;
            }
        }
    }

    /**
     * Third link of the startup chain. It fills districts and then starts GetULBTYPE.
     */
    private class GetDistrict extends AsyncTask<String, String, Integer> {
        ProgressDialog progressDialog = new ProgressDialog(SchemFound.this);

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(SchemFound.this, "", "Please Wait...", true);
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... data) {
            int result = 0;
            JsonParser jsonParser = new JsonParser(getApplicationContext());
            String responceData = jsonParser.getJSONFromUrl(ServerApi.GETDISTRICT);
            // The user's own district ID, compared against each Circle_Id for users other than
            // "1".
            String id= Pref.getDist(getApplicationContext());
            if (responceData != null && !responceData.equals("null")) {
                if (responceData.length() > 5) {
                    try {

                        JSONArray projectArray = new JSONArray(responceData);
                        // A fresh list is assigned before parsing, so a failed parse leaves the
                        // field with a partial list but the spinner with its old adapter.
                        listDist = new ArrayList<>();

                        // User "1" gets every district; other users only their own
                        if (Pref.getUserID(getApplicationContext()).equals("1")){
                            SchemeList_Helper select = new SchemeList_Helper();
                            select.setClassID("0");
                            select.setClassName("Select district");
                            listDist.add(select);
                            for (int j = 0; j < projectArray.length(); j++) {
                                JSONObject jsObj = projectArray.getJSONObject(j);

                                String ClassId = jsObj.getString("Circle_Id");
                                String ClassName = jsObj.getString("Circle_Name");
                                // Logs the stored district next to each server ID, which shows why
                                // the filter below did or did not match.
                                Log.d("id",id+"\n"+ClassId);

                                SchemeList_Helper cst = new SchemeList_Helper();
                                cst.setClassID(ClassId);
                                cst.setClassName(ClassName);
                                listDist.add(cst);
                                result = 1;
                            }

                        }
                        else {
                            // No "Select district" row here, so users other than "1" land directly
                            // on their own district. That selection drives the first GetULBbyId.
                            for (int j = 0; j < projectArray.length(); j++) {
                                JSONObject jsObj = projectArray.getJSONObject(j);

                                String ClassId = jsObj.getString("Circle_Id");
                                String ClassName = jsObj.getString("Circle_Name");
                                Log.d("id",id+"\n"+ClassId);
                                // Only an exact string match is kept. If none matches, result is
                                // still 1 and the spinner gets an empty list.
                                if (id.equals(ClassId)){
                                    SchemeList_Helper cst = new SchemeList_Helper();
                                    cst.setClassID(ClassId);
                                    cst.setClassName(ClassName);
                                    listDist.add(cst);
                                }

                                result = 1;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        result = -2;
                    }
                } else {
                    result = -1;
                }
            }

            return result;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            switch (result) {
                case 1: //Success
                    Resources res = getResources();
                    SchemeList_Adapter adapter = new SchemeList_Adapter(getApplicationContext(), R.layout.spinner_scheme_item, listDist, res);
                    spinnerDist.setAdapter(adapter);
                    // The ULB type load starts only after the district adapter is set, so a
                    // district failure leaves the ULB type spinner empty too.
                    new GetULBTYPE().execute();
                    break;
            }
        }
    }

    /**
     * Second link of the startup chain. It fills schemes and then starts GetDistrict.
     */
    private class GetScheme extends AsyncTask<String, String, Integer> {
        ProgressDialog progressDialog = new ProgressDialog(SchemFound.this);

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(SchemFound.this, "", "Please Wait...", true);
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... data) {
            int result = 0;
            JsonParser jsonParser = new JsonParser(getApplicationContext());
            // The scheme list is fetched per user, with the user ID as the last path segment.
            String responceData = jsonParser.getJSONFromUrl(ServerApi.GETSCHEME+"/"+Pref.getUserID(getApplicationContext()));

            if (responceData != null ) {
                if (responceData.length() > 5) {
                    try {

                        JSONArray projectArray = new JSONArray(responceData);
                        listScheme = new ArrayList<>();
                        SchemeList_Helper select = new SchemeList_Helper();
                        select.setClassID("0");
                        select.setClassName("Select Scheme");
                        listScheme.add(select);
                        for (int j = 0; j < projectArray.length(); j++) {
                            JSONObject jsObj = projectArray.getJSONObject(j);

                            String ClassId = jsObj.getString("SchemeID");
                            String ClassName = jsObj.getString("SchemeName");
                            SchemeList_Helper cst = new SchemeList_Helper();
                            cst.setClassID(ClassId);
                            cst.setClassName(ClassName);
                            listScheme.add(cst);
                            result = 1;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        result = -2;
                    }
                } else {
                    // Too short to hold an entry, e.g. "[]" or "null", gives -1, and GetDistrict
                    // never starts.
                    result = -1;
                }
            }

            return result;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            switch (result) {
                case 1: //Success
                    Resources res = getResources();
                    SchemeList_Adapter adapter = new SchemeList_Adapter(getApplicationContext(), R.layout.spinner_scheme_item, listScheme, res);
                    spinnerScheme.setAdapter(adapter);
                    // Chained here so the district request starts only after the scheme spinner is
                    // filled.
                    new GetDistrict().execute();
                    break;
            }
        }
    }

    /**
     * First link of the startup chain, started from onCreate. It fills years and then starts
     * GetScheme.
     */
    private class GetYear extends AsyncTask<String, String, Integer> {
        ProgressDialog progressDialog = new ProgressDialog(SchemFound.this);

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(SchemFound.this, "", "Please Wait...", true);
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... data) {
            int result = 0;
            JsonParser jsonParser = new JsonParser(getApplicationContext());
            // A fixed URL with no parameters.
            String responceData = jsonParser.getJSONFromUrl(ServerApi.FinYear);

            if (responceData != null ) {
                if (responceData.length() > 5) {
                    try {

                        JSONArray projectArray = new JSONArray(responceData);
                        listYear = new ArrayList<>();
                        SchemeList_Helper select = new SchemeList_Helper();
                        select.setClassID("0");
                        select.setClassName("Select Year");
                        listYear.add(select);
                        for (int j = 0; j < projectArray.length(); j++) {
                            JSONObject jsObj = projectArray.getJSONObject(j);

                            String ClassId = jsObj.getString("YearId");
                            String ClassName = jsObj.getString("SessionYear");
                            SchemeList_Helper cst = new SchemeList_Helper();
                            cst.setClassID(ClassId);
                            cst.setClassName(ClassName);
                            listYear.add(cst);
                            // result is only set inside the loop, so a valid but empty year list
                            // stops the whole chain.
                            result = 1;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        result = -2;
                    }
                } else {
                    result = -1;
                }
            }

            return result;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            switch (result) {
                case 1: //Success
                    Resources res = getResources();
                    SchemeList_Adapter adapter = new SchemeList_Adapter(getApplicationContext(), R.layout.spinner_scheme_item, listYear, res);
                    spinnerYear.setAdapter(adapter);
                    // Starting the next loader here keeps the requests one at a time, with one
                    // progress dialog open.
                    new GetScheme().execute();
                    break;
            }
        }
    }

    /**
     * Posts the current filter and rebuilds the record list shown in the RecyclerView.
     */
    private class GetList extends AsyncTask<String, String, Integer> {
        ProgressDialog progressDialog = new ProgressDialog(SchemFound.this);

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(SchemFound.this, "", "Please Wait...", true);
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... data) {
            int result = 0;
            JsonParser jsonParser = new JsonParser(getApplicationContext());
            // All six values go out as strings, including the "0" or empty IDs of unselected
            // filters.
            JSONObject postparam = new JSONObject();
            try {
                postparam.put("YearId",selYear);
                postparam.put("UserLoginID",Pref.getUserID(getApplicationContext()));
                postparam.put("Circle_Id",selDis);
                postparam.put("ULBID",selULB);
                postparam.put("ULBTypeID",selULBType);
                postparam.put("Scheme_Id",selSch);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The filter JSON is sent as the request body.
            String responceData = jsonParser.executePost(ServerApi.GETSCHEMFOUND,postparam.toString(),"1");
            // The literal "null" is treated as a valid empty answer: the list is cleared, and
            // result 1 makes tv_result visible.
            if ("null".equals(responceData)) {
                listSchemeFound=new ArrayList<>();
                Log.d("responceData",""+listSchemeFound.toString());

                result=1;
            }
            else {
                if (responceData != null ) {
                    // The threshold here is greater than 0, not greater than 5, so "[]" parses as
                    // an empty array and returns 1 with no records. Only "" gives -1. A null
                    // response leaves 0.
                    if (responceData.length() > 0) {
                        try {
                            JSONArray jsonArray=new JSONArray(responceData);
                            // The list is rebuilt from scratch, so records from an earlier submit
                            // never mix with new ones.
                            listSchemeFound = new ArrayList<>();
                            for (int a=0;a<jsonArray.length();a++){
                                JSONObject object=jsonArray.getJSONObject(a);
                                SchemeFoundModel model=new SchemeFoundModel();
                                model.setSchemeName(object.getString("SchemeName"));
                                // getDouble and getInt throw JSONException when a value cannot be
                                // read as a number. That drops the whole response to -2.
                                model.setAmtInLac(object.getDouble("AmtInLac"));
                                model.setSessionYear(object.getString("SessionYear"));
                                model.setULBName(object.getString("ULBName"));
                                model.setDistName(object.getString("DistName"));
                                model.setULBType(object.getString("ULBType"));
                                model.setParliamentaryConstName(object.getString("ParliamentaryConstName"));
                                model.setAssemblyConstName(object.getString("AssemblyConstName"));
                                model.setMPName(object.getString("MPName"));
                                model.setMLAName(object.getString("MLAName"));
                                // The numeric IDs are read as ints here, while the filter sent
                                // them as strings.
                                model.setId(object.getInt("ID"));
                                model.setYearId(object.getInt("YearId"));
                                model.setSchemeId(object.getInt("Scheme_Id"));
                                model.setCircleId(object.getInt("Circle_Id"));
                                model.setULBTypeId(object.getInt("ULBTypeId"));
                                model.setUlbid(object.getInt("ULBID"));
                                model.setUserLoginID(object.getInt("UserLoginID"));

                                List<SchemeFoundModel.Godetail> listmodelRes=new ArrayList<>();
                                // godetailList must be present as an array on every record; a
                                // missing key fails the whole parse.
                                JSONArray jsonArray1=object.getJSONArray("godetailList");
                                for (int arr=0;arr< jsonArray1.length();arr++){
                                    // One detail entry per element, built from its eight keys.
                                    // Each index is looked up again for every field.
                                    SchemeFoundModel.Godetail modelRes=new SchemeFoundModel.Godetail();
                                    modelRes.setSchemeID(jsonArray1.getJSONObject(arr).getInt("SchemeID"));
                                    modelRes.setId(jsonArray1.getJSONObject(arr).getInt("ID"));
                                    modelRes.setSchemeName(jsonArray1.getJSONObject(arr).getString("SchemeName"));
                                    modelRes.setGoLink(jsonArray1.getJSONObject(arr).getString("GoLink"));
                                    modelRes.setGONumber(jsonArray1.getJSONObject(arr).getString("GONumber"));
                                    modelRes.setGODate(jsonArray1.getJSONObject(arr).getString("GODate"));
                                    modelRes.setTranch(jsonArray1.getJSONObject(arr).getString("Tranch"));
                                    modelRes.setAmountInGo(jsonArray1.getJSONObject(arr).getDouble("AmountInGo"));
                                    listmodelRes.add(modelRes);
                                }
                                // Attached after the inner loop, so a record is only added once
                                // all its details have parsed.
                                model.setGodetailList(listmodelRes);
                                listSchemeFound.add(model);
                            }
                            result=1;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A JSONException midway leaves listSchemeFound holding the records
                            // parsed so far. The RecyclerView is not updated because result is -2.
                            result = -2;
                        }
                    } else {
                        result = -1;
                    }
                }

            }



            return result;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            // Like the spinner loaders, only success touches the UI. Failures and a null response
            // give no message.
            switch (result) {
                case 1: //Success
                    Log.d("listIte",""+listSchemeFound.size());
                    // tv_result is visible only for an empty result list and hidden otherwise. For
                    // example, 0 records shows it and 3 records hides it.
                    if (listSchemeFound.size()==0){
                        tv_result.setVisibility(View.VISIBLE);
                    }
                    else {
                        tv_result.setVisibility(View.GONE);
                    }
                    // A new adapter is built on each successful submit rather than updating the
                    // old one.
                    SchemeFoundAdapter adapter = new SchemeFoundAdapter(getApplicationContext(), listSchemeFound);
                    // The layout manager is set again on every success, so the list always uses a
                    // vertical, non-reversed layout.
                    recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
                    recyclerView.setAdapter(adapter);
                    break;
            }
        }
    }
}
