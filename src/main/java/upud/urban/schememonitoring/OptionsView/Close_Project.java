/*
 * Lets a user record a project as completed and send that report to the server in one JSON
 * request. onCreate fills the read-only budget, release, expenditure and progress labels from the
 * shared Applicationcontroller and sets the completion date to today. It also wires the progress
 * seek bar, the date picker, two photo slots and the question list. A photo tap stores a timestamp
 * name and a slot number, then the camera writes into a file made by createImageFile;
 * onActivityResult reads that file back as Base64 PNG text for the slot. Submit checks the form
 * against the project's current figures, builds an ImageData and runs SaveReport, whose background
 * step calls Para to gather the form, preferences and the local SQLite answers, physical progress
 * and deliverables into the request body.
 */
package upud.urban.schememonitoring.OptionsView;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import upud.urban.schememonitoring.Adapter.Questions_Adapter;
import upud.urban.schememonitoring.Applicationcontroller;
import upud.urban.schememonitoring.Const.ConnectivityReceiver;
import upud.urban.schememonitoring.Const.CustomTypefaceSpan;
import upud.urban.schememonitoring.Const.DatePickerFragment;
import upud.urban.schememonitoring.Const.JsonParser;
import upud.urban.schememonitoring.Const.Pref;
import upud.urban.schememonitoring.Const.ServerApi;
import upud.urban.schememonitoring.Const.TypefaceUtil;
import upud.urban.schememonitoring.Const.Utility;
import upud.urban.schememonitoring.Helper.ImageData;
import upud.urban.schememonitoring.R;
import upud.urban.schememonitoring.Sqlite.DelivrableData;
import upud.urban.schememonitoring.Sqlite.MyDatabaseAnswer;
import upud.urban.schememonitoring.Sqlite.Note;
import upud.urban.schememonitoring.Sqlite.PhysicalData;
import upud.urban.schememonitoring.Submit_Anwers;
import upud.urban.schememonitoring.Utility.CameraUtils;

/**
 * Implements DatePickerDialog.OnDateSetListener so a picked date can arrive in onDateSet, which
 * writes it into text_date in the same day/month/year form as today's default.
 */
public class Close_Project extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    Applicationcontroller applicationcontroller;
    /**
     * Physical progress percent that is compared and submitted; it starts at 0 and changes only in
     * onStopTrackingTouch, so it holds the bar's value from the last time the user released it.
     */
    int seekprogress = 0;
    TextView text_date, text_totalbudget, text_relesed, text_ExpenditureAmount, text_PhysicalProgressvalue, text_projectname;
    TextView text_PhysicalProgress, tv_per;
    EditText edit_Expenditure, edit_AE, edit_JE, edit_vendor;

    ImageView image_one, image_two;
    /**
     * Each name is set on its photo tap as the current epoch milliseconds plus ".png", before any
     * permission check, so a tap whose capture is later cancelled still leaves a name behind.
     */
    String imagename1, imagename2;
    /**
     * Built only when submit passes every check; Para and SaveReport read the expenditure text,
     * file names and Base64 strings back from it through its getters.
     */
    ImageData imageData;

    /**
     * Starts as "" so the submit check `length() < 5` fails until photo one is captured; the
     * slot-two string starts null and is set only if the second photo is taken, and submit does
     * not check it.
     */
    String profile_imageString1 = "";
    String profile_imageString2;
    /**
     * onRequestPermissionsResult reopens the camera only while this equals "Take Photo", which
     * both photo taps set.
     */
    private String userChoosenTask = "Permit";
    /**
     * REQUEST_CAMERA is the request code cameraIntent passes to startActivityForResult, and
     * onActivityResult matches it to decode the photo.
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    private SeekBar seekBar;
    List<PhysicalData> physical_data;
    List<DelivrableData> delivrable_data;
    /**
     * Local SQLite store; Para reads answers, physical progress and deliverables from it, and the
     * question list is rebuilt from its notes.
     */
    private MyDatabaseAnswer db;
    List<Note> question_Helper;
    Questions_Adapter question_Adapter;
    ListView list_question;

    private ArrayList permissionsToRequest;
    private ArrayList permissionsRejected = new ArrayList();
    private ArrayList permissions = new ArrayList();
    /**
     * Request code that onRequestPermissionsResult matches to re-check the entries of
     * permissionsToRequest.
     */
    private final static int ALL_PERMISSIONS_RESULT = 101;

    /**
     * The shared photo path is imageFilePath, not this static field.
     */
    private static String imageStoragePath;
    /**
     * Set by createImageFile just before the camera starts and read by onCaptureImageResult, so
     * the decoded photo is always the file made by the most recent capture.
     */
    String imageFilePath;
    /**
     * Selects which slot a captured photo fills: 1 for image_one, and any other value (2 from
     * image_two's tap) for image_two.
     */
    int imagenumber = 0;
    String scheme_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close__project);

        // The up arrow this enables is handled in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        applicationcontroller = (Applicationcontroller) getApplication();

        tv_per = (TextView) findViewById(R.id.text_PhysicalProgress1);

        // Swaps fonts through the whole layout, then builds the action-bar title as a span in the
        // same typeface across the full "Close Project" text.
        TypefaceUtil fontChanger = new TypefaceUtil(getAssets(), "fonts/" + ServerApi.FONT_DASHBOARDBOLD);
        LinearLayout layoutCloseProject = (LinearLayout) findViewById(R.id.layout_closeProject);
        fontChanger.replaceFonts(layoutCloseProject);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + ServerApi.FONT_DASHBOARDBOLD);
        SpannableStringBuilder SS = new SpannableStringBuilder("Close Project");
        SS.setSpan(new CustomTypefaceSpan("", typeface), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        db = new MyDatabaseAnswer(this);

        list_question = (ListView) findViewById(R.id.list_question);

        text_projectname = (TextView) findViewById(R.id.text_projectname);
        image_two = (ImageView) findViewById(R.id.image_two);
        image_one = (ImageView) findViewById(R.id.image_one);

        text_totalbudget = (TextView) findViewById(R.id.text_totalbudget);
        text_ExpenditureAmount = (TextView) findViewById(R.id.text_ExpenditureAmount);
        text_PhysicalProgressvalue = (TextView) findViewById(R.id.text_PhysicalProgressvalue);
        text_date = (TextView) findViewById(R.id.text_date);
        text_relesed = (TextView) findViewById(R.id.text_relesed);
        text_PhysicalProgress = (TextView) findViewById(R.id.text_PhysicalProgress);
        edit_Expenditure = (EditText) findViewById(R.id.edit_Expenditure);
        edit_AE = (EditText) findViewById(R.id.edit_AE);
        edit_JE = (EditText) findViewById(R.id.edit_JE);
        edit_vendor = (EditText) findViewById(R.id.edit_vendor);

        // These labels show the same controller strings that the submit handler later parses as
        // numbers, so the user sees the figures the checks compare against.
        text_ExpenditureAmount.setText("Expenditure- " + applicationcontroller.getText_view_expenditure() + " " + getApplicationContext().getResources().getString(R.string.lakhs));
        text_projectname.setText(applicationcontroller.getprojectname());
        text_PhysicalProgressvalue.setText(getResources().getString(R.string.physical) + " " + applicationcontroller.getText_view_phyprogress() + " %");
        text_totalbudget.setText(applicationcontroller.getText_totalbudget() + " " + getApplicationContext().getResources().getString(R.string.lakhs));
        text_relesed.setText(applicationcontroller.getText_view_allocated() + " " + getApplicationContext().getResources().getString(R.string.lakhs));

        Button button_closesubmit = (Button) findViewById(R.id.button_closesubmit);
        button_closesubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored progress must be integer text and the stored expenditure decimal
                // text; the parse calls throw NumberFormatException otherwise, and nothing here
                // catches it.
                int phyprogress = Integer.parseInt(applicationcontroller.getText_view_phyprogress());
                double expenditure = Double.parseDouble(applicationcontroller.getText_view_expenditure());
                // The checks run in order, and the first failure shows its toast and stops; for
                // example, a stored progress of 40 with the bar released at 30 is rejected before
                // any field is read.
                if (seekprogress < phyprogress) {
                    Toast.makeText(getApplicationContext(), "Physical progress % less than of current project", Toast.LENGTH_LONG).show();
                } else if (edit_Expenditure.getText().toString().length() == 0) {
                    Toast.makeText(getApplicationContext(), "Enter Expenditure Amount", Toast.LENGTH_LONG).show();
                } else if (edit_AE.getText().toString().length() == 0) {
                    Toast.makeText(getApplicationContext(), "Enter AE Name", Toast.LENGTH_LONG).show();
                } else if (edit_JE.getText().toString().length() == 0) {
                    Toast.makeText(getApplicationContext(), "Enter JE Name", Toast.LENGTH_LONG).show();
                } else if (edit_vendor.getText().toString().length() == 0) {
                    Toast.makeText(getApplicationContext(), "Enter Vendor Name", Toast.LENGTH_LONG).show();
                } else if (profile_imageString1.length() < 5) {
                    Toast.makeText(getApplicationContext(), "Click Image", Toast.LENGTH_LONG).show();
                } else {

                    // The field can pass the empty check yet still not parse, so the parse gets
                    // its own catch and return.
                    double getexpenditure;
                    try {
                        getexpenditure = Double.parseDouble(edit_Expenditure.getText().toString());
                    } catch (NumberFormatException e) {
                        // text that is no number, such as a lone "."
                        Toast.makeText(getApplicationContext(), "Enter Expenditure Amount", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The new expenditure may equal but not undercut the current one: with 12.5
                    // stored, 10 is rejected and 12.5 or more goes on.
                    if (getexpenditure < expenditure) {
                        Toast.makeText(getApplicationContext(), "Expenditure amount less than of current project", Toast.LENGTH_LONG).show();
                    } else {

                        // Connectivity is checked before the ImageData is built, so an offline tap
                        // leaves imageData as it was.
                        if (ConnectivityReceiver.isConnected()) {
                            imageData = new ImageData("0", Pref.getUserID(getApplicationContext()), "", edit_Expenditure.getText().toString(), "", imagename1, profile_imageString1, imagename2, profile_imageString2, "", "", "", "", applicationcontroller.getprojectid(), applicationcontroller.getWorkID(), applicationcontroller.getJurisdictionId());
                            // A fresh SaveReport is made on each tap because an AsyncTask instance
                            // can be executed only once.
                            new SaveReport().execute();
                        } else {
                            Toast.makeText(getApplicationContext(), "No Data Connection", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });

        text_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the date picker as a fragment under the tag "date picker"; a chosen date
                // comes back through onDateSet.
                DialogFragment datePicker = new DatePickerFragment();
                datePicker.show(getSupportFragmentManager(), "date picker");
            }
        });

        seekBar = (SeekBar) findViewById(R.id.seekBar_physical);
        // Both labels start from the bar's initial progress, which stays in step with
        // seekprogress's starting 0 only while the layout's initial progress is 0.
        text_PhysicalProgress.setText(getResources().getString(R.string.physical) + " " + seekBar.getProgress() + " %");
        tv_per.setText(seekBar.getProgress() + " %");
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


            // Tracks every change while the bar is dragged, but neither the labels nor
            // seekprogress read it.
            int progress = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                progress = progresValue;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The submitted value and both labels update only when the finger lifts, not on
                // each intermediate step.
                seekprogress = seekBar.getProgress();
                tv_per.setText(seekBar.getProgress() + " %");
                text_PhysicalProgress.setText(getResources().getString(R.string.physical) + " " + seekBar.getProgress() + " %");
            }
        });


        // Calendar months are zero-based, hence month + 1; the parts are not zero-padded, so
        // single-digit days and months show as one digit.
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        String currentDateString = "" + day + "/" + (month + 1) + "/" + year;
        text_date.setText(currentDateString);

        // Asks for the write permission at startup; the result is not used here, and each photo
        // tap asks again.
        Utility.checkPermissionwrite(Close_Project.this);

        image_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name, slot and task are recorded before the permission result is known, so
                // if permission is requested instead, onRequestPermissionsResult can still open
                // the camera for this slot.
                boolean result = Utility.checkPermissionwrite(Close_Project.this);
                long currentDateTimeString = System.currentTimeMillis();
                imagename1 = currentDateTimeString + ".png";
                Log.e("TIME", currentDateTimeString + "");
                userChoosenTask = "Take Photo";
                imagenumber = 1;
                // When permission is not yet granted the camera is not opened here; it opens later
                // only from the MY_PERMISSIONS_REQUEST branch.
                if (result) {
                    cameraIntent();
                }

            }
        });

        image_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as image_one, but it sets imagename2 and slot 2, so the captured photo
                // fills profile_imageString2 and image_two.
                boolean result = Utility.checkPermissionwrite(Close_Project.this);
                long currentDateTimeString = System.currentTimeMillis();
                imagename2 = currentDateTimeString + ".png";
                Log.e("TIME", currentDateTimeString + "");
                userChoosenTask = "Take Photo";
                imagenumber = 2;
                if (result) {
                    cameraIntent();
                }
            }
        });


        list_question.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The question text, id and answer type are read back from the tapped row's own
                // text views rather than from the adapter's list.
                TextView textview_question = (TextView) view.findViewById(R.id.textview_question);
                TextView textview_questionID = (TextView) view.findViewById(R.id.textview_questionID);
                TextView textview_answertype = (TextView) view.findViewById(R.id.textview_answertype);

                Intent intent = new Intent(getApplicationContext(), Submit_Anwers.class);
                intent.putExtra("QUES", textview_question.getText().toString());
                intent.putExtra("QUESID", textview_questionID.getText().toString());
                intent.putExtra("QUESTYPE", textview_answertype.getText().toString());
                // Request code 100 makes onActivityResult reload the notes from the database
                // whatever the answer screen's result code is.
                startActivityForResult(intent, 100);
            }
        });

    }

    /**
     * Uses Dexter to ask for camera and storage-write access together; if all are granted it opens
     * the camera, if any is permanently denied it shows the settings dialog, and otherwise it does
     * nothing.
     */
    private void requestCameraPermission(final int type) {

        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {

                            cameraIntent();
                        } else if (report.isAnyPermissionPermanentlyDenied()) {
                            showPermissionsAlert();
                        }

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues the request without showing any explanation first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Gives a route to the system settings through CameraUtils.openSettings; Cancel has an empty
     * listener, so it only closes the dialog.
     */
    private void showPermissionsAlert() {
        new AlertDialog.Builder(this)
                .setTitle("Permissions required!")
                .setMessage("Camera needs few permissions to work properly. Grant them in settings.")
                .setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CameraUtils.openSettings(Close_Project.this);
                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }


    /**
     * Builds the request body as a JSON string from imageData, the controller, preferences, the
     * three SQLite tables and the on-screen fields. Every value passed to parseInt or parseDouble
     * must be numeric text, because NumberFormatException is not a JSONException and leaves this
     * method uncaught. It runs inside SaveReport.doInBackground, so imageData must already be set
     * by the submit handler.
     */
    public String Para(String projectid, String workid) {

        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("User_Role_Id", applicationcontroller.getUserRoleId());
            jsonParam.put("Person_Id", Integer.parseInt(Pref.getUserID(getApplicationContext())));
            jsonParam.put("ProjectUC_FinancialYear_Id", Integer.parseInt(Pref.getfinancialID(getApplicationContext())));
            jsonParam.put("BudgetUtilized", Double.parseDouble(imageData.getProjectUC_BudgetUtilized()));
            // Sends the released seek-bar value, not the stored progress shown in the labels.
            jsonParam.put("PhysicalProgress", seekprogress);
            jsonParam.put("Comments", imageData.getProjectUC_Comments());
            jsonParam.put("ProjectDPR_Id", Integer.parseInt(imageData.getProjectUC_Id()));
            jsonParam.put("ProjectWork_Id", Integer.parseInt(imageData.getWork_Id()));
            jsonParam.put("Latitude", Double.parseDouble(applicationcontroller.getLatitude()));
            jsonParam.put("Longitude", Double.parseDouble(applicationcontroller.getLongitude()));

            jsonParam.put("SchemeId", Integer.parseInt(applicationcontroller.getProjectDPR_Project_Id()));
            jsonParam.put("Total_Allocated", Double.parseDouble(applicationcontroller.getText_view_allocated()));
            // The status is always the literal "Completed", whatever the entered figures are.
            jsonParam.put("Project_Status", "Completed");
            jsonParam.put("Person_AE", edit_AE.getText().toString());
            jsonParam.put("Person_JE", edit_JE.getText().toString());
            jsonParam.put("Person_Vendor", edit_vendor.getText().toString());

            // Sends the date exactly as displayed, for example "5/3/" followed by the year, with
            // no padding or reformatting.
            jsonParam.put("Project_Completion_Date", text_date.getText().toString());
            jsonParam.put("ULB_Id", Pref.getULBID(getApplicationContext()));
            jsonParam.put("Division_Id", Pref.getDivisionId(getApplicationContext()));


            JSONArray jsonArray = new JSONArray();
            // Each call reloads the answers fresh from SQLite, so answers saved on the
            // Submit_Anwers screen are included.
            question_Helper = new ArrayList<>();
            question_Helper.addAll(db.getAllNotes());
            if (question_Helper.size() > 0) {
                for (int i = 0; i < question_Helper.size(); i++) {

                    JSONObject jsonParam2 = new JSONObject();
                    try {
                        // The same AddedBy value from imageData is repeated on every answer row;
                        // each question id must parse as an integer.
                        jsonParam2.put("ProjectUC_Concent_AddedBy", Integer.parseInt(imageData.getProjectUC_AddedBy()));
                        jsonParam2.put("ProjectUC_Concent_AddedOn", "");
                        jsonParam2.put("ProjectUC_Concent_Comments", "");
                        jsonParam2.put("ProjectUC_Concent_Id", 0);
                        jsonParam2.put("ProjectUC_Concent_ProjectUC_Id", 0);
                        jsonParam2.put("ProjectUC_Concent_Questionire_Id", Integer.parseInt(question_Helper.get(i).getQuestionId()));
                        jsonParam2.put("ProjectUC_Concent_Answer_Id", question_Helper.get(i).getAnswerId());
                        jsonParam2.put("ProjectUC_Concent_Answer", question_Helper.get(i).getAnswer());
                        jsonParam2.put("ProjectUC_Concent_Status", 1);
                        jsonParam2.put("ProjectUC_Concent_ModifiedBy", 0);
                        // With org.json, putting a null value removes the key, so ModifiedOn does
                        // not appear in the output.
                        jsonParam2.put("ProjectUC_Concent_ModifiedOn", null);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(jsonParam2);

                }
                jsonParam.put("obj_tbl_ProjectUC_Concent_Li", jsonArray);
            } else {
                // With no answers the key holds an empty string instead of an empty array.
                jsonParam.put("obj_tbl_ProjectUC_Concent_Li", "");
            }
            JSONArray jsonArray1 = new JSONArray();
            physical_data = new ArrayList<>();
            // Each stored physical-progress row becomes one object with its component id, name,
            // unit, total and current values.
            physical_data.addAll(db.getAllPhysical());
            if (physical_data.size() > 0) {
                for (int i = 0; i < physical_data.size(); i++) {
                    JSONObject jsonParam3 = new JSONObject();
                    try {
                        jsonParam3.put("PhysicalProgressComponent_Id", physical_data.get(i).getComponent_Id());
                        jsonParam3.put("PhysicalProgressComponent_Component", physical_data.get(i).getComponent());
                        jsonParam3.put("Unit_Name", physical_data.get(i).getUnit_Name());
                        jsonParam3.put("PhysicalProgress_Total", physical_data.get(i).getTotal());
                        jsonParam3.put("PhysicalProgress_Current", physical_data.get(i).getCurrent());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray1.put(jsonParam3);
                }
                // The key text includes a trailing space, and the server sees it exactly as
                // written.
                jsonParam.put("obj_tbl_ProjectPkg_PhysicalProgress_Li ", jsonArray1);
            } else {
                // As with the answers, an empty table sends "" rather than [].
                jsonParam.put("obj_tbl_ProjectPkg_PhysicalProgress_Li ", "");
            }
            JSONArray jsonArrayD = new JSONArray();
            delivrable_data = new ArrayList<>();
            // Deliverable rows are sent with the same field names as the physical-progress rows,
            // but under their own list key.
            delivrable_data.addAll(db.getAllDelivrable());
            if (delivrable_data.size() > 0) {
                for (int i = 0; i < delivrable_data.size(); i++) {
                    JSONObject jsonParam4 = new JSONObject();
                    try {
                        jsonParam4.put("PhysicalProgressComponent_Id", delivrable_data.get(i).getComponent_Id());
                        jsonParam4.put("PhysicalProgressComponent_Component", delivrable_data.get(i).getComponent());
                        jsonParam4.put("Unit_Name", delivrable_data.get(i).getUnit_Name());
                        jsonParam4.put("PhysicalProgress_Total", delivrable_data.get(i).getTotal());
                        jsonParam4.put("PhysicalProgress_Current", delivrable_data.get(i).getCurrent());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArrayD.put(jsonParam4);
                }
                jsonParam.put("obj_tbl_ProjectPkg_Deliverables_Li ", jsonArrayD);
            } else {
                jsonParam.put("obj_tbl_ProjectPkg_Deliverables_Li ", "");
            }

            // Four picture slots are sent, each pairing a file name with its Base64 text from
            // imageData.
            jsonParam.put("ProjectDPRSitePics_SitePic_PathB1", imageData.getProjectUC_File1_Name());
            jsonParam.put("ProjectDPRSitePics_SitePic_BytesB1", imageData.getProjectUC_File1_Base64());
            jsonParam.put("ProjectDPRSitePics_SitePic_BytesB2", imageData.getProjectUC_File2_Base64());
            jsonParam.put("ProjectDPRSitePics_SitePic_PathB2", imageData.getProjectUC_File2_Name());
            jsonParam.put("ProjectDPRSitePics_SitePic_BytesA1", imageData.getProjectUC_File3_Base64());
            jsonParam.put("ProjectDPRSitePics_SitePic_PathA1", imageData.getProjectUC_File3_Name());
            jsonParam.put("ProjectDPRSitePics_SitePic_BytesA2", imageData.getProjectUC_File4_Base64());
            jsonParam.put("ProjectDPRSitePics_SitePic_PathA2", imageData.getProjectUC_File4_Name());
            // Logs the whole body, including the Base64 image text, so this entry can be very
            // long.
            Log.d("restaurantJson", String.valueOf(jsonParam));


        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Even after a JSONException the string is returned, holding only the fields added before
        // the failure.
        return jsonParam.toString();
    }

    /**
     * Posts the report off the main thread and reports the result on it. doInBackground yields 1
     * for any non-null reply and -1 for null, and onPostExecute turns that into the success dialog
     * or a retry toast.
     */
    private class SaveReport extends AsyncTask<String, String, Integer> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            // This overload is indeterminate and cannot be cancelled, so it blocks the screen
            // until onPostExecute dismisses it.
            progressDialog = ProgressDialog.show(Close_Project.this, "", "Please Wait...", true);
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            int status = 0;
            JsonParser jsonParser = new JsonParser(getApplicationContext());
            // The URL is the stored base URL + "/api/" + the update endpoint, and the body comes
            // from Para, which runs here on the background thread.
            String reponseReciver = jsonParser.executePost2(Pref.getBaseurl(getApplicationContext()) + "/api/" + ServerApi.DPRWorkUpdate_API, Para(applicationcontroller.getprojectid(), applicationcontroller.getWorkID()), "1");

            // The reply body is not examined: any non-null response, including a server error
            // message, counts as success.
            if (reponseReciver != null) {
                status = 1;
            } else {
                status = -1;
            }

            return status;
        }

        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);
            // The progress dialog is dismissed before any outcome is shown, so the screen is
            // released on every branch.
            progressDialog.dismiss();
            switch (s) {
                case 1:
                    alert();
                    break;
                case -1:
                    Toast.makeText(getApplicationContext(), "Network Congestion! Please try Again", Toast.LENGTH_LONG).show();
                    break;
                case 2:
                    Toast.makeText(getApplicationContext(), "Email id already exits. Please login", Toast.LENGTH_LONG).show();
                    break;
            }
        }


    }

    /**
     * Shows a success dialog that cannot be dismissed by back or an outside tap; its OK button
     * finishes this activity and returns to the previous screen.
     */
    private void alert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("SUCCESSFULLY");
        builder.setMessage("Report has been submit successfully submitted")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();

                    }
                });
        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Starts the camera only when some app can handle ACTION_IMAGE_CAPTURE. The photo goes to a
     * file from createImageFile, shared through a FileProvider URI, so the full image lands on
     * disk and the result intent carries no bitmap. If the file cannot be created, the stack trace
     * is printed and no camera starts.
     */
    private void cameraIntent() {

        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (pictureIntent.resolveActivity(getPackageManager()) != null) {


            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();

                return;
            }

            // The authority is the package name + ".provider", so it must match the FileProvider
            // the app declares.
            Uri photoUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile);
            pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(pictureIntent, REQUEST_CAMERA);


        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The photo is decoded only on RESULT_OK, so a cancelled capture leaves the slot's earlier
        // image and Base64 text unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                onCaptureImageResult();

            }

        }

        // Request 100 is handled whatever the result code; if the database has no notes, the list
        // keeps its current adapter.
        if (requestCode == 100) {
            question_Helper = new ArrayList<>();
            question_Helper.addAll(db.getAllNotes());
            if (question_Helper.size() > 0) {
                question_Adapter = new Questions_Adapter(getApplicationContext(), R.layout.item_list_question, question_Helper);
                list_question.setAdapter(question_Adapter);
            }
        }
    }

    /**
     * Reads the photo back from imageFilePath through CameraUtils.optimizeBitmap. It re-encodes it
     * as PNG, for which Bitmap.compress ignores the quality value, then turns it into Base64 text
     * and stores it for the slot chosen by imagenumber. A null bitmap shows a toast asking to
     * reopen the form.
     */
    private void onCaptureImageResult() {
        try {
            Bitmap thumbnail = CameraUtils.optimizeBitmap(8, imageFilePath);


            if (thumbnail != null) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                thumbnail.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                byte[] imageBytes = bytes.toByteArray();
                if (imagenumber == 1) {
                    // Base64.DEFAULT inserts a line break about every 76 characters, and those
                    // breaks stay in the text sent to the server.
                    profile_imageString1 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                    image_one.setImageBitmap(thumbnail);
                } else {
                    profile_imageString2 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                    image_two.setImageBitmap(thumbnail);
                }
            } else {
                Toast.makeText(getApplicationContext(), "Image path problem. Please Reopen the form", Toast.LENGTH_SHORT).show();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        // ALL_PERMISSIONS_RESULT re-checks each permission and gathers the rejected ones; if a
        // rationale should be shown for the first rejected one, a dialog offers to ask again for
        // all of them. MY_PERMISSIONS_REQUEST opens the camera when the first result is granted
        // and the last tap was a photo tap.
        switch (requestCode) {

            case ALL_PERMISSIONS_RESULT:
                for (Object perms : permissionsToRequest) {
                    if (!hasPermission((String) perms)) {
                        permissionsRejected.add(perms);
                    }
                }

                if (permissionsRejected.size() > 0) {


                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Only the first rejected permission decides whether the explanation
                        // dialog appears, and the return skips the break.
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
                // Only grantResults[0] is checked, so a request holding several permissions
                // proceeds as long as the first one was granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (userChoosenTask.equals("Take Photo"))
                        cameraIntent();

                }
                break;

        }
    }

    /**
     * Before Android 6.0 permissions are granted at install time, so this returns true there; from
     * 6.0 on it asks checkSelfPermission.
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
     * True from API 23 (Android 6.0) upward, the same threshold as the VERSION_CODES.M check in
     * hasPermission.
     */
    private boolean canMakeSmores() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * The Cancel button has a null listener, so it only closes the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Formats the chosen date like the startup default: a zero-based month + 1 and no zero
        // padding.
        String currentDateString = "" + dayOfMonth + "/" + (month + 1) + "/" + year;
        text_date.setText(currentDateString);


    }

    /**
     * Creates a uniquely named file in the app's external Pictures directory; createTempFile adds
     * random digits after the timestamp prefix, so two captures within the same second do not
     * collide. It records the absolute path in imageFilePath for onCaptureImageResult. This local
     * name is not sent; the server gets imagename1 or imagename2.
     */
    private File createImageFile() throws IOException {
        @SuppressLint("SimpleDateFormat") String timeStamp =
                new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File image = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
        );
        imageFilePath = image.getAbsolutePath();
        return image;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Treats the action-bar up arrow the same as the system back button.
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Only delegates to the default back handling, which finishes the activity.
        super.onBackPressed();
    }

    /**
     * Fetches the questionnaire for the project id the controller holds, inserts each question
     * into SQLite as an unanswered note with status "0" and empty answer fields, and then rebuilds
     * the list from the database. Status is 1 once any question is inserted, -1 on a JSON error
     * and -2 for a null or short reply.
     */
    private class questionlist extends AsyncTask<String, String, Integer> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            int status = 0;
            JsonParser jsonParser = new JsonParser(getApplicationContext());
            String reponseReciver = jsonParser.getJSONFromUrl(Pref.getBaseurl(getApplicationContext()) + "/api/" + ServerApi.QUESONLY_API + "/" + applicationcontroller.getProjectDPR_Project_Id());

            Log.e("QRES", "" + reponseReciver);
            question_Helper = new ArrayList<>();
            if (reponseReciver != null) {
                // Replies of 5 characters or fewer count as "not found"; for example an empty
                // array "[]" has 2 characters and gives -2.
                if (reponseReciver.length() > 5) {
                    try {
                        JSONArray jArrsc = new JSONArray(reponseReciver);
                        for (int j = 0; j < jArrsc.length(); j++) {
                            JSONObject json_userss = jArrsc.getJSONObject(j);
                            String ProjectQuestionnaire_Name = "Q.-  " + json_userss.getString("ProjectQuestionnaire_Name");
                            String ProjectQuestionnaire_Id = json_userss.getString("ProjectQuestionnaire_Id");
                            String ProjectQuestionnaire_Type = json_userss.getString("ProjectQuestionnaire_Type");
                            String qsatus = "0";
                            String answer = "";
                            String answerid = "";

                            // Rows are inserted one by one, so a JSONException partway through
                            // leaves the earlier questions in the database until onPostExecute
                            // deletes the notes.
                            db.insertNote(ProjectQuestionnaire_Name, ProjectQuestionnaire_Id, ProjectQuestionnaire_Type, qsatus, answer, answerid);

                            status = 1;
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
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
            // A longer reply that holds no questions leaves status 0, which no case handles, so
            // the list is left untouched.
            switch (s) {
                case 1:
                    question_Helper = new ArrayList<>();
                    question_Helper.addAll(db.getAllNotes());
                    if (question_Helper.size() > 0) {
                        question_Adapter = new Questions_Adapter(getApplicationContext(), R.layout.item_list_question, question_Helper);
                        list_question.setAdapter(question_Adapter);
                    }
                    break;
                case -1:
                    // On failure all stored notes are deleted before the adapter is cleared, so
                    // the database and the list are emptied together.
                    db.deleteNote();
                    Toast.makeText(getApplicationContext(), "Network Congestion! Please try Again", Toast.LENGTH_LONG).show();
                    question_Adapter.clear();
                    break;
                case -2:
                    db.deleteNote();
                    Toast.makeText(getApplicationContext(), "List not found. Please try Again", Toast.LENGTH_LONG).show();
                    question_Adapter.clear();

                    break;
            }
        }

    }

}
