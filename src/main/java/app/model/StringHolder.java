/*
 * A mutable container with one directly accessible string field.
 */
package app.model;

/**
 * 此类用于存储字符串
 */
public class StringHolder {

    /**
     * Defaults to null; any caller may reassign it.
     */
    public String text;

}
