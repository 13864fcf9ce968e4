/*
 * Lists summary records for the current project work and leads into the site photo screen. Each
 * record has an id, dates, budget and progress values, a person and a level. onCreate starts the
 * Utilization task, which posts the project and work ids from Applicationcontroller to the
 * site-picture summary API off the UI thread, turns the JSON array into SiteList_Helper rows and
 * returns a status code. onPostExecute turns that code into a filled list or a toast. Tapping a
 * row opens ProjectSitePic for that record's UCID with VIEW "0", while the view-all link sends
 * UCID "0" and VIEW "1" so photos are requested by project and work instead. onDestroy cancels the
 * task and closes its dialog.
 */
package upud.urban.schememonitoring.OptionsView;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;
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

import upud.urban.schememonitoring.Adapter.SiteList_Adapter;
import upud.urban.schememonitoring.Applicationcontroller;
import upud.urban.schememonitoring.Const.CustomTypefaceSpan;
import upud.urban.schememonitoring.Const.JsonParser;
import upud.urban.schememonitoring.Const.Pref;
import upud.urban.schememonitoring.Const.ServerApi;
import upud.urban.schememonitoring.Helper.SiteList_Helper;
import upud.urban.schememonitoring.R;

public class SiteList extends AppCompatActivity {
    Applicationcontroller applicationcontroller;
    /**
     * Filled on the background thread and handed to the adapter only after a result of 1.
     */
    List<SiteList_Helper> siteList_Helper;
    SiteList_Adapter siteList_Adapter;
    ListView listview_sitepic;
    /**
     * Kept as a field so onDestroy can cancel the load and reach its progress dialog.
     */
    Utilization utilization;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The bold dashboard font from assets is applied over the whole "Site Progress" title.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" +ServerApi.FONT_DASHBOARDBOLD);
        SpannableStringBuilder SS = new SpannableStringBuilder("Site Progress");
        SS.setSpan(new CustomTypefaceSpan("", typeface), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        applicationcontroller=(Applicationcontroller)getApplication();
        listview_sitepic=(ListView)findViewById(R.id.listview_sitepic);
        // A new task on each onCreate, because an AsyncTask instance can be executed only once.
        utilization=new Utilization();
        utilization.execute();
        listview_sitepic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // text_UCID in the tapped row holds that record's ProjectUC_Id; it is passed as
                // UCID, and VIEW "0" makes ProjectSitePic request photos by that id alone.
                TextView text_UCID=(TextView)view.findViewById(R.id.text_UCID);
                Intent intent=new Intent(getApplicationContext(), ProjectSitePic.class);
                intent.putExtra("UCID",text_UCID.getText().toString());
                intent.putExtra("VIEW","0");
                startActivity(intent);
            }
        });
        // View all sends VIEW "1", so ProjectSitePic leaves UCID out of its request and sends the
        // project and work ids; the "0" only fills the extra.
        TextView text_viewall=(TextView)findViewById(R.id.text_viewall);
        text_viewall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(), ProjectSitePic.class);
                intent.putExtra("UCID","0");
                intent.putExtra("VIEW","1");
                startActivity(intent);
            }
        });
    }
    /**
     * Builds the request body; ids "5" and "9" give {"ProjectDPR_Id":"5","ProjectWork_Id":"9"}.
     */
    public String Paracode(String projectid,String workid) {
        JSONObject jsonParam=new JSONObject();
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

    @Override
    protected void onDestroy() {
        // The load ends with the screen: its dialog closes now and its answer never reaches
        // this screen's list.
        utilization.cancel(true);
        utilization.progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Returns 1 when at least one row was parsed, -2 for no response or bad JSON, -3 for a reply
     * of five characters or fewer, and 0 for a longer reply whose array is empty.
     */
    private class Utilization extends AsyncTask<String,String,Integer> {
        /**
         * Replaced in onPreExecute by the dialog that is shown; onPostExecute and onDestroy
         * dismiss whatever this field holds at that moment.
         */
        ProgressDialog progressDialog=new ProgressDialog(SiteList.this);

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread inside execute(), so the shown dialog is in place before
            // onCreate returns.
            progressDialog=ProgressDialog.show(SiteList.this, "", "Please Wait...", true);
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            int flag=0;
            JsonParser jsonParser=new JsonParser(getApplicationContext());
            // Same base URL and "/api/" prefix as the other screens, here with the summary path.
            String url= Pref.getBaseurl(getApplicationContext())+"/api/"+ServerApi.SITEPICSUMMARY_API;
            // The project and work ids are read from Applicationcontroller at the moment the
            // request is built.
            String response=jsonParser.executePost(url,Paracode(applicationcontroller.getprojectid(),applicationcontroller.getWorkID()),"1");
            Log.e("SITELIST",String.valueOf(response));
            if(response!=null){
                // Short replies count as no data: "[]" has length 2, so it gives -3 and the "Data
                // not found" toast.
                if(response.length()>5){
                    try {
                        JSONArray array=new JSONArray(response);
                        // A new list on each run; flag turns 1 on the first added item, so an
                        // empty array leaves it at 0.
                        siteList_Helper=new ArrayList<>();
                        for (int i=0;i<array.length();i++){
                            JSONObject innerobject = array.getJSONObject(i);

                            // getString throws JSONException for any missing key, so one
                            // incomplete item makes the whole load return -2, even after earlier
                            // rows were added.
                            String ProjectUC_SubmitionDate=innerobject.getString("ProjectUC_SubmitionDate");
                            String ProjectUC_BudgetUtilized=innerobject.getString("ProjectUC_BudgetUtilized");
                            String ProjectUC_Achivment =innerobject.getString("ProjectUC_Achivment");
                            String ProjectUC_PhysicalProgress =innerobject.getString("ProjectUC_PhysicalProgress");
                            String  ProjectUC_Id=innerobject.getString("ProjectUC_Id");
                            String ProjectUC_Longitude=innerobject.getString("ProjectUC_Longitude");
                            String ProjectUC_UC_Path=innerobject.getString("ProjectUC_UC_Path");
                            String Person_Name =innerobject.getString("Person_Name");
                            String Person_Mobile =innerobject.getString("Person_Mobile");
                            String Level_Name =innerobject.getString("Level_Name");

                            // The ten values are passed by position, so their order here must
                            // follow the SiteList_Helper constructor's parameter order.
                            SiteList_Helper siteList_helper =new SiteList_Helper(ProjectUC_SubmitionDate,ProjectUC_BudgetUtilized,
                                    ProjectUC_Achivment,ProjectUC_PhysicalProgress,ProjectUC_Id,ProjectUC_Longitude,ProjectUC_UC_Path,
                                    Person_Name,Person_Mobile,Level_Name);
                            siteList_Helper.add(siteList_helper);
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
                // A null response from executePost is reported like a broken connection.
                flag=-2;
            }
            return flag;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // Dismissed before the switch so the dialog closes on every result, including 0, which
            // matches no case and shows nothing.
            progressDialog.dismiss();
            switch (integer){
                case 1:
                    // The adapter is built only on success, with item_sitelist as the row layout.
                    siteList_Adapter=new SiteList_Adapter(getApplicationContext(), R.layout.item_sitelist, siteList_Helper);
                    listview_sitepic.setAdapter(siteList_Adapter);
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
