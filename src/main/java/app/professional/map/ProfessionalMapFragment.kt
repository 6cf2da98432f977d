package app.professional.map

import app.analytics.wrapper.AnalyticsWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.psv.appointment.result.list.ProfessionalState
import com.fendedex.espaceclient.app.psv.appointment.result.list.ProfessionalViewModel
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.plugin.animation.easeTo
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import dagger.hilt.android.AndroidEntryPoint
import databinding.ProfessionalMapBinding
import app.professional.ProfessionalDetailFragment
import extensions.getBranding
import extensions.getDisplayName
import extensions.loadAvatar
import formatting.formatAddress
import formatting.formatDate
import app.model.Professional
import app.ui.DrawableUtils
import java.text.DecimalFormat
import javax.inject.Inject

@AndroidEntryPoint
class ProfessionalMapFragment : HiltBaseFragment() {

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    private val viewModel: ProfessionalViewModel by activityViewModels()
    private var _binding: ProfessionalMapBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /** Made for each new view, so markers and clicks go to the map on screen. */
    private lateinit var annotationManager: PointAnnotationManager

    private val defaultPinIcon by lazy { DrawableUtils.toBitmap(R.drawable.ic_pin_orange, requireContext()) }
    private val selectedPinIcon by lazy { DrawableUtils.toBitmap(R.drawable.ic_pin_selected, requireContext()) }

    /**
     * Map of [Point] to [Professional] to get the corresponding professional information when a point is clicked in
     * an ordered (insertion order) hash map
     */
    private val professionalsByPoint: MutableMap<Point, Professional> = linkedMapOf()

    /**
     * The selected annotation, or null if none has been selected
     */
    private var selectedAnnotation: PointAnnotation? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = ProfessionalMapBinding.inflate(layoutInflater, container, false)
        annotationManager = binding.mapView.annotations.createPointAnnotationManager()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is never touched after it is cleared.
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->

            // Show or hide progress view depending on loading state
            binding.progressView.animationView.isVisible = (uiState == ProfessionalState.Loading)

            if (uiState is ProfessionalState.Loading) {
                // Hide the professional info view when loading a new list of professionals
                binding.viewProfessionalInfo.root.isVisible = false
            } else if (uiState is ProfessionalState.Ready) {
                // Remove all markers from previous search result when the first page is displayed
                if (uiState.numberPage <= 1) {
                    // Markers and the point lookup are cleared together so that every annotation
                    // point still resolves to a professional on click.
                    annotationManager.deleteAll()
                    professionalsByPoint.clear()

                    // Add a marker for user's current location
                    val userXLocation = requireActivity().intent.getStringExtra("longitude_key").orEmpty().toDouble()
                    val userYLocation = requireActivity().intent.getStringExtra("latitude_key").orEmpty().toDouble()
                    val point = Point.fromLngLat(userXLocation, userYLocation)
                    // If the user icon bitmap is null, neither the user marker nor the initial
                    // camera position is set.
                    DrawableUtils.toBitmap(com.mapbox.maps.R.drawable.mapbox_user_icon, requireContext())?.let { bitmap ->
                        annotationManager.create(PointAnnotationOptions().withPoint(point).withIconImage(bitmap))

                        // Move the map camera to the user's current location
                        binding.mapView.getMapboxMap().setCamera(
                            CameraOptions.Builder()
                                .center(point)
                                .zoom(10.0)
                                .build()
                        )
                    }

                    // Display every professional result in a marker
                    uiState.response.toMutableList().forEach { professional ->
                        val lat = professional.latitude
                        val lng = professional.longitude
                        if (lat != null && lng != null) {
                            val markerPoint = Point.fromLngLat(lng, lat)
                            // When the pin bitmap is null, no marker is drawn, but the
                            // professional is still recorded under its point.
                            defaultPinIcon?.let { bitmap ->
                                val annotation = annotationManager.create(
                                    PointAnnotationOptions()
                                        .withPoint(markerPoint)
                                        .withIconImage(bitmap)
                                )
                            }
                            // Clicks are resolved through Point equality with annotation.point. A
                            // second professional at the same point replaces the first here.
                            professionalsByPoint[markerPoint] = professional
                        }
                    }
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.mapView.getMapboxMap().loadStyleUri("mapbox://styles/mapbox/outdoors-v11")

        // Logged on each view creation, not on each new result list.
        analyticsWrapper.logInteractionWithScreen(
            "interaction", 113, "outil_parcours_soin_de_ville", "Carte", "Resultat_medecin"
        )

        // Hide professional info card by default
        binding.viewProfessionalInfo.root.isVisible = false

        // Handle point clicks
        annotationManager.addClickListener(OnPointAnnotationClickListener { annotation ->
            // Select the annotation and show the professional data (in bottom card view),
            // or deselect it if it was already selected
            if (selectedAnnotation != annotation) {
                // Deselect previously selected annotation (icon)
                selectedAnnotation?.let { previousAnnotation ->
                    previousAnnotation.iconImageBitmap = defaultPinIcon
                    // The bitmap change only reaches the map after update.
                    annotationManager.update(previousAnnotation)
                }

                // Logged only when a pin is selected, not when it is deselected.
                analyticsWrapper.logInteractionWithScreen(
                    "interaction", 113, "outil_parcours_soin_de_ville", "Affichage_apercu_medecin", "Carte_medecins"
                )
                binding.viewProfessionalInfo.root.isVisible = true
                updateSelectedProfessionalToUi(annotation.point)
                annotation.iconImageBitmap = selectedPinIcon
                annotationManager.update(annotation)

                binding.mapView.getMapboxMap().easeTo(
                    CameraOptions.Builder()
                        .center(annotation.point)
                        // Dirty : ajout d'un padding pour pouvoir décaler la map vers le haut et que le point soit bien visible
                        .padding(EdgeInsets(0.0, 0.0, 800.0, 0.0))
                        .zoom(15.0)
                        .build()
                )
                // Kept so the next click on another pin can restore this one's default icon.
                selectedAnnotation = annotation
            } else {
                // Tapping the already selected pin toggles it off and hides the card.
                annotation.iconImageBitmap = defaultPinIcon
                annotationManager.update(annotation)
                binding.viewProfessionalInfo.root.isVisible = false
                selectedAnnotation = null
            }
            // Returning true marks the click as consumed.
            true
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The annotation belongs to the destroyed view's map, so it is dropped with the view.
        selectedAnnotation = null
    }

    /**
     * Update the selected [Professional] information to bottom card view. This allows a user to get a quick
     * overview before clicking to see the full details of this professional.
     *
     * @param point the clicked [Point] that matches the clicked annotation coordinates.
     */
    private fun updateSelectedProfessionalToUi(point: Point) {
        professionalsByPoint[point]?.let { professional ->
            binding.viewProfessionalInfo.run {

                viewProfessionalInfo.run {
                    professional.loadAvatar(avatarImage as ImageView)
                }
                (viewProfessionalInfo.nameText as TextView).text = professional.getDisplayName(context)

                // The card is reused across selections, so the distance and logo of the previous
                // professional are hidden before this one's are shown.
                distanceText.isVisible = false
                viewProfessionalInfo.logoImage.isVisible = false
                professional.distance?.let { distance ->
                    distanceText.run {
                        // "#.#" keeps at most one decimal, and the replace forces a dot in locales
                        // that use a comma. For example, 12.34 gives "12.3", and 2.0 gives "2".
                        val textDisplayed = (DecimalFormat("#.#").format(distance)).replace(",", ".")
                        val distanceString = getString(R.string.distance_value, textDisplayed)
                        text = distanceString
                        isVisible = (!distanceString.isNullOrBlank())
                    }
                }

                viewProfessionalInfo.run {
                    (specialityText as TextView).text = professional.speciality
                }
                addressText.text = requireContext().formatAddress(professional.address)

                professional.getBranding()?.logoRes?.let { logoRes ->
                    this@ProfessionalMapFragment.run {
                        (binding.viewProfessionalInfo.viewProfessionalInfo.logoImage as ImageView).run {
                            isVisible = true
                            setImageResource(logoRes)
                        }
                    }
                }

                // The card is reused across selections, so the error text and calendar icon are
                // reset before each fill.
                errorText.isVisible = false
                calendarImage.isVisible = false
                val availableDates = professional.disponibilities
                // The first date slot is shown only when at least one date exists.
                firstDateText.isVisible = (!availableDates.isNullOrEmpty())
                // Handle appointment dates
                if (!availableDates.isNullOrEmpty()) {
                    // Display appointment dates
                    calendarImage.isVisible = true
                    secondDateText.isVisible = (availableDates.size > 1)
                    lastDateText.isVisible = (availableDates.size > 2)
                    // With one date, only the first slot is filled. With two or more dates, the
                    // first two are filled, and the last with a third.
                    if (availableDates.size == 1) {
                        firstDateText.text = requireContext().formatDate(availableDates[0])
                    } else if (availableDates.size > 1) {
                        firstDateText.text = requireContext().formatDate(availableDates[0])
                        secondDateText.text = requireContext().formatDate(availableDates[1])
                        if (availableDates.size > 2) lastDateText.text = requireContext().formatDate(availableDates[2])
                    }
                } else {
                    calendarImage.isVisible = true
                    errorText.isVisible = true
                }

                // The listener is replaced on each selection, so the card always opens the
                // professional currently shown.
                root.setOnClickListener {
                    openDetailSheet(professional, this@ProfessionalMapFragment)
                }
            }
        }
    }

    companion object {
        const val NO_SELECTION = 0

        fun openDetailSheet(professional: Professional, fragment: ProfessionalMapFragment) {
            // The coordinates are forwarded as the raw intent strings, unparsed and possibly null.
            val latitude = fragment.requireActivity().intent.getStringExtra("latitude_key")
            val longitude = fragment.requireActivity().intent.getStringExtra("longitude_key")
            val bottomSheet = ProfessionalDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("idPs_key", professional.id)
                    putString("sourceDonnees_key", professional.platform)
                    putString("idAddress_key", professional.idAddress)
                    putString("latitude_key", latitude)
                    putString("longitude_key", longitude)
                }
            }
            // Showing the sheet through childFragmentManager ties it to this fragment's lifecycle.
            bottomSheet.show(fragment.childFragmentManager, "detail")

        }
    }


}
