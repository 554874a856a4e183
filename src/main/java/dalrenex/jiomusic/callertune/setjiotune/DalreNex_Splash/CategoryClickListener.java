/*
 * Click handler that opens CategoryActivity from the main screen it was built with; it keeps no
 * state besides that activity.
 */
package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

import android.content.Intent;
import android.view.View;

import dalrenex.jiomusic.callertune.setjiotune.Activity.CategoryActivity;

class CategoryClickListener implements View.OnClickListener {
    final MainActivity activity;

    CategoryClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CategoryActivity.class);
        activity.startActivity(intent);
    }
}
