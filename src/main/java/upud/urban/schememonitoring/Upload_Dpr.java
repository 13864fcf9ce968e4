/*
 * Lets a user pick a scheme, answer that scheme's DPR questions, name the work and attach a camera
 * photo before confirming a submission. On start SchemeDetails fetches the scheme list into the
 * spinner. Each selection stores scheme_ID and runs questionlist, which clears the local
 * MyDatabaseAnswer table, inserts one row per question with an empty answer, and rebuilds
 * question_Helper and the list adapter from getAllNotes(). Tapping a question opens Submit_Anwers
 * with request code 100, and on return the list is rebuilt from the database again, so the
 * database rows, not the in-memory list, decide what is shown and validated. The photo is held as
 * a Base64 PNG string, and the submit button checks the work name and answers before showing the
 * success dialog.
 */
package upud.urban.schememonitoring;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import upud.urban.schememonitoring.Adapter.Questions_Adapter;
import upud.urban.schememonitoring.Adapter.SchemeList_Adapter;
import upud.urban.schememonitoring.Const.CustomTypefaceSpan;
import upud.urban.schememonitoring.Const.JsonParser;
import upud.urban.schememonitoring.Const.ServerApi;
import upud.urban.schememonitoring.Const.TypefaceUtil;
import upud.urban.schememonitoring.Const.Utility;
import upud.urban.schememonitoring.Helper.SchemeList_Helper;
import upud.urban.schememonitoring.Sqlite.MyDatabaseAnswer;
import upud.urban.schememonitoring.Sqlite.Note;

public class Upload_Dpr extends AppCompatActivity {
        Applicationcontroller applicationcontroller;
        /**
         * Replaced with a new list by SchemeDetails on each successful fetch and handed to
         * SchemeList_Adapter to fill the spinner.
         */
        public ArrayList<SchemeList_Helper> CustomListViewValuesArr = new ArrayList<SchemeList_Helper>();
        ListView list_question;
        /**
         * Never edited in place: it is reassigned and refilled from db.getAllNotes(), so the
         * submit check sees answers as of the last rebuild.
         */
        List<Note> question_Helper = new ArrayList<>();
        /**
         * Taken from the selected spinner row's text_cID view and appended to the question URL as
         * a path segment.
         */
        String scheme_ID;
        EditText edittext_workname;
        Spinner spinner_schemetype;
        private MyDatabaseAnswer db;
        Questions_Adapter question_Adapter;
        ImageView image_dpr;

        /**
         * Starts as "Permit"; only a tap on layout_doc sets "Take Photo", which is what lets a
         * later permission grant launch the camera.
         */
        private String userChoosenTask = "Permit";
        /**
         * Only REQUEST_CAMERA is matched in onActivityResult; question screens use the literal
         * request code 100.
         */
        private int REQUEST_CAMERA = 0, SELECT_FILE = 1;
        /**
         * Base64 text of the captured thumbnail after PNG compression, set by
         * onCaptureImageResult.
         */
        String profile_imageString1;
        /**
         * Millisecond timestamp plus ".png", e.g. 1234567890123 gives "1234567890123.png"; set on
         * each photo tap, before the camera opens.
         */
        String imagename1;

        RelativeLayout layout_doc;

        /**
         * Request code that routes to the multi-permission branch of onRequestPermissionsResult,
         * separate from Utility.MY_PERMISSIONS_REQUEST.
         */
        private static final int ALL_PERMISSIONS_RESULT = 101;

        private ArrayList permissionsToRequest;
        /**
         * Collects permissions found not granted after an ALL_PERMISSIONS_RESULT callback; the
         * first one decides whether the rationale dialog is shown.
         */
        private ArrayList permissionsRejected = new ArrayList();
        private ArrayList permissions = new ArrayList();
        /**
         * Flag for the submit check: 1 once an empty answer is found, 0 otherwise; reset before
         * each scan.
         */
        int submitanswers=0;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_upload__dpr);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The application object is cast to Applicationcontroller, so the manifest must
            // declare that class as the application.
            applicationcontroller = (Applicationcontroller) getApplication();

            TypefaceUtil fontChanger = new TypefaceUtil(getAssets(), "fonts/" + ServerApi.FONT_DASHBOARDBOLD);
            LinearLayout rootView1 = (LinearLayout) findViewById(R.id.layout_uploadDPR);
            fontChanger.replaceFonts(rootView1);
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/" + ServerApi.FONT_DASHBOARDBOLD);
            SpannableStringBuilder SS = new SpannableStringBuilder("Upload DPR");
            // One custom-typeface span covers the whole title, from index 0 to its length, so the
            // action bar title uses the bold dashboard font.
            SS.setSpan(new CustomTypefaceSpan("", font), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            getSupportActionBar().setTitle(SS);

            // Uses a single database helper for the activity; both async tasks and
            // onActivityResult read and write through it.
            db = new MyDatabaseAnswer(Upload_Dpr.this);
            // Every question fetch is preceded by deleteNote(), here and in questionlist itself,
            // because it inserts rows and the list is rebuilt from getAllNotes().
            db.deleteNote();
            list_question = (ListView) findViewById(R.id.list_question);
            spinner_schemetype = (Spinner) findViewById(R.id.spinner_schemetype);
            image_dpr= (ImageView) findViewById(R.id.image_dpr);
            edittext_workname=(EditText) findViewById(R.id.edittext_workname);
            layout_doc= (RelativeLayout) findViewById(R.id.layout_doc);
            // The question text, its id and its answer type are read from TextViews in the tapped
            // row, not from question_Helper, and passed as the QUES, QUESID and QUESTYPE extras.
            list_question.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    TextView textview_question = (TextView) view.findViewById(R.id.textview_question);
                    TextView textview_questionID = (TextView) view.findViewById(R.id.textview_questionID);
                    TextView textview_answertype = (TextView) view.findViewById(R.id.textview_answertype);
                    Intent intent = new Intent(getApplicationContext(), Submit_Anwers.class);
                    intent.putExtra("QUES", textview_question.getText().toString());
                    intent.putExtra("QUESID", textview_questionID.getText().toString());
                    intent.putExtra("QUESTYPE", textview_answertype.getText().toString());
                    // Request code 100 is what onActivityResult matches to reload the list from
                    // the database when this screen returns.
                    startActivityForResult(intent, 100);
                }
            });
            // Setting the adapter in SchemeDetails makes the spinner report its initial selection,
            // so the first scheme's questions load without a user tap.
            spinner_schemetype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    TextView textview = (TextView) view.findViewById(R.id.text_cID);
                    // The id comes from the selected row's text_cID view; each selection starts a
                    // new questionlist, which replaces the previous scheme's rows.
                    scheme_ID = textview.getText().toString();
                    new questionlist().execute();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


            layout_doc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Utility.checkPermission decides whether the camera opens now; when it
                    // returns false, the Utility.MY_PERMISSIONS_REQUEST callback opens it after a
                    // grant, using userChoosenTask.
                    boolean result = Utility.checkPermission(Upload_Dpr.this);
                    long time = System.currentTimeMillis();
                    imagename1 = "" + time + ".png";
                    Log.e("TIME", "" + time);

                    userChoosenTask = "Take Photo";
                    if (result) {
                        cameraIntent();
                    }
                }
            });


            Button button_DRR=(Button) findViewById(R.id.button_DRR);
            button_DRR.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Checks run in order: work name, then that questions exist, then that each
                    // has an answer; only when all pass is the dialog shown.
                    if(edittext_workname.getText().toString().length() == 0 ){
                        Toast.makeText(getApplicationContext(), "Enter Work name", Toast.LENGTH_LONG).show();

                    }
                  else if(question_Helper.size()>0){
                        // Any unanswered question blocks the submission
                        submitanswers =0;
                        // Stops at the first empty answer; e.g. answers "Yes", "", "No" break at
                        // index 1 and show the toast. Rows are inserted with "" answers, so each
                        // question must first get an answer stored in its database row.
                        for(int i=0;i<question_Helper.size();i++){
                            if(question_Helper.get(i).getAnswer().equalsIgnoreCase("")){
                                submitanswers =1;
                                break;
                            }
                        }

                        if(submitanswers==1){
                            Toast.makeText(getApplicationContext(), "Submit all answers of given questions", Toast.LENGTH_LONG).show();
                        }else{
                            alert();
                        }

                    }

                    else{
                        Toast.makeText(getApplicationContext(), "Questions list not found", Toast.LENGTH_LONG).show();
                    }
                }
            });


            new SchemeDetails().execute();

        }

        /**
         * Shows a non-cancelable dialog whose only button finishes the activity, so the user
         * cannot dismiss it and stay on this screen.
         */
        private void alert() {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("SUCCESSFULLY");
            builder.setMessage("DPR Report has been successfully submitted")
                    .setCancelable(false)
                            //Yes button clicked
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            Upload_Dpr.this.finish();

                        }
                    });
            //Creating dialog box
            AlertDialog alert = builder.create();
            alert.show();

        }

        /**
         * ACTION_IMAGE_CAPTURE is sent without an output URI, so the result arrives as a small
         * bitmap in the "data" extra, which onCaptureImageResult reads.
         */
        private void cameraIntent() {
            Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, REQUEST_CAMERA);
        }


        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // The camera result is used only on RESULT_OK, while code 100 reloads the list for any
            // result code, including a back press in the question screen.
            if (resultCode == RESULT_OK) {
                if (requestCode == REQUEST_CAMERA)
                    onCaptureImageResult(data);
            }
            if (requestCode == 100) {
                question_Helper = new ArrayList<>();
                question_Helper.addAll(db.getAllNotes());
                // If the database returns no rows, the old adapter and list stay as they were.
                if (question_Helper.size() > 0) {
                    question_Adapter = new Questions_Adapter(getApplicationContext(), R.layout.item_list_question, question_Helper);
                    list_question.setAdapter(question_Adapter);
                }
            }
        }


        private void onCaptureImageResult(Intent data) {
            // Reads the thumbnail bitmap from the "data" extra, as returned for a capture without
            // an output URI.
            Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect on the bytes.
            thumbnail.compress(Bitmap.CompressFormat.PNG, 100, bytes);

            byte[] imageBytes = bytes.toByteArray();
            // Base64.DEFAULT inserts line breaks into the encoded text; the same bitmap is also
            // shown in image_dpr.
            profile_imageString1 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
            image_dpr.setImageBitmap(thumbnail);
        }


        @Override
        public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            switch (requestCode) {
                case ALL_PERMISSIONS_RESULT:
                    // Rechecks each requested permission after the dialog and adds those still not
                    // granted to permissionsRejected.
                    for (Object perms : permissionsToRequest) {
                        if (!hasPermission((String) perms)) {
                            permissionsRejected.add(perms);
                        }
                    }
                    if (permissionsRejected.size() > 0) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Only the first rejected permission is tested for a rationale; if one
                            // should be shown, OK asks again for all rejected ones, and the return
                            // skips the break.
                            if (shouldShowRequestPermissionRationale((String) permissionsRejected.get(0))) {
                                showMessageOKCancel("These permissions are mandatory for the application. Please allow access.",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    requestPermissions((String[]) permissionsRejected.toArray(new String[permissionsRejected.size()]), ALL_PERMISSIONS_RESULT);
                                                }
                                            }
                                        });
                                return;
                            }
                        }
                    }
                    break;
                case Utility.MY_PERMISSIONS_REQUEST:
                    // Only the first grant result is checked, and the camera opens only if the
                    // request came from the photo tap.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (userChoosenTask.equals("Take Photo")) {
                            cameraIntent();
                        }
                    }
                    break;
            }

        }

        /**
         * Below API 23 permissions are granted at install time, so this returns true without
         * asking the system.
         */
        private boolean hasPermission(String permission) {
            if (canMakeSmores()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
                }
            }
            return true;
        }

        /**
         * API levels above LOLLIPOP_MR1 are 23 and up, the same range as the M check inside
         * hasPermission.
         */
        private boolean canMakeSmores() {
            return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
        }


        /**
         * Cancel has no listener, so it only closes the dialog and the rejected permissions stay
         * unrequested.
         */
        private void showMessageOKCancel(String message, DialogInterface.OnClickListener onClickListener) {
            new AlertDialog.Builder(Upload_Dpr.this)
                    .setMessage(message)
                    .setPositiveButton("OK", onClickListener)
                    .setNegativeButton("Cancel", null)
                    .create()
                    .show();
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case android.R.id.home:
                    // The action bar's up arrow is handled like the back key, which ends the
                    // activity.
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
         * Downloads the scheme list from ServerApi.SCHEMA_API and fills the spinner on the main
         * thread. Result codes: 1 at least one scheme parsed, 0 null response or empty array, -1
         * response of five characters or fewer, -2 JSON error.
         */
        private class SchemeDetails extends AsyncTask<String, String, Integer> {
            ProgressDialog progressDialog;

            @Override

            protected void onPreExecute() {
                // onPostExecute dismisses it for every result code.
                progressDialog = ProgressDialog.show(Upload_Dpr.this, "", "Please Wait...", true);
                super.onPreExecute();

            }

            @Override
            protected Integer doInBackground(String... strings) {
                int data = 0;
                String ClassId;
                String ClassName;
                JsonParser jsonParser = new JsonParser(getApplicationContext());
                JSONArray jsonArray;
                String response = jsonParser.getJSONFromUrl(ServerApi.SCHEMA_API);
                Log.e("SCHEMEDATA", ServerApi.SCHEMA_API);
                if (response != null) {
                    // A response of five characters or fewer is treated as having no data; e.g.
                    // "[]" has length 2 and gives -1.
                    if (response.length() > 5) {
                        try {
                            jsonArray = new JSONArray(response);
                            CustomListViewValuesArr = new ArrayList<SchemeList_Helper>();
                                // Each element must have Project_Id and Project_Name; a missing
                                // key throws JSONException, and the result becomes -2 even if
                                // earlier items were added.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject job = jsonArray.getJSONObject(i);
                                    ClassId = job.getString("Project_Id");
                                    ClassName = job.getString("Project_Name");

                                    SchemeList_Helper sched = new SchemeList_Helper();
                                    sched.setClassID(ClassId);
                                    sched.setClassName(ClassName);

                                    CustomListViewValuesArr.add(sched);
                                    // Set inside the loop, so an empty array leaves data at 0 and
                                    // the spinner is not filled.
                                    data = 1;
                                }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            data = -2;
                        }

                    } else {
                        data = -1;
                    }
                }
                return data;
            }

            @Override
            protected void onPostExecute(Integer data) {
                super.onPostExecute(data);
                progressDialog.dismiss();
                // Only code 1 changes the UI; 0, -1 and -2 leave the spinner without an adapter,
                // so no question fetch is triggered.
                switch (data) {
                    case 1:
                        Resources res = getResources();
                        SchemeList_Adapter adapter = new SchemeList_Adapter(getApplicationContext(), R.layout.spinner_scheme_item, CustomListViewValuesArr, res);
                        spinner_schemetype.setAdapter(adapter);
                        break;

                    case -1:

                        break;


                }
            }
        }

        /**
         * Fetches the selected scheme's questions and stores them in the local database, which the
         * main thread then reads back. Codes: 1 at least one row inserted, 0 parsed but empty, -1
         * JSON error, -2 null or short response.
         */
        private class questionlist extends AsyncTask<String, String, Integer> {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();

            }

            @Override
            protected Integer doInBackground(String... arlst) {
                int data = 0;
                String ProjectQuestionnaire_Name, ProjectQuestionnaire_Id;
                String ProjectQuestionnaire_Type;

                JsonParser jsonParser = new JsonParser(getApplicationContext());
                JSONArray jsonArray;
                JSONObject job;
                Log.e("APIGET", ServerApi.QUESONLYDPR_API + "/" + scheme_ID);
                // The scheme id is appended as a path segment; scheme_ID is the value set by the
                // last spinner selection.
                String response = jsonParser.getJSONFromUrl(ServerApi.QUESONLYDPR_API + "/" + scheme_ID);
                Log.e("QRES", response+"");
                // Assigned on the background thread; onPostExecute or onActivityResult replaces it
                // with the database contents.
                question_Helper = new ArrayList<>();
                // Cleared here, after the previous scheme's task has inserted its rows (the tasks
                // run one after another), so switching schemes lists only the new scheme's.
                db.deleteNote();
                if (response != null) {
                    if (response.length() > 5) {
                        try {
                            jsonArray = new JSONArray(response);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                job = jsonArray.getJSONObject(i);
                                ProjectQuestionnaire_Name = job.getString("DPRQuestionnaire_Name");
                                ProjectQuestionnaire_Id = job.getString("DPRQuestionnaire_Id");

                                // Every question is stored with type "Subjective", status "0" and
                                // empty answer and answer id, whatever the server sends.
                                ProjectQuestionnaire_Type ="Subjective";

                                String qsatus = "0";
                                String answer = "";
                                String answerid = "";
                                // The stored text gets a "Q.- " prefix plus a space, e.g. "Budget"
                                // is stored as "Q.-  Budget" with two spaces.
                                db.insertNote("Q.- " + " " + ProjectQuestionnaire_Name, ProjectQuestionnaire_Id, ProjectQuestionnaire_Type, qsatus, answer, answerid);
                                data = 1;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Rows inserted before the failing element stay in the table until
                            // onPostExecute deletes them for code -1.
                            data = -1;
                        }

                    } else {
                        data = -2;
                    }
                } else {
                    data = -2;
                }
                return data;
            }

            @Override
            protected void onPostExecute(Integer data) {
                super.onPostExecute(data);
                switch (data) {
                    case 1:
                        question_Helper = new ArrayList<>();
                        // The list is read from the database, not built from the parsed JSON, so
                        // it carries any answers stored later by the question screen.
                        question_Helper.addAll(db.getAllNotes());
                        if (question_Helper.size() > 0) {
                            question_Adapter = new Questions_Adapter(getApplicationContext(), R.layout.item_list_question, question_Helper);
                            list_question.setAdapter(question_Adapter);
                        }
                        break;

                    case -1:
                        // Failure clears the table and the adapter, so a failed fetch leaves no
                        // questions and the submit button reports that the list was not found.
                        db.deleteNote();
                        Toast.makeText(getApplicationContext(), "Network Congestion! Please try Again", Toast.LENGTH_LONG).show();
                        if (question_Adapter != null) {
                            question_Adapter.clear();
                        }
                        break;

                    // Null and short responses share this branch; code 0, an empty array, matches
                    // no case and leaves the previous list on screen.
                    case -2:
                        db.deleteNote();
                        Toast.makeText(getApplicationContext(), "List not found. Please try Again", Toast.LENGTH_LONG).show();
                        if (question_Adapter != null) {
                            question_Adapter.clear();
                        }
                        break;
                }
            }
        }
    }
