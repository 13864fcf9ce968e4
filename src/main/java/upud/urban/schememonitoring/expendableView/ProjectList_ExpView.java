/*
 * Shows the user's running projects from the SchemeWiseReport service, either grouped by financial
 * year in an expandable list or as one flat list, and opens the project detail screen for a tapped
 * entry. onCreate wires two toggle buttons that set reportMode, swap which list is visible and
 * start the matching background task. Para builds the POST body from stored user and area IDs plus
 * reportMode, so the mode must be set before a task runs. Each task parses the response into
 * listparent or listchild on a worker thread and returns a status code, and its onPostExecute then
 * attaches an adapter or hides the list. Click listeners later read those same lists and hand the
 * tapped project's IDs to the Applicationcontroller before starting Running_Project.
 */
package upud.urban.schememonitoring.expendableView;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import upud.urban.schememonitoring.Adapter.CustomExpandableListAdapter;
import upud.urban.schememonitoring.Adapter.ProjectRunJal_Adapter;
import upud.urban.schememonitoring.Adapter.ProjectRun_Adapter;
import upud.urban.schememonitoring.Applicationcontroller;
import upud.urban.schememonitoring.Const.CustomTypefaceSpan;
import upud.urban.schememonitoring.Const.JsonParser;
import upud.urban.schememonitoring.Const.Pref;
import upud.urban.schememonitoring.Const.ServerApi;
import upud.urban.schememonitoring.Helper.Child_ListData;
import upud.urban.schememonitoring.Helper.Parents_ListData;
import upud.urban.schememonitoring.Helper.ProjectRun_Helper;
import upud.urban.schememonitoring.R;
import upud.urban.schememonitoring.Running_Project;

public class ProjectList_ExpView extends AppCompatActivity {
    Button button_all, button_breakUp;
    ListView run_project;
    ExpandableListView expandableListView;
    List<ProjectRun_Helper> projectrun_Helper;
    List<String> expandableListTitle;
    HashMap<String, List<String>> expandableListDetail;
    ProjectRun_Adapter projectrun_Adapter;
    Applicationcontroller applicationcontroller;
    /**
     * Sent as Reporting_Mode in every request body. It starts as "Breakup" to match the expandable
     * list that onCreate shows and loads first, and the button handlers switch it to "all" or back
     * before starting a task.
     */
    String reportMode = "Breakup";
    /**
     * Holds whatever the last task wrote. After a breakup load it points at the last financial
     * year's children. After an all load it holds the whole flat list, which the flat list's click
     * handler indexes by position.
     */
    ArrayList<Child_ListData> listchild;
    /**
     * One entry per financial year, built by SchemeWiseReport. The child click handler indexes it
     * by group position and then reads that group's own children list.
     */
    ArrayList<Parents_ListData> listparent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_list__exp_view);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Shared application object that carries the selected project's IDs to Running_Project,
        // which is started with no intent extras.
        applicationcontroller = (Applicationcontroller) getApplication();

        // Applies the bold dashboard font from assets to the whole title. SPAN_EXCLUSIVE_INCLUSIVE
        // lets text appended at the end take the same font.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + ServerApi.FONT_DASHBOARDBOLD);
        SpannableStringBuilder SS = new SpannableStringBuilder("Running Projects");
        SS.setSpan(new CustomTypefaceSpan("", typeface), 0, SS.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
        run_project = findViewById(R.id.run_project_all);
        // Breakup is the starting mode, so the expandable list is shown and the flat list hidden
        // to match reportMode.
        expandableListView.setVisibility(View.VISIBLE);
        run_project.setVisibility(View.GONE);

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                //get the group header
                Parents_ListData headerInfo = listparent.get(groupPosition);
                //get the child info
                Child_ListData detailInfo = headerInfo.getChildren().get(childPosition);

                // Group and child positions map straight onto listparent and its children, which
                // holds only while the adapter was built from this same listparent. The year ID
                // stored here comes from the child row itself.
                applicationcontroller.setprojectid(detailInfo.getProject_Id());
                applicationcontroller.setFinancialYear_Id(detailInfo.getFinancialYear_Id());
                applicationcontroller.setNumberofproject(detailInfo.getTotal_Work());
                Intent intent = new Intent(ProjectList_ExpView.this, Running_Project.class);
                startActivityForResult(intent, 100);
                // Returning false means the click is not reported as consumed, so the list's
                // default child-click handling still runs.
                return false;
            }
        });

        run_project.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes listchild, which the flat-list task fills in the same order
                // it hands to ProjectRunJal_Adapter.
                Child_ListData detailInfo = listchild.get(position);

                applicationcontroller.setprojectid(detailInfo.getProject_Id());
                // The flat list is not tied to one financial year, so "0" is stored as the year ID
                // instead of the row's own FinancialYear_Id.
                applicationcontroller.setFinancialYear_Id("0");
                applicationcontroller.setNumberofproject(detailInfo.getTotal_Work());
                Intent intent = new Intent(ProjectList_ExpView.this, Running_Project.class);
                startActivityForResult(intent, 100);

            }
        });

        button_breakUp = findViewById(R.id.button_breakUp);
        button_all = findViewById(R.id.button_all);
        // The initial styling marks Breakup as selected, with a filled background and white text,
        // while All gets a white background and black text. Each click handler below swaps these
        // two looks.
        button_breakUp.setBackgroundResource(R.drawable.round_button);
        button_breakUp.setTextColor(Color.parseColor("#ffffff"));
        button_all.setBackgroundResource(R.drawable.round_button_right_white);
        button_all.setTextColor(Color.parseColor("#000000"));
        button_breakUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button_breakUp.setBackgroundResource(R.drawable.round_button);
                button_breakUp.setTextColor(Color.parseColor("#ffffff"));
                button_all.setBackgroundResource(R.drawable.round_button_right_white);
                button_all.setTextColor(Color.parseColor("#000000"));
                // Shows the expandable list and sets reportMode before starting the task, because
                // Para reads reportMode on the worker thread when it builds the request.
                expandableListView.setVisibility(View.VISIBLE);
                run_project.setVisibility(View.GONE);
                reportMode = "Breakup";
                new SchemeWiseReport().execute();
            }
        });
        button_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button_breakUp.setBackgroundResource(R.drawable.round_button_white);
                button_breakUp.setTextColor(Color.parseColor("#000000"));
                button_all.setBackgroundResource(R.drawable.round_button_right);
                button_all.setTextColor(Color.parseColor("#ffffff"));
                // Same order as the Breakup handler: the list swap and mode change come first, so
                // the request is sent with Reporting_Mode "all".
                expandableListView.setVisibility(View.GONE);
                run_project.setVisibility(View.VISIBLE);
                reportMode = "all";
                new SchemeWiseReportAll().execute();
            }
        });

        // Loads the default Breakup view. Each later button press starts a fresh request rather
        // than reusing earlier results.
        new SchemeWiseReport().execute();
    }

    /**
     * Builds the JSON body from the stored person, ULB, division, zone, circle, district and
     * client code values plus the current reportMode. If a put throws, the exception is logged and
     * the body is returned with only the keys added before it.
     */
    public String Para(String Action) {
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("Person_Id", Pref.getUserID(getApplicationContext()));
            jsonParam.put("ULB_Id", Pref.getULBID(getApplicationContext()));
            jsonParam.put("Division_Id", Pref.getDivisionId(getApplicationContext()));
            jsonParam.put("Zone_Id", Pref.getZoneId(getApplicationContext()));
            jsonParam.put("Circle_Id", Pref.getCircleId(getApplicationContext()));
            jsonParam.put("District_Id", Pref.getDistrictId(getApplicationContext()));
            jsonParam.put("Client_Code", Pref.getClientCode(getApplicationContext()));
            jsonParam.put("Reporting_Mode", reportMode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonParam.toString();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow behaves like the back button. Other items fall through to the
        // default handling.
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
        // Only delegates to the default back handling, which finishes this activity.
        super.onBackPressed();
    }

    /**
     * Loads the flat project list for the "all" mode. doInBackground returns 1 when at least one
     * row was parsed and 0 for an empty array. It returns -2 when the response is five characters
     * or fewer, and -1 for a null response or a JSON error.
     */
    private class SchemeWiseReportAll extends AsyncTask<String, String, Integer> {
        /**
         * Replaced in onPreExecute by the dialog that ProgressDialog.show creates, which is the
         * one onPostExecute dismisses.
         */
        ProgressDialog progressDialog = new ProgressDialog(ProjectList_ExpView.this);

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(ProjectList_ExpView.this, "", "Please Wait...", true);
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            int status = 0;
            JsonParser jsonParser = new JsonParser(getApplicationContext());
            // Same endpoint and body shape as the breakup task. The reply is read as a flat array
            // here only because reportMode was set to "all" before execute.
            String response = jsonParser.executePost(Pref.getBaseurl(getApplicationContext()) + "/api/SchemeWiseReport", Para("6"), "1");
            if (response != null) {
                // Responses of five characters or fewer count as no data. For example, an empty
                // array "[]" is 2 characters long, so it takes the -2 path and is never parsed.
                if (response.length() > 5) {
                    try {
                        // A new list is assigned before parsing. getString throws for any missing
                        // key, which ends the loop and leaves only the rows read so far in
                        // listchild.
                        listchild = new ArrayList<Child_ListData>();
                        JSONArray array = new JSONArray(response);
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject objectchild = array.getJSONObject(i);

                            Child_ListData childData = new Child_ListData();
                            childData.setProject_Id(objectchild.getString("Project_Id"));
                            childData.setProject_Name(objectchild.getString("Project_Name"));
                            childData.setTotal_ULB(objectchild.getString("Total_ULB"));
                            childData.setProject_Budget(objectchild.getString("Project_Budget"));
                            childData.setTotal_Work(objectchild.getString("Total_Work"));
                            childData.setBudgetAllocated(objectchild.getString("BudgetAllocated"));
                            childData.setFund_Released(objectchild.getString("Fund_Released"));
                            childData.setExpenditure(objectchild.getString("Expenditure"));
                            childData.setBalance(objectchild.getString("Balance"));
                            childData.setPhysical_Progress(objectchild.getString("Physical_Progress"));
                            childData.setFinancial_Progress(objectchild.getString("Financial_Progress"));
                            childData.setFinancial_Progress_Per(objectchild.getString("Financial_Progress_Per"));
                            childData.setFinancialYear_Id(objectchild.getString("FinancialYear_Id"));

                            listchild.add(childData);
                            // status only becomes 1 inside the loop, so an empty JSON array
                            // returns 0, which onPostExecute handles as no data.
                            status = 1;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A parse failure overrides an earlier status of 1, even though some rows
                        // may already be in listchild.
                        status = -1;
                    }
                } else
                    status = -2;
            } else
                status = -1;

            return status;
        }

        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);
            // The dialog is dismissed before the switch, so it closes whatever status came back.
            progressDialog.dismiss();
            switch (s) {
                case 0:
                case -2:
                    // No data or a failure only hides the list. Any adapter set by an earlier
                    // successful load stays attached.
                    run_project.setVisibility(View.GONE);
                    break;

                case -1:
                    run_project.setVisibility(View.GONE);
                    break;

                case 1:
                    // Built only on success, from listchild as it stood when doInBackground
                    // finished. onPostExecute runs on the UI thread, so the adapter can be set
                    // here.
                    ProjectRunJal_Adapter projectRunJal_Adapter = new ProjectRunJal_Adapter(getApplicationContext(), R.layout.item_expendproject, listchild);
                    run_project.setAdapter(projectRunJal_Adapter);
                    break;
            }
        }
    }

    /**
     * Loads the breakup view: an array of financial years, each with a nested project array. Every
     * year becomes one Parents_ListData with its own children list. It uses the same status codes
     * as the flat task.
     */
    private class SchemeWiseReport extends AsyncTask<String, String, Integer> {
        ProgressDialog progressDialog = new ProgressDialog(ProjectList_ExpView.this);

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(ProjectList_ExpView.this, "", "Please Wait...", true);
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            int status = 0;
            JsonParser jsonParser = new JsonParser(getApplicationContext());
            String response = jsonParser.executePost(Pref.getBaseurl(getApplicationContext()) + "/api/SchemeWiseReport", Para("6"), "1");
            if (response != null) {
                Log.e("RESPONSE", response);
                if (response.length() > 5) {
                    try {
                        listparent = new ArrayList<Parents_ListData>();

                        JSONArray array = new JSONArray(response);
                        for (int i = 0; i < array.length(); i++) {
                            Parents_ListData parentdata = new Parents_ListData();
                            // A fresh child list per year keeps the groups separate. After the
                            // loop, listchild refers only to the last year's list, and that list
                            // is passed to the adapter alongside listparent.
                            listchild = new ArrayList<Child_ListData>();

                            JSONObject object = array.getJSONObject(i);
                            parentdata.setFinancialYear_Id(object.getString("FinancialYear_Id"));
                            parentdata.setFinancialYear_Name(object.getString("FinancialYear_Name"));
                            parentdata.setFinancialYear_ProjectCount(object.getString("FinancialYear_ProjectCount"));

                            // The nested projects are read with getString and parsed again. With
                            // Android's org.json this works whether the field holds a JSON array
                            // or a string containing one.
                            JSONArray arraychild = new JSONArray(object.getString("obj_tbl_Scheme_Wise_Report_Li"));
                            for (int j = 0; j < arraychild.length(); j++) {
                                Child_ListData childData = new Child_ListData();
                                JSONObject objectchild = arraychild.getJSONObject(j);
                                childData.setProject_Id(objectchild.getString("Project_Id"));
                                childData.setProject_Name(objectchild.getString("Project_Name"));
                                childData.setTotal_ULB(objectchild.getString("Total_ULB"));
                                childData.setProject_Budget(objectchild.getString("Project_Budget"));
                                childData.setTotal_Work(objectchild.getString("Total_Work"));
                                childData.setBudgetAllocated(objectchild.getString("BudgetAllocated"));
                                childData.setFund_Released(objectchild.getString("Fund_Released"));
                                childData.setExpenditure(objectchild.getString("Expenditure"));
                                childData.setBalance(objectchild.getString("Balance"));
                                childData.setPhysical_Progress(objectchild.getString("Physical_Progress"));
                                childData.setFinancial_Progress(objectchild.getString("Financial_Progress"));
                                childData.setFinancial_Progress_Per(objectchild.getString("Financial_Progress_Per"));
                                childData.setFinancialYear_Id(objectchild.getString("FinancialYear_Id"));

                                listchild.add(childData);
                            }

                            parentdata.setChildren(listchild);

                            listparent.add(parentdata);

                            // Status becomes 1 once the first year is added, even if that year's
                            // nested array is empty, so a year with no projects still appears as a
                            // group.
                            status = 1;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // As in the flat task, a failure part-way through leaves the earlier years
                        // in listparent but returns -1.
                        status = -1;
                    }
                } else
                    status = -2;
            } else
                status = -1;

            return status;
        }

        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            switch (s) {
                case 0:
                case -2:
                    // No data and both error codes hide the expandable list. The adapter from an
                    // earlier successful load stays attached.
                    expandableListView.setVisibility(View.GONE);
                    break;

                case -1:
                    expandableListView.setVisibility(View.GONE);
                    break;

                case 1:
                    // The activity is passed as the context here, where the flat adapter gets the
                    // application context.
                    CustomExpandableListAdapter expandableListAdapter = new CustomExpandableListAdapter(ProjectList_ExpView.this, listparent, listchild);
                    expandableListView.setAdapter(expandableListAdapter);
                    // Status 1 guarantees at least one group, so index 0 exists. The first year
                    // opens expanded and the rest stay collapsed.
                    expandableListView.expandGroup(0);
                    break;
            }
        }
    }

}
