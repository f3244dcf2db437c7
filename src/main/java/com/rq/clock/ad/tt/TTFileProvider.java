/*
 * Subclasses androidx FileProvider, deferring startup entirely to the parent's onCreate.
 */
package com.rq.clock.ad.tt;

import androidx.core.content.FileProvider;

public class TTFileProvider extends FileProvider
{
    @Override
    public boolean onCreate() {
        return super.onCreate();
    }
}
