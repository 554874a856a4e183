/*
 * Holder for one entry of the server's more-apps list, filled by MoreAppsResponseListener and read
 * by MoreAppsAdapter; id can be set but has no getter here.
 */
package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

public class MoreAppItem {

    private String image, link, appName, id;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setId(String id) {
        this.id = id;
    }
}
