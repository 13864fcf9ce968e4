/*
 * Shows the component-wise physical progress of the current project work and lets the user edit
 * the current values before moving on. onCreate empties the local physical table and starts an
 * AsyncTask. The task posts the ids built by Paracodejal, parses the returned JSON array into
 * PhysicalData_Helper rows for the list and writes each row into MyDatabaseAnswer. The adapter
 * calls back onButtonClickListner with an edited count, which overwrites the matching local row.
 * Those edited local rows are what remain when the NEXT footer opens Save_ReportList.
 */
package upud.urban.schememonitoring.JalNigam;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import upud.urban.schememonitoring.Adapter.PhysicalData_Adapter;
import upud.urban.schememonitoring.Applicationcontroller;
import upud.urban.schememonitoring.Const.CustomTypefaceSpan;
import upud.urban.schememonitoring.Const.JsonParser;
import upud.urban.schememonitoring.Const.Pref;
import upud.urban.schememonitoring.Const.ServerApi;
import upud.urban.schememonitoring.Helper.PhysicalData_Helper;
import upud.urban.schememonitoring.R;
import upud.urban.schememonitoring.Sqlite.MyDatabaseAnswer;
import upud.urban.schememonitoring.Sqlite.PhysicalData;

/**
 * The activity registers itself as the adapter's button listener only in onPostExecute, so row
 * edits reach onButtonClickListner only after a successful load.
 */
public class Physical_DataList extends AppCompatActivity implements PhysicalData_Adapter.customButtonListener {
    ListView listView_phy;
    PhysicalData_Adapter physicalData_adapter;
    Applicationcontroller applicationcontroller;
    List<PhysicalData> phyHelper;
    private MyDatabaseAnswer database;

    /**
     * Filled on the worker thread and read in onPostExecute, which AsyncTask runs on the UI thread
     * after doInBackground. A fresh list replaces the old one on every load.
     */
    List<PhysicalData_Helper> physicalData_Helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical__data_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        applicationcontroller = (Applicationcontroller) getApplication();

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/" + ServerApi.FONT_DASHBOARDBOLD);
        SpannableStringBuilder SS = new SpannableStringBuilder("Physical Progress Component Wise");
        SS.setSpan(new CustomTypefaceSpan("", font), 0, SS.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        database = new MyDatabaseAnswer(this);
        listView_phy = findViewById(R.id.list_physical);

        // The NEXT button is a list footer, so it scrolls with the rows and sits after the last
        // component. It is added before setAdapter because older ListView versions reject footers
        // added afterwards.
        Button btnNext = new Button(this);
        btnNext.setText("NEXT");
        listView_phy.addFooterView(btnNext);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Physical_DataList.this, Save_ReportList.class);
                startActivity(i);
                // finish removes this screen from the back stack, so Back from Save_ReportList
                // does not return here.
                finish();
            }
        });

        // Clear locally stored components before loading fresh ones from the server
        database.deletePhysical();
        new physicaldatalist().execute();
    }

    @Override
    public void onButtonClickListner(int position, PhysicalData_Helper value, String count) {

        // An edit is saved only when the row's server-supplied current progress is non-empty, so
        // counts for rows that arrived with an empty current value are dropped. count is stored as
        // given, keyed by component id, and overwrites the value inserted during the load.
        if (value.getPhysicalProgress_Current().length() > 0) {

            Log.e("COUNTDATA_ACTIVITY", count);
            Log.e("COUNTID", value.getPhysicalProgressComponent_Id());
            Log.e("COUNT_LIST", position + "");

            database.updateItemPhy(value.getPhysicalProgressComponent_Id(), count);

        }


    }


    /**
     * Status codes: 1 means at least one row was parsed. -1 means the reply was not a JSON array
     * or an element lacked a field. -2 means the reply was null or 5 characters or fewer, for
     * example "[]".
     */
    private class physicaldatalist extends AsyncTask<String, String, Integer> {

        ProgressDialog progressDialog = new ProgressDialog(Physical_DataList.this);

        @Override
        protected void onPreExecute() {

            // show creates and displays a new indeterminate dialog that replaces the one from the
            // field initializer. This is the one dismissed in onPostExecute.
            progressDialog = ProgressDialog.show(Physical_DataList.this, "", "Please Wait...", true);
            super.onPreExecute();

        }

        @Override
        protected Integer doInBackground(String... strings) {
            int status = 0;

            JsonParser jsonParser = new JsonParser(getApplicationContext());
            String url = ServerApi.PHYSICALDATA_JAL;
            String resp = jsonParser.executePost(url, Paracodejal(Pref.getUserID(getApplicationContext())), "1");
            Log.e("QRES", "" + resp);

            // Created before the reply is checked, so a failed load never leaves a list from an
            // earlier load in the field.
            physicalData_Helper = new ArrayList<PhysicalData_Helper>();

            if (resp != null) {
                if (resp.length() > 5) {

                    try {
                        JSONArray jsonArray = new JSONArray(resp);

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String PhysicalProgressComponent_Component = jsonObject.getString("PhysicalProgressComponent_Component");
                            String PhysicalProgressComponent_Id = jsonObject.getString("PhysicalProgressComponent_Id");
                            String PhysicalProgress_Current = jsonObject.getString("PhysicalProgress_Current");
                            String PhysicalProgress_Total = jsonObject.getString("PhysicalProgress_Total");
                            String Unit_Name = jsonObject.getString("Unit_Name");

                            // The first argument is a 1-based serial for display: the third array
                            // element gets "3".
                            PhysicalData_Helper physicalData_helper = new PhysicalData_Helper("" + (i + 1), PhysicalProgressComponent_Component,
                                    PhysicalProgressComponent_Id, PhysicalProgress_Current, PhysicalProgress_Total, Unit_Name);

                            physicalData_Helper.add(physicalData_helper);
                            // Each row is inserted as soon as it parses. A JSONException part-way
                            // through therefore leaves the earlier rows in the table while the
                            // status becomes -1.
                            database.insertPhysical(PhysicalProgressComponent_Id, PhysicalProgressComponent_Component,
                                    Unit_Name, PhysicalProgress_Total, PhysicalProgress_Current);

                            // Set inside the loop, so an array that parses but is empty leaves
                            // status 0, which no case in onPostExecute handles, and nothing is
                            // shown.
                            status = 1;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        status = -1;
                    }

                } else {
                    status = -2;
                }
            } else {
                status = -2;
            }


            return status;
        }

        @Override
        protected void onPostExecute(Integer status) {
            super.onPostExecute(status);
            progressDialog.dismiss();
            switch (status) {

                case 1:
                    physicalData_adapter = new PhysicalData_Adapter(getApplicationContext(),
                            R.layout.item_listphysical, physicalData_Helper);
                    listView_phy.setAdapter(physicalData_adapter);
                    physicalData_adapter.setCustomButtonListner(Physical_DataList.this);

                    break;

                case -1:
                    Toast.makeText(getApplicationContext(), "Network Congestion! Please try Again", Toast.LENGTH_LONG).show();
                    break;
                case -2:
                    Toast.makeText(getApplicationContext(), "List not found. Please try Again", Toast.LENGTH_LONG).show();
                    break;

            }


        }
    }

    /**
     * Builds the POST body from the user id and two ids kept in Applicationcontroller.
     * Running_ProjectJal stores those ids from the tapped project row's package work id and
     * package id views. A JSONException skips the remaining keys, and the partly filled object is
     * still returned.
     */
    public String Paracodejal(String userid) {

        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("Person_Id", userid);
            jsonParam.put("ProjectWork_Id",applicationcontroller.getprojectid());
            jsonParam.put("ProjectDPR_Id", applicationcontroller.getProjectDPR_Project_Id());

            Log.e("UserID", userid);
            Log.e("ProjectWork_Id", applicationcontroller.getprojectid());
            Log.e("ProjectDPR_Id", applicationcontroller.getProjectDPR_Project_Id());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonParam.toString();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow behaves exactly like the system Back key.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
