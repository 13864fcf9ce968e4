/*
 * Shows the question list for the current project and decides which screen follows it. onCreate
 * starts the questionlist task. The task fetches the project's questions, writes each one into the
 * local MyDatabaseAnswer store, and then loads every stored note into the list. Tapping a row
 * opens Submit_Anwers with that row's question text, id and type. When that screen returns under
 * request code 100, the list is reloaded from the database. The Next button picks its target from
 * the tracking type and activity type held in Applicationcontroller.
 */
package upud.urban.schememonitoring.SaveDataForm;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import upud.urban.schememonitoring.Adapter.Questions_Adapter;
import upud.urban.schememonitoring.Applicationcontroller;
import upud.urban.schememonitoring.Const.CustomTypefaceSpan;
import upud.urban.schememonitoring.Const.JsonParser;
import upud.urban.schememonitoring.Const.Pref;
import upud.urban.schememonitoring.Const.ServerApi;
import upud.urban.schememonitoring.Const.TypefaceUtil;
import upud.urban.schememonitoring.JalNigam.Physical_DataList;
import upud.urban.schememonitoring.OptionsView.Close_Project;
import upud.urban.schememonitoring.R;
import upud.urban.schememonitoring.Running_projectReport;
import upud.urban.schememonitoring.Sqlite.MyDatabaseAnswer;
import upud.urban.schememonitoring.Sqlite.Note;
import upud.urban.schememonitoring.Submit_Anwers;

public class Question_List extends AppCompatActivity {
/**
 * Application-wide state that supplies the project id for the fetch URL and the two values the
 * Next button branches on.
 */
Applicationcontroller applicationcontroller;
    /**
     * Questions pass through this store: the list always shows what is read back from it, never
     * the parsed server reply.
     */
    private MyDatabaseAnswer db;
    /**
     * Replaced with a fresh list on every load, both in the background task and after returning
     * from the answer screen.
     */
    List<Note> question_Helper;
    Questions_Adapter question_Adapter;
    ListView list_question;
    /**
     * The Next button refuses to continue while this equals 1.
     */
    int submitanswers =0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question__list);
        applicationcontroller=(Applicationcontroller) getApplication();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        TypefaceUtil fontChanger = new TypefaceUtil(this.getAssets(), "fonts/" + ServerApi.FONT_DASHBOARDBOLD);
        RelativeLayout ctLayout = (RelativeLayout) findViewById(R.id.questionlist);
        fontChanger.replaceFonts(ctLayout);
        // The span covers the whole title, so the action bar title is drawn in the same bold asset
        // font used for the layout.
        Typeface func = Typeface.createFromAsset(getAssets(), "fonts/" + ServerApi.FONT_DASHBOARDBOLD);
        SpannableStringBuilder SS = new SpannableStringBuilder("Questions List");
        SS.setSpan (new CustomTypefaceSpan("", func), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        // This must exist before the task starts below, because doInBackground inserts into it.
        db = new MyDatabaseAnswer(this);
        list_question=findViewById(R.id.list_questiondata);
        // The values are read from the tapped row's TextViews, so Questions_Adapter must fill
        // those three views for each item.
        list_question.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                TextView textview_question = (TextView) view.findViewById(R.id.textview_question);
                TextView textview_questionID = (TextView) view.findViewById(R.id.textview_questionID);
                TextView textview_answertype = (TextView) view.findViewById(R.id.textview_answertype);
                Intent intent = new Intent(getApplicationContext(), Submit_Anwers.class);
                intent.putExtra("QUES", textview_question.getText().toString());
                intent.putExtra("QUESID", textview_questionID.getText().toString());
                intent.putExtra("QUESTYPE", textview_answertype.getText().toString());
                // Request code 100 is the only code onActivityResult reacts to.
                startActivityForResult(intent, 100);
            }
        });
        // Runs the network fetch and the database inserts off the main thread; onPostExecute then
        // updates the list on the main thread.
        new questionlist().execute();

        Button btn=findViewById(R.id.button_next);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(submitanswers==1)
                {
                    Toast.makeText(getApplicationContext(),"Submit all answers of given questions",Toast.LENGTH_LONG).show();
                }else {
                    // Extended tracking takes priority over the activity type, and the match
                    // ignores case. Each branch calls finish(), so Back does not return to this
                    // list.
                    if (applicationcontroller.getPhysicalProgressTrackingType().equalsIgnoreCase("ExtendedTracking")) {
                        Intent intent = new Intent(Question_List.this, Physical_DataList.class);
                        startActivity(intent);
                        finish();
                    } else
                    {
                        // Activity type "1" goes to Running_projectReport; any other value goes to
                        // Close_Project.
                        if(applicationcontroller.getActivitytype().equalsIgnoreCase("1"))
                        {
                            Intent intent = new Intent(Question_List.this, Running_projectReport.class);
                            startActivity(intent);
                            finish();
                        }
                        else
                        {
                            Intent intent = new Intent(Question_List.this, Close_Project.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }

            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded whatever the result code is, so even a cancelled answer screen
        // refreshes it. If the database holds no notes, the previous adapter is kept.
        if (requestCode == 100) {
            question_Helper=new ArrayList<Note>();
            question_Helper.addAll(db.getAllNotes());
            if (question_Helper.size()>0) {
                question_Adapter = new Questions_Adapter(getApplicationContext(), R.layout.item_list_question,  question_Helper);
                list_question.setAdapter(question_Adapter);
            }
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * Returns a status code: 1 means at least one question was stored, -1 means the JSON failed to
     * parse, and -2 means there was no reply or it was too short. An empty JSON array leaves the
     * status at 0, which onPostExecute has no case for, so nothing is shown.
     */
    private class questionlist extends AsyncTask<String, String, Integer> {
        public questionlist() {
            super();
        }
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Integer doInBackground(String... strings) {
            int status =0;
            JsonParser jsonParser = new JsonParser(getApplicationContext());
            // Builds the URL as base URL + "/api/" + QUESONLY_API + "/" + project id, read from
            // saved preferences and the application state.
            String arr = jsonParser.getJSONFromUrl(Pref.getBaseurl(getApplicationContext())+"/api/"+ServerApi.QUESONLY_API+"/"+applicationcontroller.getProjectDPR_Project_Id());
            question_Helper=new ArrayList<Note>();
            if(arr !=null) {
                // A reply of five characters or fewer, such as "[]" or "null", counts as no list
                // and gives -2.
                if(arr.length()>5){
                    try {
                        JSONArray jarray = new JSONArray(arr);
                        // Store each question in the local answer database
                        for (int i = 0; i < jarray.length(); i++)
                        {
                            JSONObject object = jarray.getJSONObject(i);
                           String ProjectQuestionnaire_Name = object.getString("ProjectQuestionnaire_Name");
                           String ProjectQuestionnaire_Id = object.getString("ProjectQuestionnaire_Id");
                           String ProjectQuestionnaire_Type = object.getString("ProjectQuestionnaire_Type");
                            String qsatus ="0";
                            String answer="";
                            String answerid="";
                            // The display text is numbered from 1, so the first item becomes "Q.1
                            // - " followed by its name. Each question is stored with status "0",
                            // an empty answer and an empty answer id.
                            db.insertNote("Q."+(i+1)+" - "+ProjectQuestionnaire_Name,ProjectQuestionnaire_Id,ProjectQuestionnaire_Type,qsatus,answer,answerid);
                            // Status is set inside the loop, so it becomes 1 only if at least one
                            // row was inserted.
                            status=1;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        status = -1;
                    }
                }
                else {
                    status = -2;
                }
            }
            else
            {
                status = -2;
            }
            return status;
        }
        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);
            switch (s)
            {
                case 1:
                    // The list is rebuilt from the database instead of the parsed array, so it
                    // matches what the answer screen later reads and updates.
                    question_Helper=new ArrayList<Note>();
                    question_Helper.addAll(db.getAllNotes());
                    if (question_Helper.size()>0) {
                        question_Adapter = new Questions_Adapter(getApplicationContext(), R.layout.item_list_question,  question_Helper);
                        list_question.setAdapter(question_Adapter);
                    }
                    break;
                case -1:
                    Toast.makeText(getApplicationContext(),"Network Congestion! Please try Again",Toast.LENGTH_LONG).show();
                    break;
                case -2:
                    Toast.makeText(getApplicationContext(),"List not found. Please try Again",Toast.LENGTH_LONG).show();
                    break;
            }
        }
    }

}
