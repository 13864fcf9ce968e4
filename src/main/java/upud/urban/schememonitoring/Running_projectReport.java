/*
 * Collects a progress update for one running project and posts it to the server as a single JSON
 * body. onCreate reads the project's current physical progress, expenditure and allocation from
 * Applicationcontroller, wires four photo slots to the camera, and checks the form when Submit is
 * tapped. Each photo goes to a temp file from createImageFile, and onCaptureImageResult then
 * shrinks it, PNG-encodes it and Base64-encodes it into the slot chosen by the shared image index.
 * SaveReport calls ParaJAL on a background thread. ParaJAL merges the form, the ImageData snapshot
 * and the answer, physical and deliverable rows stored in MyDatabaseAnswer, and the task then
 * posts the body and shows the outcome.
 */
package upud.urban.schememonitoring;

import android.app.AlertDialog;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import upud.urban.schememonitoring.Adapter.Questions_Adapter;
import upud.urban.schememonitoring.Const.ConnectivityReceiver;
import upud.urban.schememonitoring.Const.CustomTypefaceSpan;
import upud.urban.schememonitoring.Const.JsonParser;
import upud.urban.schememonitoring.Const.Pref;
import upud.urban.schememonitoring.Const.ServerApi;
import upud.urban.schememonitoring.Const.TypefaceUtil;
import upud.urban.schememonitoring.Const.Utility;
import upud.urban.schememonitoring.Helper.ImageData;
import upud.urban.schememonitoring.Helper.QuestionDataItem;
import upud.urban.schememonitoring.Sqlite.DelivrableData;
import upud.urban.schememonitoring.Sqlite.MyDatabaseAnswer;
import upud.urban.schememonitoring.Sqlite.Note;
import upud.urban.schememonitoring.Sqlite.PhysicalData;
import upud.urban.schememonitoring.Utility.CameraUtils;

/**
 * State passes between callbacks through fields, not arguments. image, imageFilePath,
 * userChoosenTask and imageselelctType are written by click handlers and read later by the
 * activity-result, permission-result and submit code.
 */
public class Running_projectReport extends AppCompatActivity {
    private static final int ALL_PERMISSIONS_RESULT = 101;
    public static final String GALLERY_DIRECTORY_NAME = "Hello Camera";
    public static final String IMAGE_EXTENSION = "jpg";
    public static final String VIDEO_EXTENSION = "mp4";
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;
    public static final String KEY_IMAGE_STORAGE_PATH = "image_path";
    /**
     * Passed as the first argument to CameraUtils.optimizeBitmap each time a captured photo is
     * loaded back from its file.
     */
    public static final int BITMAP_SAMPLE_SIZE = 8;
    /**
     * The camera launch and the Submit_Anwers launch both use this code, so onActivityResult
     * cannot tell their results apart.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    private static final int CAMERA_CAPTURE_VIDEO_REQUEST_CODE = 200;
    private static String imageStoragePath;
    Applicationcontroller applicationcontroller;
    /**
     * Each photo click sets this to "Take Photo", and onRequestPermissionsResult tests for that
     * exact string before it reopens the camera after a grant.
     */
    private String userChoosenTask = "Permit";
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    /**
     * Base64 PNG data for slots 0 to 3, filled by onCaptureImageResult. Each stays "" until its
     * photo is taken. The submit check tests only slot 1 in before mode or slot 3 in after mode.
     */
    String profile_imageString1 = "", profile_imageString2 = "", profile_imageString3 = "", profile_imageString4 = "";
    /**
     * Slot index for the next camera result. 0 and 1 fill image_oneB and image_twoB, and 2 and 3
     * fill image_oneA and image_twoA. Only the most recent click counts.
     */
    int image = 0;
    /**
     * Names sent with each slot, built at click time from System.currentTimeMillis() plus ".png".
     * For example, 123456789 becomes "123456789.png", even though the photo file on disk ends in
     * .jpg.
     */
    String imagename1 = "", imagename2 = "", imagename3 = "", imagename4 = "";

    ListView list_question;
    TextView q1, q2;
    EditText edit_comment, edit_Centage_amount;
    private EditText edit_utilized_amount;
    private TextView textView_seekbar;
    RadioGroup radioGroup;
    String ProjectQuestionnaire_Id2, ProjectQuestionnaire_Name2, ProjectAnswer_Id1q2, ProjectAnswer_Id2q2, ProjectQuestionnaire_Id, ProjectQuestionnaire_Name, ProjectAnswer_Id1q1, ProjectAnswer_Id2q1;
    private ArrayList permissionsToRequest;
    private ArrayList permissionsRejected = new ArrayList();
    private ArrayList permissions = new ArrayList();

    int answer1 = 0;
    int answer2 = 0;
    // layout
    LinearLayout layout_imageBefore, layout_imageAfter;
    ImageView image_oneB, image_twoB, image_oneA, image_twoA;
    Questions_Adapter question_Adapter;
    List<Note> question_Helper;
    List<PhysicalData> physical_data;
    List<DelivrableData> delivrable_data;
    List<QuestionDataItem> question = new ArrayList<QuestionDataItem>();
    private MyDatabaseAnswer db;
    CheckBox yes_q1, no_q1, yes_q2, no_q2;
    QuestionDataItem questionDataItem;
    private SeekBar seekBar;
    TextView text_totalallocated, text_expendeture;
    /**
     * Physical progress percent, committed only when a drag on the seek bar ends. Submit checks it
     * against phyprogress, and both payload builders send it as PhysicalProgress.
     */
    int seekprogress = 0;
    ImageData imageData;
    String imageDataJson;
    String questiondataJson;
    int submitanswers = 0;
    /**
     * Absolute path of the latest temp file from createImageFile. Each new capture overwrites it,
     * so a result always decodes the most recent file.
     */
    String imageFilePath;
    /**
     * 1 while the "Before Image" radio is checked and 2 otherwise. Submit uses it to decide which
     * slot must hold a photo.
     */
    int imageselelctType = 1;
    /**
     * Parsed once in onCreate. phyprogress and expenditure are the lower bounds for the submitted
     * progress and amount, and allocated is the upper bound for the amount.
     */
    double allocated, expenditure, phyprogress;
    boolean result = false;

    /**
     * Builds the screen, reads the project's current figures and wires every listener. The figures
     * must be set in Applicationcontroller before this activity starts, because they are parsed
     * here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_running_project_reportnew);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        applicationcontroller = (Applicationcontroller) getApplication();

        //set custom font for activity
        TypefaceUtil fontChanger = new TypefaceUtil(this.getAssets(), "fonts/" + ServerApi.FONT_DASHBOARDBOLD);
        // Runs after setContentView so that the views under layout_running_projectreport exist
        // when their fonts are swapped.
        fontChanger.replaceFonts((LinearLayout) findViewById(R.id.layout_running_projectreport));

        Typeface titleFont = Typeface.createFromAsset(getAssets(), "fonts/" + ServerApi.FONT_DASHBOARDBOLD);
        SpannableStringBuilder SS = new SpannableStringBuilder("Update Progress");
        // The span runs from 0 to the builder's length, so every character of the title uses the
        // bold asset font.
        SS.setSpan(new CustomTypefaceSpan("", titleFont), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        // Opened once per activity. ParaJAL reads the stored answer, physical and deliverable rows
        // through it at submit time.
        db = new MyDatabaseAnswer(this);

        list_question = findViewById(R.id.list_question);

        // layout images
        layout_imageAfter = findViewById(R.id.layout_imageAfter);
        layout_imageBefore = findViewById(R.id.layout_imageBefore);
        edit_Centage_amount = findViewById(R.id.edit_Centage_amount);
        text_totalallocated = findViewById(R.id.text_totalallocated);
        text_expendeture = findViewById(R.id.text_expendeture);
        // Starts in before mode, matching the initial imageselelctType of 1.
        layout_imageAfter.setVisibility(View.GONE);

        // Reads the question text, id and answer type from the tapped row's own TextViews and
        // hands them to Submit_Anwers. The adapter's row layout must therefore keep these three
        // ids, or findViewById returns null and getText throws.
        list_question.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                TextView textview_question = view.findViewById(R.id.textview_question);
                TextView textview_questionID = view.findViewById(R.id.textview_questionID);
                TextView textview_answertype = view.findViewById(R.id.textview_answertype);

                Intent intent = new Intent(getApplicationContext(), Submit_Anwers.class);
                intent.putExtra("QUES", textview_question.getText().toString());
                intent.putExtra("QUESID", textview_questionID.getText().toString());
                intent.putExtra("QUESTYPE", textview_answertype.getText().toString());
                // Because this shares the camera code, an OK result from Submit_Anwers also runs
                // onCaptureImageResult, which reloads imageFilePath into whichever slot image
                // names.
                startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
            }
        });

        //seek bar
        textView_seekbar = findViewById(R.id.textView_seekpersent);
        edit_comment = findViewById(R.id.edit_comment);
        edit_utilized_amount = findViewById(R.id.edit_utilized_amount);

        seekBar = (SeekBar) findViewById(R.id.seekBar_persent);
        // Shows the bar's starting value before any drag, for example "… 0 %".
        textView_seekbar.setText(getResources().getString(R.string.physical) + " " + seekBar.getProgress() + " %");
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                // Kept only in this listener. seekprogress and the label change in
                // onStopTrackingTouch, so the screen updates when the finger lifts, not during the
                // drag.
                progress = progresValue;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // From here the value reaches the submit checks and the PhysicalProgress field.
                seekprogress = seekBar.getProgress();
                textView_seekbar.setText(getResources().getString(R.string.physical) + " " + seekBar.getProgress() + " %");
            }
        });

        image_oneB = findViewById(R.id.image_one);
        image_twoB = findViewById(R.id.image_two);
        image_oneA = findViewById(R.id.image_onebefore);
        image_twoA = findViewById(R.id.image_twobefore);

        // The permission check runs once at start, and each photo click repeats it before opening
        // the camera.
        result = Utility.checkPermissionwrite(this);
        // All four slot listeners follow the same steps. Each rechecks permission, names the file
        // from the current time, sets image to its slot index, marks the task "Take Photo", and
        // opens the camera only if the check passed. After a later grant under
        // Utility.MY_PERMISSIONS_REQUEST, onRequestPermissionsResult opens it.
        image_oneB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean result = Utility.checkPermissionwrite(Running_projectReport.this);
                long currentDateTimeString = System.currentTimeMillis();
                // The name is fixed at click time, even if the capture is then canceled. A
                // canceled capture still leaves the new name paired with the old image data.
                imagename1 = currentDateTimeString + ".png";
                Log.e("TIME", "" + currentDateTimeString);
                image = 0;
                userChoosenTask = "Take Photo";
                if (result)
                    cameraIntent();
            }
        });
        // Slot index 1 fills imagename2 and profile_imageString2. Neither mode's submit check
        // requires this slot.
        image_twoB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean result = Utility.checkPermissionwrite(Running_projectReport.this);
                long currentDateTimeString = System.currentTimeMillis();
                imagename2 = currentDateTimeString + ".png";
                Log.e("TIME", "" + currentDateTimeString);
                image = 1;
                userChoosenTask = "Take Photo";
                if (result)
                    cameraIntent();
            }
        });

        // Slot index 2 fills imagename3 and profile_imageString3, the slot that after mode
        // requires before submit.
        image_oneA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean result = Utility.checkPermissionwrite(Running_projectReport.this);
                long currentDateTimeString = System.currentTimeMillis();
                imagename3 = currentDateTimeString + ".png";
                Log.e("TIME", "" + currentDateTimeString);
                image = 2;
                userChoosenTask = "Take Photo";
                if (result)
                    cameraIntent();
            }
        });

        // Slot index 3 fills imagename4 and profile_imageString4, which are sent but never
        // required.
        image_twoA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean result = Utility.checkPermissionwrite(Running_projectReport.this);
                long currentDateTimeString = System.currentTimeMillis();
                imagename4 = currentDateTimeString + ".png";
                Log.e("TIME", "" + currentDateTimeString);
                image = 3;
                userChoosenTask = "Take Photo";
                if (result)
                    cameraIntent();
            }
        });

        // The three figures arrive as text. Double.parseDouble throws on null or non-numeric text,
        // and that would end onCreate with an exception.
        phyprogress = Double.parseDouble(applicationcontroller.getText_view_phyprogress());
        expenditure = Double.parseDouble(applicationcontroller.getText_view_expenditure());
        allocated = Double.parseDouble(applicationcontroller.getText_view_allocated());

        // Concatenating with "" turns the double into text, so 50000 is shown as "50000.0".
        text_totalallocated.setText("" + allocated);
        text_expendeture.setText("" + expenditure);

        //btnsubmitanswers
        Button btn_submit = findViewById(R.id.button_reportsubmit);
        // The checks run in a fixed order, and the first one to fail shows a toast and stops. The
        // order is: amount present, description present, progress set, progress not below the
        // current value, amount parses, amount not below expenditure, required photo present,
        // connection up, amount not above the allocation.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edit_utilized_amount.getText().toString().length() < 1) {
                    Toast.makeText(getApplicationContext(), "Enter Utillized Amount", Toast.LENGTH_LONG).show();
                } else if (edit_comment.getText().toString().length() < 1) {
                    Toast.makeText(getApplicationContext(), "Enter description", Toast.LENGTH_LONG).show();
                } else if (seekprogress == 0) {
                    Toast.makeText(getApplicationContext(), "Set Physical Progress", Toast.LENGTH_LONG).show();
                } else if (seekprogress < phyprogress) {
                    Toast.makeText(getApplicationContext(), "Physical progress % less than of current project value of " + phyprogress, Toast.LENGTH_LONG).show();
                } else {
                    double getexpenditure;
                    try {
                        getexpenditure = Double.parseDouble(edit_utilized_amount.getText().toString());
                    } catch (NumberFormatException e) {
                        // text that is no number, such as a lone "."
                        Toast.makeText(getApplicationContext(), "Enter Utillized Amount", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Utilized amount must lie between the current expenditure and the allocation.
                    // For example, with expenditure 20000 and allocated 50000, 15000 is rejected
                    // here and 60000 at the allocation check.
                    if (getexpenditure < expenditure) {
                        Toast.makeText(getApplicationContext(), "Financial progress less than of project value of " + expenditure, Toast.LENGTH_LONG).show();
                    } else {
                        // one before image
                        if (imageselelctType == 1) {
                            if (profile_imageString1.length() < 1) {
                                Toast.makeText(getApplicationContext(), "Click Image", Toast.LENGTH_LONG).show();
                            } else {
                                if (ConnectivityReceiver.isConnected()) {
                                    // The allocation check comes after the connectivity check, so
                                    // an offline user sees No Data Connection even for an amount
                                    // over budget.
                                    if (getexpenditure > allocated) {
                                        Toast.makeText(getApplicationContext(), "Wrong entry, Allocated budget is " + allocated, Toast.LENGTH_LONG).show();
                                    } else {
                                        // Both image modes store the centage text. ParaJAL later
                                        // sends getCentge() as Project_Status.
                                        applicationcontroller.setCentge(edit_Centage_amount.getText().toString());
                                        // ImageData snapshots the amount, the comment, all four
                                        // names and Base64 strings, and the project, work and
                                        // jurisdiction ids. ParaJAL reads these from the snapshot
                                        // rather than from the views, so edits made after this tap
                                        // are not sent.
                                        imageData = new ImageData("0", Pref.getUserID(getApplicationContext()), "", edit_utilized_amount.getText().toString(), edit_comment.getText().toString(), imagename1, profile_imageString1, imagename2, profile_imageString2,
                                                imagename3, profile_imageString3, imagename4, profile_imageString4, applicationcontroller.getprojectid(), applicationcontroller.getWorkID(), applicationcontroller.getJurisdictionId());
                                        // A new task is created on each valid tap. The progress
                                        // dialog shown in onPreExecute stays up until the post
                                        // returns.
                                        new SaveReport().execute();
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), "No Data Connection", Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            // one after image
                            if (profile_imageString3.length() < 1) {
                                Toast.makeText(getApplicationContext(), "Click Image", Toast.LENGTH_LONG).show();
                            } else {
                                if (ConnectivityReceiver.isConnected()) {
                                    if (getexpenditure > allocated) {
                                        Toast.makeText(getApplicationContext(), "Wrong entry, Allocated budget is " + allocated, Toast.LENGTH_LONG).show();
                                    } else {
                                        applicationcontroller.setCentge(edit_Centage_amount.getText().toString());
                                        imageData = new ImageData("0", Pref.getUserID(getApplicationContext()), "", edit_utilized_amount.getText().toString(), edit_comment.getText().toString(), imagename1, profile_imageString1, imagename2, profile_imageString2,
                                                imagename3, profile_imageString3, imagename4, profile_imageString4, applicationcontroller.getprojectid(), applicationcontroller.getWorkID(), applicationcontroller.getJurisdictionId());
                                        new SaveReport().execute();
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), "No Data Connection", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                }
            }
        });

        // layout of images
        radioGroup = findViewById(R.id.radio_group);
        // Branches on the button's visible text, so any label other than exactly "Before Image",
        // including a translated one, selects after mode.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                if (rb.getText().equals("Before Image")) {
                    // Switching modes changes only which layout is visible and which slot is
                    // required. Photos already taken in the other mode stay in their fields and
                    // are still sent.
                    imageselelctType = 1;
                    layout_imageAfter.setVisibility(View.GONE);
                    layout_imageBefore.setVisibility(View.VISIBLE);
                } else {
                    imageselelctType = 2;
                    layout_imageAfter.setVisibility(View.VISIBLE);
                    layout_imageBefore.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Starts the camera app and tells it to write the full-size photo into a fresh temp file,
     * shared through the FileProvider authority packageName + ".provider". getUriForFile throws if
     * no provider with that authority is declared for the app.
     */
    private void cameraIntent() {
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // resolveActivity returns null when no installed app handles ACTION_IMAGE_CAPTURE, and
        // then the tap does nothing.
        if (pictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile;
            try {
                photoFile = createImageFile();

            } catch (IOException ex) {
                ex.printStackTrace();
                // If the temp file cannot be created, the camera is not started and the slot keeps
                // its earlier data.
                return;
            }

            Uri photoUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile);
            pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // The result comes back to onActivityResult, and onCaptureImageResult ignores the
            // returned Intent and reads the photo from imageFilePath instead.
            startActivityForResult(pictureIntent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled or failed capture returns a code other than RESULT_OK, which leaves the
        // slot's previous Base64 string and thumbnail untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
                onCaptureImageResult();
            }

        }
    }


    /**
     * Decodes the file at imageFilePath through CameraUtils.optimizeBitmap and compresses the
     * bitmap to PNG, where the quality value 100 has no effect because PNG is lossless. The bytes
     * are Base64-encoded and stored, together with the thumbnail, in the slot named by image.
     */
    private void onCaptureImageResult() {
        try {
            Bitmap thumbnail = CameraUtils.optimizeBitmap(BITMAP_SAMPLE_SIZE, imageFilePath);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            thumbnail.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            byte[] imageBytes = bytes.toByteArray();
            if (image == 0) {
                // Base64.DEFAULT breaks the output into lines of 76 characters, and the string is
                // sent with those line breaks.
                profile_imageString1 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                image_oneB.setImageBitmap(thumbnail);
            } else if (image == 1) {
                profile_imageString2 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                image_twoB.setImageBitmap(thumbnail);
            } else if (image == 2) {
                profile_imageString3 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                image_oneA.setImageBitmap(thumbnail);
            } else if (image == 3) {
                profile_imageString4 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                image_twoA.setImageBitmap(thumbnail);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        Log.e("IMAGE", profile_imageString1);

    }

    /**
     * Only Utility.MY_PERMISSIONS_REQUEST is handled. When the first requested permission is
     * granted, the camera reopens if the last click marked "Take Photo". A denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case Utility.MY_PERMISSIONS_REQUEST:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (userChoosenTask.equals("Take Photo")) {
                        cameraIntent();
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Returns the names in wanted that are not yet granted, keeping their input order. An empty
     * input gives an empty list.
     */
    private ArrayList findUnAskedPermissions(ArrayList wanted) {
        ArrayList result = new ArrayList();
        for (Object perm : wanted) {
            if (!hasPermission((String) perm)) {
                result.add(perm);
            }
        }
        return result;
    }

    /**
     * Returns true on API 22 and below, where permissions are granted at install time. Above that,
     * checkSelfPermission decides.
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
     * True from API 23 upward, the level where runtime permissions apply.
     */
    private boolean canMakeSmores() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * OK runs okListener, and Cancel, which has a null listener, only closes the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * The up arrow enabled in onCreate behaves like the back key and returns to the previous
     * screen.
     */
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Builds the body that SaveReport posts and runs on the background thread. It reads values set
     * on the main thread before the task started: imageData, seekprogress, the Pref entries and
     * the Applicationcontroller getters.
     */
    public String ParaJAL(String projectid, String workid) {

        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("User_Role_Id", applicationcontroller.getUserRoleId());
            // Pref keeps the user and financial-year ids as text, and they are sent as numbers, so
            // "42" becomes 42.
            jsonParam.put("Person_Id", Integer.parseInt(Pref.getUserID(getApplicationContext())));
            jsonParam.put("ProjectUC_FinancialYear_Id", Integer.parseInt(Pref.getfinancialID(getApplicationContext())));
            // BudgetUtilized is the amount typed at submit, which the click handler has already
            // confirmed parses as a double.
            jsonParam.put("BudgetUtilized", Double.parseDouble(imageData.getProjectUC_BudgetUtilized()));
            jsonParam.put("PhysicalProgress", seekprogress);
            jsonParam.put("Comments", imageData.getProjectUC_Comments());
            jsonParam.put("ProjectDPR_Id", Integer.parseInt(imageData.getProjectUC_Id()));
            jsonParam.put("ProjectWork_Id", Integer.parseInt(imageData.getWork_Id()));
            // Latitude and Longitude are read from getLatitude and getLongitude exactly as stored.
            jsonParam.put("Latitude", Double.parseDouble(applicationcontroller.getLatitude()));
            jsonParam.put("Longitude", Double.parseDouble(applicationcontroller.getLongitude()));
            jsonParam.put("SchemeId", Integer.parseInt(applicationcontroller.getProjectDPR_Project_Id()));
            jsonParam.put("Total_Allocated", Double.parseDouble(applicationcontroller.getText_view_allocated()));
            // Project_Status carries the centage text stored just before the task started.
            // Total_Centage below is always the string "0".
            jsonParam.put("Project_Status", applicationcontroller.getCentge());
            jsonParam.put("ULB_Id", Pref.getULBID(getApplicationContext()));
            jsonParam.put("Division_Id", Pref.getDivisionId(getApplicationContext()));
            jsonParam.put("Total_Centage", "0");
            //////////////////////////////////////////////////////////////////////////////////////////////////////
            JSONArray jsonArray = new JSONArray();
            // The answer, physical and deliverable tables are read fresh from the database on
            // every call. question_Helper is reassigned here.
            question_Helper = new ArrayList<>();
            // Each stored answer becomes one object. The fixed fields (added-on "", comments "",
            // ids 0, status 1, modified-by 0) are the same for every row, and only the question
            // id, answer id and answer vary.
            question_Helper.addAll(db.getAllNotes());
            if (question_Helper.size() > 0) {
                for (int i = 0; i < question_Helper.size(); i++) {
                    JSONObject jsonParam2 = new JSONObject();
                    try {
                        jsonParam2.put("ProjectUC_Concent_AddedBy", Integer.parseInt(imageData.getProjectUC_AddedBy()));
                        jsonParam2.put("ProjectUC_Concent_AddedOn", "");
                        jsonParam2.put("ProjectUC_Concent_Comments", "");
                        jsonParam2.put("ProjectUC_Concent_Id", 0);
                        jsonParam2.put("ProjectUC_Concent_ProjectUC_Id", 0);
                        // getQuestionId is stored as text and sent as an int, so a non-numeric id
                        // makes Integer.parseInt throw.
                        jsonParam2.put("ProjectUC_Concent_Questionire_Id", Integer.parseInt(question_Helper.get(i).getQuestionId()));
                        jsonParam2.put("ProjectUC_Concent_Answer_Id", question_Helper.get(i).getAnswerId());
                        jsonParam2.put("ProjectUC_Concent_Answer", question_Helper.get(i).getAnswer());
                        jsonParam2.put("ProjectUC_Concent_Status", 1);
                        jsonParam2.put("ProjectUC_Concent_ModifiedBy", 0);
                        // JSONObject.put with a null value removes the key, so no answer object
                        // ever contains ProjectUC_Concent_ModifiedOn.
                        jsonParam2.put("ProjectUC_Concent_ModifiedOn", null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The object is appended even if an earlier put failed, so it carries only the
                    // keys set before the failure.
                    jsonArray.put(jsonParam2);
                }
                jsonParam.put("obj_tbl_ProjectUC_Concent_Li", jsonArray);
            } else {
                // With no stored answers, the list key is sent as the string "" rather than as an
                // empty array.
                jsonParam.put("obj_tbl_ProjectUC_Concent_Li", "");
            }
            //////////////////////////////////////////////////////////////////////////////////////////////////////
            JSONArray jsonArray1 = new JSONArray();
            physical_data = new ArrayList<>();
            physical_data.addAll(db.getAllPhysical());
            if (physical_data.size() > 0) {
                for (int i = 0; i < physical_data.size(); i++) {
                    JSONObject jsonParam3 = new JSONObject();
                    try {
                        // Physical rows map one to one. Component id, name, unit, total and
                        // current are copied straight from each PhysicalData.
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
                // The key ends with a space, and that space is part of the name the receiver sees.
                // Keep it exactly as written, here, in the else branch and in Para.
                jsonParam.put("obj_tbl_ProjectPkg_PhysicalProgress_Li ", jsonArray1);
            } else {
                jsonParam.put("obj_tbl_ProjectPkg_PhysicalProgress_Li ", "");
            }
            //////////////////////////////////////////////////////////////////////////////////////////////////////
            JSONArray jsonArrayD = new JSONArray();
            delivrable_data = new ArrayList<>();
            delivrable_data.addAll(db.getAllDelivrable());
            if (delivrable_data.size() > 0) {
                for (int i = 0; i < delivrable_data.size(); i++) {
                    JSONObject jsonParam4 = new JSONObject();
                    try {
                        // Deliverable rows reuse the PhysicalProgress key names of the physical
                        // rows, and only the list key tells the two lists apart.
                        jsonParam4.put("PhysicalProgressComponent_Id", delivrable_data.get(i).getComponent_Id());
                        jsonParam4.put("PhysicalProgressComponent_Component", delivrable_data.get(i).getComponent());
                        jsonParam4.put("Unit_Name", delivrable_data.get(i).getUnit_Name());
                        jsonParam4.put("PhysicalProgress_Total", delivrable_data.get(i).getTotal());
                        jsonParam4.put("PhysicalProgress_Current", delivrable_data.get(i).getCurrent());
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    jsonArrayD.put(jsonParam4);
                }
                // This key also ends with a space, as above and in Para. An empty table is sent
                // as the string "" rather than as an empty JSON array.
                jsonParam.put("obj_tbl_ProjectPkg_Deliverables_Li ", jsonArrayD);
            } else {
                jsonParam.put("obj_tbl_ProjectPkg_Deliverables_Li ", "");
            }
            //////////////////////////////////////////////////////////////////////////////////////////////////////
            jsonParam.put("ProjectDPRSitePics_SitePic_PathB1", imageData.getProjectUC_File1_Name());
            jsonParam.put("ProjectDPRSitePics_SitePic_BytesB1", imageData.getProjectUC_File1_Base64());
            jsonParam.put("ProjectDPRSitePics_SitePic_BytesB2", imageData.getProjectUC_File2_Base64());
            jsonParam.put("ProjectDPRSitePics_SitePic_PathB2", imageData.getProjectUC_File2_Name());
            jsonParam.put("ProjectDPRSitePics_SitePic_BytesA1", imageData.getProjectUC_File3_Base64());
            jsonParam.put("ProjectDPRSitePics_SitePic_PathA1", imageData.getProjectUC_File3_Name());
            jsonParam.put("ProjectDPRSitePics_SitePic_BytesA2", imageData.getProjectUC_File4_Base64());
            jsonParam.put("ProjectDPRSitePics_SitePic_PathA2", imageData.getProjectUC_File4_Name());
            //////////////////////////////////////////////////////////////////////////////////////////////////////
            Log.d("SUBMITPROJECTJSON", String.valueOf(jsonParam));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonParam.toString();
    }

    /**
     * Builds a shorter body. It sends Project_Status as "Running", adds NP_JurisdictionId, sends
     * the physical and deliverable lists always as "", and uses Base64_ image keys. Like ParaJAL,
     * it needs imageData set first.
     */
    public String Para(String projectid, String workid) {
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("User_Role_Id", applicationcontroller.getUserRoleId());
            jsonParam.put("Person_Id", Integer.parseInt(Pref.getUserID(getApplicationContext())));
            jsonParam.put("ProjectUC_FinancialYear_Id", Integer.parseInt(Pref.getfinancialID(getApplicationContext())));
            jsonParam.put("BudgetUtilized", Double.parseDouble(imageData.getProjectUC_BudgetUtilized()));
            jsonParam.put("PhysicalProgress", seekprogress);
            jsonParam.put("Comments", imageData.getProjectUC_Comments());
            jsonParam.put("ProjectDPR_Id", Integer.parseInt(imageData.getProjectUC_Id()));
            jsonParam.put("ProjectWork_Id", Integer.parseInt(imageData.getWork_Id()));
            jsonParam.put("Latitude", Double.parseDouble(applicationcontroller.getLatitude()));
            jsonParam.put("Longitude", Double.parseDouble(applicationcontroller.getLongitude()));
            // Only this builder sends the jurisdiction id, parsed as an int from the ImageData
            // snapshot.
            jsonParam.put("NP_JurisdictionId", Integer.parseInt(imageData.getJurisdictionId()));
            jsonParam.put("SchemeId", Integer.parseInt(applicationcontroller.getProjectDPR_Project_Id()));
            jsonParam.put("Total_Allocated", Double.parseDouble(applicationcontroller.getText_view_allocated()));
            // Unlike ParaJAL, this sends the fixed word "Running" instead of the typed centage
            // text.
            jsonParam.put("Project_Status", "Running");

            JSONArray jsonArray = new JSONArray();
            // This relies on question_Helper having been filled by an earlier ParaJAL call.
            // Before that call it is null.
            if (question_Helper.size() > 0) {
                for (int i = 0; i < question_Helper.size(); i++) {
                    JSONObject jsonParam2 = new JSONObject();
                    try {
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
                        jsonParam2.put("ProjectUC_Concent_ModifiedOn", null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(jsonParam2);
                }
                jsonParam.put("obj_tbl_ProjectUC_Concent_Li", jsonArray);
            } else {
                jsonParam.put("obj_tbl_ProjectUC_Concent_Li", "");
            }

            // Sent as "" whatever is stored in the database, under the same trailing-space keys as
            // ParaJAL.
            jsonParam.put("obj_tbl_ProjectPkg_PhysicalProgress_Li ", "");
            jsonParam.put("obj_tbl_ProjectPkg_Deliverables_Li ", "");
            jsonParam.put("ProjectDPRSitePics_SitePic_PathB1", imageData.getProjectUC_File1_Name());
            jsonParam.put("ProjectDPRSitePics_SitePic_Base64_B1", imageData.getProjectUC_File1_Base64());
            jsonParam.put("ProjectDPRSitePics_SitePic_Base64_B2", imageData.getProjectUC_File2_Base64());
            jsonParam.put("ProjectDPRSitePics_SitePic_PathB2", imageData.getProjectUC_File2_Name());
            jsonParam.put("ProjectDPRSitePics_SitePic_Base64_A1", imageData.getProjectUC_File3_Base64());
            jsonParam.put("ProjectDPRSitePics_SitePic_PathA1", imageData.getProjectUC_File3_Name());
            jsonParam.put("ProjectDPRSitePics_SitePic_Base64_A2", imageData.getProjectUC_File4_Base64());
            jsonParam.put("ProjectDPRSitePics_SitePic_PathA2", imageData.getProjectUC_File4_Name());

            Log.d("restaurantJson", String.valueOf(jsonParam));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonParam.toString();
    }

    /**
     * Cannot be canceled, so OK is the only way out, and OK finishes the activity back to the
     * previous screen.
     */
    private void alert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("SUCCESSFULLY");
        builder.setMessage("Report has been submit successfully submitted").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The timestamp prefix plus the random digits that createTempFile adds give names like
     * IMG_<stamp>_<digits>.jpg in the app's external Pictures folder. The path is stored for the
     * later result.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile creates the empty file now, so the URI handed to the camera app points at
        // a file that exists.
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        imageFilePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Posts the ParaJAL body off the main thread. doInBackground returns 1 for any non-null
     * response and -1 for null, and onPostExecute maps 1 to the success dialog and -1 to a retry
     * toast.
     */
    private class SaveReport extends AsyncTask<String, String, Integer> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            // onPostExecute dismisses the dialog shown here.
            progressDialog = ProgressDialog.show(Running_projectReport.this, "",
                    "Please Wait...", true);
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            JsonParser jsonParser = new JsonParser(getApplicationContext());
            // The URL is the base URL stored in Pref, plus "/api/", plus the update endpoint name
            // from ServerApi.
            String url = Pref.getBaseurl(getApplicationContext()) + "/api/" + ServerApi.DPRWorkUpdate_API;
            // Any non-null reply counts as success. The response text is only logged here and
            // never parsed for an error.
            String result = jsonParser.executePost2(url, ParaJAL(applicationcontroller.getprojectid(), applicationcontroller.getWorkID()), "1");
            Log.e("RESPONSE", String.valueOf(result));
            if (result != null)
                return 1;
            else
                return -1;
        }

        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);
            // The dialog is dismissed before the switch, so every outcome clears the spinner.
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
                default:
                    break;

            }

        }
    }

}
