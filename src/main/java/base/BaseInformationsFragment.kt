package base

/**
 * The generated-style base of CompteInformationsFragment. That screen takes no injected field, so
 * the base is the plain app fragment.
 */
abstract class BaseInformationsFragment : BaseFragment()
