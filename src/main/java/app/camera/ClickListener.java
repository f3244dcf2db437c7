/*
 * A callback with one method for a click that takes no arguments.
 */
package app.camera;

public interface ClickListener {
   void onClick();
}
