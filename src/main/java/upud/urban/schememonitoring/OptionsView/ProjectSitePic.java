/*
 * Shows the site photos for one record or for the whole current project work, and opens a tapped
 * photo full screen. onCreate reads the UCID and VIEW extras, then starts the SitePic task. That
 * task posts a body built by Paracode to the site-picture API off the UI thread, parses the
 * returned array into SitePic_Helper rows and hands a status code to onPostExecute. onPostExecute
 * fills the list through SitePic_Adapter or shows a toast. The project and work ids come from the
 * shared Applicationcontroller, and VIEW must already be set when the task runs because Paracode
 * reads it.
 */
package upud.urban.schememonitoring.OptionsView;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import upud.urban.schememonitoring.Adapter.SitePic_Adapter;
import upud.urban.schememonitoring.Applicationcontroller;
import upud.urban.schememonitoring.Const.CustomTypefaceSpan;
import upud.urban.schememonitoring.Const.JsonParser;
import upud.urban.schememonitoring.Const.Pref;
import upud.urban.schememonitoring.Const.ServerApi;
import upud.urban.schememonitoring.Helper.SitePic_Helper;
import upud.urban.schememonitoring.R;
import upud.urban.schememonitoring.Zoom_image;

public class ProjectSitePic extends AppCompatActivity {
    /**
     * Both come from the launching intent; VIEW "0" asks for the photos of the one record named by
     * UCID, and any other value asks for all photos of the project work.
     */
    String UCID,VIEW;
    Applicationcontroller applicationcontroller;
    /**
     * Built on the background thread and read only by onPostExecute after a result of 1, which
     * AsyncTask runs after doInBackground has finished.
     */
    List<SitePic_Helper> sitePic_Helper;
    SitePic_Adapter sitePic_Adapter;
    ListView listview_sitepic;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_pic);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The bold dashboard font from assets is applied across the whole title text, from index 0
        // to its length.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" +ServerApi.FONT_DASHBOARDBOLD);
        SpannableStringBuilder SS = new SpannableStringBuilder("Site Picture");
        SS.setSpan(new CustomTypefaceSpan("", typeface), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        Intent intent=getIntent();
        UCID=intent.getStringExtra("UCID");
        VIEW=intent.getStringExtra("VIEW");
        applicationcontroller=(Applicationcontroller)getApplication();
        listview_sitepic=(ListView)findViewById(R.id.listview_sitepic);
        SitePic sitePic=new SitePic();
        sitePic.execute();
        listview_sitepic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's text_image_url view holds the full image address, which becomes the
                // URL extra; image_url is the view that carries the shared-element transition.
                TextView text_image_url=(TextView)view.findViewById(R.id.text_image_url);
                ImageView image_url=(ImageView)view.findViewById(R.id.image_url);
                Intent intent=new Intent(getApplicationContext(), Zoom_image.class);
                intent.putExtra("URL",text_image_url.getText().toString());


                // Scene transitions need API 21 (Lollipop) or later; older devices open Zoom_image
                // with no animation, and the image is linked to the next screen through the
                // activity_image_trans transition name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(ProjectSitePic.this, image_url, getString(R.string.activity_image_trans));
                    startActivity(intent, options.toBundle());
                } else {
                    startActivity(intent);
                }
            }
        });
        Log.e("WORKID",UCID+" // "+VIEW);

    }

    /**
     * Builds the request body. With VIEW "0" and UCID "12" it gives {"ProjectUC_Id":"12"} and both
     * arguments are ignored; with any other VIEW and ids "5" and "9" it gives
     * {"ProjectDPR_Id":"5","ProjectWork_Id":"9"}.
     */
    public String Paracode(String projectid,String workid) {
        JSONObject jsonParam=new JSONObject();
        if(VIEW.equalsIgnoreCase("0")){
            try {
                jsonParam.put("ProjectUC_Id", UCID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            try {
                jsonParam.put("ProjectDPR_Id", projectid);
                jsonParam.put("ProjectWork_Id", workid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonParam.toString();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow (android.R.id.home) behaves like the back key; any other item
        // gets the default handling.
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
     * Returns 1 when at least one row was parsed, -2 for no response or bad JSON, -3 for a reply
     * of five characters or fewer, and 0 for a longer reply that holds an empty array.
     */
    private class SitePic extends AsyncTask<String,String,Integer> {
        /**
         * This first dialog is replaced in onPreExecute by the one that is shown, and that shown
         * dialog is the one onPostExecute dismisses.
         */
        ProgressDialog progressDialog=new ProgressDialog(ProjectSitePic.this);

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground starts; the true argument makes the
            // dialog indeterminate for the whole load.
            progressDialog=ProgressDialog.show(ProjectSitePic.this, "", "Please Wait...", true);
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            int flag=0;
            JsonParser jsonParser=new JsonParser(getApplicationContext());
            // The address joins the stored base URL, "/api/" and the site-picture path, so a
            // changed base URL in Pref takes effect on the next load.
            String url= Pref.getBaseurl(getApplicationContext())+"/api/"+ServerApi.SITEPIC_API;
            // The ids are read from Applicationcontroller at run time, and Paracode decides which
            // ones go into the body.
            String response=jsonParser.executePost(url,Paracode(applicationcontroller.getprojectid(),applicationcontroller.getWorkID()),"1");
            Log.e("RES",String.valueOf(response));
            if(response!=null){
                // Short replies count as no data: "[]" has length 2, so it gives -3 and the "Data
                // not found" toast.
                if(response.length()>5){
                    try {
                        JSONArray array=new JSONArray(response);
                        // A new list on each run; flag becomes 1 only once an item is added, so an
                        // empty array leaves it at 0.
                        sitePic_Helper=new ArrayList<>();
                        for (int i=0;i<array.length();i++){
                            JSONObject innerobject = array.getJSONObject(i);
                            // getString throws JSONException when a key is missing, so one bad
                            // item sends the whole load to -2 and the connection toast, even when
                            // earlier items were parsed.
                            String ProjectDPRSitePics_AddedOn=innerobject.getString("ProjectDPRSitePics_AddedOn");
                            String UserType_Desc_E=innerobject.getString("UserType_Desc_E");
                            String ProjectDPRSitePics_ReportSubmitted=innerobject.getString("ProjectDPRSitePics_ReportSubmitted");
                            String ProjectDPRSitePics_SitePic_Path1=innerobject.getString("ProjectDPRSitePics_SitePic_Path1");
                            String ProjectDPRSitePics_SitePic_Type=innerobject.getString("ProjectDPRSitePics_SitePic_Type");
                            SitePic_Helper sitePic_helper =new SitePic_Helper(ProjectDPRSitePics_AddedOn,UserType_Desc_E,ProjectDPRSitePics_ReportSubmitted,ProjectDPRSitePics_SitePic_Path1,ProjectDPRSitePics_SitePic_Type);
                            sitePic_Helper.add(sitePic_helper);
                            flag=1;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        flag=-2;
                    }
                }else{
                    flag=-3;
                }
            }else{
                // A null response from executePost counts as a connection failure.
                flag=-2;
            }
            return flag;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // Dismissed before the switch so the dialog closes on every result, including 0, which
            // matches no case and leaves the list empty without a message.
            progressDialog.dismiss();
            switch (integer){
                case 1:
                    // The adapter is created only on success, with item_sitepic as the row layout
                    // and the list built in doInBackground.
                    sitePic_Adapter=new SitePic_Adapter(getApplicationContext(), R.layout.item_sitepic, sitePic_Helper);
                    listview_sitepic.setAdapter(sitePic_Adapter);
                    break;
                case -2:
                    Toast.makeText(getApplicationContext(), "Check mobile data connection! Please try Again", Toast.LENGTH_LONG).show();
                    break;
                case -3:
                    Toast.makeText(getApplicationContext(),"Data not found",Toast.LENGTH_LONG).show();
                    break;
            }
        }
    }
}
