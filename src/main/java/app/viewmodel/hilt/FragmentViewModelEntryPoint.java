/*
 * Fragment-level form of ViewModelEntryPoint that adds no methods of its own.
 */
package app.viewmodel.hilt;

public interface FragmentViewModelEntryPoint extends CompositeViewModelFactory.ViewModelEntryPoint {
}
