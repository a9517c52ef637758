/*
 * Plain data holder pairing a public label string with a value string.
 */
package app.status.model;

public class StatusLabel {

    public String label;

    public String value;

}
