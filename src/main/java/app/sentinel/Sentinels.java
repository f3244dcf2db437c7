/*
 * A generic ValueHolder with shared EMPTY and EMPTY_SENTINEL instances and a nested SentinelType
 * implementation that has no members.
 */
package app.sentinel;

public class Sentinels<R> implements ValueHolder<R> {
    public static final Sentinels<?> EMPTY = new Sentinels<>();
    public static final SentinelType<?> EMPTY_SENTINEL = new Sentinel<>();
    public static class Sentinel<R> implements SentinelType<R> {}
}
