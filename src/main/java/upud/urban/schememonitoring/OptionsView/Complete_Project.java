/*
 * Lists the user's completed projects. onCreate sets the styled title and starts Projectdata. That
 * task posts the user id, the stored ULB role and a fixed "Completed" status from Paracode to the
 * DPR work endpoint under the stored base URL. It turns each JSON element into a
 * ProjectRun_Helper, and onPostExecute binds that list to ProjectRun_Adapter or shows a toast
 * naming the failure.
 */
package upud.urban.schememonitoring.OptionsView;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;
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

public class Complete_Project extends AppCompatActivity {

    ListView run_project;
    List<ProjectRun_Helper> projectrun_Helper;
    ProjectRun_Adapter projectrun_Adapter;
    Applicationcontroller applicationcontroller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen shares the running projects layout and its run_project list. Only the title
        // and the status sent in Paracode differ.
        setContentView(R.layout.activity_running__project);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        applicationcontroller = (Applicationcontroller) getApplication();
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + ServerApi.FONT_DASHBOARDBOLD);
        SpannableStringBuilder SS = new SpannableStringBuilder("Completed Project List");
        SS.setSpan(new CustomTypefaceSpan("", typeface), 0, SS.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        run_project = findViewById(R.id.run_project);

        Log.e("USERID", Pref.getUserID(getApplicationContext()) + "///" + Pref.getRoleULB(getApplicationContext()));

        new Projectdata().execute();
    }

    /**
     * Builds the POST body from the given person id, the ULB role from Pref and the fixed status
     * "Completed". If a put fails, the partly filled object is still returned as text.
     */
    public String Paracode(String number) {
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("Person_Id", number);
            jsonParam.put("Role_ULB", Pref.getRoleULB(getApplicationContext()));
            jsonParam.put("Project_Status", "Completed");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonParam.toString();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's Up arrow is routed to onBackPressed, so it behaves like the back key.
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

    private class Projectdata extends AsyncTask<String, String, Integer> {
        /**
         * onPreExecute replaces this with the dialog that ProgressDialog.show creates and
         * displays, and onPostExecute dismisses that one.
         */
        ProgressDialog pd = new ProgressDialog(Complete_Project.this);

        @Override
        protected void onPreExecute() {
            pd = ProgressDialog.show(Complete_Project.this, "", "Please Wait...", true);
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {

            // 1 = loaded, -2 = no response or parse error, -3 = empty response
            int a = 0;
            JsonParser jsonParser = new JsonParser(getApplicationContext());
            // The endpoint is the base URL stored in Pref followed by ServerApi.DPRWork_API, so it
            // follows whatever base URL is saved.
            String APi = Pref.getBaseurl(getApplicationContext()) + ServerApi.DPRWork_API;
            String json = jsonParser.executePost(APi, Paracode(Pref.getUserID(getApplicationContext())), "1");
            if (json != null) {
                // Responses of five characters or fewer, such as "[]", are taken as empty and give
                // -3, shown as "Data not found".
                if (json.length() > 5) {
                    try {
                        JSONArray jsonArray = new JSONArray(json);
                        // The list is created only after the array parses. On -2 or -3,
                        // projectrun_Helper keeps its earlier value, and onPostExecute does not
                        // read it in those cases.
                        projectrun_Helper = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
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
                            String Vendor_Mobile = object.getString("Vendor_Mobile");
                            String Financial_Progress = object.getString("Financial_Progress");
                            String Physical_Progress = object.getString("Physical_Progress");
                            String Financial_Progress_Per = object.getString("Financial_Progress_Per");

                            // Financial progress percentage is shown as a whole number
                            double progress=Double.parseDouble(Financial_Progress_Per);
                            // The cast truncates toward zero, so "72.9" becomes 72 and "-0.5"
                            // becomes 0. A value that is not a number throws
                            // NumberFormatException, which is caught below as -2.
                            int percent=(int)progress;
                            // The argument order differs from the parse order: the jurisdiction id
                            // comes before ProjectDPR_Project_Id. The percentage is passed as
                            // text, followed by two empty strings. Match any change against
                            // ProjectRun_Helper's parameters.
                            ProjectRun_Helper projectRun_helper = new ProjectRun_Helper(ULB_Name, Project_Name, ProjectDPR_Id, District_Name, ProjectWork_Id, ProjectWork_Budget, Fund_Expenditure_Total, Fund_Allocated_Total, Fund_Remaining, Vendor_Name, ProjectWork_GO_No, ProjectWork_GO_Date, ProjectWork_GO_Path, ProjectDPR_NP_JurisdictionId, ProjectDPR_Project_Id, Vendor_Mobile, Financial_Progress, Physical_Progress, percent+"","","");

                            projectrun_Helper.add(projectRun_helper);
                            // a is set per element, so a parsed array with no elements leaves a at
                            // 0, and onPostExecute then shows neither a list nor a toast.
                            a = 1;

                        }
                    } catch (JSONException | NumberFormatException e) {
                        e.printStackTrace();
                        a = -2;
                    }
                } else
                    a = -3;
            } else {
                a = -2;
            }

            return a;
        }

        @Override
        protected void onPostExecute(Integer a) {
            super.onPostExecute(a);
            pd.dismiss();
            switch (a) {
                case 1:
                    projectrun_Adapter = new ProjectRun_Adapter(getApplicationContext(), R.layout.item_runproject, projectrun_Helper);
                    run_project.setAdapter(projectrun_Adapter);
                    break;
                case -2:
                    Toast.makeText(getApplicationContext(), "Network Congestion! Please try Again", Toast.LENGTH_LONG).show();
                    break;
                case -3:
                    Toast.makeText(getApplicationContext(), "Data not found", Toast.LENGTH_LONG).show();
                    break;
            }
        }
    }
}
