/*
 * Dialog that shows one image full size, decoding it from the Uri passed in its arguments under
 * uri_key, with a rounded-corner theme and a custom window animation.
 */
package mf

import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import binding.ImagePairBinding
import com.fendedex.espaceclient.R
import app.listeners.ViewClickHandler

class DocumentDetailDialog : DialogFragment() {

    //region Ivs

    private var _binding: ImagePairBinding? = null

    private val binding get() = _binding!!

    override fun getTheme(): Int = R.style.RoundedCornersDialog

    //endregion

    //region UI logic

    private fun initUI() {
        with(binding) {
            secondImage.setOnClickListener(ViewClickHandler(12, this@DocumentDetailDialog))
        }
    }

    //endregion

    //region Fragment lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        // ZoomClickFunction stores the Uri under this key; with no arguments or no Uri the image
        // is set to null and shows nothing.
        val uri = arguments?.getParcelable<Uri>("uri_key")
        binding.secondImage.setImageBitmap(
            uri?.let {
                // ImageDecoder needs API 28 or higher; older devices fall back to MediaStore's
                // getBitmap.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val source = ImageDecoder.createSource(requireContext().contentResolver, uri)
                    ImageDecoder.decodeBitmap(source)
                } else {
                    MediaStore.Images.Media.getBitmap(requireContext().contentResolver, uri)
                }
            }
        )
        initUI()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = layoutInflater.inflate(R.layout.detail_pj_dialog, container, false)
            ?: throw NullPointerException("rootView")
        // The layout's root is the ImageView itself, so the binding receives the same view as both
        // its root and secondImage.
        val imageView = root as ImageView
        _binding = ImagePairBinding(imageView, imageView)
        return imageView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding getter is not used after the view is gone.
        _binding = null
    }

    //endregion

    //region Companion

    companion object {
        const val initialValue = 0
    }

    //endregion

}
