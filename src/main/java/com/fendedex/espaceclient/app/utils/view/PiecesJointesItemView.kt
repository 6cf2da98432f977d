/*
 * Attachment section that either always shows a document thumbnail list under a fixed label, or
 * lets the user fold the list open and shut by tapping its title. Styled attribute index 0 picks
 * the mode as an AttributesType, and index 1 gives the Expandable start state. Callers then fill
 * the list with initAdapter in fixed mode or setThumbnails in expandable mode; each of those does
 * nothing in the other mode. The binding is dropped on detach and rebuilt on attach.
 */
package com.fendedex.espaceclient.app.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import mf.AddDocumentFunction
import mf.RemoveDocumentFunction
import mf.ZoomClickFunction
import app.documents.DocumentRef
import ui2.DocumentAdapterBase
import ui2.DocumentsAdapter
import ui2.LimitedDocumentAdapter
import binding.PiecesJointesItemBinding
import com.fendedex.espaceclient.R

class PiecesJointesItemView(context: Context, set: AttributeSet) : ConstraintLayout(context, set) {

    private var binding: PiecesJointesItemBinding? = null
    private val currentBinding: PiecesJointesItemBinding get() = binding!!
    /**
     * Set only by initAdapter or setThumbnails; reading it before either runs throws.
     */
    lateinit var adapter: DocumentAdapterBase
    private lateinit var attributesType : AttributesType
    private var zoomVisible: Boolean = false

    init {
        val inflater = LayoutInflater.from(context)
        val root = inflater.inflate(R.layout.pieces_jointes_item_view, this, false)
        this.addView(root)
        val thumbnails = root.findViewById<RecyclerView>(R.id.documentThumbnailsRecyclerView) ?: throw NullPointerException("Missing required view with ID: ${root.getResources()
            .getResourceName(R.id.documentThumbnailsRecyclerView)}")
        val title = root.findViewById<TextView>(R.id.pieceJointeLabelTextView) ?: throw NullPointerException("Missing required view with ID: ${root.getResources()
            .getResourceName(R.id.pieceJointeLabelTextView)}")
        binding = PiecesJointesItemBinding(root as ConstraintLayout, thumbnails, title)


        // Load attributes
        val typedArray = context.obtainStyledAttributes(set, R.styleable.PiecesJointesItemView, 0, 0)
        val displayedWhenNull = typedArray.getBoolean(0, false)

        // displayedWhenNull true gives Fixed and ignores index 1. False gives Expandable, which
        // starts open only if index 1 is true.
        attributesType = if (displayedWhenNull) AttributesType.Fixed else AttributesType.Expandable(typedArray.getBoolean(1, false))
        when (val type = attributesType) {
            is AttributesType.Fixed -> {
                currentBinding.title.text = context.getString(R.string.demande_document_review_piece_jointe_label)
                currentBinding.title.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context,R.drawable.ic_photo), null, null,
                    null)
                currentBinding.thumbnails.visibility = VISIBLE
            }

            is AttributesType.Expandable -> {
                setExpanded(type.isExpanded)
                // The listener captures the same Expandable instance stored in attributesType, so
                // its mutable isExpanded keeps the state between taps.
                currentBinding.title.setOnClickListener {
                    type.isExpanded = !type.isExpanded
                    setExpanded(type.isExpanded)
                }
            }
        }
        // Read here but applied only by initAdapter in fixed mode.
        zoomVisible = typedArray.getBoolean(2, false)

        typedArray.recycle()
    }

    sealed class AttributesType {
        object Fixed : AttributesType()
        data class Expandable(var isExpanded: Boolean) : AttributesType()
    }

    /**
     * Shows or hides the thumbnails and swaps the title's end chevron to match, keeping the photo
     * icon at the start.
     */
    fun setExpanded(expanded: Boolean) {
        currentBinding.thumbnails.visibility = if (expanded) VISIBLE else GONE
        currentBinding.title.apply {
            setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context,R.drawable.ic_photo), null, ContextCompat.getDrawable(getContext(),if (expanded) R.drawable.ic_chevron_haut else R.drawable.ic_chevron_bas),
                null)
        }
    }

    /**
     * Does nothing until an adapter exists; otherwise it sets the adapter's enabled flag and
     * redraws every item.
     */
    fun setZoomVisibility(visible : Boolean) {
        if (this::adapter.isInitialized) {
            adapter.enabled = visible
            adapter.notifyDataSetChanged()
        }
    }

    fun initAdapter(documents : List<DocumentRef.TypedDocument>, onAddClick : AddDocumentFunction, onRemoveClick: RemoveDocumentFunction, onZoomClick : ZoomClickFunction) {
        when(attributesType) {
            is AttributesType.Fixed -> {
                adapter = DocumentsAdapter(context, documents, onAddClick, onRemoveClick, onZoomClick)
                currentBinding.thumbnails.adapter = adapter
                // Runs after the adapter is assigned, so the isInitialized check passes and the
                // zoomVisible attribute takes effect.
                setZoomVisibility(zoomVisible)
            }
            is AttributesType.Expandable -> {}
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After this, currentBinding throws until onAttachedToWindow runs. setExpanded,
        // initAdapter and setThumbnails therefore need the view to be attached or newly built.
        binding = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A view attached again after a detach binds its own children once more.
        if (binding == null) binding = PiecesJointesItemBinding(getChildAt(0) as ConstraintLayout, findViewById(R.id.documentThumbnailsRecyclerView), findViewById(R.id.pieceJointeLabelTextView))
    }


    fun setThumbnails(documents : List<DocumentRef.TypedDocument>) {
        when(attributesType) {
            is AttributesType.Fixed -> {}
            is AttributesType.Expandable -> {
                adapter = LimitedDocumentAdapter(documents)
                currentBinding.thumbnails.adapter = adapter
                // The title string is formatted with the adapter's item count, so the label
                // reflects the list just set.
                currentBinding.title.text = context.getString(R.string.demande_synthese_piece_jointe_label, adapter.itemCount)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

    }

}
