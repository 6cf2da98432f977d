/*
 * Acts as the application entry point; Hilt generates its component and injects the wrapper and
 * configuration fields. onCreate sets up the document scanner SDK, tracking consent, performance
 * monitoring, remote config, analytics user properties, WebView debugging and the Mapbox
 * component. Everything that reads an injected field runs after super.onCreate(), because Hilt
 * injects those fields there.
 */
package com.fendedex.espaceclient

import app.di.GeneratedApplication
import android.content.pm.ApplicationInfo
import android.webkit.WebView
import androidx.startup.AppInitializer
import app.di.TileStoreReadOnlyUpdater
import com.dynatrace.android.callback.Callback
import com.geniusscansdk.core.GeniusScanSDK
import com.geniusscansdk.core.LicenseException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.fendedex.espaceclient.app.utils.wrapper.FirebaseRemoteConfigWrapper
import com.mapbox.maps.ResourceOptionsManager
import com.mapbox.maps.loader.MapboxMapsInitializer
import app.documents.ApplicationConfiguration
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.analytics.wrapper.AnalyticsWrapper
import app.analytics.wrapper.DynatraceWrapper
import app.analytics.wrapper.TrackingConsent
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext

@HiltAndroidApp
open class AppApplication : GeneratedApplication() {
	@Inject lateinit var applicationConfiguration: ApplicationConfiguration
	@Inject lateinit var firebaseRemoteConfigWrapper: FirebaseRemoteConfigWrapper
	@Inject lateinit var consentManagementPlatformWrapper: TrackingConsent
	@Inject lateinit var analyticsWrapper: AnalyticsWrapper
	@Inject lateinit var dynatraceWrapper: DynatraceWrapper

	override fun onCreate() {
		// Runs before super.onCreate(), so it cannot use any injected field.
		Callback.onApplicationCreate(this)
		super.onCreate()
		try {
			GeniusScanSDK.init(this, applicationConfiguration.geniusScanLicenceKey)
		} catch (e: LicenseException) {
			val formattedExceptionMessage = getString(R.string.scanner_licence_exception_message)
			FirebaseCrashlytics.getInstance().log(formattedExceptionMessage)
		}
		consentManagementPlatformWrapper.applyConsent(null)
		// runBlocking holds the main thread until dynatraceWrapper.start returns, so a slow start
		// delays app launch.
		runBlocking(EmptyCoroutineContext) { dynatraceWrapper.start(this@AppApplication) }
		firebaseRemoteConfigWrapper.initialize(applicationContext)
		with(analyticsWrapper.firebaseAnalytics) {
			// The environment and version values are fixed strings, not read from the build.
			setUserProperty("env_app", "prod")
			setUserProperty("env_version", "2.11.3-2456")
		}
		// This scope has no dispatcher or Job, so the launch runs on Dispatchers.Default as
		// fire-and-forget work that is never cancelled. onCreate returns without waiting for it.
		CoroutineScope(EmptyCoroutineContext).launch { analyticsWrapper.setUserProperties() }
		// WebView debugging is enabled only when the installed APK carries the debuggable flag.
		WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)

		// Initializes the Mapbox maps component through App Startup unless it is already initialized
		AppInitializer.getInstance(this).initializeComponent(MapboxMapsInitializer::class.java)
		// Applies the configured Mapbox token to the default resource options, which must happen
		// after the component initialization above.
		ResourceOptionsManager.getDefault(this, applicationConfiguration.mapBoxToken).update(TileStoreReadOnlyUpdater)
	}
}
