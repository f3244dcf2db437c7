package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A countdown day as the edit screen makes it: [id] is the creation time, [repeat] makes it yearly,
 * [reminder] asks for the "today is the day" hint, [skEnabled] counts down to [targetTime]
 * (otherwise the days since it are counted).
 */
@Entity
data class CountdownDay(
    @PrimaryKey var id: Long,
    var name: String,
    var targetTime: Long,
    var startTime: Long,
    var repeat: Boolean,
    var reminder: Boolean,
    var skEnabled: Boolean
)
