package model;

/**
 * One bundled tone in a ringtone list: its name ("<name>.mp3"), raw resource id, duration text and
 * image, and whether its preview is playing.
 */
public class SongItem {
    private String name;
    private int resourceId;
    private String duration;
    private String image;
    /**
     * Starts false and changes only through setPlaying.
     */
    private boolean playing;

    /**
     * The image is stored but has no getter in this class.
     */
    public SongItem(String name, int resourceId, String duration, String image) {
        this.name = name;
        this.resourceId = resourceId;
        this.duration = duration;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getDuration() {
        return duration;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
