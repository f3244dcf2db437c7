/*
 * Chooses which Lazy implementation lazy(mode, initializer) builds.
 */
package core

public enum class LazyThreadSafetyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
