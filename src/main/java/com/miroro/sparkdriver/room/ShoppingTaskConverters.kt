/*
 * Converts the shopping task's enum and list fields to and from TEXT columns so Room can store
 * them. Enums are stored by constant name, a null order size is stored as NONE, and PO numbers are
 * stored as one comma-joined string.
 */
package com.miroro.sparkdriver.room

import androidx.room.TypeConverter
import com.miroro.sparkdriver.data.model.OrderSize
import com.miroro.sparkdriver.data.model.TaskEventStatusType

class ShoppingTaskConverters {

    @TypeConverter
    fun fromTaskEventStatusType(taskEventStatusType: TaskEventStatusType): String {
        return taskEventStatusType.name // Convert enum to its name (string)
    }

    @TypeConverter
    fun toTaskEventStatusType(taskEventStatusTypeName: String): TaskEventStatusType {
        // valueOf throws IllegalArgumentException when a stored name matches no current constant,
        // so renaming a constant breaks reading rows saved under the old name.
        return TaskEventStatusType.valueOf(taskEventStatusTypeName) // Convert back to enum
    }

    @TypeConverter
    fun fromOrderSize(orderSize: OrderSize?): String {
        // A missing size is stored as NONE
        return (orderSize ?: OrderSize.NONE).name
    }

    @TypeConverter
    fun toOrderSize(orderSizeName: String): OrderSize {
        return OrderSize.getByValue(orderSizeName)
    }

    @TypeConverter
    fun fromPONumbers(poNumbers: List<String>): String {
        return poNumbers.joinToString(",")
    }

    @TypeConverter
    fun toPONumbers(poNumbersString: String): List<String> {
        // The round trip holds only when no PO number contains a comma: ["A", "B"] is stored as
        // "A,B" and splits back into the same two-element list.
        return poNumbersString.split(",")
    }
}
