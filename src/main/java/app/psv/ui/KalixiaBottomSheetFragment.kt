/*
 * Bottom sheet that inflates its view binding and wires the next button to a click dispatcher
 * built with code 28 and this fragment. It clears both the binding and the listener when the view
 * is destroyed, so neither outlives the view.
 */
package app.psv.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.clicks.ClickDispatcher
import databinding.KalixiaBottomSheetBinding

class KalixiaBottomSheetFragment : BaseBottomSheetFragment()
{
    companion object
    {
        const val DEFAULT_INDEX = 0
    }

    var listener: KalixiaEventHandler? = null

    /**
     * Read-only alias that returns whatever listener currently holds, so it is null after
     * onDestroyView.
     */
    val referralCallback: KalixiaEventHandler?
        get() = listener

    private var binding: KalixiaBottomSheetBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        binding = KalixiaBottomSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated (view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        binding!!.kalixiaNext.setOnClickListener(ClickDispatcher(28, this))
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        listener = null
        binding = null
    }
}
