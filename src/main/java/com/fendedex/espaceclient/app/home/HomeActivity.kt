/*
 * Hosts the home screen: a navigation host fragment driven by a custom bottom bar. Item taps are
 * reported to analytics through onItemSelected. The intercept method takes over the account tab,
 * either showing a beneficiary chooser sheet or navigating directly. Destination listeners keep
 * the bar in step with navigation. analyticsWrapper must be set before any tab tap, and
 * navController only resolves after setContentView in onCreate.
 */
package com.fendedex.espaceclient.app.home

import app.analytics.wrapper.AnalyticsWrapper
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import bottomsheet.CompteBottomSheet
import com.fendedex.bottomNavigationBar.FendeDexBottomNavigationBar
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.home.HomeViewModel
import com.fendedex.espaceclient.app.psv.appointment.AppointmentActivity
import com.fendedex.espaceclient.databinding.HomeActivityBinding
import home.BottomBarVisibilityListener
import home.HomeBaseActivity
import home.HomeNavigator
import home.observeViewModel
import kotlinx.coroutines.launch
import app.ui.BottomInsetListener
import app.ui.NavDestinationListener
import app.ui.NavItemSelectedListener
import app.ui.StatusBarUtils.enableEdgeToEdge
import java.lang.ref.WeakReference

class HomeActivity : HomeBaseActivity(), FendeDexBottomNavigationBar.OnItemSelectedListener,
    FendeDexBottomNavigationBar.OnItemSelectedInterceptor, HomeNavigator {

    val viewModel: HomeViewModel by viewModels()
    /**
     * Must be assigned before trackNavigation or intercept run, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticsWrapper: AnalyticsWrapper

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires; the callback opens AppointmentActivity whatever the permission
     * results.
     */
    val permissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        startActivity(
            AppointmentActivity.IntentFactory.newIntent(
                this
            )
        )
    }

    /**
     * Nullable so onDestroy can drop the view hierarchy reference; onCreate works with a local
     * non-null copy.
     */
    private var binding: HomeActivityBinding? = null

    /**
     * Lazy because the host fragment exists only after setContentView; the cast throws if
     * homeNavigationHost is missing or not a NavHostFragment.
     */
    val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.homeNavigationHost) as NavHostFragment).navController
    }

    private fun trackNavigation(event: AnalyticsWrapper.InteractionEvent) {
        // The screen tag comes from the NavigationTarget whose label equals the current route;
        // with no match or no destination the event's own tag is used.
        analyticsWrapper.trackEvent(
            event = event,
            targetScreenTag = AnalyticsWrapper.NavigationTarget.values().find {
                it.label == navController.currentDestination?.route.toString()
            }?.screenTag
        )
    }

    override fun navigateTo(destinationId: Int) {
        navController.navigate(destinationId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge(this)

        val binding = HomeActivityBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, BottomInsetListener(binding.root))

        with(binding.homeNavigationView) {
            setOnItemSelectedListener(this@HomeActivity)
            setOnItemSelectedInterceptor(this@HomeActivity)

            setOnItemSelectedListener(NavItemSelectedListener(navController))

            // The weak reference keeps this listener, which the NavController holds on to, from
            // holding the bottom bar view strongly.
            navController.addOnDestinationChangedListener(
                NavDestinationListener(
                    WeakReference(binding.homeNavigationView),
                    navController,
                    this
                )
            )
            navController.addOnDestinationChangedListener(
                BottomBarVisibilityListener(
                    binding,
                    this@HomeActivity
                )
            )
        }

        // Runs on every onCreate, so the session-expired flag is reset whenever the home screen is
        // created.
        viewModel.userEncryptedTokenRepository.clearSessionExpired()

        // lifecycleScope cancels this observation when the activity is destroyed.
        lifecycleScope.launch { observeViewModel(this@HomeActivity) }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onItemSelected(item: MenuItem) {
        // Only the five tab ids map to events, and any other id returns before tracking; for
        // example tapping suiviFragment records ON_CLIC_NAV_HOME_SUIVRE.
        val navigationTarget = when (item.itemId) {
            R.id.homeFragment -> AnalyticsWrapper.InteractionEvent.ON_CLIC_NAV_HOME_HOME
            R.id.suiviFragment -> AnalyticsWrapper.InteractionEvent.ON_CLIC_NAV_HOME_SUIVRE
            R.id.envoiFragment -> AnalyticsWrapper.InteractionEvent.ON_CLIC_NAV_HOME_ENVOYER
            R.id.toolsFragment -> AnalyticsWrapper.InteractionEvent.ON_CLIC_NAV_HOME_SIMULER
            R.id.compteFragment -> AnalyticsWrapper.InteractionEvent.ON_CLIC_NAV_HOME_COMPTE
            else -> return
        }

        trackNavigation(navigationTarget)
    }

    /**
     * Returns false only for the account tab, and does so at once, before the launched coroutine
     * finishes; every other item gets true. The coroutine loads beneficiaries: with two or more it
     * shows the chooser sheet, and with zero or one it logs the account event and navigates to
     * compteFragment itself.
     */
    override fun intercept(item: MenuItem): Boolean {
        if (item.itemId == R.id.compteFragment) {
            lifecycleScope.launch {
                val beneficiaires = viewModel.getBeneficiaires()

                if (beneficiaires.size > 1) {
                    // The tag lookup stops a second sheet from stacking when the tab is tapped
                    // again while one is showing.
                    val bottomSheetFragment = supportFragmentManager.findFragmentByTag("bottom_sheet_tag")
                    if (bottomSheetFragment == null) {
                        val bottomSheetDialogFragment = CompteBottomSheet().apply {
                            this.beneficiaires = beneficiaires
                        }
                        bottomSheetDialogFragment.show(
                            supportFragmentManager,
                            "bottom_sheet_tag"
                        )
                    }
                } else {
                    analyticsWrapper.trackEvent(event = AnalyticsWrapper.InteractionEvent.ON_CLIC_NAV_HOME_COMPTE)
                    navigateTo(R.id.compteFragment)
                }
            }
        }
        return item.itemId != R.id.compteFragment
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
