/*
 * Runs ListItemAdapter without a RecyclerView. It submits one item, creates and binds its holder
 * by hand, then checks the bound title text and that a click on the row runs the item's lambda
 * exactly once.
 */
package app.listitem

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.fendedex.espaceclient.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListItemAdapterTest {
    @Test
    fun bindsTitleAndRunsTheItemsAction() {
        var clicks = 0
        val adapter = ListItemAdapter()
        adapter.submitList(listOf(ListItem(R.string.err_technical_title, R.drawable.ic_chevron_bas) { clicks++ }))
        // The parent carries the app theme, so themed attributes in the item layout resolve when
        // the holder inflates it.
        val parent = FrameLayout(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme))
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 0)

        assertEquals(1, adapter.itemCount)
        assertEquals(parent.context.getString(R.string.err_technical_title), (holder.binding.largeButtonTitle as android.widget.TextView).text.toString())
        holder.itemView.performClick()
        assertEquals(1, clicks)
    }
}
