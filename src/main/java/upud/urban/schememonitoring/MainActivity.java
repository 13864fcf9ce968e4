/*
 * Splash screen that opens the app by pinging the server, then sends the user to the dashboard or
 * to login. onCreate lays out the splash and starts the Authentication task. Its background step
 * turns the server reply into a result code, and its main-thread step turns that code into a toast
 * or a navigation. Navigation picks the dashboard when the stored login value is 1, otherwise the
 * login screen, and finishes the splash in both cases.
 */
package upud.urban.schememonitoring;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import upud.urban.schememonitoring.Const.ConnectivityReceiver;
import upud.urban.schememonitoring.Const.JsonParser;
import upud.urban.schememonitoring.Const.Pref;
import upud.urban.schememonitoring.Const.ServerApi;
import upud.urban.schememonitoring.Const.TypefaceUtil;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();
        //font
        TypefaceUtil fontChanger = new TypefaceUtil(this.getAssets(), "fonts/" + ServerApi.FONT_DASHBOARDBOLD);
        LinearLayout view = findViewById(R.id.layout_splash);
        fontChanger.replaceFonts(view);

        // the ping's answer opens the next screen (login, or the dashboard when logged in)
        new Authentication().execute();
    }

    /**
     * Runs the server ping off the main thread and reports a code: 1 for a usable reply, -2 for
     * none.
     */
    private class Authentication extends AsyncTask<String, String, Integer> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            JsonParser jsonParser = new JsonParser(getApplicationContext());
            String URL = ServerApi.host("https://mock-api.example/my/api/path");
            String jsonToParse = jsonParser.getJSONFromUrl(URL);
            int result;
            // A null reply or one no longer than one character counts as failure. For example, ""
            // or "0" gives -2 and "ok" gives 1.
            if (jsonToParse != null) {
                if (jsonToParse.length() > 1) {
                    result = 1;
                } else {
                    result = -2;
                }

            } else {
                result = -2;
            }
            return result;
        }

        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);
            // On -2 a toast appears and the splash stays open with no retry. Codes with no
            // matching case do nothing.
            switch (s) {
                case -1:
                    Toast.makeText(getApplicationContext(), "Network Congestion! Please try Again", Toast.LENGTH_LONG).show();
                    break;
                case -2:
                    Toast.makeText(getApplicationContext(), "Network Congestion! Please try Again", Toast.LENGTH_LONG).show();
                    break;
                case 1:
                    // A good reply is not enough to move on: the connectivity check must also
                    // pass, or the user stays on the splash with a toast.
                    if (ConnectivityReceiver.isConnected()) {

                        // onPostExecute runs on the main thread, so this Handler posts the
                        // runnable there, about 10 ms later.
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                // This method will be executed once the timer is over
                                if (Pref.getlogin(getApplicationContext()) == 1){
                                    Intent i = new Intent(MainActivity.this, DashboardDrawer.class);
                                    startActivity(i);
                                    // close this activity
                                    finish();
                                }else{
                                    Intent i = new Intent(MainActivity.this, Login_Activity.class);
                                    startActivity(i);
                                    // close this activity
                                    finish();
                                }

                            }
                        }, 10);
                    } else {
                        Toast.makeText(getApplicationContext(), "Check mobile data connection! Please try Again", Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        }
    }
}
