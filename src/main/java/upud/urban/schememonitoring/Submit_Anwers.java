/*
 * Shows one question passed in through the launching Intent and saves an answer to it in the local
 * answer database. Subjective questions get a free-text field. Other questions get a spinner,
 * which a background task fills with choices fetched from one of two server endpoints, picked by
 * the stored client code. The spinner listener copies the chosen row's id and name into fields,
 * and the submit button writes either the typed text or those fields with status "1" through
 * updateItem, then closes the screen. A write only happens when the database already counts a row
 * for the question id.
 */
package upud.urban.schememonitoring;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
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
import upud.urban.schememonitoring.Const.TypefaceUtil;
import upud.urban.schememonitoring.Helper.Spinner_Helper;
import upud.urban.schememonitoring.Sqlite.MyDatabaseAnswer;

/**
 * The question fields are read once from the Intent in onCreate, while the answer fields change
 * each time the spinner selection changes.
 */
public class Submit_Anwers extends AppCompatActivity {


    EditText edit_answer;

    Spinner spinner;

    Button button_submit;

    /**
     * Answer_ID and Answer_NAME stay null until onItemSelected runs for the first time.
     */
    String QUES,QUESID,QUESTYPE,Answer_ID,Answer_NAME;
    /**
     * doInBackground replaces this list on the worker thread, and onPostExecute hands it to the
     * adapter on the main thread, but only when the status is 1.
     */
    public ArrayList<Spinner_Helper> CustomListViewValuesArr = new ArrayList<Spinner_Helper>();

    private MyDatabaseAnswer db;
    Spinner_Adapter adapter;
    LinearLayout layout_objejtive,layout_subjective;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit__anwers);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The same bold asset font is used for every view under the root layout and, through the
        // span below, for the action bar title.
        TypefaceUtil fontChanger = new TypefaceUtil(this.getAssets(), "fonts/"+ ServerApi.FONT_DASHBOARDBOLD );

        LinearLayout rootView = (LinearLayout)findViewById(R.id.layout_answerlist);
        fontChanger.replaceFonts(rootView);

        Typeface typeface= Typeface.createFromAsset(this.getAssets(),"fonts/"+ ServerApi.FONT_DASHBOARDBOLD );
        SpannableStringBuilder SS = new SpannableStringBuilder("Answer");
        // The span runs from 0 to the builder's length, so it covers all six characters of
        // "Answer".
        SS.setSpan (new CustomTypefaceSpan("", typeface), 0, SS.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        Intent intent = getIntent();
        // QUESTYPE must be present in the Intent, because equalsIgnoreCase is called on it here
        // and again in the click handler.
        QUESID = intent.getStringExtra("QUESID");
        QUESTYPE = intent.getStringExtra("QUESTYPE");
        QUES = intent.getStringExtra("QUES");

        TextView ques = (TextView)findViewById(R.id.ques);
        ques.setText(QUES);

        spinner = (Spinner)findViewById(R.id.spinner_answer);
        edit_answer = (EditText)findViewById(R.id.edit_answer);

        layout_objejtive = (LinearLayout)findViewById(R.id.layout_objejtive);
        layout_subjective = (LinearLayout)findViewById(R.id.layout_subjective);
        button_submit = (Button)findViewById(R.id.button_submit);

        db = new MyDatabaseAnswer(Submit_Anwers.this);
        // Every type except "Subjective" (any letter case) shows the spinner layout, for example
        // "Objective".
        if (QUESTYPE.equalsIgnoreCase("Subjective")){
            layout_subjective.setVisibility(View.VISIBLE);
            layout_objejtive.setVisibility(View.GONE);
        }else {
            layout_subjective.setVisibility(View.GONE);
            layout_objejtive.setVisibility(View.VISIBLE);
        }


        // The spinner is filled asynchronously. Until the list arrives and a row is selected,
        // Answer_ID and Answer_NAME stay unset and an objective answer cannot be submitted.
        new Answerlist().execute();


        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Both values are read from the row view's text, so the spinner_ans_item layout
                // must contain text_cID and text_cname.
                Answer_ID = ((TextView) view.findViewById(R.id.text_cID)).getText().toString();
                Answer_NAME = ((TextView) view.findViewById(R.id.text_cname)).getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        button_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the count for this question id is zero, the click does nothing: no toast,
                // no write, and the screen stays open.
                int s_count = db.getNotesCount(QUESID);

                if (s_count != 0){
                    if (QUESTYPE.equalsIgnoreCase("Subjective")) {
                        if (edit_answer.getText().toString().length() == 0) {
                            Toast.makeText(getApplicationContext(), "Enter Answer", Toast.LENGTH_LONG).show();
                        } else {
                            // A subjective answer is stored as the typed text with an empty answer
                            // id.
                            db.updateItem(QUESID, edit_answer.getText().toString(), "", "1");
                            finish();
                        }
                    }else if (Answer_ID == null) {
                        // The answer list has not come (or failed), so nothing is chosen yet.
                        Toast.makeText(getApplicationContext(), "Select Answer", Toast.LENGTH_LONG).show();
                    }else {
                        // Objective answers store what the spinner listener last recorded.
                        db.updateItem(QUESID, Answer_NAME, Answer_ID, "1");
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar up arrow behaves the same as the back button.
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
     * The task returns a status. 1 means at least one choice was parsed, -1 means a JSON error, -2
     * means a null or too-short response, and 0 means a parsed array with no elements.
     */
    private class Answerlist extends AsyncTask<String, String, Integer> {



        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            int status = 0;
            JsonParser jsonParser = new JsonParser(getApplicationContext());
            String response;
            // Client code "1" selects ANSWER_API and any other code selects ANSWER_APIJAL. The
            // question id is appended as a path segment, so id 42 gives ".../42".
            if (Pref.getClientCode(getApplicationContext()).equalsIgnoreCase("1"))
            {
                response = jsonParser.getJSONFromUrl(ServerApi.ANSWER_API + "/"+QUESID);
            }else {
                response = jsonParser.getJSONFromUrl(ServerApi.ANSWER_APIJAL + "/"+QUESID);
            }
            Log.e("QRES",String.valueOf(response));


            if (response != null) {
                // A response of five characters or fewer counts as no list. For example, "[]" has
                // length 2 and yields -2 without being parsed.
                if (response.length() > 5) {
                    try {
                        CustomListViewValuesArr = new ArrayList<Spinner_Helper>();
                        JSONArray answers = new JSONArray(response);
                        for (int i = 0; i < answers.length(); i++) {
                            JSONObject c = answers.getJSONObject(i);


                            // getString throws when an element lacks either key, which sends the
                            // whole fetch to -1.
                            String ProjectAnswer_Name = c.getString("ProjectAnswer_Name");
                            String ProjectAnswer_Id  = c.getString("ProjectAnswer_Id");

                            Spinner_Helper sched = new Spinner_Helper();
                            sched.setClassID(ProjectAnswer_Id);
                            sched.setClassName(ProjectAnswer_Name);
                            CustomListViewValuesArr.add(sched);

                            // The status becomes 1 only inside the loop, so an array long enough
                            // to parse but empty keeps status 0.
                            status = 1;

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        status = -1;
                    }

                }else {
                    status = -2;
                }
            }else {
                status = -2;
            }
            return status;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // Status 0 matches no case here, so the spinner stays empty and no message is shown.
            switch (result){
                case 1:
                    Resources res = getResources();
                    adapter = new Spinner_Adapter(getApplicationContext(), R.layout.spinner_ans_item, CustomListViewValuesArr,res);
                    // Once the spinner lays out with the new adapter, it selects position 0 and
                    // calls the listener, which fills Answer_ID and Answer_NAME even if the user
                    // never touches the spinner.
                    spinner.setAdapter(adapter);
                    break;

                case -1:
                    Toast.makeText(getApplicationContext(), "Network Congestion! Please try Again", Toast.LENGTH_LONG).show();
                    break;

                case -2:
                    Toast.makeText(getApplicationContext(), "List not found. Please try Again", Toast.LENGTH_LONG).show();

                    break;
            }
        }
    }


}
