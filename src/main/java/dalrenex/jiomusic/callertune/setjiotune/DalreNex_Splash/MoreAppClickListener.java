/*
 * On click, looks up the item at its stored position in the adapter's current list and sends an
 * ACTION_VIEW intent for that item's link through the adapter's context.
 */
package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the link of one more-apps grid item outside the app.
 */
class MoreAppClickListener implements View.OnClickListener {
    final MoreAppsAdapter adapter;
    final int position;

    MoreAppClickListener(MoreAppsAdapter moreAppsAdapter, int position) {
        this.adapter = moreAppsAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse(adapter.items.get(position).getLink());
        adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
