/*
 * Shows the financial transactions of the current project work and opens their attached files.
 * onCreate starts the FinancialBreakup task, which posts the project and work ids from
 * Applicationcontroller, formatted by Paracode, to the breakup endpoint. The task parses each JSON
 * element into a FinancialBreakup_Helper. On success the list goes to FinancialBreakup_Adapter
 * with this activity as its button listener. A row's button then arrives at onButtonClickListner,
 * which opens that row's file in a viewer.
 */
package upud.urban.schememonitoring.OptionsView;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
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

import upud.urban.schememonitoring.Adapter.FinancialBreakup_Adapter;
import upud.urban.schememonitoring.Applicationcontroller;
import upud.urban.schememonitoring.Const.CustomTypefaceSpan;
import upud.urban.schememonitoring.Const.JsonParser;
import upud.urban.schememonitoring.Const.Pref;
import upud.urban.schememonitoring.Const.ServerApi;
import upud.urban.schememonitoring.Helper.FinancialBreakup_Helper;
import upud.urban.schememonitoring.R;

public class Financial_Breakup extends AppCompatActivity implements FinancialBreakup_Adapter.customButtonListener {
    ListView listview_breakup;
    List<FinancialBreakup_Helper> breakup_Helper;
    FinancialBreakup_Adapter breakup_Adapter;
    Applicationcontroller applicationcontroller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial__breakup);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + ServerApi.FONT_DASHBOARDBOLD);
        SpannableStringBuilder SS = new SpannableStringBuilder("Financial Breakup");
        SS.setSpan(new CustomTypefaceSpan("", typeface), 0, SS.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        // The controller must be set before the task starts, because doInBackground reads the
        // project and work ids from it.
        applicationcontroller = (Applicationcontroller) getApplication();
        listview_breakup=findViewById(R.id.listview_breakup);

        new FinancialBreakup().execute();
    }


    @Override
    public void onButtonClickListner(int position, FinancialBreakup_Helper value) {
        // Open the attached document, whose path is relative to the configured server address
        String URl=value.getFinancialTrans_FilePath1();
        URl=Pref.getIPaddress(getApplicationContext())+URl;
        // The file opens in whichever installed app handles ACTION_VIEW for that URI. An empty
        // file path leaves just the configured server address.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(URl)));
    }

    private class FinancialBreakup extends AsyncTask<String, String, Integer> {
        /**
         * onPreExecute replaces this with the dialog that ProgressDialog.show creates and
         * displays, and onPostExecute dismisses that one.
         */
        ProgressDialog pd = new ProgressDialog(Financial_Breakup.this);

        @Override
        protected void onPreExecute() {
            pd = ProgressDialog.show(Financial_Breakup.this, "", "Please Wait...", true);
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {

            // 1 = loaded, -2 = no response or parse error, -3 = empty response
            int a = 0;
            JsonParser jsonParser = new JsonParser(getApplicationContext());
            // The document link uses Pref.getIPaddress, but the API URL is the stored base URL
            // plus "/api/" and ServerApi.BREAKUP_API.
            String APi = Pref.getBaseurl(getApplicationContext())+"/api/"+ServerApi.BREAKUP_API;
            // By Paracode's parameter order, getprojectid() fills ProjectDPR_Id and getWorkID()
            // fills ProjectWork_Id.
            String json = jsonParser.executePost(APi, Paracode(applicationcontroller.getprojectid(),applicationcontroller.getWorkID()), "1");
            Log.e("RES",String.valueOf(json));
            if (json != null) {
                // Responses of five characters or fewer, such as "[]", are taken as empty and give
                // -3, shown as "Data not found".
                if (json.length() > 5) {
                    try {
                        JSONArray jsonArray = new JSONArray(json);

                        // The list is created only after the array parses, so on -2 or -3
                        // breakup_Helper keeps its earlier value, which onPostExecute does not
                        // read.
                        breakup_Helper = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            String FinancialTrans_Id = object.getString("FinancialTrans_Id");
                            String FinancialTrans_TransAmount = object.getString("FinancialTrans_TransAmount");
                            String FinancialTrans_EntryType = object.getString("FinancialTrans_EntryType");
                            String FinancialTrans_TransType = object.getString("FinancialTrans_TransType");
                            String FinancialTrans_Date= object.getString("FinancialTrans_Date");
                            String FinancialTrans_GO_Date = object.getString("FinancialTrans_GO_Date");
                            String FinancialTrans_GO_Number = object.getString("FinancialTrans_GO_Number");
                            String FinancialTrans_ReleaseAmount = object.getString("FinancialTrans_ReleaseAmount");
                            String FinancialTrans_ExpenditureAmount = object.getString("FinancialTrans_ExpenditureAmount");
                            String FinancialTrans_FilePath1 = object.getString("FinancialTrans_FilePath1");

                            // The constructor arguments follow the parse order, and each value is
                            // kept as the text the server sent.
                            FinancialBreakup_Helper breakup_helper = new FinancialBreakup_Helper(FinancialTrans_Id,FinancialTrans_TransAmount,FinancialTrans_EntryType,FinancialTrans_TransType,FinancialTrans_Date,FinancialTrans_GO_Date,FinancialTrans_GO_Number,FinancialTrans_ReleaseAmount,FinancialTrans_ExpenditureAmount,FinancialTrans_FilePath1);

                            breakup_Helper.add(breakup_helper);
                            // a is set per element, so a parsed array with no elements leaves a at
                            // 0, and onPostExecute then shows neither a list nor a toast.
                            a = 1;

                        }
                    } catch (JSONException e) {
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
                    breakup_Adapter = new FinancialBreakup_Adapter(getApplicationContext(), R.layout.item_finan_breakup, breakup_Helper);
                    listview_breakup.setAdapter(breakup_Adapter);
                    // The listener is set after setAdapter. A row's button therefore reaches
                    // onButtonClickListner only once the list has loaded successfully.
                    breakup_Adapter.setCustomButtonListner(Financial_Breakup.this);
                    break;
                case -2:
                    Toast.makeText(getApplicationContext(), "Check mobile data connection! Please try Again", Toast.LENGTH_LONG).show();
                    break;
                case -3:
                    Toast.makeText(getApplicationContext(), "Data not found", Toast.LENGTH_LONG).show();
                    break;
            }
        }
    }

    /**
     * Builds the POST body: the first parameter goes to ProjectDPR_Id and the second to
     * ProjectWork_Id. If a put fails, the partly filled object is still returned as text.
     */
    public String Paracode(String projectid,String workid) {

        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("ProjectDPR_Id", projectid);
            jsonParam.put("ProjectWork_Id", workid);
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
}
