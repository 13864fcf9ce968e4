/*
 * Lists the works of one scheme for the signed-in user, fetched from the server, and opens the
 * full report for a tapped work. onCreate wires the list and then, unless the user's ULB role is
 * "0", starts Projectdata. Projectdata posts the JSON body from Paracode to PROJECTREPORT_API,
 * parses the reply into ProjectRun_Helper rows off the main thread, and returns a status code that
 * onPostExecute turns into a toast or a list adapter. The shared Applicationcontroller project id
 * ties the screens together: SchemeWiseReport sets it before launching this screen, Paracode reads
 * it, and a row tap overwrites it for WebViewReport.
 */
package upud.urban.schememonitoring.Report;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import upud.urban.schememonitoring.Applicationcontroller;
import upud.urban.schememonitoring.Const.CustomTypefaceSpan;
import upud.urban.schememonitoring.Const.JsonParser;
import upud.urban.schememonitoring.Const.Pref;
import upud.urban.schememonitoring.Const.ServerApi;
import upud.urban.schememonitoring.Helper.ProjectRun_Helper;
import upud.urban.schememonitoring.R;

public class ProjectWiseReport extends AppCompatActivity {
    /**
     * Filled by doInBackground and read by onPostExecute only when status is 1, so the adapter
     * never sees a list from a failed parse.
     */
    List<ProjectRun_Helper> projectrun_Helper;
    ProjectRun_Adapter projectrun_Adapter;
    ListView run_project;
    Applicationcontroller applicationcontroller;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_wise_report);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        applicationcontroller = (Applicationcontroller) getApplication();
        //SET TITLE
        Typeface font = Typeface.createFromAsset( this.getAssets(), "fonts/" + ServerApi.FONT_DASHBOARDBOLD );
        SpannableStringBuilder SS = new SpannableStringBuilder ( "Project List" ) ;
        SS.setSpan (new CustomTypefaceSpan("", font), 0, SS.length(),  Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        run_project = (ListView) findViewById(R.id.run_project);
        run_project.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                TextView tv_projectid = (TextView) view.findViewById(R.id.text_projectid);
                // The id goes through the application object rather than the Intent. WebViewReport
                // appends it to its URL, and this overwrites the scheme id that Paracode sends on
                // the next load of this screen.
                applicationcontroller.setprojectid(tv_projectid.getText().toString());
                Intent intent = new Intent(ProjectWiseReport.this, WebViewReport.class);
                startActivity(intent);

            }
        });

        // A role of "0" shows the toast and skips the load, so the list stays empty.
        if (Pref.getRoleULB(getApplicationContext()).equals("0")){
            Toast.makeText(getApplicationContext(),"User not authorized",Toast.LENGTH_LONG).show();
        }else {
            // to list Project Data
            new Projectdata().execute();
        }

    }

    // loads the project list
    private class Projectdata extends AsyncTask<String, String, Integer> {

        /**
         * onPreExecute replaces this dialog with the one ProgressDialog.show creates, and that
         * second one is what onPostExecute dismisses.
         */
        ProgressDialog progressDialog = new ProgressDialog(ProjectWiseReport.this);

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(ProjectWiseReport.this,"","Please Wait...",true);
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            int status = 0;
            JsonParser jsonParser = new JsonParser(getApplicationContext());
            // Paracode runs here on the background thread and reads the preferences and the
            // controller's current project id at that moment.
            String json = jsonParser.executePost(ServerApi.PROJECTREPORT_API, Paracode(Pref.getUserID(getApplicationContext())), "1");
            if (json != null) {
                // Replies of five characters or fewer count as "no data": "[]" has length 2, gives
                // -3 and shows the invalid-credentials toast, not an empty list.
                if (json.length() > 5) {
                    try {
                        JSONArray jsonArray = new JSONArray(json);
                        projectrun_Helper = new ArrayList<>();
                        // If the array parses but has no rows, the loop never runs and status
                        // stays 0, which onPostExecute ignores without a message.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String ULB_Name = jsonObject.getString("ULB_Name");
                            String Project_Name = jsonObject.getString("Project_Name");
                            String ProjectDPR_Id = jsonObject.getString("ProjectDPR_Id");
                            String District_Name = jsonObject.getString("District_Name");
                            String ProjectWork_Id = jsonObject.getString("ProjectWork_Id");
                            String ProjectWork_Budget = jsonObject.getString("ProjectWork_Budget");
                            String Fund_Expenditure_Total = jsonObject.getString("Fund_Expenditure_Total");
                            String Fund_Allocated_Total = jsonObject.getString("Fund_Allocated_Total");
                            String Fund_Remaining = jsonObject.getString("Fund_Remaining");
                            String Vendor_Name = jsonObject.getString("Vendor_Name");
                            String ProjectDPR_Project_Id = jsonObject.getString("ProjectDPR_Project_Id");
                            String ProjectWork_GO_No = jsonObject.getString("ProjectWork_GO_No");
                            String ProjectWork_GO_Date = jsonObject.getString("ProjectWork_GO_Date");
                            String ProjectWork_GO_Path = jsonObject.getString("ProjectWork_GO_Path");
                            String ProjectDPR_NP_JurisdictionId = jsonObject.getString("ProjectDPR_NP_JurisdictionId");
                            String Vendor_Mobile = jsonObject.getString("Vendor_Mobile");
                            String Financial_Progress = jsonObject.getString("Financial_Progress");
                            String Physical_Progress = jsonObject.getString("Physical_Progress");
                            String Financial_Progress_Per = jsonObject.getString("Financial_Progress_Per");

                            // The percentage is truncated toward zero for display: "45.8" becomes
                            // 45.8, then 45, then "45". A blank or non-numeric value throws
                            // NumberFormatException and fails the whole reply.
                            double bval = Double.parseDouble(Financial_Progress_Per);
                            int val = (int) bval;
                            // Arguments follow the constructor's order, not the order read above:
                            // jurisdiction id comes before ProjectDPR_Project_Id. Keep that order
                            // if fields are added.
                            ProjectRun_Helper helper = new ProjectRun_Helper(ULB_Name, Project_Name, ProjectDPR_Id, District_Name, ProjectWork_Id, ProjectWork_Budget, Fund_Expenditure_Total, Fund_Allocated_Total, Fund_Remaining, Vendor_Name, ProjectWork_GO_No, ProjectWork_GO_Date, ProjectWork_GO_Path, ProjectDPR_NP_JurisdictionId, ProjectDPR_Project_Id, Vendor_Mobile, Financial_Progress, Physical_Progress, val+"","", "");
                            projectrun_Helper.add(helper);
                            // Set again on every row, so reaching 1 needs at least one row parsed.
                            status = 1;
                        }
                    } catch (JSONException | NumberFormatException e) {
                        e.printStackTrace();
                        // One missing key or non-numeric percentage in any row fails the whole
                        // response. Status becomes -2 even if earlier rows were added, so the
                        // partly filled list is never shown.
                        status = -2;
                    }
                } else {
                    status = -3;
                }
            } else {
                // A null reply gets the same code and "Network Congestion" toast as a parse
                // failure.
                status = -2;
            }

            return status;
        }
        @Override
        protected void onPostExecute(Integer status) {
            super.onPostExecute(status);
            // Dismissed before the switch, so every status, 0 included, closes the dialog.
            progressDialog.dismiss();
            switch (status) {
                case -2:
                    Toast.makeText(getApplicationContext(), "Network Congestion! Please try Again", Toast.LENGTH_LONG).show();
                    break;
                case 1:
                    // A new adapter is built only on success; on any failure the ListView keeps
                    // whatever adapter it had.
                    projectrun_Adapter = new ProjectRun_Adapter(getApplicationContext(),R.layout.item_runproject,projectrun_Helper);
                    run_project.setAdapter(projectrun_Adapter);
                    break;
                case -3:
                    Toast.makeText(getApplicationContext(), "User Credentials are not Valid. Please Try Again.", Toast.LENGTH_LONG).show();
                    break;
                default: {
                    break;
                }
            }

        }
    }

    /**
     * Builds the request body for PROJECTREPORT_API: the given person id plus ULB id, current
     * project id and three role flags from preferences and the controller. If put throws, the keys
     * added so far are still returned.
     */
    public String Paracode(String number) {
        JSONObject object = new JSONObject();
        try {
            object.put("Person_Id", number);
            object.put("ULB_Id",Pref.getULBID(getApplicationContext()));
            // This is the scheme id a SchemeWiseReport row tap stored; without that tap it is
            // whatever value the controller last held.
            object.put("Project_Id",applicationcontroller.getprojectid());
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
            // The action-bar up arrow is handled as a back press, so it returns to the previous
            // screen and doesn't start a new one.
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
