/*
 * Supplies a ViewGroup for callers to use as a container.
 */
package app.camera;

import android.view.ViewGroup;

public interface ContainerProvider {
    ViewGroup getContainer();
}
