package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.model.CountdownDay

/** Room access to the countdown days, as the countdown jobs call it. */
@Dao
interface CountdownDayDao {
    @Insert
    fun insert(day: CountdownDay)

    @Update
    fun update(day: CountdownDay)

    @Delete
    fun delete(day: CountdownDay)

    @get:Query("SELECT * FROM CountdownDay")
    val all: List<CountdownDay>
}
