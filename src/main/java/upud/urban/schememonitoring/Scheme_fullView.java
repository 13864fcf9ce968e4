/*
 * Shows a scheme's full view; tapping the download icon opens the GO path that Schema_Details
 * stored in the shared Applicationcontroller.
 */
package upud.urban.schememonitoring;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class Scheme_fullView extends AppCompatActivity {

    Applicationcontroller applicationcontroller;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheme_full_view);

        applicationcontroller = (Applicationcontroller) getApplication();


        ImageView image_download=(ImageView)findViewById(R.id.image_download);


        image_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The stored path is parsed as a URI and passed to any app that can view it, such
                // as a browser.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(applicationcontroller.getgopath()));
                startActivity(browserIntent);
            }
        });

    }
}
