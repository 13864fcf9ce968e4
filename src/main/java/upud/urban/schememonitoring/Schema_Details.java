/*
 * Fetches the scheme list from ServerApi.SCHEMA_API and shows it in a ListView; tapping a scheme
 * opens Scheme_fullView. onCreate sets the bold title, starts Schemalist and then wires the click.
 * The task parses the reply into Schema_Helper rows off the main thread and binds them in
 * onPostExecute. The click passes the row's GO path and HTML text through the shared
 * Applicationcontroller, which Scheme_fullView reads.
 */
package upud.urban.schememonitoring;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

import upud.urban.schememonitoring.Adapter.Schemalist_Adapter;
import upud.urban.schememonitoring.Const.CustomTypefaceSpan;
import upud.urban.schememonitoring.Const.JsonParser;
import upud.urban.schememonitoring.Const.ServerApi;
import upud.urban.schememonitoring.Helper.Schema_Helper;

public class Schema_Details extends AppCompatActivity {

    ListView listView_schema;
    /**
     * Written in doInBackground and read in onPostExecute; each successful load replaces it.
     */
    List<Schema_Helper> schema_Helper;
    Schemalist_Adapter schemalist_Adapter;

    Applicationcontroller applicationcontroller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schema__details);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        applicationcontroller = (Applicationcontroller) getApplication();
        listView_schema=(ListView)findViewById(R.id.listView_schema);

        /*  TypeFace  */

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + ServerApi.FONT_DASHBOARDBOLD);

        SpannableStringBuilder SS = new SpannableStringBuilder("Scheme List");
        SS.setSpan(new CustomTypefaceSpan("", typeface), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        /*  Calling The Method  */

        new Schemalist().execute();

        /* Click For list */

        listView_schema.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Values come from the tapped row's TextViews, so the item layout must contain
                // both ids.
                TextView tv_gopath = (TextView) view.findViewById(R.id.text_view_path);
                TextView text_view_html = (TextView) view.findViewById(R.id.text_view_html);

                applicationcontroller.setgopath(tv_gopath.getText().toString());
                applicationcontroller.setviewhtml(text_view_html.getText().toString());

                // No extras are sent; the next screen relies on the controller values set just
                // above.
                Intent intent=new Intent(Schema_Details.this,Scheme_fullView.class);
                startActivity(intent);


            }
        });
    }

    /* Scheme List */

    private class Schemalist extends AsyncTask<String, String, Integer> {

        /**
         * onPreExecute replaces this with the dialog actually shown, which onPostExecute
         * dismisses.
         */
        ProgressDialog progressDialog = new ProgressDialog(Schema_Details.this);

        protected void onPreExecute() {

            progressDialog = ProgressDialog.show(Schema_Details.this, "", "Please Wait...", true);
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {

            int status = 0;

            JsonParser jsonParser = new JsonParser(getApplicationContext());

            // Unlike the project list, this request takes only the fixed URL and sends no body or
            // user data.
            String responseString = jsonParser.getJSONFromUrl(ServerApi.SCHEMA_API);
            if (responseString != null) {

                // A null reply and one of five characters or fewer both give -2, so "[]" shows
                // "List not found" instead of an empty list.
                if (responseString.length() > 5) {

                    try {

                        // A non-array reply, or a row missing any of the eight keys, throws and
                        // gives -1; rows already read are not shown.
                        JSONArray schemeArray = new JSONArray(responseString);

                        schema_Helper = new ArrayList<>();

                        for (int i = 0; i < schemeArray.length() ; i++) {

                            JSONObject jsnobject = schemeArray.getJSONObject(i);

                            String Project_Name = jsnobject.getString("Project_Name");
                            String Project_Time = jsnobject.getString("Project_Time");
                            String Project_Budget = jsnobject.getString("Project_Budget");
                            String Project_AllocationType = jsnobject.getString("Project_AllocationType");
                            String Project_GO_Path = jsnobject.getString("Project_GO_Path");
                            String Project_Id = jsnobject.getString("Project_Id");
                            String Project_HTML = jsnobject.getString("Project_HTML");
                            String Project_Status = jsnobject.getString("Project_Status");

                            // The constructor takes budget before time, unlike the order in which
                            // the fields are read.
                            Schema_Helper p = new Schema_Helper(Project_Name,Project_Budget,Project_Time,Project_AllocationType,Project_GO_Path,Project_Id,Project_HTML,Project_Status);
                            schema_Helper.add(p);

                            // Left at 0 for an empty array, which matches no case below: the
                            // dialog closes and the list stays unchanged, with no message.
                            status = 1;

                        }

                    }

                    catch (JSONException e) {

                        e.printStackTrace();
                        status = -1;
                    }

                } else {

                    status = -2;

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

            switch (s) {

                case 1:

                    /*FORMAT OF THE LISTVIEW CALLING */

                    schemalist_Adapter=new Schemalist_Adapter(Schema_Details.this.getApplicationContext(),R.layout.item_schemalist,schema_Helper);
                    listView_schema.setAdapter(schemalist_Adapter);

                    break;

                case -1:

                    // -1 comes only from parse failures; a missing or very short reply goes to -2.
                    Toast.makeText(getApplicationContext(),"Network Congestion! Please try Again", Toast.LENGTH_LONG).show();

                    break;


                case -2:
                    Toast.makeText(getApplicationContext(),"List not found. Please try Again", Toast.LENGTH_LONG).show();
                    break;

            }


        }
    }

    /* ON_BACK_OPTION */

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home id is the up arrow enabled in onCreate; it acts like the back key.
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
