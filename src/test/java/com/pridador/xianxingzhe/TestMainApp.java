/*
 * Runs MainApp's start under Robolectric by wrapping it between a SoLoader test-mode switch and a
 * second Fresco setup that keeps picture memory on the Java heap.
 */
package com.pridador.xianxingzhe;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;
import com.pridador.xianxingzhe.app.MainApp;

/**
 * The Application under Robolectric: there ApplicationInfo.nativeLibraryDir is null, so
 * SoLoader.init (called by Fresco.initialize) would throw. Test mode gives SoLoader a no-op source
 * first; then MainApp's own start. Fresco's default memory for fetched pictures
 * (NativeMemoryChunk) needs a native library the JVM lacks, so Fresco is then initialized again
 * with that memory on the Java heap.
 */
public class TestMainApp extends MainApp {
    @Override
    public void onCreate() {
        // This must come before super.onCreate, because MainApp's start is where Fresco first
        // loads.
        SoLoader.setInTestMode();
        super.onCreate();
        // Placed after super.onCreate, this is the last setup Fresco receives, so its heap-buffer
        // memory is the one in effect.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
    }
}
