/*
 * Injection hook: the fragment's generated component is cast to this type and handed the fragment
 * so its dependencies can be filled.
 */
package app.professional;

public interface FragmentInjectorCallback {
    void onInject(ProfessionalDetailFragment professionalDetailFragment);
}
