/*
 * Shows the intro layout and does nothing else.
 */
package upud.urban.schememonitoring;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class IntroScreenPage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_screen_page);
    }
}
