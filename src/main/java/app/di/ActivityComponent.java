/*
 * Serves as the activity-level component for dependency injection. Each inject overload forwards
 * to the abstract injectX method for its activity type, and the view model entry points forward to
 * abstract getters for the default factory data, the key set and the view model component builder.
 * getViewModelKeys turns the key-set names into classes. fragmentComponentBuilder returns a
 * builder whose build creates a FragmentInjector from this component's singleton component and
 * this component itself, so every fragment component of the activity shares the same two parents.
 */
package app.di;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.documentscan.DocumentScanComponent;
import app.viewmodel.hilt.HiltViewModelFactories;
import base.BaseActivity;
import com.fendedex.espaceclient.app.consents.ConsentsActivity;
import com.fendedex.espaceclient.app.documentscan.ScanActivity;
import com.fendedex.espaceclient.app.psv.appointment.AppointmentActivity;
import com.fendedex.espaceclient.app.psv.appointment.AppointmentActivityInjector;
import com.fendedex.espaceclient.app.psv.appointment.result.ValvaTixActivity;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Activity component of the generated graph: the injector each activity's base casts its component
 * to, the builder Hilt's FragmentComponentManager asks for a fragment's component, and the view
 * model entry points of the activity's view model factory.
 */
public abstract class ActivityComponent implements dagger.hilt.android.components.ActivityComponent, GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        HiltViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        common.BaseActivity.Injector, common.BaseSplashActivity.Injector, callbacks.CguBaseActivity.Injector,
        home.HomeBaseActivity.Injector, base.toolbar.BaseScopeActivity.Injector, base.toolbar.BaseScopeWebActivity.Injector,
        base.toolbar.BaseWelcomeActivity.Injector,
        com.fendedex.espaceclient.app.login.noteligible.LoginNotEligibleActivity.Injector,
        AppointmentActivityInjector, DocumentScanComponent {

    /**
     * Default view model factory data; entryPoint returns it unchanged.
     */
    public abstract HiltViewModelFactories.EntryPointData getDefaultViewModelFactory();

    /**
     * Names of the view models in the key set, which getViewModelKeys turns into classes.
     */
    public abstract Set<String> getViewModelKeySet();

    /** The view models Hilt's own factory (hiltViewModel() of the composables) creates, as classes. */
    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // A new HashMap on each call, so a caller changing it does not affect later calls.
        Map<Class<?>, Boolean> keys = new HashMap<>();
        for (String name : getViewModelKeySet()) {
            // Each name is loaded into a class and mapped to true; two names that load to the same
            // class leave a single entry, and an empty key set gives an empty map.
            keys.put(ViewModelFactoryBase.load(name), true);
        }
        return keys;
    }

    public abstract void injectAppointmentActivity(AppointmentActivity activity);

    public abstract void injectValvaTixActivity(ValvaTixActivity activity);

    public abstract void injectScanActivity(ScanActivity activity);

    public abstract void injectConsentsActivity(ConsentsActivity activity);

    public abstract void injectBaseActivity(BaseActivity activity);

    public abstract ViewComponentImpl getViewComponentBuilder();

    public abstract void onActivityStart();

    public abstract void onActivityStop();

    public abstract ProviderFactory getViewModelComponentBuilder();

    @Override
    public final void inject(AppointmentActivity activity) {
        // The override only forwards; the activity is passed through as given.
        injectAppointmentActivity(activity);
    }

    @Override
    public final void inject(ScanActivity activity) {
        // Forwards the scan activity to its own abstract injector, separate from the appointment
        // one.
        injectScanActivity(activity);
    }

    @Override
    public final HiltViewModelFactories.EntryPointData entryPoint() {
        // The view model factory reads its default data through this entry point.
        return getDefaultViewModelFactory();
    }

    public final ProviderFactory getFactoryDependencies() {
        // Returns the same object as getViewModelComponentBuilder, under the name the view model
        // factory side asks for.
        return getViewModelComponentBuilder();
    }

    @Override
    public final dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        // The builder needs this component to be an ActivityComponentImpl, since it reads
        // singletonC from it; for any other subclass the cast throws a ClassCastException as soon
        // as fragmentComponentBuilder is called.
        ActivityComponentImpl activityComponent = (ActivityComponentImpl) this;
        return new dagger.hilt.android.internal.builders.FragmentComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(Fragment fragment) {
                // The fragment is not kept; returning this lets the calls be chained before build.
                return this;
            }

            @Override
            public FragmentComponent build() {
                // Each build creates a new FragmentInjector, so two builds give two distinct
                // fragment components with the same parents.
                return new FragmentInjector(activityComponent.singletonC, activityComponent);
            }
        };
    }
}
