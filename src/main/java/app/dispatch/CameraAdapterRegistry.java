/*
 * Builds one CameraAdapter for each given camera id at construction and keeps them in a map keyed
 * by that id. All adapters share the same camera-manager wrapper and the same callback registry.
 */
package app.dispatch;

import android.content.Context;

import app.callbacks.InitializationException;
import app.mapping.DescriptionFormatter;
import java.util.HashMap;
import java.util.Set;

import compat.CameraManagerCompat;
import config.CameraXConfigProvider;
import core.CameraFactory;

public final class CameraAdapterRegistry implements CameraFactory {
    public final HashMap cameras;

    public final CallbackRegistry callbacks;

    public CameraAdapterRegistry(Context context, Object manager, Set<String> cameraIds) throws InitializationException {
        super();
        DescriptionFormatter registry = new DescriptionFormatter();
        cameras = new HashMap<>();
        callbacks = registry;
        CameraManagerCompat compat;
        // A CameraManagerCompat passed in is reused; anything else, null included, leads to a new
        // one built from the context and the default config.
        if (manager instanceof CameraManagerCompat) {
            compat = (CameraManagerCompat) manager;
        } else {
            compat = CameraManagerCompat.from(context, CameraXConfigProvider.getDefault());
        }
        // Fails with NullPointerException when context is null, before any adapter is created.
        context.getClass();
        // Ids come from a Set, so each id maps to exactly one adapter.
        for (String cameraId : cameraIds) {
            CameraAdapter adapter = new CameraAdapter(context, cameraId, compat, callbacks);
            cameras.put(cameraId, adapter);
        }
    }
}
