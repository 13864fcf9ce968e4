/*
 * Shows the projects for the category passed in the "type" extra, in one of two modes that both
 * come from the same SchemeWiseReport endpoint. Break-up mode groups projects by financial year in
 * an expandable list, and All mode shows a flat list. The two buttons swap which view is visible,
 * set reportMode and start the matching background task. Both tasks build their request with Para,
 * which reads reportMode when it is called, so the mode must be set before a task is executed. A
 * tapped project puts its ids into the shared Applicationcontroller before Running_Project is
 * started.
 */
package upud.urban.schememonitoring.Const.expendableView;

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

/**
 * The two nested AsyncTasks fill listparent and listchild on a background thread, and the click
 * listeners read those lists later on the UI thread.
 */
public class ProjectList_ExpView extends AppCompatActivity {
    /**
     * Flat project rows. After an All load it holds every row of the response. After a Break-up
     * load it holds only the children of the last financial year parsed, because that task
     * reassigns it once per group.
     */
    ArrayList<Child_ListData> listchild;
    /**
     * Financial-year groups given to the expandable adapter; onChildClick indexes into it with the
     * group and child positions it receives.
     */
    ArrayList<Parents_ListData> listparent;
    ExpandableListView expandableListView;
    Applicationcontroller applicationcontroller;
    Button button_all,button_breakUp;
    HashMap<String,List<String>> expandableListDetail;
    List<String> expandableListTitle;
    /**
     * Sent as Reporting_Mode by Para. It starts as "Breakup" so that the first load in onCreate
     * requests grouped data, which matches the view shown first.
     */
    String reportMode = "Breakup";
    /**
     * Static, so the value from the most recently created instance is shared by every instance. It
     * is sent as Project_Status in each request and forms the first word of the title.
     */
    public static String pageSource=  "";
    ProjectRun_Adapter projectrun_Adapter;
    List<ProjectRun_Helper> projectrun_Helper;
    ListView run_project ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_list__exp_view);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The project selection is handed to Running_Project through this application object.
        applicationcontroller = (Applicationcontroller) getApplication();

        try {
            Intent intent = getIntent();
            // If the extra is absent, getStringExtra returns null, and the concatenation below
            // then produces the title "null Projects".
            if (intent != null)
                pageSource = intent.getStringExtra("type");
        } catch (Exception e) {
        }
        // The bold dashboard font from assets is applied to the whole title through a span,
        // because the action bar title is set as a CharSequence.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/" + ServerApi.FONT_DASHBOARDBOLD);
        SpannableStringBuilder SS = new SpannableStringBuilder(pageSource + " Projects");
        SS.setSpan(new CustomTypefaceSpan("", font), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        expandableListView = (ExpandableListView)findViewById(R.id.expandableListView);
        run_project = (ListView) findViewById(R.id.run_project_all);
        // Break-up is the default mode, so the expandable list is shown and the flat list is
        // hidden before the first load.
        expandableListView.setVisibility(View.VISIBLE);
        run_project.setVisibility(View.GONE);

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // listparent is the list handed to the expandable adapter, so these positions
                // select a parsed group and one entry of its children list.
                Parents_ListData headerInfo = listparent.get(groupPosition);
                Child_ListData detailInfo = headerInfo.getChildren().get(childPosition);
                // No extras are put on the intent, so the project id, financial year and work
                // count reach Running_Project only through these setters, which must run before it
                // starts.
                applicationcontroller.setprojectid(detailInfo.getProject_Id());
                applicationcontroller.setFinancialYear_Id(detailInfo.getFinancialYear_Id());
                applicationcontroller.setNumberofproject(detailInfo.getTotal_Work());
                Intent intent = new Intent(ProjectList_ExpView.this, Running_Project.class);
                startActivityForResult(intent, 100);


                // Returning false leaves the click unconsumed, so the list's default child-click
                // handling still runs.
                return false;
            }
        });

        run_project.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the flat adapter, which SchemeWiseReportAll built over
                // listchild.
                Child_ListData detailInfo = listchild.get(position);
                applicationcontroller.setprojectid(detailInfo.getProject_Id());
                // The flat list is not split by year, so "0" is stored in place of the row's own
                // FinancialYear_Id.
                applicationcontroller.setFinancialYear_Id("0");
                applicationcontroller.setNumberofproject(detailInfo.getTotal_Work());
                Intent intent = new Intent(ProjectList_ExpView.this, Running_Project.class);
                startActivityForResult(intent, 100);
            }
        });



        button_breakUp = (Button)findViewById(R.id.button_breakUp);
        button_all = (Button)findViewById(R.id.button_all);

        // The initial button styles are the ones the Break-up button sets. They agree with the
        // first load below and the list visibility set above.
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
                expandableListView.setVisibility(View.VISIBLE);
                run_project.setVisibility(View.GONE);
                // Each click starts a fresh request. Nothing cancels a task still running from an
                // earlier click.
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
                expandableListView.setVisibility(View.GONE);
                run_project.setVisibility(View.VISIBLE);
                // "all" asks for the ungrouped response shape, which SchemeWiseReportAll parses as
                // a flat array of projects.
                reportMode ="all";
                new SchemeWiseReportAll().execute();
            }
        });

        // The first load uses Break-up mode, matching the default reportMode and the visible
        // expandable list.
        new SchemeWiseReport().execute();
    }

    /**
     * Builds the request body from the user's ids stored in Pref plus the current reportMode, and
     * sends Action as Project_Status. Both tasks pass pageSource as Action. A JSONException during
     * a put is only printed, so the body can then lack the keys that come after it.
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

            // Decides which response shape the tasks parse: an array of year groups for "Breakup",
            // or a flat array of projects for "all".
            jsonParam.put("Reporting_Mode", reportMode);
            jsonParam.put("Project_Status", Action);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonParam.toString();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // The action bar's Up button follows the same path as the back key.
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
     * Loads All-mode data with one POST, turns every array element into a Child_ListData in
     * listchild, and binds the result to the flat ListView.
     */
    private class SchemeWiseReportAll extends AsyncTask<String, String, Integer> {
        /**
         * onPreExecute replaces this dialog with the one that ProgressDialog.show returns, and
         * that shown dialog is the one dismissed in onPostExecute.
         */
        ProgressDialog progressDialog = new ProgressDialog(ProjectList_ExpView.this);

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(ProjectList_ExpView.this, "", "Please Wait...", true);

            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            // Result codes are 1 when at least one row was parsed, -1 for a null response or a
            // parse failure, and -2 for a body of five characters or fewer.
            int status = 0;

            JsonParser jsonParser = new JsonParser(getApplicationContext());
            String response = jsonParser.executePost(Pref.getBaseurl(getApplicationContext()) + "/api/SchemeWiseReport", Para(pageSource), "1");


            if (response != null) {

                // Short bodies count as no data and are never parsed. For example, the empty array
                // "[]" has length 2, so it yields -2 without reaching the JSON parser.
                if (response.length() > 5) {

                    try {
                        // A new list is created on each load, so rows from an earlier load never
                        // mix with this one.
                        listchild = new ArrayList<>();
                        JSONArray array = new JSONArray(response);
                        for (int i = 0; i < array.length(); i++) {

                            JSONObject objectchild = array.getJSONObject(i);
                            Child_ListData childData = new Child_ListData();

                            childData.setProject_Id(objectchild.getString("Project_Id"));
                            childData.setProject_Name(objectchild.getString("Project_Name"));
                            /*Physical */
                            childData.setTotal_ULB(objectchild.getString("Total_ULB"));
                            childData.setProject_Budget(objectchild.getString("Project_Budget"));
                            // The click listener later passes Total_Work to Applicationcontroller
                            // as the number of projects.
                            childData.setTotal_Work(objectchild.getString("Total_Work"));
                            /*Financial */
                            childData.setBudgetAllocated(objectchild.getString("BudgetAllocated"));
                            childData.setFund_Released(objectchild.getString("Fund_Released"));
                            childData.setExpenditure(objectchild.getString("Expenditure"));
                            childData.setBalance(objectchild.getString("Balance"));
                            /* Progress */
                            childData.setPhysical_Progress(objectchild.getString("Physical_Progress"));
                            childData.setFinancial_Progress(objectchild.getString("Financial_Progress"));
                            childData.setFinancial_Progress_Per(objectchild.getString("Financial_Progress_Per"));

                            childData.setFinancialYear_Id(objectchild.getString("FinancialYear_Id"));

                            listchild.add(childData);
                            status = 1;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A missing key in any element ends the whole loop with -1, even if
                        // earlier rows were already added to listchild.
                        status = -1;
                    }
                } else {
                    status = -2;
                }

            } else {
                status = -1;
            }
            return status;
        }

        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            // Status 0 means the server returned an array with no rows. Like the other failures it
            // hides the list.
            switch (s) {
                case 0:
                case -2:
                    run_project.setVisibility(View.GONE);
                    break;
                case -1:
                    run_project.setVisibility(View.GONE);
                    break;
                case 1:
                    // The adapter is built with the application context and the item_expendproject
                    // row layout over the freshly parsed listchild.
                    ProjectRunJal_Adapter projectRunJal_Adapter  = new ProjectRunJal_Adapter(getApplicationContext(), R.layout.item_expendproject, listchild);
                    run_project.setAdapter(projectRunJal_Adapter);
                    break;
            }
        }
    }



    /**
     * Loads Break-up data. Each top-level element is a financial year with its own nested project
     * array, and each one becomes a Parents_ListData group for the expandable list.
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
            String response = jsonParser.executePost(Pref.getBaseurl(getApplicationContext()) + "/api/SchemeWiseReport", Para(pageSource), "1");

            // Logs the endpoint and the raw response. String.valueOf turns a null response into
            // the text "null" so that Log.e has a message to print.
            Log.d("URlLIST",Pref.getBaseurl(getApplicationContext()) +"/api/SchemeWiseReport" );
            Log.e("RESPONSE",String.valueOf(response));

            if (response != null) {

                if (response.length() > 5) {

                    try {
                        listparent = new ArrayList<>();
                        JSONArray array = new JSONArray(response);
                        for (int i = 0; i < array.length(); i++) {
                            Parents_ListData parentdata = new Parents_ListData();
                            // A new children list is created per group, so each Parents_ListData
                            // keeps its own rows. After the loop, listchild refers to the last
                            // group's list.
                            listchild = new ArrayList<>();
                            JSONObject object = array.getJSONObject(i);
                            parentdata.setFinancialYear_Id(object.getString("FinancialYear_Id"));
                            parentdata.setFinancialYear_Name(object.getString("FinancialYear_Name"));
                            parentdata.setFinancialYear_ProjectCount(object.getString("FinancialYear_ProjectCount"));

                            // The nested array is read as a string field and parsed a second time.
                            // A year whose nested array is empty still becomes a group with no
                            // children.
                            JSONArray arraychild = new JSONArray(object.getString("obj_tbl_Scheme_Wise_Report_Li"));
                            for (int j = 0; j < arraychild.length(); j++) {

                                Child_ListData childData = new Child_ListData();

                                JSONObject objectchild = arraychild.getJSONObject(j);
                                childData.setProject_Id(objectchild.getString("Project_Id"));
                                childData.setProject_Name(objectchild.getString("Project_Name"));
                                /*Physical */
                                childData.setTotal_ULB(objectchild.getString("Total_ULB"));
                                childData.setProject_Budget(objectchild.getString("Project_Budget"));
                                childData.setTotal_Work(objectchild.getString("Total_Work"));
                                /*Financial */
                                childData.setBudgetAllocated(objectchild.getString("BudgetAllocated"));
                                childData.setFund_Released(objectchild.getString("Fund_Released"));
                                childData.setExpenditure(objectchild.getString("Expenditure"));
                                childData.setBalance(objectchild.getString("Balance"));
                                /* Progress */
                                childData.setPhysical_Progress(objectchild.getString("Physical_Progress"));
                                childData.setFinancial_Progress(objectchild.getString("Financial_Progress"));
                                childData.setFinancial_Progress_Per(objectchild.getString("Financial_Progress_Per"));

                                childData.setFinancialYear_Id(objectchild.getString("FinancialYear_Id"));

                                listchild.add(childData);

                            }
                            parentdata.setChildren(listchild);
                            listparent.add(parentdata);
                            // Set per group, so a single year in the response is enough for status
                            // 1, even if that year has no projects.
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
                status = -1;
            }
            return status;
        }

        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            // Status 0 means an empty array. Like the other failures it hides the expandable list.
            switch (s) {
                case 0:
                case -2:
                    expandableListView.setVisibility(View.GONE);
                    break;
                case -1:
                    expandableListView.setVisibility(View.GONE);
                    break;
                case 1:
                    // listparent carries all groups with their children, while listchild at this
                    // point is only the last group's list as it stood after parsing.
                    CustomExpandableListAdapter expandableListAdapter = new CustomExpandableListAdapter(ProjectList_ExpView.this, listparent, listchild);
                    expandableListView.setAdapter(expandableListAdapter);
                    // Status 1 means at least one group was added, so group 0 exists and the first
                    // financial year opens expanded by default.
                    expandableListView.expandGroup(0);
                    break;
            }
        }
    }



}
