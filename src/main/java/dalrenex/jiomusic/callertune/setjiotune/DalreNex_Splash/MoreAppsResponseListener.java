/*
 * Parses the more-apps JSON, keeps the entries whose id is in the activity's allowed list, and
 * adds each of them except this app's own store entry to the process-wide AppConfig.apps. It then
 * rebinds the grid. A parse error stops the loop, and entries added before it stay.
 */
package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

import android.net.Uri;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

class MoreAppsResponseListener implements Response.Listener<String> {
    final LetsGoActivity activity;

    MoreAppsResponseListener(LetsGoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String json) {

        if (json != null) {
            try {

                JSONObject jsonObj = new JSONObject(json);
                // Expected shape: an object with an array "moreapp" of objects holding the string
                // fields id, appname, appimage and applink; a missing key throws.
                JSONArray items = jsonObj.getJSONArray("moreapp");

                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    String id = item.getString("id");
                    String appName = item.getString("appname");
                    String imgLink = item.getString("appimage");
                    String link = item.getString("applink");
                    // Every returned id is recorded, whether or not it passes the filter below.
                    activity.addedIds.add(id);
                    // Example: with allowed ids "7" and "9" and response ids 7, 8 and 9, items 7
                    // and 9 are kept, and 8 is only recorded in addedIds.
                    if (activity.appIds.contains(id)) {
                        MoreAppItem dataItem = new MoreAppItem();
                        dataItem.setId(id);
                        dataItem.setAppName(appName);
                        dataItem.setImage(imgLink);
                        dataItem.setLink(link);
                        activity.moreAppsList.add(dataItem);
                        // This app's own store link is left out of both lists.
                        if (activity.getPackageName().equalsIgnoreCase(Uri.parse(link).getQueryParameter("id"))) {
                            activity.moreAppsList.remove(dataItem);
                        } else {
                            // AppConfig.apps outlives the activity and is what later setups reuse
                            // without fetching.
                            AppConfig.apps.add(dataItem);
                        }
                    }
                    // The adapter is rebuilt and set on every pass of the loop, so the grid shows
                    // the items parsed so far.
                    activity.adapter = new MoreAppsAdapter(activity, AppConfig.apps);
                    activity.recyclerView.setLayoutManager(activity.layoutManager);
                    activity.recyclerView.setAdapter(activity.adapter);

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
