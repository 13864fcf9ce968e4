/*
 * OTP check screen. It shows the user's mobile number and the expected code, both read from the
 * shared Applicationcontroller. Four single-character boxes move focus forward as each one is
 * filled. The verify button requires all four boxes to be non-empty, joins them in order and
 * compares the result with the stored OTP. On a match it saves the login value 1 and the user,
 * role, work and financial-year ids from the Applicationcontroller into Pref. It then opens
 * DashboardDrawer and finishes.
 */
package upud.urban.schememonitoring;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import upud.urban.schememonitoring.Const.Pref;
import upud.urban.schememonitoring.Const.ServerApi;
import upud.urban.schememonitoring.Const.TypefaceUtil;

public class Otp_Activity extends AppCompatActivity {
    /**
     * Each box holds one part of the code, in order from first to fourth. The order matters
     * because verify joins them that way.
     */
    EditText edittext_otpfirst,edittext_otpsecond,edittext_otpthird,edittext_otpfourth;
    TextView tv_otp;
    String OTP,OTPNEW;
    Button submit;
    String mobile,password;
    Applicationcontroller applicationcontroller;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        getSupportActionBar().hide();
        TypefaceUtil fontChanger = new TypefaceUtil(this.getAssets(),"fonts/"+ServerApi.FONT_DASHBOARDBOLD);
        LinearLayout view = (LinearLayout)findViewById(R.id.layout_otp);
        fontChanger.replaceFonts(view);
        applicationcontroller = (Applicationcontroller) getApplication();

         edittext_otpfirst = (EditText) findViewById(R.id.edittext_otpfirst);
       edittext_otpsecond = (EditText) findViewById(R.id.edittext_otpsecond);
        edittext_otpthird = (EditText) findViewById(R.id.edittext_otpthird);
        edittext_otpfourth = (EditText) findViewById(R.id.edittext_otpfourth);
        tv_otp = (TextView) findViewById(R.id.tv_otp);

        TextView text_mobile = (TextView) findViewById(R.id.text_mobile);
        // "+91 " is added only for display; the stored mobile number is not changed.
        text_mobile.setText("+91 "+applicationcontroller.getMobilenumber());
        // The expected code is shown on screen. This is the same getOTP() value the verify button
        // compares against.
        tv_otp.setText("There is OTP code : "+applicationcontroller.getOTP().toString());
        // Auto Forward One text Box to Another Text Box
        edittext_otpfirst.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted. Focus moves on only when
                // exactly one is typed. A paste of two characters (count 2) or a deletion (count
                // 0) leaves focus here.
                if(count==1){
                    edittext_otpsecond.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edittext_otpsecond.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(count==1){
                    edittext_otpthird.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edittext_otpthird.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(count==1){
                    edittext_otpfourth.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The last box has nowhere to advance to, so its watcher does nothing.
        edittext_otpfourth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        Button button_verify = (Button) findViewById(R.id.button_verify);
        button_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Boxes are checked in order and the first empty one shows "Enter OTP". Only
                // emptiness is tested, not length or digits.
                if (edittext_otpfirst.getText().toString().length() == 0) {
                    Toast.makeText(getApplicationContext(), "Enter OTP", Toast.LENGTH_LONG).show();
                } else if (edittext_otpsecond.getText().toString().length() == 0) {
                    Toast.makeText(getApplicationContext(), "Enter OTP", Toast.LENGTH_LONG).show();
                } else if (edittext_otpthird.getText().toString().length() == 0) {
                    Toast.makeText(getApplicationContext(), "Enter OTP", Toast.LENGTH_LONG).show();
                } else if (edittext_otpfourth.getText().toString().length() == 0) {
                    Toast.makeText(getApplicationContext(), "Enter OTP", Toast.LENGTH_LONG).show();
                } else {
                    // For example, boxes "4", "7", "1", "9" join to "4719".
                    String otp = edittext_otpfirst.getText().toString() + edittext_otpsecond.getText().toString() + edittext_otpthird.getText().toString() + edittext_otpfourth.getText().toString();
                    // The comparison ignores letter case. For digits this makes no difference.
                    if (applicationcontroller.getOTP().equalsIgnoreCase(otp)) {
                        // The session is saved to Pref before the dashboard starts, so later
                        // launches can read the login value and ids.
                        Pref.islogin(getApplicationContext(),1);
                        Pref.Userid(getApplicationContext(),applicationcontroller.getuser_id());
                        Pref.RoleID(getApplicationContext(),applicationcontroller.getRole_ULB(),applicationcontroller.getRole_Inspection(),applicationcontroller.getRole_Vendor());
                        Pref.saveworkid(getApplicationContext(),applicationcontroller.getProjectDPR_Id(),applicationcontroller.getProjectWork_Id());
                        Pref.financialID(getApplicationContext(),applicationcontroller.getFinancialYear_Id());
                        Intent intent = new Intent(Otp_Activity.this, DashboardDrawer.class);
                        startActivity(intent);
                        // Finishing removes this screen, so Back from the dashboard does not
                        // return to OTP entry.
                        finish();
                    } else {
                        // On a mismatch the typed digits are left in the boxes for the user to
                        // correct.
                        Toast.makeText(getApplicationContext(), "OTP not matched", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }
}
