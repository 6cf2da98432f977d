package app.mail.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fendedex.espaceclient.R

/** Tells the user, after an e-mail change, that a validation link was sent to the new address. */
class MailBottomSheetFragment : HiltBottomSheetBase() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.mail_bottom_sheet, container, false).also { view ->
            view.findViewById<View>(R.id.mailSheetClose).setOnClickListener { dismiss() }
        }
}
