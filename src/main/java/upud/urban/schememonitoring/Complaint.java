/*
 * Fetches the support-ticket categories from the server on a background task and shows them in the
 * category spinner. onCreate sets up the action bar and starts Categorylist. Its doInBackground
 * fills the shared categories list and returns a status code. Its onPostExecute then runs on the
 * main thread and either attaches the adapter or shows a toast. The up arrow returns to the
 * previous screen.
 */
package upud.urban.schememonitoring;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import upud.urban.schememonitoring.Adapter.Spinner_Adapter;
import upud.urban.schememonitoring.Const.CustomTypefaceSpan;
import upud.urban.schememonitoring.Const.JsonParser;
import upud.urban.schememonitoring.Const.Pref;
import upud.urban.schememonitoring.Const.ServerApi;
import upud.urban.schememonitoring.Helper.Spinner_Helper;

/**
 * The support-ticket screen: loads the ticket categories (TicketCategory_Id, TicketCategory_Name)
 * into a spinner. The app names no call to submit a ticket, so there is nothing to send.
 */
public class Complaint extends AppCompatActivity {
    Spinner spinner_category;
    /**
     * Each load on the background thread replaces this list rather than adding to it.
     * onPostExecute reads it only after doInBackground has returned, so the two never touch it at
     * once.
     */
    ArrayList<Spinner_Helper> categories = new ArrayList<Spinner_Helper>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + ServerApi.FONT_DASHBOARDBOLD);
        SpannableStringBuilder SS = new SpannableStringBuilder("Support Ticket");
        // The span covers the whole title, so every character is drawn and measured in the bold
        // dashboard font.
        SS.setSpan(new CustomTypefaceSpan("", typeface), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        spinner_category = (Spinner) findViewById(R.id.spinner_category);
        // Runs once per onCreate, so a recreated activity loads the list again.
        new Categorylist().execute();
    }

    private class Categorylist extends AsyncTask<String, String, Integer> {
        @Override
        protected Integer doInBackground(String... params) {
            // 1 = loaded, -2 = no response or parse error, -3 = empty response
            int status = 0;
            JsonParser jsonParser = new JsonParser(getApplicationContext());
            // GET on the base URL plus /api/ plus the category endpoint. JsonParser returns null
            // on a failed connection or a non-200 status, and that null becomes -2 below.
            String response = jsonParser.getJSONFromUrl(Pref.getBaseurl(getApplicationContext()) + "/api/" + ServerApi.CATEGORY_API);
            Log.e("CATEGORY", String.valueOf(response));
            if (response != null) {
                // Anything of five characters or fewer, such as the empty array "[]", counts as no
                // data and gives -3.
                if (response.length() > 5) {
                    try {
                        JSONArray array = new JSONArray(response);
                        categories = new ArrayList<Spinner_Helper>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject c = array.getJSONObject(i);
                            Spinner_Helper category = new Spinner_Helper();
                            category.setClassID(c.getString("TicketCategory_Id"));
                            category.setClassName(c.getString("TicketCategory_Name"));
                            categories.add(category);
                            // Status is set inside the loop, so an array that parses but holds no
                            // objects leaves it at 0, and onPostExecute has no case for 0.
                            status = 1;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A missing key or bad JSON gives -2 even if some categories were already
                        // added, and that partial list is then never shown.
                        status = -2;
                    }
                } else
                    status = -3;
            } else {
                status = -2;
            }
            return status;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            switch (result) {
                case 1:
                    Resources res = getResources();
                    spinner_category.setAdapter(new Spinner_Adapter(getApplicationContext(), R.layout.spinner_ans_item, categories, res));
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
