/*
 * Plain data holder for one video's title, URLs, category and description; the short constructor
 * sets only the title and video URL.
 */
package app.status.model;

public class VideoItem {

    public String title;
    public String thumbUrl;
    public String videoUrl;
    public String category;
    public String description;

    public VideoItem(String title, String videoUrl) {
        this.title = title;
        this.videoUrl = videoUrl;
    }

    public VideoItem() {
    }

}
