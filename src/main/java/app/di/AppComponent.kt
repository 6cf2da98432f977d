/*
 * Builds and holds the app's object graph by hand. Each field wraps a SwitchingProvider in
 * Dagger's DoubleCheck, so the first get() builds the object and every later get() on that field
 * returns the same instance for the life of this component. SwitchingProvider maps a numeric id to
 * one constructor call and takes that object's dependencies from other fields of the same
 * component, so asking for one object builds its whole dependency chain on demand. A plain
 * OkHttpClient with one-minute timeouts is extended with four interceptors and optional
 * certificate pins, and that client backs four Retrofit services, each wrapped in a
 * ServiceFactory. Repositories then combine a service, the shared CacheManager, Dispatchers.IO
 * and, for some, one of two preference stores; injectApplication pushes five of these singletons
 * into AppApplication.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.analytics.wrapper.AnalyticsWrapper
import app.analytics.wrapper.DynatraceWrapper
import app.analytics.wrapper.ScanService
import app.analytics.wrapper.TrackingConsent
import app.arborescence.ArborescenceDevisRepositoryImpl
import app.arborescence.ArborescenceRemboursementRepositoryImpl
import app.arborescence.ArborescenceRemboursementSession
import app.arborescence.ArborescenceRemboursementSessionRepositoryImpl
import app.arborescence.SessionStore
import app.arborescence.TokenExchanger
import app.arborescence.TokenFetcher
import app.auth.BiometricPreferenceStore
import app.auth.BodyReader
import app.auth.CarteTpStore
import app.auth.CredentialsProvider
import app.auth.DeviceInfoProvider
import app.auth.DoubleAuthManager
import app.auth.MockStatusStore
import app.auth.OnboardingPreferences
import app.auth.PlaybackControl
import app.auth.SwitchControl
import app.auth.TokenHolder
import app.auth.TokenPreferences
import app.auth.WalletRepositoryImpl
import app.auth.parsing.AuthFetcher
import app.auth.parsing.AuthResponseParser
import app.auth.parsing.AuthSessionManager
import app.auth.parsing.SuspendFetcher
import app.attachment.AttachmentRepository
import app.attachment.AttachmentRepositoryImpl
import app.beneficiaire.BeneficiaireRepository
import app.beneficiaire.BeneficiaireRepositoryImpl
import app.compte.InformationsAssuresMapper
import app.compte.InformationsAssuresRepository
import app.compte.InformationsAssuresRepositoryImpl
import app.data.connectivity.ApplicationConfigurationRepositoryImpl
import app.data.connectivity.ConnectivityNetworkProvider
import app.data.connectivity.MutuelleSelectionState
import app.data.connectivity.OptionChoice
import app.documents.ApplicationConfiguration
import app.documents.DemandSession
import app.flow.WebViewHandler
import app.mock.AttachmentApi
import app.mock.AttachmentServiceStub
import app.mock.ClientApi
import app.mock.DemandeApi
import app.mock.FakeDemandeApi
import app.mock.FakeGeocodingApi
import app.mock.GeocodingApi
import app.mock.MockApiService
import app.network.interceptors.AuthHeadersInterceptor
import app.network.interceptors.AuthenticationCheckInterceptor
import app.network.interceptors.DeviceCheckInterceptor
import app.network.interceptors.ErrorResponseInterceptor
import app.network.synthesis.SynthesisApi
import app.network.synthesis.SynthesisMapperImpl
import app.network.synthesis.SynthesisRepositoryImpl
import app.notifications.NotificationMapper2
import app.remote.ArbreSimulationRepositoryImpl
import app.remote.BeneficiairesRepositoryImpl
import app.remote.ConfigurationRepositoryImpl
import app.remote.ItemHistorySource
import app.remote.RemoteDataSource
import app.remote.RemoteService
import app.remote.SettingsRemoteSource
import app.remote.SimulationRepositoryImpl
import app.repository.DevisRepository
import app.repository.SessionRepository
import app.repository.pdd.AttachmentPddRepository
import app.repository.pdd.AttachmentPddRepositoryImpl
import app.repository.pdd.SituationConfirmationRepository
import app.repository.pdd.SituationValidationRepositoryImpl
import app.repository.profil.ProfileRepository
import app.repository.profil.ProfilMapper
import app.repository.profil.ProfilRepositoryImpl
import app.ui.ApiConfig
import app.ui.FileSaver
import app.ui.LabelTransformer
import app.ui.VersionUtils
import app.universe.UniverseRepository
import app.universe.UniverseRepositoryImpl
import appcontext.ContextModule
import appointment.repository.AppointmentRepository
import appointment.repository.AppointmentRepositoryImpl
import cache.CacheManager
import cache.CacheManagerImpl
import camera.CameraSession
import com.google.gson.Gson
import com.fendedex.espaceclient.AppApplication
import com.fendedex.espaceclient.app.demande.finalisation.synthese.SyntheseDetailsBuilder
import com.fendedex.espaceclient.app.utils.JsonOptionDeserializer
import com.fendedex.espaceclient.app.utils.wrapper.FirebaseRemoteConfigWrapper
import com.fendedex.espaceclient.data.dto.JsonOption
import completer.CompleterDemandeRepository
import completer.CompleterDemandeRepositoryImpl
import config.AppConfigHolder
import dagger.internal.DoubleCheck
import data.couverture.CarteGarantieRepository
import data.couverture.CarteGarantieRepositoryImpl
import data.couverture.CarteTiersPayantRepository
import data.couverture.CarteTiersPayantRepositoryImpl
import data.cgu.CguRepository
import data.cgu.CguRepositoryImpl
import demande.DemandeProcessor
import demande.DemandeSessionAssembler
import demande.DemandeTypeMapper
import demande.PieceJointeMapperImpl
import demande.ResultProvider
import demande.SendDemandeRepositoryImpl
import ia.IaRepository
import ia.IARepositoryImpl
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import location.LocationDataSource
import location.LocationRepositoryImpl
import notification.GlobalNotificationRepository
import notification.GlobalNotificationRepositoryImpl
import notification.NotificationTokenRepository
import notification.LogoutRepositoryImpl
import notification.NotificationRepository
import notification.NotificationRepositoryImpl
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import visio.PhoneNumberSender
import phone.PhoneNumberSenderImpl
import remboursement.RemboursementSender
import remboursement.RemboursementSenderImpl
import repository.geocoding.GeocodingRepository
import repository.geocoding.GeocodingRepositoryImpl
import repository.suivi.DemarcheRepository
import repository.suivi.DevisDetailsRepository
import repository.suivi.DevisDetailsRepositoryImpl
import repository.suivi.RemboursementDetailsRepository
import repository.suivi.RemboursementDetailsRepositoryImpl
import repository.suivi.SuiviRemboursementRepositoryImpl
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import routing.DemandeFlowState
import routing.DemandeRouter
import security.SecurityModule
import app.network.ServiceFactory
import storage.SecureStorageFactory

/**
 * contextModule supplies the Context that every Android-bound branch in SwitchingProvider reads
 * through contextModule.context, and that branch is built only when the matching field is first
 * read.
 */
class AppComponent(
  val contextModule: ContextModule,
  val appModule: CameraSession,
  val securityModule: SecurityModule,
) : AppComponentBase() {
  /**
   * Declared before every provider field because each initializer below passes component into a
   * SwitchingProvider; a provider declared above this line would capture null and fail with a
   * NullPointerException on its first get(). Field initializers only create lazy wrappers, so no
   * get() may run before construction ends, or it would read fields that are still null.
   */
  val component: AppComponent = this

  /**
   * Base Gson with default settings. Ids 2, 45 and 49 copy it through newBuilder() before
   * registering the JsonOption adapter, so this instance never gains that adapter;
   * GlobalNotificationRepositoryImpl (id 65) receives it unchanged.
   */
  @JvmField
  val gson: Provider<Gson> = DoubleCheck.provider(SwitchingProvider(component, 3))

  /**
   * Unauthenticated base client built by id 5. okHttpClient is derived from it through
   * newBuilder(), so the two share OkHttp's connection pool and dispatcher, and the authenticated
   * client inherits these timeouts.
   */
  @JvmField
  val plainOkHttpClient: Provider<OkHttpClient> = DoubleCheck.provider(SwitchingProvider(component, 5))

  /**
   * Read from AppConfigHolder on the first get() and then cached, so every base URL, pin set and
   * host used below comes from the configuration present at that moment.
   */
  @JvmField
  val applicationConfiguration: Provider<ApplicationConfiguration> = DoubleCheck.provider(SwitchingProvider(component, 6))

  /**
   * Encrypted store from id 8. In this class only TokenPreferences (id 7) and MockStatusStore (id
   * 16) read it.
   */
  @JvmField
  val encryptedPreferences: Provider<SharedPreferences> = DoubleCheck.provider(SwitchingProvider(component, 8))

  /**
   * One TokenPreferences instance, handed to AuthHeadersInterceptor, AuthSessionManager (id 13)
   * and AuthFetcher (id 33), so all three work on the same object.
   */
  @JvmField
  val tokenStorage: Provider<DoubleAuthManager> = DoubleCheck.provider(SwitchingProvider(component, 7))

  /**
   * Holds the DeviceInfoProvider from id 9, which AuthHeadersInterceptor, DemandeSessionAssembler
   * (id 60) and LogoutRepositoryImpl (id 67) share.
   */
  @JvmField
  val sessionStorage: Provider<CredentialsProvider> = DoubleCheck.provider(SwitchingProvider(component, 9))

  /**
   * Holds bffApiKey from the configuration, not a field named clientId; AuthHeadersInterceptor
   * receives it as its third argument.
   */
  @JvmField
  val clientId: Provider<String> = DoubleCheck.provider(SwitchingProvider(component, 10))

  /**
   * Holds ciamClientId from the configuration; AuthHeadersInterceptor receives it as its fourth
   * argument, right after clientId.
   */
  @JvmField
  val clientSecret: Provider<String> = DoubleCheck.provider(SwitchingProvider(component, 11))

  /**
   * A ConnectivityNetworkProvider, read only by the DeviceCheckInterceptor added in id 4.
   */
  @JvmField
  val deviceInfoProvider: Provider<OptionChoice> = DoubleCheck.provider(SwitchingProvider(component, 12))

  @JvmField
  val secretPreferences: Provider<SharedPreferences> = DoubleCheck.provider(SwitchingProvider(component, 15))

  @JvmField
  val userDataStore: Provider<PlaybackControl> = DoubleCheck.provider(SwitchingProvider(component, 14))

  @JvmField
  val userIdentifierRepository: Provider<TokenHolder> = DoubleCheck.provider(SwitchingProvider(component, 16))

  /**
   * AuthSessionManager built from tokenStorage, userDataStore and userIdentifierRepository;
   * AuthenticationCheckInterceptor is its only consumer here.
   */
  @JvmField
  val tokenProvider: Provider<AuthResponseParser> = DoubleCheck.provider(SwitchingProvider(component, 13))

  @JvmField
  val errorResponseInterceptor: Provider<ErrorResponseInterceptor> = DoubleCheck.provider(SwitchingProvider(component, 17))

  /**
   * The authenticated client from id 4. All four Retrofit builders (ids 2, 25, 45, 49) use it, so
   * every API call passes through the same interceptor chain and pins.
   */
  @JvmField
  val okHttpClient: Provider<OkHttpClient> = DoubleCheck.provider(SwitchingProvider(component, 4))

  /**
   * ServiceFactory for ClientApi. Most repositories below take it, so its first get() also builds
   * okHttpClient, the auth stack behind it and both preference stores.
   */
  @JvmField
  val mainApiRepository: Provider<ServiceFactory<ClientApi>> = DoubleCheck.provider(SwitchingProvider(component, 2))

  /**
   * Despite its name, this holds one CacheManagerImpl, and the same object goes to every
   * repository here that takes a CacheManager.
   */
  @JvmField
  val profileMapper: Provider<CacheManager> = DoubleCheck.provider(SwitchingProvider(component, 18))

  @JvmField
  val profileRepository: Provider<ProfileRepository> = DoubleCheck.provider(SwitchingProvider(component, 1))

  /**
   * Id 0. Its first get() builds profileRepository, and through it the ClientApi service, the
   * authenticated client and both preference stores.
   */
  @JvmField
  val analyticsWrapper: Provider<AnalyticsWrapper> = DoubleCheck.provider(SwitchingProvider(component, 0))

  @JvmField
  val configurationRepository: Provider<DynatraceWrapper> = DoubleCheck.provider(SwitchingProvider(component, 19))

  @JvmField
  val firebaseRemoteConfigWrapper: Provider<FirebaseRemoteConfigWrapper> =
      DoubleCheck.provider(SwitchingProvider(component, 20))

  /**
   * A TrackingConsent built with the analyticsWrapper instance above, so the wrapper
   * AppApplication receives and the one inside TrackingConsent are the same object.
   */
  @JvmField
  val analyticsTracker: Provider<TrackingConsent> = DoubleCheck.provider(SwitchingProvider(component, 21))

  @JvmField
  val crashReporter: Provider<DemandeRouter> = DoubleCheck.provider(SwitchingProvider(component, 22))

  /**
   * Caches Dispatchers.IO so that every repository taking a CoroutineDispatcher runs its work on
   * the shared IO pool.
   */
  @JvmField
  val ioScheduler: Provider<CoroutineDispatcher> = DoubleCheck.provider(SwitchingProvider(component, 23))

  @JvmField
  val geocodingApi: Provider<ServiceFactory<GeocodingApi>> = DoubleCheck.provider(SwitchingProvider(component, 25))

  @JvmField
  val demandRepository: Provider<GeocodingRepository> = DoubleCheck.provider(SwitchingProvider(component, 24))

  @JvmField
  val documentRepository: Provider<LocationDataSource> = DoubleCheck.provider(SwitchingProvider(component, 26))

  @JvmField
  val labelFormatter: Provider<VersionUtils> = DoubleCheck.provider(SwitchingProvider(component, 27))

  @JvmField
  val deviceRepository: Provider<MutuelleSelectionState> = DoubleCheck.provider(SwitchingProvider(component, 28))

  @JvmField
  val contractRepository: Provider<BeneficiaireRepository> = DoubleCheck.provider(SwitchingProvider(component, 29))

  @JvmField
  val sessionRepository: Provider<UniverseRepository> = DoubleCheck.provider(SwitchingProvider(component, 30))

  @JvmField
  val dossierRepository: Provider<ItemHistorySource> = DoubleCheck.provider(SwitchingProvider(component, 31))

  @JvmField
  val preferenceStore: Provider<SwitchControl> = DoubleCheck.provider(SwitchingProvider(component, 32))

  @JvmField
  val credentialRepository: Provider<SuspendFetcher> =
      DoubleCheck.provider(SwitchingProvider(component, 33))

  @JvmField
  val endpointLabels: Provider<ApiConfig> = DoubleCheck.provider(SwitchingProvider(component, 34))

  @JvmField
  val documentUploadRepository: Provider<RemoteService> = DoubleCheck.provider(SwitchingProvider(component, 35))

  @JvmField
  val appointmentRepository: Provider<CarteTiersPayantRepository> = DoubleCheck.provider(SwitchingProvider(component, 36))

  @JvmField
  val appointmentCache: Provider<CarteGarantieRepository> = DoubleCheck.provider(SwitchingProvider(component, 37))

  @JvmField
  val claimRepository: Provider<RemboursementSender> = DoubleCheck.provider(SwitchingProvider(component, 38))

  @JvmField
  val remoteDataSource: Provider<RemoteDataSource> = DoubleCheck.provider(SwitchingProvider(component, 39))

  @JvmField
  val complaintRepository: Provider<CguRepository> = DoubleCheck.provider(SwitchingProvider(component, 40))

  @JvmField
  val contactRepository: Provider<InformationsAssuresRepository> = DoubleCheck.provider(SwitchingProvider(component, 42))

  @JvmField
  val paymentRepository: Provider<DemarcheRepository> = DoubleCheck.provider(SwitchingProvider(component, 43))

  @JvmField
  val pjApiRepository: Provider<ServiceFactory<AttachmentApi>> = DoubleCheck.provider(SwitchingProvider(component, 45))

  @JvmField
  val notificationRepository: Provider<AttachmentRepository> = DoubleCheck.provider(SwitchingProvider(component, 44))

  /**
   * A single DemandSession that starts as DemandSession(null). gamificationRepository wraps it,
   * and ids 48, 59 and 60 reach it only through that wrapper, so they all see one session.
   */
  @JvmField
  val userSession: Provider<DemandSession> = DoubleCheck.provider(SwitchingProvider(component, 47))

  @JvmField
  val gamificationRepository: Provider<DevisRepository> = DoubleCheck.provider(SwitchingProvider(component, 46))

  @JvmField
  val attachmentRepository: Provider<PhoneNumberSender> = DoubleCheck.provider(SwitchingProvider(component, 74))

  @JvmField
  val mainApiServiceRepository: Provider<ServiceFactory<DemandeApi>> = DoubleCheck.provider(SwitchingProvider(component, 49))

  @JvmField
  val mandateRepository: Provider<IaRepository> = DoubleCheck.provider(SwitchingProvider(component, 48))

  /**
   * A single ArborescenceRemboursementSession that starts with null. ratingCache (id 50) wraps it,
   * and ratingDataSource (id 52) receives that wrapper.
   */
  @JvmField
  val ratingRepository: Provider<ArborescenceRemboursementSession> = DoubleCheck.provider(SwitchingProvider(component, 51))

  @JvmField
  val ratingCache: Provider<SessionStore> = DoubleCheck.provider(SwitchingProvider(component, 50))

  @JvmField
  val ratingDataSource: Provider<TokenExchanger> = DoubleCheck.provider(SwitchingProvider(component, 52))

  @JvmField
  val ratingLocalSource: Provider<TokenFetcher> = DoubleCheck.provider(SwitchingProvider(component, 53))

  @JvmField
  val webViewHandler: Provider<WebViewHandler> = DoubleCheck.provider(SwitchingProvider(component, 54))

  @JvmField
  val fileLoader: Provider<ScanService> = DoubleCheck.provider(SwitchingProvider(component, 55))

  @JvmField
  val bankDetailsRepository: Provider<AppointmentRepository> = DoubleCheck.provider(SwitchingProvider(component, 56))

  @JvmField
  val labelTransformerHolder: Provider<LabelTransformer> = DoubleCheck.provider(SwitchingProvider(component, 58))

  @JvmField
  val synthesisLabelHolder: Provider<SyntheseDetailsBuilder> = DoubleCheck.provider(SwitchingProvider(component, 57))

  @JvmField
  val quoteRepository: Provider<DemandeProcessor> = DoubleCheck.provider(SwitchingProvider(component, 59))

  @JvmField
  val quoteCache: Provider<ResultProvider> = DoubleCheck.provider(SwitchingProvider(component, 60))

  @JvmField
  val bankAccountRepository: Provider<DevisDetailsRepository> = DoubleCheck.provider(SwitchingProvider(component, 61))

  @JvmField
  val otpRepository: Provider<BodyReader> =
      DoubleCheck.provider(SwitchingProvider(component, 62))

  @JvmField
  val secureStorageFactory: Provider<SecureStorageFactory> = DoubleCheck.provider(SwitchingProvider(component, 64))

  @JvmField
  val cookieRepository: Provider<NotificationRepository> = DoubleCheck.provider(SwitchingProvider(component, 63))

  @JvmField
  val tokenRefreshRepository: Provider<GlobalNotificationRepository> = DoubleCheck.provider(SwitchingProvider(component, 65))

  @JvmField
  val sessionRefreshRepository: Provider<AttachmentPddRepository> = DoubleCheck.provider(SwitchingProvider(component, 66))

  @JvmField
  val logoutRepository: Provider<NotificationTokenRepository> = DoubleCheck.provider(SwitchingProvider(component, 67))

  @JvmField
  val rightsRepository: Provider<SituationConfirmationRepository> = DoubleCheck.provider(SwitchingProvider(component, 68))

  @JvmField
  val contractListRepository: Provider<RemboursementDetailsRepository> = DoubleCheck.provider(SwitchingProvider(component, 69))

  @JvmField
  val insuranceRepository: Provider<CompleterDemandeRepository> = DoubleCheck.provider(SwitchingProvider(component, 70))

  @JvmField
  val resourceProvider: Provider<FileSaver> = DoubleCheck.provider(SwitchingProvider(component, 71))

  @JvmField
  val geolocationRepository: Provider<SettingsRemoteSource> = DoubleCheck.provider(SwitchingProvider(component, 72))

  @JvmField
  val formRepository: Provider<SynthesisApi> = DoubleCheck.provider(SwitchingProvider(component, 73))

  override fun emptyFeatureFlags(): Set<Boolean> = emptySet()

  /**
   * The order of these reads matters only for cost. The first read builds profileRepository and
   * the network stack, and the Dynatrace and consent wrappers then reuse the cached
   * profileRepository and analyticsWrapper instead of building new ones.
   */
  override fun injectApplication(application: AppApplication) {
    application.analyticsWrapper = analyticsWrapper.get()
    application.dynatraceWrapper = configurationRepository.get()
    application.applicationConfiguration = applicationConfiguration.get()
    application.firebaseRemoteConfigWrapper = firebaseRemoteConfigWrapper.get()
    application.consentManagementPlatformWrapper = analyticsTracker.get()
  }

  /**
   * Each call constructs a new SingletonHolder over this component; any caching of the holder
   * itself is left to the caller.
   */
  override fun serviceComponentBuilder(): SingletonHolder = SingletonHolder(component)

  /**
   * Each call returns a fresh PddBeneficiaireState built on this component, so objects it takes
   * from here are the shared singletons.
   */
  override fun activityComponentBuilder(): PddBeneficiaireState = PddBeneficiaireState(component)

  /**
   * One class serves every field. The id picks which object get() constructs, and each cast to T
   * holds only if the id matches the declared type of the field wrapping it; a mismatch surfaces
   * as a ClassCastException where the value is used, not here.
   */
  class SwitchingProvider<T>(
    val component: AppComponent,
    val id: Int,
  ) : Provider<T> {
    // Constructs a new object on every call. Only the DoubleCheck wrapper in each field turns this
    // into one instance, so calling a SwitchingProvider directly would bypass that caching.
    override fun get(): T {
      // Ids follow construction needs rather than field order, for example analyticsWrapper is 0
      // and formRepository is 73. An id with no branch throws AssertionError carrying the id when
      // its field is first read. Dependencies are always fetched through component fields so that
      // each is the cached instance.
      return when (id) {
        0 -> {
          AnalyticsWrapper(
              component.profileRepository.get(),
          ) as T
        }
        // ProfilMapper is created fresh for this repository, while the ClientApi service, the
        // plain preferences and the cache are the shared instances.
        1 -> {
          ProfilRepositoryImpl(
              component.mainApiRepository.get(),
              ProfilMapper(),
              component.secretPreferences.get(),
              component.profileMapper.get(),
          ) as T
        }
        // The path is appended to the configured baseUrl by plain string concatenation, so baseUrl
        // must already end with a slash; otherwise the last segment of baseUrl and "ppa" run
        // together. Because the appended text ends in a slash, Retrofit's rule that a base URL end
        // in "/" is kept. The Retrofit proxy is created here as well, along with MockApiService
        // and the store from id 16.
        2 -> {
          ServiceFactory<ClientApi>(
              Retrofit.Builder()
                  .client(component.okHttpClient.get())
                  .baseUrl(component.applicationConfiguration.get().baseUrl + "ppa/application/mobile/")
                  .addConverterFactory(
                      GsonConverterFactory.create(
                          component.gson.get().newBuilder()
                              .registerTypeAdapter(JsonOption::class.java,
                                  JsonOptionDeserializer()).create(),
                      ),
                  )
                  .build()
                  .create(ClientApi::class.java),
              MockApiService(),
              component.userIdentifierRepository.get(),
          ) as T
        }
        3 -> {
          Gson() as T
        }
        4 -> {
          // Application interceptors run in the order they are added: the device check is
          // outermost, then the authentication check, then the header interceptor. Starting from
          // plainOkHttpClient keeps its one-minute timeouts.
          component.plainOkHttpClient.get().newBuilder().apply {
            addInterceptor(
                DeviceCheckInterceptor(component.deviceInfoProvider.get()),
            )
            addInterceptor(
                AuthenticationCheckInterceptor(component.tokenProvider.get()),
            )
            addInterceptor(
                AuthHeadersInterceptor(
                    component.tokenStorage.get(),
                    component.sessionStorage.get(),
                    component.clientId.get(),
                    component.clientSecret.get(),
                ),
            )
            // Certificate pinning is only enabled when pins are configured
            val pins =
                component.applicationConfiguration.get().bffCertificatePinnerConf
            // With an empty pin list, no pinner is set and the client keeps the default
            // CertificatePinner inherited from the plain client.
            if (pins.pins.isNotEmpty()) {
              val bldr = CertificatePinner.Builder()
              pins.pins.forEach {
                // Every pin is bound to the single baseHost pattern; with two pins, a connection
                // to that host passes if its chain matches either one. OkHttp rejects a pin string
                // not in its hash/base64 form when add is called, so a malformed pin fails when
                // this client is first built. Requests to any other host are not checked against
                // these pins.
                bldr.add(pins.baseHost, it)
              }
              certificatePinner(bldr.build())
            }
            // Added last, so it is the innermost application interceptor: it sees each response
            // before the other three see it on the way back.
            addInterceptor(
                component.errorResponseInterceptor.get(),
            )
          }.build() as T
        }
        5 -> {
          // Starts from OkHttp defaults. callTimeout bounds the whole call, redirects and retries
          // included, to one minute; connect and read get one minute each, and the write timeout
          // stays at OkHttp's default.
          OkHttpClient().newBuilder().apply {
            callTimeout(
                1L,
                TimeUnit.MINUTES,
            )
            connectTimeout(
                1L,
                TimeUnit.MINUTES,
            )
            readTimeout(
                1L,
                TimeUnit.MINUTES,
            )
          }.build() as T
        }
        6 -> {
          // Returns the holder's current object itself; DoubleCheck then pins that first value for
          // every later get().
          AppConfigHolder.configuration as T
        }
        7 -> {
          TokenPreferences(
              component.encryptedPreferences.get(),
          ) as T
        }
        // Keys are encrypted with deterministic AES256_SIV so the same key name always maps to the
        // same stored entry and can be looked up again, while values use AES256_GCM.
        // MasterKeys.getOrCreate creates the key on the first run and reuses it afterwards.
        8 -> {
          // Preferences encrypted with a master key kept in the Android Keystore
          EncryptedSharedPreferences.create(
              "secret_shared_prefs",
              MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
              component.contextModule.context,
              EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
              EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
          ) as T
        }
        9 -> {
          DeviceInfoProvider(
              component.contextModule.context,
          ) as T
        }
        // Read from AppConfigHolder directly rather than through applicationConfiguration;
        // DoubleCheck still caches the first value read.
        10 -> {
          AppConfigHolder.configuration.bffApiKey as T
        }
        11 -> {
          // Read directly from AppConfigHolder and cached like id 10. This value becomes
          // clientSecret, AuthHeadersInterceptor's fourth argument.
          AppConfigHolder.configuration.ciamClientId as T
        }
        12 -> {
          ConnectivityNetworkProvider(
              component.contextModule.context,
          ) as T
        }
        13 -> {
          // Combines the encrypted TokenPreferences, the biometric store over plain preferences
          // and the MockStatusStore; all three are the cached instances.
          AuthSessionManager(
              component.tokenStorage.get(),
              component.userDataStore.get(),
              component.userIdentifierRepository.get(),
          ) as T
        }
        14 -> {
          BiometricPreferenceStore(
              component.secretPreferences.get(),
          ) as T
        }
        // packageName + "_preferences" is the same file name PreferenceManager uses for default
        // preferences, so both read and write the same plain, unencrypted store. It is shared by
        // the biometric and onboarding stores, the profile and universe repositories,
        // global notifications and logout.
        15 -> {
          // MODE_PRIVATE keeps the file readable only by this app; the context's
          // getSharedPreferences returns one cached object per file name within the process.
          component.contextModule.context.getSharedPreferences(
              component.contextModule.context.packageName + "_preferences",
              Context.MODE_PRIVATE,
          ) as T
        }
        16 -> {
          // Backed by the encrypted store. The same instance is passed to all four ServiceFactory
          // constructors (ids 2, 25, 45, 49).
          MockStatusStore(
              component.encryptedPreferences.get(),
          ) as T
        }
        17 -> {
          // A single shared instance, added to the authenticated client by id 4.
          ErrorResponseInterceptor() as T
        }
        18 -> {
          CacheManagerImpl() as T
        }
        19 -> {
          // Receives the cached configuration and the same profileRepository that AnalyticsWrapper
          // holds.
          DynatraceWrapper(
              component.applicationConfiguration.get(),
              component.profileRepository.get(),
          ) as T
        }
        20 -> {
          FirebaseRemoteConfigWrapper() as T
        }
        21 -> {
          // Needs analyticsWrapper, so building it first builds id 0 and its chain if that has not
          // happened yet.
          TrackingConsent(
              component.contextModule.context,
              component.analyticsWrapper.get(),
          ) as T
        }
        22 -> {
          DemandeFlowState() as T
        }
        23 -> {
          // Dispatchers.IO is already a process-wide object; caching it here only gives consumers
          // one provider to read it from.
          Dispatchers.IO as T
        }
        24 -> {
          // Combines the geocoding service from id 25 with the IO dispatcher.
          GeocodingRepositoryImpl(
              component.geocodingApi.get(),
              component.ioScheduler.get(),
          ) as T
        }
        25 -> {
          // Same pattern as id 2, with the geocoding path appended to baseUrl, so baseUrl again
          // needs a trailing slash. The Gson copy here registers no JsonOption adapter, unlike ids
          // 2, 45 and 49.
          ServiceFactory<GeocodingApi>(
              Retrofit.Builder()
                  .client(component.okHttpClient.get())
                  .baseUrl(component.applicationConfiguration.get().baseUrl + "mis/transverse/geocodage/v1/")
                  .addConverterFactory(
                      GsonConverterFactory.create(
                          component.gson.get().newBuilder().create(),
                      ),
                  )
                  .build()
                  .create(GeocodingApi::class.java),
              FakeGeocodingApi(),
              component.userIdentifierRepository.get(),
          ) as T
        }
        26 -> {
          // Gets the context, the IO dispatcher and the shared cache, but no network service.
          LocationRepositoryImpl(
              component.contextModule.context,
              component.ioScheduler.get(),
              component.profileMapper.get(),
          ) as T
        }
        27 -> {
          // VersionUtils is a Kotlin object, so this returns that single object and caching it
          // changes nothing.
          VersionUtils as T
        }
        28 -> {
          // Its only dependency is the cached FirebaseRemoteConfigWrapper from id 20.
          ApplicationConfigurationRepositoryImpl(
              component.firebaseRemoteConfigWrapper.get(),
          ) as T
        }
        29 -> {
          // Ids 29, 31, 35, 39 and 56 all receive the same three shared dependencies: cache,
          // ClientApi service and IO dispatcher.
          BeneficiaireRepositoryImpl(
              component.profileMapper.get(),
              component.mainApiRepository.get(),
              component.ioScheduler.get(),
          ) as T
        }
        30 -> {
          // Besides the service, cache and dispatcher, this one reads the plain preferences from
          // id 15.
          UniverseRepositoryImpl(
              component.mainApiRepository.get(),
              component.secretPreferences.get(),
              component.profileMapper.get(),
              component.ioScheduler.get(),
          ) as T
        }
        31 -> {
          BeneficiairesRepositoryImpl(
              component.profileMapper.get(),
              component.mainApiRepository.get(),
              component.ioScheduler.get(),
          ) as T
        }
        32 -> {
          // Backed by the plain, unencrypted store, like BiometricPreferenceStore (id 14).
          OnboardingPreferences(
              component.secretPreferences.get(),
          ) as T
        }
        33 -> {
          // Shares the TokenPreferences instance with AuthHeadersInterceptor and
          // AuthSessionManager.
          AuthFetcher(
              component.mainApiRepository.get(),
              component.tokenStorage.get(),
          ) as T
        }
        34 -> {
          // Takes only adpBaseUrl from the cached configuration, read once when this is first
          // built.
          ApiConfig(
              component.applicationConfiguration.get().adpBaseUrl,
          ) as T
        }
        35 -> {
          ConfigurationRepositoryImpl(
              component.profileMapper.get(),
              component.mainApiRepository.get(),
              component.ioScheduler.get(),
          ) as T
        }
        36 -> {
          // Takes contractRepository (BeneficiaireRepositoryImpl, id 29) and a CarteTpStore built
          // right here. Ids 36, 37 and 61 each construct their own CarteTpStore, so these are
          // separate objects over the same context.
          CarteTiersPayantRepositoryImpl(
              component.mainApiRepository.get(),
              component.contractRepository.get(),
              CarteTpStore(
                  component.contextModule.context,
              ),
          ) as T
        }
        37 -> {
          // Same ingredients as id 36 minus contractRepository and plus the shared cache; the
          // arguments come in a different order.
          CarteGarantieRepositoryImpl(
              component.profileMapper.get(),
              CarteTpStore(
                  component.contextModule.context,
              ),
              component.mainApiRepository.get(),
          ) as T
        }
        38 -> {
          RemboursementSenderImpl(
              component.mainApiRepository.get(),
          ) as T
        }
        39 -> {
          ArbreSimulationRepositoryImpl(
              component.profileMapper.get(),
              component.mainApiRepository.get(),
              component.ioScheduler.get(),
          ) as T
        }
        40 -> {
          CguRepositoryImpl(
              component.mainApiRepository.get(),
          ) as T
        }
        42 -> {
          // InformationsAssuresMapper is created fresh; the service and cache are shared.
          InformationsAssuresRepositoryImpl(
              component.mainApiRepository.get(),
              component.profileMapper.get(),
              InformationsAssuresMapper(),
          ) as T
        }
        43 -> {
          // NotificationMapper2 is created fresh for this repository; the other three arguments
          // are the shared service, cache and IO dispatcher.
          SuiviRemboursementRepositoryImpl(
              component.mainApiRepository.get(),
              NotificationMapper2(),
              component.profileMapper.get(),
              component.ioScheduler.get(),
          ) as T
        }
        44 -> {
          // Uses the attachment service from id 45 rather than ClientApi, plus the context.
          AttachmentRepositoryImpl(
              component.pjApiRepository.get(),
              component.contextModule.context,
          ) as T
        }
        45 -> {
          // Unlike ids 2 and 25, nothing is appended: attachmentBaseUrl is used as given, so it
          // must itself end in "/" or Retrofit's build() throws IllegalArgumentException when this
          // is first built.
          ServiceFactory<AttachmentApi>(
              Retrofit.Builder()
                  .client(component.okHttpClient.get())
                  .baseUrl(component.applicationConfiguration.get().attachmentBaseUrl)
                  .addConverterFactory(
                      GsonConverterFactory.create(
                          component.gson.get().newBuilder()
                              .registerTypeAdapter(JsonOption::class.java,
                                  JsonOptionDeserializer()).create(),
                      ),
                  )
                  .build()
                  .create(AttachmentApi::class.java),
              AttachmentServiceStub(),
              component.userIdentifierRepository.get(),
          ) as T
        }
        46 -> {
          // Wraps the single DemandSession from id 47; ids 48, 59 and 60 receive this wrapper, not
          // the session.
          SessionRepository(
              component.userSession.get(),
          ) as T
        }
        47 -> {
          // Built once with a null argument; through DoubleCheck this one object serves the whole
          // component.
          DemandSession(null) as T
        }
        48 -> {
          // Combines the DemandeApi service, the shared session wrapper, the universe and
          // beneficiaire repositories, and a new PieceJointeMapperImpl.
          IARepositoryImpl(
              component.mainApiServiceRepository.get(),
              component.gamificationRepository.get(),
              component.sessionRepository.get(),
              component.contractRepository.get(),
              PieceJointeMapperImpl(),
          ) as T
        }
        49 -> {
          // Like id 45, demandeBaseUrl is used as given and must end in "/". Ids 48, 59, 68 and 70
          // take this service.
          ServiceFactory<DemandeApi>(
              Retrofit.Builder()
                  .client(component.okHttpClient.get())
                  .baseUrl(component.applicationConfiguration.get().demandeBaseUrl)
                  .addConverterFactory(
                      GsonConverterFactory.create(
                          component.gson.get().newBuilder()
                              .registerTypeAdapter(JsonOption::class.java,
                                  JsonOptionDeserializer()).create(),
                      ),
                  )
                  .build()
                  .create(DemandeApi::class.java),
              FakeDemandeApi(),
              component.userIdentifierRepository.get(),
          ) as T
        }
        50 -> {
          // Wraps the single ArborescenceRemboursementSession from id 51.
          ArborescenceRemboursementSessionRepositoryImpl(
              component.ratingRepository.get(),
          ) as T
        }
        51 -> {
          ArborescenceRemboursementSession(null) as T
        }
        52 -> {
          // Receives the session wrapper from id 50, so it sees the same session object as any
          // other holder of ratingCache.
          ArborescenceRemboursementRepositoryImpl(
              component.mainApiRepository.get(),
              component.ratingCache.get(),
          ) as T
        }
        53 -> {
          ArborescenceDevisRepositoryImpl(
              component.mainApiRepository.get(),
          ) as T
        }
        54 -> {
          WebViewHandler() as T
        }
        55 -> {
          ScanService(
              component.contextModule.context,
          ) as T
        }
        56 -> {
          AppointmentRepositoryImpl(
              component.profileMapper.get(),
              component.mainApiRepository.get(),
              component.ioScheduler.get(),
          ) as T
        }
        57 -> {
          // Reads labelTransformerHolder, so its first get() builds LabelTransformer (id 58)
          // before this.
          SyntheseDetailsBuilder(
              component.labelTransformerHolder.get(),
          ) as T
        }
        58 -> {
          // Built from the Resources of contextModule's context at construction time.
          LabelTransformer(
              component.contextModule.context.getResources(),
          ) as T
        }
        59 -> {
          // DemandeTypeMapper wraps a PieceJointeMapperImpl created here, separate from the one id
          // 48 creates.
          SendDemandeRepositoryImpl(
              component.mainApiServiceRepository.get(),
              DemandeTypeMapper(
                  PieceJointeMapperImpl(),
              ),
              component.gamificationRepository.get(),
          ) as T
        }
        60 -> {
          // Combines the shared session wrapper with the DeviceInfoProvider from id 9.
          DemandeSessionAssembler(
              component.gamificationRepository.get(),
              component.sessionStorage.get(),
          ) as T
        }
        61 -> {
          // Constructs a third, independent CarteTpStore, like ids 36 and 37.
          DevisDetailsRepositoryImpl(
              component.profileMapper.get(),
              CarteTpStore(
                  component.contextModule.context,
              ),
              component.mainApiRepository.get(),
          ) as T
        }
        62 -> {
          WalletRepositoryImpl(
              component.mainApiRepository.get(),
          ) as T
        }
        63 -> {
          // Depends only on SecureStorageFactory, so building it first builds id 64.
          NotificationRepositoryImpl(
              component.secureStorageFactory.get(),
          ) as T
        }
        64 -> {
          SecureStorageFactory(
              component.contextModule.context,
          ) as T
        }
        65 -> {
          // Receives the base Gson without the JsonOption adapter, along with the plain
          // preferences.
          GlobalNotificationRepositoryImpl(
              component.ioScheduler.get(),
              component.mainApiRepository.get(),
              component.secretPreferences.get(),
              component.gson.get(),
          ) as T
        }
        66 -> {
          AttachmentPddRepositoryImpl(
              component.profileMapper.get(),
              component.mainApiRepository.get(),
              component.ioScheduler.get(),
          ) as T
        }
        67 -> {
          // Combines the plain preferences, the ClientApi service and the DeviceInfoProvider.
          LogoutRepositoryImpl(
              component.secretPreferences.get(),
              component.mainApiRepository.get(),
              component.sessionStorage.get(),
          ) as T
        }
        68 -> {
          // The only branch here that takes both the DemandeApi service and the ClientApi service.
          SituationValidationRepositoryImpl(
              component.ioScheduler.get(),
              component.mainApiServiceRepository.get(),
              component.mainApiRepository.get(),
          ) as T
        }
        69 -> {
          RemboursementDetailsRepositoryImpl(
              component.mainApiRepository.get(),
              component.profileMapper.get(),
          ) as T
        }
        70 -> {
          CompleterDemandeRepositoryImpl(
              component.mainApiServiceRepository.get(),
              component.ioScheduler.get(),
          ) as T
        }
        71 -> {
          // Receives both the context and that context's Resources, read at construction.
          FileSaver(
              component.contextModule.context,
              component.contextModule.context.getResources(),
          ) as T
        }
        72 -> {
          SimulationRepositoryImpl(
              component.mainApiRepository.get(),
              component.ioScheduler.get(),
          ) as T
        }
        73 -> {
          // SynthesisMapperImpl is created fresh; the service and cache are shared.
          SynthesisRepositoryImpl(
              component.mainApiRepository.get(),
              SynthesisMapperImpl(),
              component.profileMapper.get(),
          ) as T
        }
        74 -> {
          // Built only when attachmentRepository, the field declared with id 74, is first read.
          PhoneNumberSenderImpl(
              component.mainApiRepository.get(),
          ) as T
        }
        else -> throw AssertionError(id)
      }
    }
  }
}
