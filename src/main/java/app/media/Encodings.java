/*
 * Exposes the UTF-8 charset as a shared constant.
 */
package app.media;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class Encodings {
    public static final Charset UTF8 = StandardCharsets.UTF_8;
}
