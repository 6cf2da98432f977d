/*
 * Fills a messaging service's two repository fields from the logoutRepository and
 * profileRepository providers of the application-wide component supplied at construction.
 */
package app.di;

import com.fendedex.espaceclient.app.service.AppFirebaseMessagingService;

public final class FirebaseServiceInjector extends ServiceComponentBuilder {
  public final AppComponent appComponent;

  public FirebaseServiceInjector(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public void injectService(AppFirebaseMessagingService injectedService) {
    injectedService.notificationTokenRepository = appComponent.logoutRepository.get();
    injectedService.settingsRepository = appComponent.profileRepository.get();
  }
}
