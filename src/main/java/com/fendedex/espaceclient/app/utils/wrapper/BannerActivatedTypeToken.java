/*
 * Subclassing TypeToken keeps the BannerActivated type available to Gson for deserialization at
 * runtime.
 */
package com.fendedex.espaceclient.app.utils.wrapper;

import com.google.gson.reflect.TypeToken;

public final class BannerActivatedTypeToken extends TypeToken<FirebaseRemoteConfigWrapper.BannerActivated> {
}
