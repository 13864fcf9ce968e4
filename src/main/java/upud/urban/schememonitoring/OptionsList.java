/*
 * Project dashboard screen for one project. It shows the GO number and date passed in the
 * launching intent and the project name held on the shared Applicationcontroller. Each tile opens
 * its own screen. The download tile opens the stored server address plus the intent's GOPATH in
 * whatever app handles that URI. The update-progress and close-project tiles both call
 * db.deleteNote() and then set an activity type on the Applicationcontroller, "1" or "2", before
 * opening Question_List. The ULB role stored in Pref decides whether two layouts are shown.
 */
package upud.urban.schememonitoring;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import upud.urban.schememonitoring.Const.CustomTypefaceSpan;
import upud.urban.schememonitoring.Const.Pref;
import upud.urban.schememonitoring.Const.ServerApi;
import upud.urban.schememonitoring.Const.TypefaceUtil;
import upud.urban.schememonitoring.OptionsView.Committee_Member;
import upud.urban.schememonitoring.OptionsView.Financial_Breakup;
import upud.urban.schememonitoring.OptionsView.SiteList;
import upud.urban.schememonitoring.OptionsView.Utilization_Activity;
import upud.urban.schememonitoring.SaveDataForm.Question_List;
import upud.urban.schememonitoring.Sqlite.MyDatabaseAnswer;

public class OptionsList extends AppCompatActivity {
    String TYPE;
    LinearLayout layout_support_ticket;
    LinearLayout layout_Utilization_Certificate;
    LinearLayout layoutvisible, layoutvisibleClose;
    Applicationcontroller applicationcontroller;
    private MyDatabaseAnswer db;
    /**
     * downloadURL is built once in onCreate and read later by the download tile's click listener.
     */
    String downloadURL,JURISD_ID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        applicationcontroller = (Applicationcontroller) getApplication();
        TypefaceUtil fontChanger = new TypefaceUtil(this.getAssets(),"fonts/"+ServerApi.FONT_DASHBOARDBOLD);
        LinearLayout view = (LinearLayout)findViewById(R.id.layout_options);
        fontChanger.replaceFonts(view);

        // The same bold font is applied to the action bar title through a span over the whole
        // "Project Dashboard" text. EXCLUSIVE_INCLUSIVE means text later added at the end would
        // also take the font.
        Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/"+ServerApi.FONT_DASHBOARDBOLD);
        SpannableStringBuilder SS = new SpannableStringBuilder("Project Dashboard");
        SS.setSpan (new CustomTypefaceSpan("", typeface), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        db = new MyDatabaseAnswer(this);
        Intent intent = getIntent();
        // All four extras come from the activity that started this screen. getStringExtra returns
        // null for any extra that was not supplied.
        String godate = intent.getStringExtra("GODATE");
        String GONO = intent.getStringExtra("GONO");
        String GOPATH = intent.getStringExtra("GOPATH");
        TYPE = intent.getStringExtra("TYPE");

        // Plain concatenation with no separator: a stored address "A/" and a path "x.pdf" give
        // "A/x.pdf". Either the address or the path has to supply the slash.
        downloadURL = Pref.getIPaddress(getApplicationContext())+GOPATH;

        TextView text_gonumber = (TextView) findViewById(R.id.text_gonumber);
        TextView text_godate = (TextView) findViewById(R.id.text_godate);
        TextView text_workname = (TextView) findViewById(R.id.workname);
        TextView text_gonumberTag = (TextView) findViewById(R.id.text_gonumberTag);
        text_gonumber.setText(GONO);
        text_godate.setText(godate);
        text_workname.setText(applicationcontroller.getprojectname());
        // Client code "1", in any letter case, labels the first row as a GO number and date. Every
        // other code labels it as agreement details.
        if (Pref.getClientCode(getApplicationContext()).equalsIgnoreCase("1")){
            text_gonumberTag.setText("GO NO./ Date");
        }else{
            text_gonumberTag.setText("Agreement Details");
        }

        LinearLayout layout_downloadpdf = (LinearLayout) findViewById(R.id.layout_downloadpdf);
        layout_downloadpdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW with the parsed URL lets the system choose an app, such as a
                // browser, to open the document.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadURL)));
            }
        });

        LinearLayout layout_insp_committee = (LinearLayout) findViewById(R.id.layout_insp_committee);
        layout_insp_committee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OptionsList.this, Committee_Member.class);
                startActivity(intent);
            }
        });

        LinearLayout layout_financial_breakup = (LinearLayout) findViewById(R.id.layout_financial_breakup);
        layout_financial_breakup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OptionsList.this, Financial_Breakup.class);
                startActivity(intent);
            }
        });

        LinearLayout layout_site_photo = (LinearLayout) findViewById(R.id.layout_site_photo);
        layout_site_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OptionsList.this, SiteList.class);
                startActivity(intent);
            }
        });

         layout_support_ticket = (LinearLayout) findViewById(R.id.layout_support_ticket);
        layout_support_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OptionsList.this, Complaint.class);
                startActivity(intent);
            }
        });

         layout_Utilization_Certificate = (LinearLayout) findViewById(R.id.layout_Utilization_Certificate);
        layout_Utilization_Certificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OptionsList.this, Utilization_Activity.class);
                startActivity(intent);
            }
        });

        LinearLayout layout_update_progress = (LinearLayout) findViewById(R.id.layout_update_progress);
        layout_update_progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // db.deleteNote() runs before the activity type is set, so Question_List opens
                // after that call. This tile and the close-project tile differ only in the type
                // value: "1" here, "2" there.
                db.deleteNote();
                applicationcontroller.setActivitytype("1");
                Intent intent = new Intent(OptionsList.this, Question_List.class);
                startActivity(intent);
            }
        });
        layoutvisible = (LinearLayout)findViewById(R.id.layoutvisible);
        layoutvisibleClose = (LinearLayout)findViewById(R.id.layoutvisibleClose);
        // An exact "0" for the ULB role hides both layouts. Any other value shows them. INVISIBLE
        // keeps their space in the layout, unlike GONE.
        if (Pref.getRoleULB(getApplicationContext()).equals("0")){
            layoutvisible.setVisibility(View.INVISIBLE);
            layoutvisibleClose.setVisibility(View.INVISIBLE);
        }else{
            layoutvisible.setVisibility(View.VISIBLE);
            layoutvisibleClose.setVisibility(View.VISIBLE);
        }


        LinearLayout layout_closeProject = (LinearLayout) findViewById(R.id.layout_closeProject);
        layout_closeProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the update-progress tile but with activity type "2", so this
                // launch of Question_List can be told apart.
                db.deleteNote();
                applicationcontroller.setActivitytype("2");
                Intent intent = new Intent(OptionsList.this, Question_List.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's up arrow is handled as a plain back press. Other menu items go to
            // the default handling.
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
}
