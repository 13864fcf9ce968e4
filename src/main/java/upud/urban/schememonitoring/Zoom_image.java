package upud.urban.schememonitoring;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import upud.urban.schememonitoring.Const.Pref;

/**
 * Shows one site picture full size. The extra "URL" is the picture's path relative to
 * Pref.getIPaddress; the image view shares the transition name activity_image_trans with the
 * tapped thumbnail.
 */
public class Zoom_image extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Site Picture");

        ImageView image_zoom = (ImageView) findViewById(R.id.image_zoom);
        Glide.with(this)
                .load(Pref.getIPaddress(getApplicationContext()) + getIntent().getStringExtra("URL"))
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(image_zoom);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
