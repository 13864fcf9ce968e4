/*
 * Loads the signed-in user's project works from the server and shows them in a list, then opens
 * the options screen for the tapped project. When the screen opens, a background task posts the
 * stored user ID and inspection role as JSON, turns the returned array into row objects, and hands
 * them to the list adapter. A row tap copies that row's shown texts into the shared Application
 * object and into intent extras. Closing the screen cancels the task and closes its wait dialog.
 */
package upud.urban.schememonitoring;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

public class Insepction extends AppCompatActivity {
    Applicationcontroller applicationcontroller;
    List<ProjectRun_Helper> projectrun_Helper;
    ListView run_project;
    ProjectRun_Adapter projectrun_Adapter;
    Projectdata projectdata;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insepction);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The Application object is the shared store where a tapped row's identifiers are placed
        // for later screens.
        applicationcontroller = (Applicationcontroller) getApplication();
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/"+ ServerApi.FONT_DASHBOARDBOLD);
        // The action bar title is a span-styled string, so the bold dashboard font from assets
        // applies to the whole "Project List" text.
        SpannableStringBuilder SS = new SpannableStringBuilder("Project List");
        SS.setSpan(new CustomTypefaceSpan("", typeface), 0, SS.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        getSupportActionBar().setTitle(SS);
        run_project = (ListView) findViewById(R.id.run_project);
        run_project.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each value is read back from the tapped row's own views, so it carries whatever
                // text the adapter put there for that position, not a lookup into the list data.
                TextView tv_projectid=(TextView)view.findViewById(R.id.text_projectid);
                TextView text_view_pname=(TextView)view.findViewById(R.id.text_view_pname);
                TextView text_workid=(TextView)view.findViewById(R.id.text_workid);
                TextView text_ProjectWork_GO_No=(TextView)view.findViewById(R.id.text_ProjectWork_GO_No);
                TextView text_ProjectWork_GO_Date=(TextView)view.findViewById(R.id.text_ProjectWork_GO_Date);
                TextView text_ProjectWork_GO_path=(TextView)view.findViewById(R.id.text_ProjectWork_GO_path);
                TextView text_JurisdictionId=(TextView)view.findViewById(R.id.text_JurisdictionId);
                TextView text_ProjectDPR_Project_Id=(TextView)view.findViewById(R.id.text_ProjectDPR_Project_Id);

                // Project ID, name, work ID, jurisdiction and DPR project ID go to the Application
                // object, while the GO number, date and path travel only as the "GONO", "GODATE"
                // and "GOPATH" extras of this intent.
                applicationcontroller.setprojectid(tv_projectid.getText().toString());
                applicationcontroller.setprojectname(text_view_pname.getText().toString());
                applicationcontroller.setWorkID(text_workid.getText().toString());
                applicationcontroller.setJurisdictionId(text_JurisdictionId.getText().toString());
                applicationcontroller.setProjectDPR_Project_Id(text_ProjectDPR_Project_Id.getText().toString());
                Intent intent = new Intent(Insepction.this, OptionsList.class);
                intent.putExtra("GODATE",text_ProjectWork_GO_Date.getText().toString());
                intent.putExtra("GONO",text_ProjectWork_GO_No.getText().toString());
                intent.putExtra("GOPATH",text_ProjectWork_GO_path.getText().toString());

                startActivity(intent);
            }
        });
        Log.e("USERIDINSP",   Pref.getUserID(getApplicationContext())+"///"+  Pref.getRoleInspection(getApplicationContext()));
                    // The load starts once, after the click listener is in place; nothing in this
                    // screen starts it again.
                    projectdata = new Projectdata();
                    projectdata.execute();
    }

    /**
     * Builds the POST body, for example number "12" gives
     * {"Person_Id":"12","Role_Inspection":<stored role>}; if a put fails, the trace is printed and
     * the object built so far is still returned.
     */
    public String Paracode(String number) {


        JSONObject jsonParam = new JSONObject();

        try {
            jsonParam.put("Person_Id", number);
            jsonParam.put("Role_Inspection", Pref.getRoleInspection(getApplicationContext()));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonParam.toString();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The action bar's home arrow acts the same as the back key.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        return;
    }

    @Override
    protected void onDestroy() {
        // The load ends with the screen: its dialog closes now and its answer never reaches
        // this screen's list.
        projectdata.cancel(true);
        projectdata.progressDialog.dismiss();
        super.onDestroy();
    }
    private class Projectdata extends AsyncTask<String, String, Integer> {
        /**
         * Holding a dialog from the start means onDestroy always has an object to dismiss, even
         * before onPreExecute swaps in the shown one.
         */
        ProgressDialog progressDialog = new ProgressDialog(Insepction.this);

        @Override
        protected void onPreExecute() {
            // The shown dialog replaces the placeholder and is closed either in onPostExecute or
            // in onDestroy.
            progressDialog = ProgressDialog.show(Insepction.this, "", "Please Wait...", true);
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            int status = 0;
            JsonParser jsonParser = new JsonParser(getApplicationContext());
            // Runs on the worker thread and posts to the saved base URL plus the work endpoint,
            // with the body from Paracode.
            String response = jsonParser.executePost(Pref.getBaseurl(getApplicationContext()) + ServerApi.DPRWork_API, Paracode(Pref.getUserID(getApplicationContext())), "1");
            if (response != null) {
                // A reply of five characters or fewer, such as "[]" with two, counts as no
                // projects and gives -3, the invalid-credentials message.
                if (response.length() > 5) {
                    try {
                        JSONArray array = new JSONArray(response);
                        projectrun_Helper = new ArrayList<>();
                        // Every listed key must be present; one missing key throws, jumps to the
                        // catch with -2, and the partly filled list is not shown.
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


                            // Argument order differs from the read order: ProjectDPR_Project_Id
                            // comes after the jurisdiction ID, then the progress fields the pies
                            // draw; the other remaining fields are empty strings.
                            ProjectRun_Helper item = new ProjectRun_Helper(ULB_Name,
                                    Project_Name,
                                    ProjectDPR_Id,
                                    District_Name,
                                    ProjectWork_Id,
                                    ProjectWork_Budget,
                                    Fund_Expenditure_Total,
                                    Fund_Allocated_Total,
                                    Fund_Remaining,
                                    Vendor_Name,
                                    ProjectWork_GO_No,
                                    ProjectWork_GO_Date,
                                    ProjectWork_GO_Path,
                                    ProjectDPR_NP_JurisdictionId,
                                    ProjectDPR_Project_Id,"",object.getString("Financial_Progress"),object.getString("Physical_Progress"),object.getString("Financial_Progress_Per"),"","");


                            projectrun_Helper.add(item);
                            // Status becomes 1 only inside the loop, so an array with no elements
                            // but a reply longer than five characters leaves 0, which matches no
                            // case below: the dialog closes and the list stays empty.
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
                // A null reply shares -2 with a parse failure, so both show the network message.
                status = -2;
            }

            return status;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // The dialog is closed before the result is checked, so it closes whatever the
            // outcome.
            progressDialog.dismiss();
            switch (integer) {
                case 1:

                    // The list is filled only on status 1, using the row objects built in
                    // doInBackground.
                    projectrun_Adapter = new ProjectRun_Adapter(getApplicationContext(), R.layout.item_runproject, projectrun_Helper);
                    run_project.setAdapter(projectrun_Adapter);
                    break;
                case -2:
                    Toast.makeText(getApplicationContext(), "Network Congestion! Please try Again", Toast.LENGTH_LONG).show();
                    break;
                case -3:
                    Toast.makeText(getApplicationContext(), "User Credentials are not Valid. Please Try Again.", Toast.LENGTH_LONG).show();
                    break;
            }

        }

    }
}
