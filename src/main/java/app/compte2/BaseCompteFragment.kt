package app.compte2

import base.BaseFragment

/**
 * The generated-style base of HomeCompteFragment. That screen takes no injected field, so the base
 * is the plain app fragment, with the content and retry steps the screen overrides.
 */
abstract class BaseCompteFragment : BaseFragment() {
    open fun showContent() {}

    open fun retry() {}
}
