/*
 * Plain data holder for a category, pairing an integer id with a name.
 */
package app.status.model;

public class VideoCategory {
    public int id;
    public String name;

}
