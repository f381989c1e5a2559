/*
 * Opens the result dialogs through ResultDialogs.openDialog and supplies its callbacks: launching
 * SheetStateLoop on the drawer, handling results, marking dialogState as shown, closing, and the
 * consent-reset dispatcher. Drawer work runs in scope, while prompt and consent work run in
 * promptScope. The composable returns whatever openDialog returns.
 */
package app.review.flow

import android.app.Activity
import androidx.compose.material3.DrawerState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.action.CloseAction
import app.search.tasks.ResultDialogs
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The two-argument ActionDispatcher constructor selects type 1, so the last callback resets
 * consent before the ActivityLaunchSuspend step.
 */
@Composable
fun DialogContent(
    navigator: NavHostController,
    cacheFile: File,
    dialogState: MutableState<Boolean>,
    scope: CoroutineScope,
    drawerState: DrawerState,
    canDismiss: Boolean,
    activity: Activity,
    animationState: Ref.BooleanRef,
    promptScope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    onDismiss: () -> Unit,
    dismissState: MutableState<Boolean>
) = ResultDialogs.openDialog(
    navigator,
    cacheFile,
    { scope.launch(block = SheetStateLoop(drawerState)) },
    ResultHandler(canDismiss, activity, animationState, promptScope, snackbarHostState),
    { dialogState.value = true },
    CloseAction(drawerState, scope, activity, onDismiss, dismissState),
    ActionDispatcher(activity, promptScope)
)
