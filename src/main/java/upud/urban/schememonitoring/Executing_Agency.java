/*
 * Shows the list of project works for the user id stored in Pref and lets the user pick one.
 * onCreate sets up the action bar and a row click handler, then starts Projectdata. That task
 * posts the user id and vendor role as JSON to the DPR work endpoint and parses the reply off the
 * main thread. On success onPostExecute binds the parsed ProjectRun_Helper list to the ListView
 * through ProjectRun_Adapter; the other outcomes show a toast. A row tap reads that row's
 * TextViews, stores the project identifiers in Applicationcontroller and opens OptionsList with
 * the GO number, date and path as extras.
 */
package upud.urban.schememonitoring;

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

import upud.urban.schememonitoring.Adapter.ProjectRun_Adapter;
import upud.urban.schememonitoring.Const.CustomTypefaceSpan;
import upud.urban.schememonitoring.Const.JsonParser;
import upud.urban.schememonitoring.Const.Pref;
import upud.urban.schememonitoring.Const.ServerApi;
import upud.urban.schememonitoring.Helper.ProjectRun_Helper;

public class Executing_Agency extends AppCompatActivity {

    ProjectRun_Adapter projectrun_Adapter;
    /**
     * Filled on the background thread by Projectdata and handed to the adapter only in
     * onPostExecute; it stays null until a reply parses as a JSON array, and each such parse
     * starts a new list.
     */
    List<ProjectRun_Helper> projectrun_Helper;
    Applicationcontroller applicationcontroller;
    ListView run_project ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_executing__agency);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The cast succeeds only if the running Application object is an Applicationcontroller;
        // the click handler below writes the selected project into it.
        applicationcontroller=(Applicationcontroller)getApplication();

        // Loads the bold font from assets/fonts and spans it over the whole title; with
        // SPAN_EXCLUSIVE_INCLUSIVE, text appended at the end would take the font too.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/" + ServerApi.FONT_DASHBOARDBOLD);
        SpannableStringBuilder SS = new SpannableStringBuilder("Project List");
        SS.setSpan(new CustomTypefaceSpan("", font), 0, SS.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);


        run_project = (ListView) findViewById(R.id.run_executing);

        run_project.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Each id must exist in the row layout, because findViewById returns null
                // otherwise and the getText calls below would throw; the values are whatever
                // ProjectRun_Adapter bound to that row.
                TextView tv_projectid =  (TextView) view.findViewById(R.id.text_projectid);
                TextView text_view_pname =  (TextView) view.findViewById(R.id.text_view_pname);
                TextView text_workid =  (TextView) view.findViewById(R.id.text_workid);
                TextView text_ProjectWork_GO_No = (TextView) view.findViewById(R.id.text_ProjectWork_GO_No);
                TextView text_ProjectWork_GO_Date = (TextView) view.findViewById(R.id.text_ProjectWork_GO_Date);
                TextView text_ProjectWork_GO_path = (TextView) view.findViewById(R.id.text_ProjectWork_GO_path);
                TextView text_JurisdictionId = (TextView) view.findViewById(R.id.text_JurisdictionId);
                TextView text_ProjectDPR_Project_Id = (TextView) view.findViewById(R.id.text_ProjectDPR_Project_Id);

                // Project identifiers go into the shared Applicationcontroller for later screens,
                // while the GO details travel only as Intent extras below.
                applicationcontroller.setprojectid(tv_projectid.getText().toString());
                applicationcontroller.setprojectname(text_view_pname.getText().toString());
                applicationcontroller.setWorkID(text_workid.getText().toString());
                applicationcontroller.setJurisdictionId(text_JurisdictionId.getText().toString());
                applicationcontroller.setProjectDPR_Project_Id(text_ProjectDPR_Project_Id.getText().toString());

                // The keys GODATE, GONO and GOPATH must match the ones the started activity reads.
                Intent i = new Intent(Executing_Agency.this,OptionsList.class);
                i.putExtra("GODATE",text_ProjectWork_GO_Date.getText().toString());
                i.putExtra("GONO",text_ProjectWork_GO_No.getText().toString());
                i.putExtra("GOPATH",text_ProjectWork_GO_path.getText().toString());
                startActivity(i);
            }
        });



        Log.e("USERIDINSP",Pref.getUserID(getApplicationContext())+"///"+Pref.getRoleVendor(getApplicationContext()));
    // Started after the click listener is set; a fresh instance is created for each run because an
    // AsyncTask executes only once.
    new Projectdata().execute();
}

    /**
     * Builds the request body: Paracode("12") gives {"Person_Id":"12","Role_Vendor":<role stored
     * in Pref>}. A JSONException is only printed, and whatever was added before it is still
     * returned.
     */
    public String Paracode(String number) {
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("Person_Id", number);
            jsonParam.put("Role_Vendor", Pref.getRoleVendor(getApplicationContext()));


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonParam.toString();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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

    /**
     * Status codes shared with onPostExecute: 1 means at least one row parsed, -2 means no
     * response or bad JSON, -3 means a reply of five characters or fewer, and 0 means a longer
     * reply holding an empty array.
     */
    private class Projectdata extends AsyncTask<String, String, Integer> {

        /**
         * Placeholder instance; onPreExecute replaces it with the dialog that is actually shown,
         * and onPostExecute dismisses that one.
         */
        ProgressDialog progressDialog = new ProgressDialog(Executing_Agency.this);

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(Executing_Agency.this, "", "Please Wait...", true);
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {

            int status = 0;

            // POST to the Pref base URL plus DPRWork_API with the body from Paracode; it blocks,
            // which is why it sits in doInBackground rather than on the main thread.
            String response = new JsonParser(getApplicationContext())
                    .executePost(Pref.getBaseurl(getApplicationContext()) + ServerApi.DPRWork_API, Paracode(Pref.getUserID(getApplicationContext())), "1");

            Log.e("EXEQtiveRESPONSE", String.valueOf(response));

            if (response != null) {
                // Replies of five characters or fewer, such as "[]" (2) or "null" (4), count as no
                // data and give -3 without any parsing.
                if (response.length() > 5) {
                    try {
                        // A reply that is not a JSON array, or any element missing one of the keys
                        // read below, throws JSONException and yields -2, even if earlier rows
                        // were already added.
                        JSONArray array = new JSONArray(response);
                        projectrun_Helper = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {

                            JSONObject object = array.getJSONObject(i);
                            String ULB_Name = object.getString("ULB_Name");
                            String Project_Name = object.getString("Project_Name");
                            String ProjectDPR_Id = object.getString("ProjectDPR_Id");
                            String District_Name = object.getString("District_Name");
                            String ProjectWork_Id = object.getString("ProjectWork_Id");
                            String ProjectWork_Budget = object.getString("ProjectWork_Budget");
                            String Fund_Expenditure_Total = object.getString("Fund_Expenditure_Total");
                            String Fund_Allocated_Total = object.getString("Fund_Allocated_Total");
                            String Fund_Remaining = object.getString("Fund_Remaining");
                            String Vendor_Name = object.getString("Vendor_Name");
                            String ProjectDPR_Project_Id = object.getString("ProjectDPR_Project_Id");
                            String ProjectWork_GO_No = object.getString("ProjectWork_GO_No");
                            String ProjectWork_GO_Date = object.getString("ProjectWork_GO_Date");
                            String ProjectWork_GO_Path = object.getString("ProjectWork_GO_Path");
                            String ProjectDPR_NP_JurisdictionId = object.getString("ProjectDPR_NP_JurisdictionId");



                            // Arguments are positional: Vendor_Name comes before the GO fields,
                            // and the jurisdiction id comes before ProjectDPR_Project_Id. They
                            // must follow ProjectRun_Helper's parameter order; of the remaining
                            // parameters only the progress fields the pies draw are filled.
                            ProjectRun_Helper projectRun_helper = new
                                    ProjectRun_Helper(ULB_Name, Project_Name, ProjectDPR_Id, District_Name, ProjectWork_Id, ProjectWork_Budget, Fund_Expenditure_Total
                                    , Fund_Allocated_Total, Fund_Remaining,Vendor_Name, ProjectWork_GO_No, ProjectWork_GO_Date, ProjectWork_GO_Path,
                                    ProjectDPR_NP_JurisdictionId,ProjectDPR_Project_Id,"",object.getString("Financial_Progress"),object.getString("Physical_Progress"),object.getString("Financial_Progress_Per"),"","");

                            // The list keeps the server's order, and the adapter shows it in that
                            // order.
                            projectrun_Helper.add(projectRun_helper);

                            // Set inside the loop, so an empty array leaves status 0, which no
                            // case below handles; in that case only the dialog closes.
                            status = 1;

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        status = -2;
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
            // Dismissed before the switch so that every outcome, including the unhandled 0, closes
            // the dialog.
            progressDialog.dismiss();

            switch (s) {

                case -2:
                    Toast.makeText(getApplicationContext(), "Network Congestion! Please try Again", Toast.LENGTH_LONG).show();
                    break;

                case -3:
                    Toast.makeText(getApplicationContext(), "Data not found", Toast.LENGTH_LONG).show();
                    break;

                case 1:

                    // Runs on the main thread after doInBackground has finished, so the list read
                    // here is complete; each successful run builds a new adapter.
                    projectrun_Adapter = new ProjectRun_Adapter(getApplicationContext(), R.layout.item_runproject, projectrun_Helper);
                    run_project.setAdapter(projectrun_Adapter);

                    break;
            }

        }
    }

}
