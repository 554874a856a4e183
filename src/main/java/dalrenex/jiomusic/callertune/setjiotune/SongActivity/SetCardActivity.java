/*
 * Shows ten card buttons and a back button, with every click handled by the activity's own
 * onClick. Each card opens SetCallTuneActivity. When AppConfig.timerFinished is set, the tap calls
 * AppConfig.startTimer and routes the launch through showAdThenStart, so an interstitial is
 * requested first; otherwise the screen opens at once. The back button finishes the activity.
 */
package dalrenex.jiomusic.callertune.setjiotune.SongActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash.AppConfig;
import dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash.LoadingDialog;
import dalrenex.jiomusic.callertune.setjiotune.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SetCardActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so one count is shared by all instances and outlives any single activity; onClick
     * raises it on every click, including the back button and unmatched ids.
     */
    public static int clickCount = 0;

    ImageView backButton;
    ImageView cardButton1;
    ImageView cardButton2;
    ImageView cardButton3;
    ImageView cardButton4;
    ImageView cardButton5;
    ImageView cardButton6;
    ImageView cardButton7;
    ImageView cardButton8;
    ImageView cardButton9;
    ImageView cardButton10;

    /**
     * Shows a non-cancelable loading dialog and requests an interstitial. SetCardAdListener
     * receives the ad, the dialog and the target intent, so what happens after loading or failing
     * rests with it.
     */
    public void showAdThenStart(Intent intent) {
        LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(false);
        loadingDialog.show(getFragmentManager(), "");
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AppConfig.admobInterstitialId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new SetCardAdListener(this, interstitialAd, loadingDialog, intent));
    }

    /**
     * Every view registered here uses this activity as its click listener, so onClick dispatches
     * by view id. An id missing from the layout would make findViewById return null and the
     * following setOnClickListener call throw.
     */
    private void setupCardButtons() {
        this.backButton = (ImageView) findViewById(R.id.back_button_main);
        this.backButton.setOnClickListener(this);
        this.cardButton1 = (ImageView) findViewById(R.id.card_button1);
        this.cardButton1.setOnClickListener(this);
        this.cardButton3 = (ImageView) findViewById(R.id.card_button3);
        this.cardButton3.setOnClickListener(this);
        this.cardButton4 = (ImageView) findViewById(R.id.card_button4);
        this.cardButton4.setOnClickListener(this);
        this.cardButton5 = (ImageView) findViewById(R.id.card_button5);
        this.cardButton5.setOnClickListener(this);
        this.cardButton6 = (ImageView) findViewById(R.id.card_button6);
        this.cardButton6.setOnClickListener(this);
        this.cardButton7 = (ImageView) findViewById(R.id.card_button7);
        this.cardButton7.setOnClickListener(this);
        this.cardButton8 = (ImageView) findViewById(R.id.card_button8);
        this.cardButton8.setOnClickListener(this);
        this.cardButton9 = (ImageView) findViewById(R.id.card_button9);
        this.cardButton9.setOnClickListener(this);
        this.cardButton10 = (ImageView) findViewById(R.id.card_button10);
        this.cardButton10.setOnClickListener(this);
        this.cardButton2 = (ImageView) findViewById(R.id.card_button2);
        this.cardButton2.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Counting happens before the switch, so even clicks that end in the default case are
        // counted.
        clickCount++;
        switch (view.getId()) {
            case R.id.back_button_main:
                finish();
                return;
            case R.id.card_button1:
                // When timerFinished is true, the tap calls AppConfig.startTimer and goes through
                // the ad; when it is false, the screen starts directly. All ten card cases repeat
                // this same choice with the same target activity.
                if (AppConfig.timerFinished) {
                    AppConfig.startTimer();
                    showAdThenStart(new Intent(this, SetCallTuneActivity.class));
                    return;
                } else {
                    startActivity(new Intent(this, SetCallTuneActivity.class));
                    return;
                }
            case R.id.card_button10:
                if (AppConfig.timerFinished) {
                    AppConfig.startTimer();
                    showAdThenStart(new Intent(this, SetCallTuneActivity.class));
                    return;
                } else {
                    startActivity(new Intent(this, SetCallTuneActivity.class));
                    return;
                }
            case R.id.card_button2:
                if (AppConfig.timerFinished) {
                    AppConfig.startTimer();
                    showAdThenStart(new Intent(this, SetCallTuneActivity.class));
                    return;
                } else {
                    startActivity(new Intent(this, SetCallTuneActivity.class));
                    return;
                }
            case R.id.card_button3:
                if (AppConfig.timerFinished) {
                    AppConfig.startTimer();
                    showAdThenStart(new Intent(this, SetCallTuneActivity.class));
                    return;
                } else {
                    startActivity(new Intent(this, SetCallTuneActivity.class));
                    return;
                }
            case R.id.card_button4:
                if (AppConfig.timerFinished) {
                    AppConfig.startTimer();
                    showAdThenStart(new Intent(this, SetCallTuneActivity.class));
                    return;
                } else {
                    startActivity(new Intent(this, SetCallTuneActivity.class));
                    return;
                }
            case R.id.card_button5:
                if (AppConfig.timerFinished) {
                    AppConfig.startTimer();
                    showAdThenStart(new Intent(this, SetCallTuneActivity.class));
                    return;
                } else {
                    startActivity(new Intent(this, SetCallTuneActivity.class));
                    return;
                }
            case R.id.card_button6:
                if (AppConfig.timerFinished) {
                    AppConfig.startTimer();
                    showAdThenStart(new Intent(this, SetCallTuneActivity.class));
                    return;
                } else {
                    startActivity(new Intent(this, SetCallTuneActivity.class));
                    return;
                }
            case R.id.card_button7:
                if (AppConfig.timerFinished) {
                    AppConfig.startTimer();
                    showAdThenStart(new Intent(this, SetCallTuneActivity.class));
                    return;
                } else {
                    startActivity(new Intent(this, SetCallTuneActivity.class));
                    return;
                }
            case R.id.card_button8:
                if (AppConfig.timerFinished) {
                    AppConfig.startTimer();
                    showAdThenStart(new Intent(this, SetCallTuneActivity.class));
                    return;
                } else {
                    startActivity(new Intent(this, SetCallTuneActivity.class));
                    return;
                }
            case R.id.card_button9:
                if (AppConfig.timerFinished) {
                    AppConfig.startTimer();
                    showAdThenStart(new Intent(this, SetCallTuneActivity.class));
                    return;
                } else {
                    startActivity(new Intent(this, SetCallTuneActivity.class));
                    return;
                }
            // Ids not registered in setupCardButtons do nothing beyond raising the count.
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.set_card_activity);
        // setupCardButtons runs after setContentView so its findViewById calls see the inflated
        // set_card_activity layout.
        setupCardButtons();
    }
}
