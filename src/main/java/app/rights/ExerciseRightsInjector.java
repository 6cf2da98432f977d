/*
 * Lets the generated component inject dependencies into the exercise-rights fragment;
 * ExerciseRightsFragmentBase calls it on attach.
 */
package app.rights;

import com.fendedex.espaceclient.app.home.compte.legalnotice.rights.HomeCompteExerciseRightsFragment;

public interface ExerciseRightsInjector {
    void injectFragment(HomeCompteExerciseRightsFragment homeCompteExerciseRightsFragment);
}
