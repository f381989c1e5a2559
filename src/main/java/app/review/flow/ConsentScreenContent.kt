/*
 * Lays out a screen with a modal navigation drawer wrapping the result dialog content, a bottom
 * area and a snackbar host, and starts three effects for the review and rating prompts. The drawer
 * padding and the bottom area both read bottomBarHeight from uiState, so changing it resizes both
 * together. The effects are keyed separately: the review check starts once when this enters
 * composition, while the two rating effects restart whenever installDate or launchTimes in
 * ratingStateRef changes.
 */
package app.review.flow

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController
import app.state.AppRatePreference
import app.rating.UiState
import app.ui.BottomContent
import java.io.File
import jp.beltelor.android.img.model.AppRatePreferencesViewModel
import jp.beltelor.android.img.model.UiStateViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

@Composable
fun ConsentScreenContent(
    topPadding: Dp,
    insets: PaddingValues,
    snackbarHostState: SnackbarHostState,
    drawerState: DrawerState,
    dialogState: MutableState<Boolean>,
    uiState: MutableState<UiState>,
    navigator: NavHostController,
    scope: CoroutineScope,
    cacheFile: File,
    canDismiss: Boolean,
    activity: Activity,
    animationState: Ref.BooleanRef,
    promptScope: CoroutineScope,
    onDismiss: () -> Unit,
    dismissState: MutableState<Boolean>,
    model: UiStateViewModel,
    ratingStateRef: MutableState<AppRatePreference>,
    ratingModel: AppRatePreferencesViewModel
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Bottom padding keeps the drawer clear of the bottom bar, and gesturesEnabled lets
        // uiState turn off swipe interaction with the drawer.
        ModalNavigationDrawer(
            drawerContent = { DrawerMenu(drawerState, navigator, scope) },
            modifier = Modifier.padding(bottom = uiState.value.bottomBarHeight),
            drawerState = drawerState,
            gesturesEnabled = uiState.value.gesturesEnabled
        ) {
            DialogContent(
                navigator,
                cacheFile,
                dialogState,
                scope,
                drawerState,
                canDismiss,
                activity,
                animationState,
                promptScope,
                snackbarHostState,
                onDismiss,
                dismissState
            )
        }
        // Bottom area sized to the navigation bar inset plus the bottom bar height
        BottomContent(
            Modifier
                .height(insets.calculateBottomPadding() + uiState.value.bottomBarHeight)
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            dialogState.value,
            { dialogState.value = false }
        )
    }
    // Sits outside the Box and is padded from the top by the top inset plus topPadding, so
    // snackbars start below the top area; for example, a 24 dp inset and 56 dp of topPadding push
    // them 80 dp down.
    SnackbarHost(
        snackbarHostState,
        Modifier
            .fillMaxSize()
            .padding(top = insets.calculateTopPadding() + topPadding)
    ) { data -> Snackbar(data) }
    // A Unit key means this effect starts once and is not restarted by recomposition.
    LaunchedEffect(Unit, ReviewPromptEffect(activity, model, promptScope))
    // Restarts RatingPromptCheck when installDate changes; the effect classes hold the state
    // objects rather than copied values, so they read current values when they run.
    LaunchedEffect(
        ratingStateRef.value.installDate,
        RatingPromptCheck(ratingModel, ratingStateRef)
    )
    LaunchedEffect(
        ratingStateRef.value.launchTimes,
        RatingPromptDisplay(ratingModel, ratingStateRef, dismissState)
    )
}
