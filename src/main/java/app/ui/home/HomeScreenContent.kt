/*
 * Supplies a composable body as a Composer-and-flags function, and the variant chosen at
 * construction decides what it draws. Variant 0 draws a strip tinted with the app's status bar
 * colour, shows a dialog through ResultDialogs with a localized title and the caller's action,
 * then lays out a padded, scrolling column of seven cards. Variant 1 hands the action to
 * CallbackScreen, and every other variant hands it to CallbackPanel, each with the stored flags
 * plus the lowest bit. The Function2 override forwards to the composable invoke.
 */
package app.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.search.tasks.ResultDialogs
import app.ui.panel.CallbackPanel
import app.ui.screen.CallbackScreen
import app.ui.theme.LocalAppColors
import jp.beltelor.android.img.R
import kotlin.jvm.functions.Function2

/**
 * The constructor fixes the branch: variant picks the body, only the delegating branches read
 * changedFlags, and all three branches use onAction.
 */
class HomeScreenContent(
    private val changedFlags: Int,
    private val variant: Int,
    private val onAction: () -> Unit,
) : Function2<Composer, Int, Unit> {
    @Composable
    operator fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        when (variant) {
            0 -> {
                // Bits 0, 1 and 3 of changed are masked, and the body is skipped only when they
                // equal 2 and the composer allows skipping. For changed = 2 the mask gives 2, so a
                // skipping composer keeps its old output. For changed = 3 it gives 3, so the body
                // runs again.
                if ((changed and 0x0000000b) != 0x00000002 || !composer.skipping) {
                    Column(modifier = Modifier.fillMaxSize()) {
                        // Fills the area behind the status bar
                        Box(
                            modifier = Modifier
                                .height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
                                .fillMaxWidth()
                                .background(LocalAppColors.current.statusBarColor),
                        ) {}

                        val title = stringResource(R.string.display_name_osl)

                        // Remembered against onAction, so the dialog receives the same wrapper
                        // across recompositions and a new one only when onAction changes.
                        val onClick: () -> Unit =
                            remember(onAction) { { onAction() } }

                        // Called on each pass that runs this body, after the status strip is
                        // emitted and before the card column.
                        ResultDialogs.showDialog(title = title, onClick = onClick)

                        Box(modifier = Modifier.fillMaxSize()) {
                            // Padding comes before verticalScroll in the chain, so the 16dp margin
                            // stays fixed while the content scrolls inside it.
                            Column(
                                modifier = Modifier
                                    .padding(16.dp)
                                    .verticalScroll(rememberScrollState()),
                                verticalArrangement = Arrangement.spacedBy(24.dp),
                            ) {
                                // Seven cards spaced by 24dp leave six gaps, 144dp of spacing in
                                // all, added to the cards' own heights.
                                repeat(0x00000007) {
                                    Card(
                                        modifier = Modifier.fillMaxWidth(),
                                        shape = RoundedCornerShape(16.dp),
                                        colors = CardDefaults.cardColors(
                                            containerColor = MaterialTheme.colorScheme.d(),
                                        ),
                                    ) {
                                        Text(text = "")
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Keeps what this group emitted last time instead of running its body again.
                    composer.skipToGroupEnd()
                }
            }
            // Re-invokes the composable with the restart change flags
            1 -> CallbackScreen(onAction, composer, updateChangedFlags(changedFlags or 0x1))
            else -> CallbackPanel(onAction, composer, updateChangedFlags(changedFlags or 0x1))
        }
    }

    /**
     * This is the Function2 entry point, and it passes p1 and p2 unchanged to the composable
     * invoke as composer and changed.
     */
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        invoke(composer = p1, changed = p2)
    }
}
