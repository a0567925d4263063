package com.misaza.karan;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class ViewOnMap extends Activity {
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intgps ;
        Uri uri = Uri.parse("http://www.google.co.in/maps/place/Sample+Motors+Dealer+Sampletown/");
        intgps = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK opens the map viewer in its own task. This activity has no content, so it
        // finishes and the user returns to the home screen.
        intgps.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intgps);
        finish();
    }
}
