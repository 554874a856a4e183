/*
 * Dialog fragment with no title that shows the progressbar layout on a transparent window as wide
 * as the screen. LetsGoActivity shows it while an interstitial loads, and the ad listener
 * dismisses it.
 */
package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import dalrenex.jiomusic.callertune.setjiotune.R;

public class LoadingDialog extends DialogFragment {
    Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before content is set, which is why this comes before
        // setContentView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.progressbar);
        // Full width, with height wrapping the progress layout.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        return dialog;
    }


}
