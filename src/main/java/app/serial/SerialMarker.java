/*
 * An empty class whose instances can be written with Java serialization.
 */
package app.serial;

import java.io.Serializable;

public class SerialMarker implements Serializable {
}
