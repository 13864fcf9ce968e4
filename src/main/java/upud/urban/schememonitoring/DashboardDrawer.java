/*
 * Builds the main menu after login. It fills in the user's name, post and place from stored
 * preferences and hides tiles and place lines by role and client code. It wires each tile to open
 * its screen and handles log out. When fine-location permission is already granted, it also
 * connects to Google Play services and keeps writing the latest position into the
 * Applicationcontroller.
 */
package upud.urban.schememonitoring;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import upud.urban.schememonitoring.Const.Pref;
import upud.urban.schememonitoring.Const.ServerApi;
import upud.urban.schememonitoring.Const.TypefaceUtil;
import upud.urban.schememonitoring.Const.expendableView.ProjectList_ExpView;
import upud.urban.schememonitoring.JalNigam.Running_ProjectJal;
import upud.urban.schememonitoring.OptionsView.Complete_Project;
import upud.urban.schememonitoring.Report.SchemeWiseReport;
import upud.urban.schememonitoring.SchemeFound.SchemFound;

/**
 * The hub after login: who is logged in (from the fields the login stored), a tile for each
 * screen, and log out.
 */
public class DashboardDrawer extends AppCompatActivity {
    /**
     * Kept as a field because the location callback needs it to request updates once connected.
     */
    private GoogleApiClient mGoogleApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_drawer);
        TypefaceUtil fontChanger = new TypefaceUtil(getAssets(), "fonts/" + ServerApi.FONT_DASHBOARD);
        // Walks every view under layout_dashboard and sets the font on each TextView, so it must
        // run after setContentView.
        fontChanger.replaceFonts((LinearLayout) findViewById(R.id.layout_dashboard));

        // The application context, declared final so the log-out listener can use it after
        // onCreate returns.
        final Context context = getApplicationContext();
        ((TextView) findViewById(R.id.text_personname)).setText(Pref.getPersonName(context));
        ((TextView) findViewById(R.id.text_designation)).setText(Pref.getDesignationName(context) + ", " + Pref.getDepartmentName(context));
        ((TextView) findViewById(R.id.text_place)).setText(Pref.getULBName(context) + ", " + Pref.getDistrictName(context));
        ((TextView) findViewById(R.id.text_zone)).setText(Pref.getZoneName(context) + " / " + Pref.getCircleName(context) + " / " + Pref.getDivisionName(context));

        // role "0" = not held; Jal Nigam works belong to client type "2"
        findViewById(R.id.layout_inspection).setVisibility(Pref.getRoleInspection(context).equals("0") ? View.GONE : View.VISIBLE);
        // Same rule as the inspection tile: a vendor role of "0" hides the executing-agency tile.
        findViewById(R.id.layout_executing).setVisibility(Pref.getRoleVendor(context).equals("0") ? View.GONE : View.VISIBLE);
        findViewById(R.id.layout_jal).setVisibility(Pref.getClientCode(context).equals("2") ? View.VISIBLE : View.GONE);
        // each user has the place of one chain: ULB and district (client "1") or zone / circle / division ("2")
        findViewById(R.id.text_place).setVisibility(Pref.getClientCode(context).equals("1") ? View.VISIBLE : View.GONE);
        // A client code other than "1" or "2" hides both place lines.
        findViewById(R.id.text_zone).setVisibility(Pref.getClientCode(context).equals("2") ? View.VISIBLE : View.GONE);

        open(R.id.layout_intro, new Intent(this, IntroScreenPage.class));
        // The running and completed lists share one screen and differ only by the "type" extra.
        open(R.id.layout_running, new Intent(this, ProjectList_ExpView.class).putExtra("type", "Running"));
        open(R.id.layout_completed, new Intent(this, ProjectList_ExpView.class).putExtra("type", "Completed"));
        open(R.id.layout_complete_project, new Intent(this, Complete_Project.class));
        // Hidden tiles still get a listener but, being gone, receive no taps.
        open(R.id.layout_inspection, new Intent(this, Insepction.class));
        open(R.id.layout_executing, new Intent(this, Executing_Agency.class));
        open(R.id.layout_schemes, new Intent(this, Schema_Details.class));
        open(R.id.layout_schemefound, new Intent(this, SchemFound.class));
        open(R.id.layout_jal, new Intent(this, Running_ProjectJal.class));
        open(R.id.layout_uploaddpr, new Intent(this, Upload_Dpr.class));
        open(R.id.layout_schemewise, new Intent(this, SchemeWiseReport.class));

        findViewById(R.id.layout_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pref.clearpref runs first, then the login screen starts. finish drops the
                // dashboard from the back stack, so Back from login does not return here.
                Pref.clearpref(context);
                startActivity(new Intent(DashboardDrawer.this, Login_Activity.class));
                finish();
            }
        });

        // the location the progress report and the closing send, set as Login_Activity sets it
        // (a cold start comes here without the login screen)
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Built only when the permission is already held; without it no updates are requested
            // here.
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                        @Override
                        public void onConnected(Bundle bundle) {
                            // Default request settings, except that updates arrive no more often
                            // than every 10000 ms, that is, every ten seconds.
                            LocationRequest request = LocationRequest.create().setFastestInterval(10000);
                            // Updates are requested only inside onConnected, because the client
                            // cannot serve requests before the connection completes.
                            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, request, new LocationListener() {
                                @Override
                                public void onLocationChanged(Location location) {
                                    Applicationcontroller applicationcontroller = (Applicationcontroller) getApplication();
                                    // Coordinates are stored as text, so 26.8467 becomes
                                    // "26.8467", and each update overwrites the last one.
                                    applicationcontroller.setLatitude("" + location.getLatitude());
                                    applicationcontroller.setLongitude("" + location.getLongitude());
                                }
                            });
                        }

                        @Override
                        public void onConnectionSuspended(int i) {
                        }
                    })
                    .addApi(LocationServices.API)
                    .build();
            // Connecting is asynchronous, so onConnected runs later.
            mGoogleApiClient.connect();
        }
    }

    private void open(int tile, final Intent intent) {
        // The same Intent object is started on every tap of that tile.
        findViewById(tile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(intent);
            }
        });
    }
}
