/*
 * Fetches the inspection committee of the current project work and lists it. onCreate starts
 * CommitteeMember, which shows a blocking progress dialog. It then POSTs the project and work ids
 * held in the Applicationcontroller as a JSON body built by Paracode. It parses the reply into
 * member_Helper and returns a status. onPostExecute closes the dialog and either fills the list or
 * shows a toast.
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

import upud.urban.schememonitoring.Adapter.CommiteMember_Adapter;
import upud.urban.schememonitoring.Applicationcontroller;
import upud.urban.schememonitoring.Const.CustomTypefaceSpan;
import upud.urban.schememonitoring.Const.JsonParser;
import upud.urban.schememonitoring.Const.Pref;
import upud.urban.schememonitoring.Const.ServerApi;
import upud.urban.schememonitoring.Helper.CommiteMember_Helper;
import upud.urban.schememonitoring.R;

/**
 * Lists the inspection committee members of the selected project work.
 */
public class Committee_Member extends AppCompatActivity {
    ListView listview_member;
    /**
     * Created anew by the background task and handed to the adapter only on success.
     */
    List<CommiteMember_Helper> member_Helper;
    CommiteMember_Adapter member_Adapter;
    /**
     * Source of the project and work ids sent to the server.
     */
    Applicationcontroller applicationcontroller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_committee_member);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + ServerApi.FONT_DASHBOARDBOLD);
        SpannableStringBuilder SS = new SpannableStringBuilder("Inspection Committee");
        SS.setSpan(new CustomTypefaceSpan("", typeface), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        applicationcontroller = (Applicationcontroller) getApplication();
        listview_member = findViewById(R.id.listview_member);
        new CommitteeMember().execute();
    }

    private class CommitteeMember extends AsyncTask<String, String, Integer> {
        /**
         * This first dialog is never shown, because onPreExecute replaces it with the one
         * ProgressDialog.show returns.
         */
        ProgressDialog pd = new ProgressDialog(Committee_Member.this);

        @Override
        protected void onPreExecute() {
            // Indeterminate and shown before the request starts; it stays until onPostExecute
            // dismisses it.
            pd = ProgressDialog.show(Committee_Member.this, "", "Please Wait...", true);
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            // 1 = loaded, -2 = no response or parse error, -3 = empty response
            int a = 0;
            JsonParser jsonParser = new JsonParser(getApplicationContext());
            String APi = Pref.getBaseurl(getApplicationContext()) + "/api/" + ServerApi.INSPECTION_API;
            // With project id 12 and work id 34 the body is
            // {"ProjectDPR_Id":"12","ProjectWork_Id":"34"}. A null reply means the call failed and
            // gives -2.
            String json = jsonParser.executePost(APi, Paracode(applicationcontroller.getprojectid(), applicationcontroller.getWorkID()), "1");
            Log.e("RES", String.valueOf(json));
            if (json != null) {
                // Replies of five characters or fewer, such as "[]", count as no members and give
                // -3.
                if (json.length() > 5) {
                    try {
                        JSONArray jsonArray = new JSONArray(json);
                        member_Helper = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            // All five keys must be present. getString throws for any missing one,
                            // and the whole load then ends as -2.
                            member_Helper.add(new CommiteMember_Helper(object.getString("UserType_Desc"), object.getString("Designation"),
                                    object.getString("Person_EmailId"), object.getString("Person_Mobile1"), object.getString("Person_Name")));
                            // Set only once a row is read, so a reply that parses to an empty
                            // array keeps 0 and shows nothing.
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
            // Dismissed before the switch so the dialog closes on every outcome, including status
            // 0.
            pd.dismiss();
            switch (a) {
                case 1:
                    member_Adapter = new CommiteMember_Adapter(getApplicationContext(), R.layout.item_commitee_member, member_Helper);
                    listview_member.setAdapter(member_Adapter);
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
     * Builds the POST body. The keys are fixed strings, so put does not throw here. A null id
     * drops its key from the JSON, as org.json's put does.
     */
    public String Paracode(String projectid, String workid) {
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
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
