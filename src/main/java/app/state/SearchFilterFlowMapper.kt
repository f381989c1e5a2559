package app.state

import app.flow.MutableValueFlow
import app.flow.MutableValueFlowImpl
import app.flow.ValueCollector
import app.images.LocalSearchSettings
import app.search2.AspectRatio
import app.search2.DateRestrict
import app.search2.ImageColor
import app.search2.ImageFileType
import app.search2.ImageSize
import app.search2.ImageType
import app.search2.SafeSearchLevel
import app.search2.UsageRights

/**
 * Collects upstream values, writes each one into a shared state flow, then signals the downstream
 * collector with Unit. The kind fixed at construction picks the conversion. Kind 0 maps raw
 * LocalSearchSettings codes into a SearchSettingsState, and any other kind stores the List as it
 * is. Both paths replace the state with a compare-and-set retry loop before emitting.
 */
class SearchFilterFlowMapper(
    private val downstream: ValueCollector<Any?>,
    private val stateFlow: MutableValueFlow<Any?>,
    private val kind: Int
) : ValueCollector<Any?> {

  override suspend fun emit(value: Any?) {
    when (kind) {
      0 -> {
        val settings = value as LocalSearchSettings
        val flow = this.stateFlow as MutableValueFlowImpl<Any?>
        // Retry until the new state is swapped in without a concurrent change
        while (true) {
          val oldValue = flow.value
          val current = oldValue as SearchSettingsState
          // Each field is converted from its stored numeric code. A safeSearch code that matches
          // no entry throws from the non-null assertion.
          val mapped = SearchSettingsState(
            size = ImageSize.fromCode(settings.size.toInt()),
            color = ImageColor.fromCode(settings.color.toInt()),
            type = ImageType.fromCode(settings.type.toInt()),
            lastUpdate = DateRestrict.fromCode(settings.lastUpdate.toInt()),
            aspectRatio = AspectRatio.fromCode(settings.aspectRatio.toInt()),
            fileType = ImageFileType.fromCode(settings.fileType.toInt()),
            usageRights = when (settings.usageRights.toInt()) {
              // Only codes 6 and 5 select a license filter. Code 0 and any unknown code fall back
              // to NotFiltered.
              0 -> UsageRights.NotFiltered
              6 -> UsageRights.OtherLicense
              5 -> UsageRights.CreativeCommon
              else -> UsageRights.NotFiltered
            },
            safeSearch = SafeSearchLevel.entries.find { p ->
              p.code == settings.safeSearch.toInt()
            }!!
          )
          if (flow.compareAndSet(oldValue, mapped)) break
        }
        downstream.emit(Unit)
      }
      else -> {
        // For any kind other than 0 the value must be a List, or this cast throws.
        val items = value as List<*>
        val flow = this.stateFlow as MutableValueFlowImpl<Any?>
        while (true) {
          val oldValue = flow.value
          val current = oldValue as List<*>
          if (flow.compareAndSet(oldValue, items)) break
        }
        downstream.emit(Unit)
      }
    }
  }
}
