/*
 * Draws the devices screen from DevicesViewModel's two flows: the device list state and a
 * signed-out flag. A DEFAULT state shows a spinner, an Error shows its message with Retry, and
 * Content lists one status line, then the signed-in devices, which can be removed, then the
 * released ones. Tapping Remove only records the device as pending; the dialog at the end asks
 * before anything is released. When the view model raises signedOut, the screen resets the session
 * and then calls onDone.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.app.beenoor.data.network.models.DeviceData

/**
 * The devices route: the devices bound to the account, signed in first, each signed-in one with
 * a Remove button that asks before releasing it. Releasing this phone signs it out ([onDone]).
 */
@Composable
fun DevicesScreen(
    onBack: () -> Unit,
    onDone: () -> Unit,
    viewModel: DevicesViewModel = hiltViewModel(),
) {
    // The theme colours from LocalColors are read once and passed down, including to deviceSection
    // as its RankColors.
    val c = LocalColors.current
    val state by viewModel.state.collectAsState()
    val signedOut by viewModel.signedOut.collectAsState()
    // Keyed on signedOut, so the effect reruns each time the flag changes; the first false value
    // does nothing, and only true resets the session and then calls onDone.
    LaunchedEffect(signedOut) {
        if (signedOut) {
            viewModel.repository.session.reset()
            onDone()
        }
    }

    Scaffold(topBar = { StepHeader("Devices", onBack) }, containerColor = c.background) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            when (val s = state) {
                // DEFAULT is the view model's starting value, so the spinner shows until the first
                // load sets Content or Error.
                DeviceListState.DEFAULT -> CircularProgressIndicator(Modifier.align(Alignment.Center), color = c.primary)
                is DeviceListState.Error -> Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(s.message, color = c.textSecondary)
                    // Retry runs load again, which replaces this Error with a new Content or
                    // Error.
                    TextButton(onClick = viewModel::load) { Text("Retry", color = c.primary) }
                }
                is DeviceListState.Content -> LazyColumn(
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    (s.error ?: s.successMessage)?.let { message ->
                        item { Text(message, color = if (s.error != null) c.error else c.success, style = MaterialTheme.typography.bodySmall) }
                    }
                    // confirmRelease is passed as the remove action, so a tap only sets
                    // pendingRelease and the dialog below does the release.
                    deviceSection("Signed in", s.getActiveDevices(), s, c, viewModel::confirmRelease)
                    // A null remove action draws these devices without Remove buttons.
                    deviceSection("Released", s.getInactiveDevices(), s, c, null)
                }
            }
        }
    }

    // The dialog sits outside the Scaffold and shows only while the state is Content with a
    // pendingRelease; any other state hides it.
    val pending = (state as? DeviceListState.Content)?.pendingRelease
    if (pending != null) {
        // Release calls release(pending), which does nothing if another release is in progress;
        // dismissing or Cancel clears the pending device with confirmRelease(null).
        AlertDialog(
            onDismissRequest = { viewModel.confirmRelease(null) },
            confirmButton = { TextButton(onClick = { viewModel.release(pending) }) { Text("Release", color = c.error) } },
            dismissButton = { TextButton(onClick = { viewModel.confirmRelease(null) }) { Text("Cancel") } },
            title = { Text("Release ${pending.displayName}?") },
            text = { Text("It is signed out and frees its place on your account.") },
            containerColor = c.surface,
        )
    }
}

/** A titled card of [devices]; [onRemove] null shows them as released. */
private fun androidx.compose.foundation.lazy.LazyListScope.deviceSection(
    title: String,
    devices: List<DeviceData>,
    state: DeviceListState.Content,
    colors: RankColors,
    onRemove: ((DeviceData) -> Unit)?,
) {
    // An empty group adds no items, so neither its title nor its card appears.
    if (devices.isEmpty()) return
    item { Text(title, color = colors.textSecondary, style = MaterialTheme.typography.labelMedium) }
    item {
        ContentCard {
            Column {
                // A divider goes before every device except the first, so N devices get N-1
                // dividers.
                devices.forEachIndexed { index, device ->
                    if (index > 0) Divider()
                    // Only the row whose deviceUuid equals state.releasing shows loading; each
                    // row's remove callback captures its own device.
                    DeviceCard(
                        device,
                        colors,
                        isLoading = state.releasing == device.deviceUuid,
                        onRemove = onRemove?.let { { it(device) } },
                        showDivider = state.isCurrentDevice(device),
                    )
                }
            }
        }
    }
}
