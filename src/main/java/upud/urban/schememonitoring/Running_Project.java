/*
 * Lists projects fetched from the ProjectWiseReport endpoint and hands a tapped row on to
 * OptionsList. onCreate sets the title and wires the row click, then starts Projectdata unless the
 * stored ULB role is "0". That task builds its request body from Paracode, parses the reply into
 * ProjectRun_Helper rows off the main thread and binds them in onPostExecute. The row click copies
 * the row's values into the shared Applicationcontroller, which Paracode and the later screens
 * read. Coming back from OptionsList resets the project id and reloads the list.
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
import upud.urban.schememonitoring.Const.expendableView.ProjectList_ExpView;
import upud.urban.schememonitoring.Helper.ProjectRun_Helper;

public class Running_Project extends AppCompatActivity {
    ListView run_project;
    /**
     * Written by Projectdata's background thread and read by its onPostExecute, which runs after
     * it; each load replaces the list rather than adding to it.
     */
    List<ProjectRun_Helper> projectrun_Helper;
    ProjectRun_Adapter projectrun_Adapter;

    /**
     * Application-wide object cast from getApplication(); it carries the selected project's values
     * between this screen, Paracode and the option screens.
     */
    Applicationcontroller applicationcontroller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_running__project);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        applicationcontroller = (Applicationcontroller) getApplication();

        /*  TYPE FACE FOR THE TITLE */

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + ServerApi.FONT_DASHBOARDBOLD);

        // The count comes from the shared controller, so with 12 projects the title reads
        // "Projects (12)"; the span covers the whole string, so the bold font applies to all of
        // it.
        SpannableStringBuilder SS = new SpannableStringBuilder("Projects"+" ("+applicationcontroller.getNumberofproject()+")");
        SS.setSpan(new CustomTypefaceSpan("", typeface), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        run_project=(ListView)findViewById(R.id.run_project);

        /* CLICK EVENTS */

        run_project.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                // Values are read back from the tapped row's TextViews, not from projectrun_Helper
                // by position, so the row layout must keep every id looked up here or getText
                // below fails on a null view.
                TextView tv_projectid = (TextView)view.findViewById(R.id.text_projectid);
                TextView text_view_pname= (TextView)view.findViewById(R.id.text_view_pname);
                TextView text_workid =(TextView)view.findViewById(R.id.text_workid);
                TextView text_ProjectWork_GO_No=(TextView)view.findViewById(R.id.text_ProjectWork_GO_No);
                TextView text_ProjectWork_GO_Date=(TextView)view.findViewById(R.id.text_ProjectWork_GO_Date);
                TextView text_ProjectWork_GO_path=(TextView)view.findViewById(R.id.text_ProjectWork_GO_path);
                TextView text_JurisdictionId=(TextView)view.findViewById(R.id.text_JurisdictionId);
                TextView text_ProjectDPR_Project_Id=(TextView)view.findViewById(R.id.text_ProjectDPR_Project_Id);

                TextView text_totalbudget=(TextView)view.findViewById(R.id.text_view_pbudgetvalue);
                TextView text_view_allocated=(TextView)view.findViewById(R.id.text_view_allocatedvalue);
                TextView text_view_expenditure=(TextView)view.findViewById(R.id.text_view_expenditurevalue);
                TextView text_view_remaining=(TextView)view.findViewById(R.id.text_view_remainingvalue);
                TextView text_view_phyprogress=(TextView)view.findViewById(R.id.text_view_phyprogress);
                TextView text_view_finincialprogress=(TextView)view.findViewById(R.id.text_view_finincialprogress);
                TextView text_PhysicalProgressTrackingType=(TextView)view.findViewById(R.id.text_PhysicalProgressTrackingType);

                // Budget and progress figures are stored as the displayed strings, not as numbers.
                applicationcontroller.setText_totalbudget(text_totalbudget.getText().toString());
                applicationcontroller.setText_view_allocated(text_view_allocated.getText().toString());
                applicationcontroller.setText_view_expenditure(text_view_expenditure.getText().toString());
                applicationcontroller.setText_view_remaining(text_view_remaining.getText().toString());
                applicationcontroller.setText_view_phyprogress(text_view_phyprogress.getText().toString());
                applicationcontroller.setText_view_finincialprogress(text_view_finincialprogress.getText().toString());
                applicationcontroller.setPhysicalProgressTrackingType(text_PhysicalProgressTrackingType.getText().toString());

                // The option screens send this as ProjectDPR_Id; onActivityResult puts the scheme
                // (the row's ProjectDPR_Project_Id) back before the list reloads.
                applicationcontroller.setprojectid(tv_projectid.getText().toString());
                applicationcontroller.setprojectname(text_view_pname.getText().toString());
                applicationcontroller.setWorkID(text_workid.getText().toString());
                applicationcontroller.setJurisdictionId(text_JurisdictionId.getText().toString());
                applicationcontroller.setProjectDPR_Project_Id(text_ProjectDPR_Project_Id.getText().toString());

                // The GO number, date and path travel as extras rather than through the
                // controller; onActivityResult does not look at request code 100.
                Intent intent=new Intent(Running_Project.this,OptionsList.class);
                intent.putExtra("GODATE",text_ProjectWork_GO_Date.getText().toString());
                intent.putExtra("GONO",text_ProjectWork_GO_No.getText().toString());
                intent.putExtra("GOPATH",text_ProjectWork_GO_path.getText().toString());
                intent.putExtra("TYPE","1");
                startActivityForResult(intent,100);
            }
        });

        Log.e("USERID",Pref.getUserID(getApplicationContext())+"///"+Pref.getRoleULB(getApplicationContext()));

        // A role of "0" only shows a toast and never starts Projectdata, so the list stays empty;
        // any other value loads it.
        if(Pref.getRoleULB(getApplicationContext()).equals("0")){
            Toast.makeText(getApplicationContext(),"User not authorized",Toast.LENGTH_LONG).show();
        }
        else {
            new Projectdata().execute();

        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request and result code, including a cancelled return. Paracode sends
        // getprojectid() as Project_Id, so the id must be reset before the reload.
        applicationcontroller.setprojectid(applicationcontroller.getProjectDPR_Project_Id());
        new Projectdata().execute();
    }

    /* PARAMETERS FOR THE PROJECT REPORT */

    public String Paracode(String number) {

        // Builds the POST body: user, ULB, division, zone, circle, district and client code come
        // from Pref, project and financial year from the controller, and Project_Status from the
        // static ProjectList_ExpView.pageSource.
        JSONObject jsonParam = new JSONObject();

        try {
            jsonParam.put("Person_Id", Pref.getUserID(getApplicationContext()));
            jsonParam.put("ULB_Id", Pref.getULBID(getApplicationContext()));
            jsonParam.put("Project_Id", applicationcontroller.getprojectid());
            jsonParam.put("FinancialYear_Id", applicationcontroller.getFinancialYear_Id());
            jsonParam.put("Division_Id", Pref.getDivisionId(getApplicationContext()));
            jsonParam.put("Zone_Id",Pref.getZoneId(getApplicationContext()));
            jsonParam.put("Circle_Id",Pref.getCircleId(getApplicationContext()));
            jsonParam.put("District_Id", Pref.getDistrictId(getApplicationContext()));
            jsonParam.put("Client_Code",Pref.getClientCode(getApplicationContext()));
            jsonParam.put("Project_Status", ProjectList_ExpView.pageSource);

        } catch (JSONException e) {
            // A failing put is only logged; the method still returns the keys added before it.
            e.printStackTrace();
        }

        Log.e("CLIENT_DATA_FYID", jsonParam.toString());

        return jsonParam.toString();
    }

    /*  Loading the project list */

    private class Projectdata extends AsyncTask<String, String, Integer> {

        /**
         * onPreExecute replaces this with the dialog actually shown, which onPostExecute
         * dismisses.
         */
        ProgressDialog progressDialog = new ProgressDialog(Running_Project.this);

        protected void onPreExecute() {

            progressDialog = ProgressDialog.show(Running_Project.this, "", "Please Wait...", true);
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {

            String ProjectDPR_NP_JurisdictionId = "";
            // Status values: 1 means at least one row was parsed; 0 means an empty array; -2 means
            // no response, invalid JSON or a non-numeric percentage; -3 means a reply of five
            // characters or fewer.
            int status = 0;

            JsonParser jsonParser = new JsonParser(getApplicationContext());

            // Posts Paracode's JSON to the stored base URL plus /api/ProjectWiseReport; Paracode
            // runs here on the background thread and reads the controller as it is at that moment.
            String responseString = jsonParser.executePost(Pref.getBaseurl(getApplicationContext())+"/api/ProjectWiseReport", Paracode(Pref.getUserID(getApplicationContext())), "1");
            Log.d("URlLIST",Pref.getBaseurl(getApplicationContext())+"/api/ProjectWiseReport");
            Log.d("RESPONSE",responseString+"");

            if (responseString != null) {

                // Replies of five characters or fewer count as no data before parsing, so a bare
                // "[]" (two characters) gives -3 rather than 0.
                if (responseString.length() > 5) {

                    try {

                        // The reply must be a top-level JSON array; an object or plain error text
                        // throws and becomes -2.
                        JSONArray projectArray = new JSONArray(responseString);

                        // The field is replaced before parsing, so a failure part-way leaves it
                        // holding only the rows read so far; onPostExecute builds an adapter from
                        // it only on status 1.
                        projectrun_Helper = new ArrayList<>();

                        for (int i = 0; i < projectArray.length() ; i++) {

                            // getString throws if any listed key is absent, so one incomplete row
                            // fails the whole load with -2.
                            JSONObject jsnobject = projectArray.getJSONObject(i);
                            String ULB_Name = jsnobject.getString("ULB_Name");
                            String Project_Name = jsnobject.getString("Project_Name");
                            String ProjectDPR_Id = jsnobject.getString("ProjectDPR_Id");
                            String District_Name = jsnobject.getString("District_Name");
                            String ProjectWork_Id = jsnobject.getString("ProjectWork_Id");
                            String ProjectWork_Budget = jsnobject.getString("ProjectWork_Budget");
                            String Fund_Expenditure_Total = jsnobject.getString("Fund_Expenditure_Total");
                            String Fund_Allocated_Total = jsnobject.getString("Fund_Allocated_Total");
                            String Fund_Remaining = jsnobject.getString("Fund_Remaining");
                            String Vendor_Name = jsnobject.getString("Vendor_Name");
                            String ProjectDPR_Project_Id= jsnobject.getString("ProjectDPR_Project_Id");
                            String ProjectWork_GO_No=jsnobject.getString("ProjectWork_GO_No");
                            String ProjectWork_GO_Date=jsnobject.getString("ProjectWork_GO_Date");
                            String ProjectWork_GO_Path=jsnobject.getString("ProjectWork_GO_Path");
                            String Vendor_Mobile=jsnobject.getString("Vendor_Mobile");

                            String Financial_Progress=jsnobject.getString("Financial_Progress");
                            String Physical_Progress=jsnobject.getString("Physical_Progress");
                            String Financial_Progress_Per=jsnobject.getString("Financial_Progress_Per");
                            String PhysicalProgressTrackingType=jsnobject.getString("PhysicalProgressTrackingType");
                            String ProjectUC_SubmitionDate=jsnobject.getString("ProjectUC_SubmitionDate");

                            // The cast truncates toward zero, so "45.8" gives 45. A non-numeric
                            // value throws NumberFormatException, handled as a bad row below.
                            int RangeinPercentage=(int)(Double.parseDouble(Financial_Progress_Per));
                            // Concatenating with ProjectDPR_NP_JurisdictionId turns the truncated
                            // int into the String the helper constructor takes.
                            String Financial_Progress_Per_nw=RangeinPercentage+ProjectDPR_NP_JurisdictionId;

                            // The same ProjectDPR_NP_JurisdictionId value fills the jurisdiction
                            // slot of every row, and the truncated percentage goes in place of the
                            // raw Financial_Progress_Per.
                            ProjectRun_Helper p = new ProjectRun_Helper(ULB_Name,Project_Name,ProjectDPR_Id,District_Name,ProjectWork_Id,
                                    ProjectWork_Budget,Fund_Expenditure_Total,Fund_Allocated_Total,Fund_Remaining,
                                    Vendor_Name,ProjectWork_GO_No,ProjectWork_GO_Date,ProjectWork_GO_Path,ProjectDPR_NP_JurisdictionId,
                                    ProjectDPR_Project_Id,Vendor_Mobile,
                                    Financial_Progress,Physical_Progress,Financial_Progress_Per_nw,PhysicalProgressTrackingType,
                                    ProjectUC_SubmitionDate);

                            projectrun_Helper.add(p);

                            // Set inside the loop, so status stays 0 only when the array has no
                            // elements.
                            status=1;

                        }

                    }

                    catch (JSONException | NumberFormatException e) {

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
            // Dismissed before the switch, so the dialog closes for every status.
            progressDialog.dismiss();

            // Status 1 replaces the adapter and an empty answer (0, -3) empties the list. Status -2
            // keeps whatever list was shown before. None shows a message.
            switch (s) {

                case 1:

                    // Each successful load builds a new adapter over the freshly parsed list; it
                    // is given the application context, not the activity.
                    projectrun_Adapter=new ProjectRun_Adapter(Running_Project.this.getApplicationContext(),R.layout.item_runproject,projectrun_Helper);
                    run_project.setAdapter(projectrun_Adapter);

                    break;


                case -2:

                    break;


                case 0:
                case -3:
                    run_project.setAdapter(null);
                    break;



            }


        }
    }

    /* BACK OPTION */

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home id is the up arrow enabled in onCreate; it acts like the back key and finishes
        // this screen.
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void onBackPressed()
    {
        super.onBackPressed();

    }


}
