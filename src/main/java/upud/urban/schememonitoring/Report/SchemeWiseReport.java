/*
 * Shows the top-level scheme report list and leads to the per-scheme work list. onCreate sets the
 * title and row click, then starts Schemalist, which posts the JSON body from Paracode to
 * SCHEMEREPORT_API off the main thread, parses the reply into SchemaReport_Helper rows, and
 * returns a status that onPostExecute maps to a toast or an adapter. A tapped row stores its
 * project id in Applicationcontroller, and ProjectWiseReport reads it as Project_Id in its own
 * request. Unlike ProjectWiseReport, there is no ULB-role check before loading.
 */
package upud.urban.schememonitoring.Report;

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
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import upud.urban.schememonitoring.Adapter.SchemalistReport_Adapter;
import upud.urban.schememonitoring.Applicationcontroller;
import upud.urban.schememonitoring.Const.CustomTypefaceSpan;
import upud.urban.schememonitoring.Const.JsonParser;
import upud.urban.schememonitoring.Const.Pref;
import upud.urban.schememonitoring.Const.ServerApi;
import upud.urban.schememonitoring.Helper.SchemaReport_Helper;
import upud.urban.schememonitoring.R;

public class SchemeWiseReport extends AppCompatActivity {
    ListView listView_schema;
    /**
     * Rebuilt on each successful parse and handed to the adapter only when status is 1.
     */
    List<SchemaReport_Helper> schema_Helper;
    SchemalistReport_Adapter schemalist_Adapter;
    Applicationcontroller applicationcontroller;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheme_wise_report);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        applicationcontroller = (Applicationcontroller) getApplication();
        listView_schema = (ListView) findViewById(R.id.listView_schema);

        //SET TITLE
        Typeface font = Typeface.createFromAsset( this.getAssets(), "fonts/" + ServerApi.FONT_DASHBOARDBOLD );
        SpannableStringBuilder SS = new SpannableStringBuilder ( "Report" ) ;
        SS.setSpan (new CustomTypefaceSpan("", font), 0, SS.length(),  Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);


        listView_schema.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                TextView text_projectid = (TextView) view.findViewById(R.id.text_projectid);
                // Handing the id over through the shared controller means ProjectWiseReport must
                // be opened after this call for its request to name the tapped scheme.
                applicationcontroller.setprojectid(text_projectid.getText().toString());
                Intent intent = new Intent(SchemeWiseReport.this, ProjectWiseReport.class);
                startActivity(intent);
            }
        });
        //to listSchema
        new Schemalist().execute();
    }


    private class Schemalist extends AsyncTask<String, String, Integer> {

        ProgressDialog progressDialog = new ProgressDialog(SchemeWiseReport.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            int status = 0;
            Log.d("USERID",Pref.getUserID(getApplicationContext()));
            Log.d("USERIDULB",Pref.getRoleULB(getApplicationContext()));
            JsonParser jsonParser = new JsonParser(getApplicationContext());
            // User and ULB ids come from preferences; Paracode adds the three role flags.
            String json = jsonParser.executePost(ServerApi.SCHEMEREPORT_API, Paracode(Pref.getUserID(getApplicationContext()),Pref.getULBID(getApplicationContext())), "1");
            if (json != null) {
                // Here a reply of five characters or fewer, like "[]", and a null reply both give
                // -2, "List not found". ProjectWiseReport uses -2 and -3 differently, so the codes
                // can't be shared between the two screens.
                if (json.length() > 5) {
                    try {
                        JSONArray jsonArray = new JSONArray(json);
                        Log.d("responce",jsonArray.toString());
                        schema_Helper = new ArrayList<>();
                        // An empty array leaves status at 0, which onPostExecute's default branch
                        // ignores, leaving the list unchanged.
                        for (int i=0 ;i < jsonArray.length();i++){
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String Project_Id = jsonObject.getString("Project_Id");
                            String Project_Name = jsonObject.getString("Project_Name");
                            String Total_ULB = jsonObject.getString("Total_ULB");
                            String Total_Work = jsonObject.getString("Total_Work");
                            String Project_Budget = jsonObject.getString("Project_Budget");
                            String BudgetAllocated = jsonObject.getString("BudgetAllocated");
                            String Fund_Released = jsonObject.getString("Fund_Released");
                            String Expenditure = jsonObject.getString("Expenditure");
                            String Balance = jsonObject.getString("Balance");
                            String Physical_Progress = jsonObject.getString("Physical_Progress");
                            String Financial_Progress = jsonObject.getString("Financial_Progress");

                            // The constructor takes Total_ULB, Project_Budget, then Total_Work,
                            // which differs from the read order above; keep arguments in the
                            // constructor's order.
                            SchemaReport_Helper helper = new SchemaReport_Helper(Project_Id,Project_Name,Total_ULB,Project_Budget,Total_Work,BudgetAllocated,Fund_Released,Expenditure,Balance,Physical_Progress,Financial_Progress);
                            schema_Helper.add(helper);
                            status =1;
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
            // Unlike ProjectWiseReport, no dialog is dismissed here; the list just updates or a
            // toast appears.
            switch (status) {
                case -1:
                    Toast.makeText(getApplicationContext(), "Network Congestion! Please try Again", Toast.LENGTH_LONG).show();
                    break;
                case -2:
                    Toast.makeText(getApplicationContext(), "List not found. Please try Again", Toast.LENGTH_LONG).show();
                    break;
                case 1:
                    // The application context is passed to the adapter, which then builds the
                    // rows.
                    schemalist_Adapter = new SchemalistReport_Adapter(getApplicationContext(),R.layout.item_schemalistreport,schema_Helper);
                    listView_schema.setAdapter(schemalist_Adapter);
                    break;

                default: {
                    break;
                }
            }

        }
    }

    /**
     * Same body as the project screen minus Project_Id; the scheme list is filtered only by
     * person, ULB and roles. On JSONException the keys added so far are returned.
     */
    public String Paracode(String userid, String ULB) {
        JSONObject object = new JSONObject();
        try {
            object.put("Person_Id", userid);
            object.put("ULB_Id",ULB);
            object.put("Role_ULB",Pref.getRoleULB(getApplicationContext()));
            object.put("Role_Inspection",Pref.getRoleInspection(getApplicationContext()));
            object.put("Role_Vendor",Pref.getRoleVendor(getApplicationContext()));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up arrow behaves as back, returning to whichever screen opened this one.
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
