package app.util

import androidx.room.TypeConverter
import java.util.Date

/**
 * The converter holder AppDataBase names in @TypeConverters: Room wants at least one converter,
 * and a null stays null either way.
 */
object DateConverters {
    @TypeConverter
    @JvmStatic
    fun toDate(millis: Long?): Date? = millis?.let { Date(it) }

    @TypeConverter
    @JvmStatic
    fun fromDate(date: Date?): Long? = date?.time
}
