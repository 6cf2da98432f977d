package ui

/**
 * The generated-style base of ContractFragment. That screen takes no injected field, so the base
 * is the plain app fragment.
 */
abstract class BaseFragment : base.BaseFragment()
