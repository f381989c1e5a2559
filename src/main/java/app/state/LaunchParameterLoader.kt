/*
 * Reads the launch_parameter row for a given level and publishes its stored parameters to the
 * target state. If parameter_string is present, it is decoded from Base64 into a marshalled
 * Bundle. The query runs synchronously, and the finally block closes the cursor and releases the
 * pooled query even if reading fails. Target is left untouched when no row matches or the string
 * is null.
 */
package app.state

import android.database.Cursor
import android.os.Bundle
import android.os.Parcel
import android.util.Base64
import app.compose.MutableState
import app.db.DbQuery
import app.images.LaunchParameterEntity
import app.rating.LaunchParameterRepository
import app.rating.LaunchParameterRepositoryImpl

suspend fun loadLaunchParameter(
    dao: LaunchParameterRepository,
    level: Int,
    target: MutableState<LaunchParameterState>
) {
  val launchParameterDao = (dao as LaunchParameterRepositoryImpl).launchParameterDao
  val query = DbQuery.acquire("SELECT * FROM launch_parameter WHERE level=?", 1)
  query.bind(level, 1)
  val database = launchParameterDao.database
  database.assertNotSuspendingTransaction()
  val cursor: Cursor = kotlin.jvm.internal.d0_2.M(database, query)
  var entity: LaunchParameterEntity? = null
  try {
    val idIndex = kotlin.jvm.internal.o.C(cursor, "_id")
    val levelIndex = kotlin.jvm.internal.o.C(cursor, "level")
    val parameterStringIndex = kotlin.jvm.internal.o.C(cursor, "parameter_string")
    // Only the first matching row is read, and any other rows with the same level are ignored.
    if (cursor.moveToFirst()) {
      val loaded = LaunchParameterEntity()
      if (cursor.isNull(idIndex)) {
        loaded.id = null
      } else {
        loaded.id = cursor.getLong(idIndex)
      }
      if (cursor.isNull(levelIndex)) {
        loaded.level = null
      } else {
        loaded.level = cursor.getInt(levelIndex)
      }
      if (cursor.isNull(parameterStringIndex)) {
        loaded.parameterString = null
      } else {
        loaded.parameterString = cursor.getString(parameterStringIndex)
      }
      entity = loaded
    }
  } finally {
    cursor.close()
    query.release()
  }

  entity?.let {
    val parameterString: String = it.parameterString ?: return@let
    // The stored parameters are a Base64-encoded marshalled Bundle
    val parcel = Parcel.obtain()
    val bundle: Bundle
    try {
      val bytes = Base64.decode(parameterString, 0)
      parcel.unmarshall(bytes, 0, bytes.size)
      // Rewinds the parcel to the start so readBundle reads the bytes that unmarshall just wrote.
      parcel.setDataPosition(0)
      // A null read falls back to an empty Bundle, so the published state always carries a
      // non-null bundle.
      bundle = parcel.readBundle() ?: Bundle.EMPTY
    } finally {
      parcel.recycle()
    }
    target.value = LaunchParameterState(bundle, true)
  }
}
