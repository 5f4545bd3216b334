// Stand-in for the Flutter engine's FlutterRenderer: registers textures, each backed by a real SurfaceTexture.
package io.flutter.embedding.engine.renderer;

import android.graphics.SurfaceTexture;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import io.flutter.view.TextureRegistry;

public class FlutterRenderer implements TextureRegistry {
    /** The textures registered and not yet released, by id. */
    public final Map<Long, SurfaceTextureEntry> textures = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong();

    @Override
    public SurfaceTextureEntry createSurfaceTexture() {
        final long id = nextId.getAndIncrement();
        final SurfaceTexture texture = new SurfaceTexture(0);
        SurfaceTextureEntry entry = new SurfaceTextureEntry() {
            public SurfaceTexture surfaceTexture() {
                return texture;
            }

            public long id() {
                return id;
            }

            public void release() {
                if (textures.remove(id) != null) {
                    texture.release();
                }
            }
        };
        textures.put(id, entry);
        return entry;
    }
}
