/*
 * Shows the deliverables of the project chosen in Applicationcontroller and keeps a local copy of
 * them for editing. onCreate clears the local deliverable table and then starts
 * Delivrabledatalist. That task posts the user and project ids built by Paracodejal, parses the
 * JSON array into Deliverable_Helper rows, and inserts each row into MyDatabaseAnswer on the
 * background thread. After loading, onPostExecute binds the rows to Deliverable_Adapter and
 * registers this activity as its button listener, so edits come back through onButtonClickListner
 * and update the stored row. The NEXT footer opens Running_projectReport and closes this screen.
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

import upud.urban.schememonitoring.Adapter.Deliverable_Adapter;
import upud.urban.schememonitoring.Adapter.PhysicalData_Adapter;
import upud.urban.schememonitoring.Applicationcontroller;
import upud.urban.schememonitoring.Const.CustomTypefaceSpan;
import upud.urban.schememonitoring.Const.JsonParser;
import upud.urban.schememonitoring.Const.Pref;
import upud.urban.schememonitoring.Const.ServerApi;
import upud.urban.schememonitoring.Helper.Deliverable_Helper;
import upud.urban.schememonitoring.Helper.PhysicalData_Helper;
import upud.urban.schememonitoring.R;
import upud.urban.schememonitoring.Running_projectReport;
import upud.urban.schememonitoring.Sqlite.MyDatabaseAnswer;

public class Save_ReportList extends AppCompatActivity implements Deliverable_Adapter.customButtonListener {
    ListView listView_deliverable, listView_phy;
    PhysicalData_Adapter physicalData_adapter;
    List<PhysicalData_Helper> physicalData_Helper;
    /**
     * Filled by Delivrabledatalist.doInBackground and handed to the adapter in onPostExecute; each
     * run replaces it with a new list.
     */
    List<Deliverable_Helper> delivrableData_Helper;

    Applicationcontroller applicationcontroller;
    /**
     * Local SQLite store of deliverables: onCreate clears it, the loading task fills it, and row
     * button clicks update it.
     */
    private MyDatabaseAnswer database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save__report_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        applicationcontroller = (Applicationcontroller) getApplication();

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + ServerApi.FONT_DASHBOARDBOLD);
        SpannableStringBuilder SS = new SpannableStringBuilder("Deliverable Progress");
        SS.setSpan(new CustomTypefaceSpan("", typeface), 0, SS.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        database = new MyDatabaseAnswer(this);
        listView_deliverable = findViewById(R.id.listView_deliverable);

        // The footer is added here, before setAdapter runs in onPostExecute, because on Android
        // versions before KitKat addFooterView throws once an adapter is set.
        Button btnNext = new Button(this);
        btnNext.setText("NEXT");
        listView_deliverable.addFooterView(btnNext);

        btnNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Save_ReportList.this, Running_projectReport.class);
                startActivity(intent);
                // finish takes this screen off the back stack, so going back from the report does
                // not return here.
                finish();
            }
        });

        // Clear locally stored deliverables before loading a fresh list
        database.deleteDelivrable();
        new Delivrabledatalist().execute();
    }

    /**
     * Builds the POST body from the given user id plus the project work and DPR ids held by
     * Applicationcontroller. If a put fails, the partly filled object is still returned as text.
     */
    public String Paracodejal(String userid) {
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("Person_Id", userid);
            jsonParam.put("ProjectWork_Id", applicationcontroller.getprojectid());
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
    public void onButtonClickListner(int position, Deliverable_Helper value, String data) {
        // Only rows whose current total is non-empty are written back; for any other row the click
        // leaves the database unchanged.
        if (value.getDeliverablesTotal_Current().length() > 0)
            database.updateItemDelivrable(value.getDeliverables_Id(), data);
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

    private class Delivrabledatalist extends AsyncTask<String, String, Integer> {
        /**
         * onPreExecute replaces this with the dialog that ProgressDialog.show creates and
         * displays, and onPostExecute dismisses that one.
         */
        ProgressDialog pd = new ProgressDialog(Save_ReportList.this);

        @Override
        protected void onPreExecute() {
            pd = ProgressDialog.show(Save_ReportList.this, "", "Please Wait...", true);
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {

            // 1 = loaded, -1 = parse error, -2 = empty or no response
            int a = 0;
            JsonParser jsonParser = new JsonParser(getApplicationContext());
            String pjurl = ServerApi.DILEVERDATA_JAL;
            // The network call runs here because doInBackground is off the UI thread. The body is
            // Paracodejal's JSON for the user id stored in Pref.
            String json = jsonParser.executePost(pjurl, Paracodejal(Pref.getUserID(getApplicationContext())), "1");
            Log.e("QRES", String.valueOf(json));

            delivrableData_Helper = new ArrayList<>();
            if (json != null) {
                // Responses of five characters or fewer, such as "[]", count as no data and give
                // -2.
                if (json.length() > 5) {
                    try {
                        JSONArray jsonArray = new JSONArray(json);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            String Deliverables_Id = object.getString("Deliverables_Id");
                            String Deliverables_Deliverables = object.getString("Deliverables_Deliverables");
                            String Unit_Name = object.getString("Unit_Name");
                            String Deliverables_Total = object.getString("Deliverables_Total");
                            String DeliverablesTotal_Current = object.getString("DeliverablesTotal_Current");


                            // The first argument is a 1-based serial number: i + 1 is added before
                            // the string concatenation, so i = 0 gives "1".
                            Deliverable_Helper deliverable_helper = new Deliverable_Helper(i + 1 + "", Deliverables_Id, Deliverables_Deliverables, Unit_Name, Deliverables_Total, DeliverablesTotal_Current);
                            delivrableData_Helper.add(deliverable_helper);
                            // Each row is inserted as soon as it is parsed. If a later element
                            // fails to parse, the earlier rows stay in the table while the result
                            // is -1.
                            database.insertDelivrableData(Deliverables_Id, Deliverables_Deliverables, Unit_Name, Deliverables_Total, DeliverablesTotal_Current);
                            // a is set inside the loop, so an array that parses but has no
                            // elements leaves a at 0. No case in onPostExecute handles 0, so only
                            // the dialog is dismissed.
                            a = 1;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        a = -1;
                    }
                } else
                    a = -2;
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
                    Deliverable_Adapter deliverable_adapter = new Deliverable_Adapter(getApplicationContext(), R.layout.item_delivrable, delivrableData_Helper);
                    listView_deliverable.setAdapter(deliverable_adapter);
                    // Registering this activity lets each row's button reach onButtonClickListner,
                    // which writes the edit to the local table.
                    deliverable_adapter.setCustomButtonListner(Save_ReportList.this);
                    break;
                case -2:
                    Toast.makeText(getApplicationContext(), "List not found. Please try Again", Toast.LENGTH_LONG).show();
                    break;
                case -1:
                    Toast.makeText(getApplicationContext(), "Network Congestion! Please try Again", Toast.LENGTH_LONG).show();
                    break;
            }
        }
    }


}
