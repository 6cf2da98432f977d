/*
 * Declares the injector that fills a ProfessionalMapFragment's dependencies.
 */
package app.professional.map;

public interface HiltFragmentComponent {
    void inject(ProfessionalMapFragment professionalMapFragment);
}
