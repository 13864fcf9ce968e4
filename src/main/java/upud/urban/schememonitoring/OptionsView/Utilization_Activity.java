/*
 * Shows the utilization records of the current project work, and lets each row open its document
 * or its map location. onCreate starts the Utilization task, which posts the project and work ids
 * from Applicationcontroller to the utilization API on a background thread and parses the JSON
 * array into Utilization_Helper rows. It returns a status code, and onPostExecute turns that code
 * into a filled list or a toast. The activity is registered as the adapter's button listener only
 * after a successful load, and its two callbacks act on the Utilization_Helper they are given.
 * onDestroy cancels the task and closes its dialog.
 */
package upud.urban.schememonitoring.OptionsView;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import upud.urban.schememonitoring.Adapter.Utilization_Adapter;
import upud.urban.schememonitoring.Applicationcontroller;
import upud.urban.schememonitoring.Const.CustomTypefaceSpan;
import upud.urban.schememonitoring.Const.JsonParser;
import upud.urban.schememonitoring.Const.Pref;
import upud.urban.schememonitoring.Const.ServerApi;
import upud.urban.schememonitoring.Helper.Utilization_Helper;
import upud.urban.schememonitoring.R;

/**
 * Implements the adapter's listener interface so row buttons can reach the document and map
 * handlers below.
 */
public class Utilization_Activity extends AppCompatActivity implements Utilization_Adapter.customButtonListener {
    List<Utilization_Helper> utilization_Helper;
    Utilization_Adapter utilization_Adapter;
    ListView listview_utilization;
    /**
     * Kept as a field so onDestroy can cancel the load and dismiss its dialog.
     */
    Utilization utilization;
    Applicationcontroller applicationcontroller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utilization);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" +ServerApi.FONT_DASHBOARDBOLD);
        SpannableStringBuilder SS = new SpannableStringBuilder("Utilization");
        SS.setSpan(new CustomTypefaceSpan("", typeface), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        applicationcontroller=(Applicationcontroller)getApplication();
        listview_utilization=(ListView)findViewById(R.id.listview_utilization);
        // A new task on each onCreate, because an AsyncTask instance can be executed only once.
        utilization=new Utilization();
        utilization.execute();
    }

    @Override
    public void onButtonClickListner(int position, Utilization_Helper value) {
        String URl=value.getProjectUC_UC_Path();
        URl=ServerApi.BASEURL+URl;
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URl)));
    }

    @Override
    public void onButtonClickListnermap(int position, Utilization_Helper value) {
        String lat=value.getProjectUC_Latitude();
        String lon=value.getProjectUC_Longitude();
        Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse("geo:"+lat+","+lon));
        startActivity(intent);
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
         * dismiss whatever this field holds then.
         */
        ProgressDialog progressDialog=new ProgressDialog(Utilization_Activity.this);

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread inside execute(), before any network work starts.
            progressDialog=ProgressDialog.show(Utilization_Activity.this, "", "Please Wait...", true);
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            int flag=0;
            JsonParser jsonParser=new JsonParser(getApplicationContext());
            // The address is the stored base URL, then "/api/", then the utilization path.
            String url= Pref.getBaseurl(getApplicationContext())+"/api/"+ServerApi.UTILIZATION_API;
            String response=jsonParser.executePost(url,Paracode(applicationcontroller.getprojectid(),applicationcontroller.getWorkID()),"1");
            Log.e("RES",String.valueOf(response));
            if(response!=null){
                // Short replies count as no data: "[]" has length 2, so it gives -3 and the "Data
                // not found" toast.
                if(response.length()>5){
                    try {
                        JSONArray array=new JSONArray(response);
                        // A new list on each run; flag turns 1 on the first added item, so an
                        // empty array leaves it at 0.
                        utilization_Helper=new ArrayList<>();
                        for (int i=0;i<array.length();i++){
                            JSONObject innerobject = array.getJSONObject(i);

                            // getString throws JSONException for any missing key, so one
                            // incomplete item makes the whole load return -2, even after earlier
                            // rows were added.
                            String ProjectUC_SubmitionDate=innerobject.getString("ProjectUC_SubmitionDate");
                            String ProjectUC_BudgetUtilized=innerobject.getString("ProjectUC_BudgetUtilized");
                            String ProjectUC_Achivment =innerobject.getString("ProjectUC_Achivment");
                            String ProjectUC_PhysicalProgress =innerobject.getString("ProjectUC_PhysicalProgress");
                            String  ProjectUC_Latitude=innerobject.getString("ProjectUC_Latitude");
                            String ProjectUC_Longitude=innerobject.getString("ProjectUC_Longitude");
                            String ProjectUC_UC_Path=innerobject.getString("ProjectUC_UC_Path");

                            // The seven values are passed by position, so their order here must
                            // follow the Utilization_Helper constructor.
                            Utilization_Helper utilization_helper =new Utilization_Helper(ProjectUC_SubmitionDate,ProjectUC_BudgetUtilized,
                                    ProjectUC_Achivment,ProjectUC_PhysicalProgress,ProjectUC_Latitude,ProjectUC_Longitude,ProjectUC_UC_Path);
                            utilization_Helper.add(utilization_helper);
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
                    // Each successful run creates a new adapter, so the activity is registered
                    // again as that adapter's button listener right after it is attached.
                    utilization_Adapter=new Utilization_Adapter(getApplicationContext(), R.layout.item_utilization, utilization_Helper);
                    listview_utilization.setAdapter(utilization_Adapter);
                    utilization_Adapter.setCustomButtonListner(Utilization_Activity.this);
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
