/*
 * Fills a capture-config builder from a capture session. It takes callbacks, template type and
 * implementation options from the session's default config, then layers on values read from the
 * session itself: a template override, a wrapped capture callback and the Camera2-specific
 * options. The class has no instance fields, so one shared instance serves every session.
 */
package app.dispatch;

import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import camera2.Camera2Keys;
import core.CaptureConfig;
import core.CaptureSession;
import core.Config;
import core.ConfigOptionKey;
import core.MutableOptionsBundle;
import core.MutableTagBundle;
import core.OptionsBundle;
import core.TagBundle;
import options.Camera2Config;

public class Camera2SessionConfigurer implements CaptureConfig.CaptureConfigListener {
    public static final Camera2SessionConfigurer INSTANCE = new Camera2SessionConfigurer();

    @Override
    public void configure(CaptureSession session, CaptureConfig.CaptureConfigBuilder builder) {
        CaptureConfig defaultConfig = session.getSessionConfig();

        Config backupOptions = OptionsBundle.EMPTY;
        ConfigOptionKey orientationKey = CaptureConfig.JPEG_ORIENTATION_KEY;
        HashSet surfaces = new HashSet<>();
        MutableOptionsBundle emptyOptions = MutableOptionsBundle.create();
        int backupTemplate = -1;
        ArrayList callbacks = new ArrayList<>();
        TagBundle tags = MutableTagBundle.create();
        ArrayList surfaceList = new ArrayList<>(surfaces);
        OptionsBundle options = OptionsBundle.from(emptyOptions);
        TagBundle emptyTags = TagBundle.EMPTY;
        ArrayMap tagMap = new ArrayMap<>();
        for (String key : tags.listKeys()) {
            tagMap.put(key, tags.getTag(key));
        }
        TagBundle tagCopy = new TagBundle(tagMap);
        new CaptureConfig(surfaceList, options, -1, callbacks, false, tagCopy);

        // With no default config, no callbacks are copied, the template fallback stays -1 and the
        // options start from the empty bundle.
        if (defaultConfig != null) {
            builder.addCameraCaptureCallbacks((List) defaultConfig.cameraCaptureCallbacks);
            backupTemplate = defaultConfig.templateType;
            backupOptions = defaultConfig.implementationOptions;
        }

        // This assignment replaces whatever implementation options the builder held, so it must
        // come before the addImplementationOptions call below or those added options would be
        // lost.
        builder.implementationOptions = MutableOptionsBundle.from(backupOptions);

        Object templateTypeKey = Camera2Keys.TEMPLATE_TYPE_KEY;
        Integer defaultTemplateType = backupTemplate;
        // The session's own template option wins; otherwise the default config's template is used,
        // or -1 when there is none. E.g. with no option set and a default config of template 1,
        // templateType becomes 1.
        builder.templateType = (Integer) session.getOption(Camera2Keys.TEMPLATE_TYPE_KEY, defaultTemplateType);

        CaptureResultCallback defaultCallback = new CaptureResultCallback();
        // Falls back to a fresh CaptureResultCallback when the session sets none, so a wrapper is
        // added in every case.
        CameraCaptureSession.CaptureCallback sessionCaptureCallback =
                session.getOption(Camera2Keys.CAPTURE_CALLBACK_KEY, defaultCallback);

        CaptureCallbackWrapper callbackWrapper = new CaptureCallbackWrapper(sessionCaptureCallback);
        builder.addCameraCaptureCallback(callbackWrapper);

        // Camera2-specific options are read from the session and added after the defaults copied
        // above, on top of them.
        OptionsBundle camera2Options = OptionsBundle.from(Camera2Config.Camera2ConfigHolder.from(session).config);
        builder.addImplementationOptions(new Camera2Config(camera2Options));
    }
}
