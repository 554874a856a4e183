/*
 * Category menu reached from the home screen: onCreate inflates the category layout and registers
 * this activity as the click listener of its three buttons. onClick maps the clicked view's id to
 * one of three screens (the ringtone list, the new ringtone list or the info screen) and starts it
 * with an explicit intent.
 */
package dalrenex.jiomusic.callertune.setjiotune.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import dalrenex.jiomusic.callertune.setjiotune.R;
import dalrenex.jiomusic.callertune.setjiotune.SongActivity.InfoActivity;
import dalrenex.jiomusic.callertune.setjiotune.SongActivity.NewRingtoneListActivity;
import dalrenex.jiomusic.callertune.setjiotune.SongActivity.RingtoneListActivity;

/**
 * Category screen opened from the home screen; it leads to the two ringtone lists and the info
 * screen.
 */
public class CategoryActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        // Any other view falls to default and starts nothing; this activity never calls finish, so
        // it stays under the screen it starts.
        switch (view.getId()) {
            case R.id.ringtoneListButton:
                startActivity(new Intent(this, RingtoneListActivity.class));
                return;
            case R.id.newRingtoneListButton:
                startActivity(new Intent(this, NewRingtoneListActivity.class));
                return;
            case R.id.infoButton:
                startActivity(new Intent(this, InfoActivity.class));
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_category);
        findViewById(R.id.ringtoneListButton).setOnClickListener(this);
        findViewById(R.id.newRingtoneListButton).setOnClickListener(this);
        findViewById(R.id.infoButton).setOnClickListener(this);
    }
}
