/*
 * Lists the user's running projects and turns a tap on one into the shared current project. The
 * Projectdata AsyncTask posts the user's Person_Id to ServerApi.DPR_APIJAL, parses each array
 * element into a JalProject_Helper and binds the list to a JalProject_Adapter. The row click
 * handler reads values back from TextViews in the tapped row's layout and stores them in the
 * shared Applicationcontroller, where screens such as Physical_DataList read them. It then opens
 * OptionsList. The list is fetched on creation and again each time OptionsList returns.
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

import upud.urban.schememonitoring.Adapter.JalProject_Adapter;
import upud.urban.schememonitoring.Adapter.ProjectRunJal_Adapter;
import upud.urban.schememonitoring.Applicationcontroller;
import upud.urban.schememonitoring.Const.CustomTypefaceSpan;
import upud.urban.schememonitoring.Const.JsonParser;
import upud.urban.schememonitoring.Const.Pref;
import upud.urban.schememonitoring.Const.ServerApi;
import upud.urban.schememonitoring.Helper.JalProject_Helper;
import upud.urban.schememonitoring.OptionsList;
import upud.urban.schememonitoring.R;

public class Running_ProjectJal extends AppCompatActivity {
    ListView run_project;
    /**
     * Reassigned as soon as the reply parses as a JSON array, before its elements are read. A
     * later JSONException therefore leaves a partly filled list here.
     */
    List<JalProject_Helper> projectrun_Helper;
    Applicationcontroller applicationcontroller;
    ProjectRunJal_Adapter projectrun_Adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_running__project_jal);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        applicationcontroller = (Applicationcontroller) getApplication();

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/" + ServerApi.FONT_DASHBOARDBOLD);
        SpannableStringBuilder SS = new SpannableStringBuilder("Project List");
        SS.setSpan(new CustomTypefaceSpan("", font), 0, SS.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        run_project = (ListView) findViewById(R.id.list_runningproject);
        run_project.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Values come from the row view, not from projectrun_Helper.get(i), so
                // item_jalproject must contain every id looked up here. A missing id makes
                // findViewById return null, and the getText call below throws.
                TextView text_Pkg_Work_Id = view.findViewById(R.id.text_Pkg_Work_Id);
                TextView text_Pkg_Id = view.findViewById(R.id.text_Pkg_Id);
                TextView text_Division_Id = view.findViewById(R.id.text_Division_Id);


                TextView text_Project_Id = view.findViewById(R.id.text_Project_Id);

                TextView text_projectname = view.findViewById(R.id.text_projectname);
                TextView text_projectcode = view.findViewById(R.id.text_projectcode);

                TextView text_Agreementnumber = view.findViewById(R.id.text_Agreementnumber);
                TextView text_PhysicalProgressTrackingType = view.findViewById(R.id.text_PhysicalProgressTrackingType);

                TextView text_view_phyprogress = view.findViewById(R.id.text_view_phyprogress);
                TextView text_view_phynancial = view.findViewById(R.id.text_view_phynancial);
                TextView text_Fund_Allocated_Total = view.findViewById(R.id.text_Fund_Allocated_Total);
                // The financial-progress view feeds the expenditure setter. Every setter below
                // writes application-wide state that later screens read for the selected project.
                applicationcontroller.setText_view_expenditure(text_view_phynancial.getText().toString());
                applicationcontroller.setText_view_phyprogress(text_view_phyprogress.getText().toString());
                applicationcontroller.setprojectname(text_projectname.getText().toString());
                // The package work id becomes the project id and the package id becomes the DPR
                // project id. Physical_DataList sends these two values as ProjectWork_Id and
                // ProjectDPR_Id.
                applicationcontroller.setprojectid(text_Pkg_Work_Id.getText().toString());
                applicationcontroller.setJurisdictionId(text_Division_Id.getText().toString());
                applicationcontroller.setProjectDPR_Project_Id(text_Pkg_Id.getText().toString());
                applicationcontroller.setPhysicalProgressTrackingType(text_PhysicalProgressTrackingType.getText().toString());
                // The same project id text is stored both as the DPR id and as the work id.
                applicationcontroller.setProjectDPR_Id(text_Project_Id.getText().toString());
                applicationcontroller.setWorkID(text_Project_Id.getText().toString());
                applicationcontroller.setText_view_allocated(text_Fund_Allocated_Total.getText().toString());


                // The extras pass the agreement number as GODATE, the project code as GONO and the
                // project name as GOPATH, with TYPE "2". Request code 100 is not checked when the
                // result comes back.
                Intent intent = new Intent(Running_ProjectJal.this, OptionsList.class);
                intent.putExtra("GODATE", text_Agreementnumber.getText().toString());
                intent.putExtra("GONO", text_projectcode.getText().toString());
                intent.putExtra("GOPATH", text_projectname.getText().toString());
                intent.putExtra("TYPE","2");
                startActivityForResult(intent, 100);
            }
        });
        new Projectdata().execute();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for any request code and result, including a cancelled return. Each return
        // therefore starts a new fetch with its own progress dialog.
        super.onActivityResult(requestCode, resultCode, data);

        // Reload the project list when returning from the options screen
        new Projectdata().execute();
    }

    /**
     * Builds the POST body holding only the caller's Person_Id. The request carries no project or
     * division filter.
     */
    public String Paracode(String number) {
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("Person_Id", number);
            Log.e("Person_Id", number);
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

    /**
     * Status codes: 1 means at least one project was parsed. -2 covers a null reply, malformed
     * JSON and a missing field, and all are shown as network congestion. -3 means a reply of 5
     * characters or fewer, such as "[]", which is reported as invalid credentials. A longer reply
     * holding an empty array leaves 0, and no message appears.
     */
    private class Projectdata extends AsyncTask<String, String, Integer> {
        ProgressDialog progressDialog = new ProgressDialog(Running_ProjectJal.this);

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(Running_ProjectJal.this, "", "Please Wait...", true);
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            int status = 0;

            JsonParser jsonParser = new JsonParser(getApplicationContext());
            // This URL comes straight from ServerApi and is not prefixed with the Pref base URL.
            String url = ServerApi.DPR_APIJAL;

            // Pref.getUserID supplies the Person_Id. executePost runs here on the AsyncTask worker
            // thread, which keeps the network call off the UI thread.
            String resp = jsonParser.executePost(url, Paracode(Pref.getUserID(getApplicationContext())), "1");
            Log.e("response", "" + resp);


            if (resp != null) {
                if (resp.length() > 5) {

                    try {
                        JSONArray jsonArray = new JSONArray(resp);
                        projectrun_Helper = new ArrayList<JalProject_Helper>();


                        // getString throws on any absent key. So one element missing any of the 32
                        // fields read below fails the whole load with -2, and nothing is bound to
                        // the list.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            String Zone_Name = jsonObject.getString("Zone_Name");
                            String Circle_Name = jsonObject.getString("Circle_Name");
                            String Division_Name = jsonObject.getString("Division_Name");
                            String ProjectWorkPkg_Work_Id = jsonObject.getString("ProjectWorkPkg_Work_Id");
                            String ProjectWorkPkg_Id = jsonObject.getString("ProjectWorkPkg_Id");
                            String ProjectWork_Project_Id = jsonObject.getString("ProjectWork_Project_Id");
                            String Project_Name = jsonObject.getString("Project_Name");
                            String ProjectWork_Name = jsonObject.getString("ProjectWork_Name");
                            String ProjectWork_ProjectCode = jsonObject.getString("ProjectWork_ProjectCode");
                            String ProjectWorkPkg_Code = jsonObject.getString("ProjectWorkPkg_Code");
                            String ProjectWorkPkg_Name = jsonObject.getString("ProjectWorkPkg_Name");
                            String ProjectWorkPkg_AgreementAmount = jsonObject.getString("ProjectWorkPkg_AgreementAmount");
                            String ProjectWorkPkg_Agreement_Date = jsonObject.getString("ProjectWorkPkg_Agreement_Date");
                            String ProjectWorkPkg_Due_Date = jsonObject.getString("ProjectWorkPkg_Due_Date");
                            String ProjectWorkPkg_Agreement_No = jsonObject.getString("ProjectWorkPkg_Agreement_No");
                            String Fund_Expenditure_Total = jsonObject.getString("Fund_Expenditure_Total");
                            String Fund_Remaining = jsonObject.getString("Fund_Remaining");
                            String Vendor_Name = jsonObject.getString("Vendor_Name");
                            String Vendor_Person_Id = jsonObject.getString("Vendor_Person_Id");
                            String Vendor_Mobile = jsonObject.getString("Vendor_Mobile");
                            String ReportingStaff_JEAPE_Name = jsonObject.getString("ReportingStaff_JEAPE_Name");
                            String ReportingStaff_AEPE_Name = jsonObject.getString("ReportingStaff_AEPE_Name");
                            String ProjectWork_GO_Path = jsonObject.getString("ProjectWork_GO_Path");
                            String ProjectWork_Budget = jsonObject.getString("ProjectWork_Budget");
                            String Physical_Progress = jsonObject.getString("Physical_Progress");
                            String Financial_Progress = jsonObject.getString("Financial_Progress");
                            String Financial_Progress_Per = jsonObject.getString("Financial_Progress_Per");
                            String PhysicalProgressTrackingType = jsonObject.getString("PhysicalProgressTrackingType");
                            String Zone_Id = jsonObject.getString("Zone_Id");
                            String Circle_Id = jsonObject.getString("Circle_Id");
                            String Division_Id = jsonObject.getString("Division_Id");
                            String Fund_Allocated_Total = jsonObject.getString("Fund_Allocated_Total");

                            // The argument order must match the JalProject_Helper constructor
                            // exactly. Every parameter is a String, so swapping two still compiles
                            // and silently mislabels the fields.
                            JalProject_Helper _helper = new JalProject_Helper(Zone_Name, Circle_Name, Division_Name,
                                    ProjectWorkPkg_Work_Id, ProjectWorkPkg_Id, ProjectWork_Project_Id, Project_Name,
                                    ProjectWork_Name, ProjectWork_ProjectCode, ProjectWorkPkg_Code, ProjectWorkPkg_Name,
                                    ProjectWorkPkg_AgreementAmount, ProjectWorkPkg_Agreement_Date, ProjectWorkPkg_Due_Date,
                                    ProjectWorkPkg_Agreement_No, Fund_Expenditure_Total, Fund_Remaining, Vendor_Name,
                                    Vendor_Person_Id, Vendor_Mobile, ReportingStaff_JEAPE_Name, ReportingStaff_AEPE_Name,
                                    ProjectWork_GO_Path, ProjectWork_Budget, Physical_Progress, Financial_Progress,
                                    Financial_Progress_Per, PhysicalProgressTrackingType, Zone_Id, Circle_Id, Division_Id,
                                    Fund_Allocated_Total);

                            projectrun_Helper.add(_helper);
                            // Set once per element, so only a non-empty array reaches case 1.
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
        protected void onPostExecute(Integer status) {
            super.onPostExecute(status);
            progressDialog.dismiss();
            switch (status) {

                case 1:
                    // Each reload creates a new adapter over the new list, replacing the one bound
                    // by the previous load.
                    run_project.setAdapter(new JalProject_Adapter(getApplicationContext(), R.layout.item_jalproject, projectrun_Helper));
                    break;
                // -3 only means the reply was short; its content is never inspected. An empty "[]"
                // list from the server is therefore also reported as bad credentials.
                case -3:
                    Toast.makeText(getApplicationContext(), "User Credentials are not Valid. Please Try Again.", Toast.LENGTH_LONG).show();
                    break;

                case -2:
                    Toast.makeText(getApplicationContext(), "Network Congestion! Please try Again", Toast.LENGTH_LONG).show();
                    break;

            }

        }
    }
}
