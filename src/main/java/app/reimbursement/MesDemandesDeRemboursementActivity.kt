package app.reimbursement

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.fendedex.espaceclient.R

/**
 * The member's reimbursement requests, opened from a reimbursement's details when redirection is on.
 */
class MesDemandesDeRemboursementActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mes_demandes_de_remboursement_activity)
        title = getString(R.string.mes_demandes_de_remboursement_title)
    }
}
